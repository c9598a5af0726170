/*
 * Robolectric tests that choose a device API by faking the build model. They check that values
 * written through BaseDeviceApi, its dlp() and keystone() parts and the GimiApi extras read back
 * unchanged. Each test sets the model before DeviceApi.initApi, since getInstance returns the
 * implementation chosen for that model.
 */
package cc.popin.aladdin.common.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicReference;

import cc.popin.aladdin.common.device.core.IDlp;
import cc.popin.aladdin.common.device.core.IPointKeystone;
import cc.popin.aladdin.common.device.model.PointKeystoneInfo;
import cc.popin.aladdin.common.utils.GimiApi;
import cc.popin.aladdin.openapi.SystemScreenShotListener;

import com.xgimi.xgimiopenapi.beans.NewRTCBean;
import com.xgimi.xgimiopenapi.enums.EnumPosition;
import com.xgimi.xgimiopenapi.enums.EnumProjectionMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DeviceApiTest {

    /**
     * The reference is read as soon as getScreenShot returns, so the helper yields a bitmap only
     * when onSuccess runs synchronously; otherwise it returns null and the caller's size check
     * throws.
     */
    private static Bitmap screenshot(BaseDeviceApi api, int width, int height) throws Exception {
        AtomicReference<Bitmap> shot = new AtomicReference<>();
        api.getScreenShot(width, height, new SystemScreenShotListener() {
            public void onSuccess(Bitmap bitmap) { shot.set(bitmap); }
            public void onFailure(String error) { }
        });
        return shot.get();
    }

    @Test
    public void gimiApiSetsAndReadsTheProjector() throws Exception {
        // This model string must select GimiApi, or the cast below fails.
        ShadowBuild.setModel("aladdin_se");
        DeviceApi.initApi(RuntimeEnvironment.getApplication());
        BaseDeviceApi api = DeviceApi.getInstance();
        GimiApi gimi = (GimiApi) api;

        // The keystone string holds eight comma-separated values. RIGHT_TOP with 12 and 7 fills
        // the fifth and sixth, and the rest stay 0.
        gimi.setPointKeystone(EnumPosition.RIGHT_TOP, 12, 7);
        assertEquals("0,0,0,0,12,7,0,0", gimi.getPointKeystone());
        api.dlp().setOptoBrightness(IDlp.LED_G, 40);
        assertEquals(40, api.dlp().getOptoBrightness(IDlp.LED_G));
        api.dlp().setDlpState(true);
        assertTrue(api.isDlpOn());
        gimi.setProjectionMode(EnumProjectionMode.Reverse_Mirror);
        assertTrue(api.dlp().isReverse());

        NewRTCBean alarm = new NewRTCBean();
        DeviceApi.Gimi.setAlarm(1, alarm);
        AtomicReference<NewRTCBean> read = new AtomicReference<>();
        DeviceApi.Gimi.getAlarm(1, 0, read::set);
        // assertSame requires getAlarm to hand the stored object itself, not an equal one, to the
        // callback for the same index 1.
        assertSame(alarm, read.get());

        Bitmap shot = screenshot(api, 320, 180);
        assertEquals(320, shot.getWidth());
    }

    @Test
    public void luckyStarApiSetsAndReadsTheProjector() throws Exception {
        // This model string must select LuckyStarApi, which is checked right after.
        ShadowBuild.setModel("aladdin_vase");
        DeviceApi.initApi(RuntimeEnvironment.getApplication());
        BaseDeviceApi api = DeviceApi.getInstance();
        assertTrue(api instanceof LuckyStarApi);

        IPointKeystone<PointKeystoneInfo> keystone = api.keystone();
        // The two corners get different horizontal and vertical values, so the reads below prove
        // each corner and axis is kept apart. The direction arguments are not read back.
        keystone.setPointKeystone(IPointKeystone.POS_TOP_RIGHT, IPointKeystone.D_LEFT, 10, 20);
        keystone.setPointKeystone(IPointKeystone.POS_BOTTOM_LEFT, IPointKeystone.D_UP, 50, 100);
        PointKeystoneInfo info = keystone.getCurrentPointKeystone();
        assertEquals(10, info.getHorizontalValue(IPointKeystone.POS_TOP_RIGHT));
        assertEquals(20, info.getVerticalValue(IPointKeystone.POS_TOP_RIGHT));
        assertEquals(50, info.getHorizontalValue(IPointKeystone.POS_BOTTOM_LEFT));
        assertEquals(100, info.getVerticalValue(IPointKeystone.POS_BOTTOM_LEFT));
        // After resetKeystone the bottom-left vertical value, 100 before, must read 0.
        keystone.resetKeystone();
        assertEquals(0, keystone.getCurrentPointKeystone().getVerticalValue(IPointKeystone.POS_BOTTOM_LEFT));

        api.dlp().setDlpState(true);
        assertTrue(api.isDlpOn());
        api.setDKeystoneOn(true);
        assertTrue(api.isDKeystoneOn());
        // No projection mode was set in this test, so reverse must stay off.
        assertFalse(api.dlp().isReverse());

        Bitmap shot = screenshot(api, 320, 180);
        assertEquals(180, shot.getHeight());
    }
}
