/*
 * IDlp implementation that passes power, brightness and projection-mode calls to the GimiApi
 * singleton and lens moves to LensShiftMotor. The projection mode is read lazily into a field.
 * isReverse fetches it on first use, and getProjectionMode refreshes it. DlpAladdin2 reuses all of
 * this and replaces only the motor calls.
 */
package cc.popin.aladdin.common.device.core.dlp;

import cc.popin.aladdin.common.device.core.IDlp;
import cc.popin.aladdin.common.device.core.anno.AnnoDlpLed;
import cc.popin.aladdin.common.utils.GimiApi;

import com.xgimi.xgimiopenapi.enums.EnumLed;
import com.xgimi.xgimiopenapi.enums.EnumProjectionMode;
import com.xgimi.xgimiopenapi.modes.LensShiftMotor;

public class DlpAladdin1 implements IDlp {

    /**
     * Stays null until a fetch succeeds; isReverse treats null as "not fetched yet".
     */
    EnumProjectionMode mProjectionMode;

    @Override
    public boolean isDlpStateOn() throws Exception {
        return GimiApi.getInstance().isDlpOn();
    }

    @Override
    public void setDlpState(boolean isOn) throws Exception {
        GimiApi.getInstance().setDlpState(isOn);
    }

    @Override
    public void setOptoBrightness(@AnnoDlpLed int led, int value) throws Exception {
        // Any led value other than LED_G or LED_B, including LED_R, falls through to red.
        EnumLed color = EnumLed.RED;
        if (led == IDlp.LED_G) {
            color = EnumLed.GREEN;
        } else if (led == IDlp.LED_B) {
            color = EnumLed.BLUE;
        }

        GimiApi.getInstance().setCustomModeBrightness(color, value);
    }

    @Override
    public int getOptoBrightness(@AnnoDlpLed int led) throws Exception {
        // Uses the same channel mapping as setOptoBrightness, so a channel read back matches the
        // one written.
        EnumLed color = EnumLed.RED;
        if (led == IDlp.LED_G) {
            color = EnumLed.GREEN;
        } else if (led == IDlp.LED_B) {
            color = EnumLed.BLUE;
        }

        return GimiApi.getInstance().getCustomModeBrightness(color);
    }

    @Override
    public void motorUp() {
        // Up, down and stop each send their own command code to the same motor singleton.
        LensShiftMotor.INSTANCE.controlMotor(0x2000000);
    }

    @Override
    public void motorDown() {
        LensShiftMotor.INSTANCE.controlMotor(0x2000001);
    }

    @Override
    public void motorStop() {
        LensShiftMotor.INSTANCE.controlMotor(0x2000002);
    }

    /**
     * Overrides the IDlp default. A failed read is only logged, and the previous cached value
     * stays.
     */
    public void getProjectionMode() {
        try {
            mProjectionMode = GimiApi.getInstance().getProjectionMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isReverse() {
        // Lazy fetch: if it failed earlier the field is still null, so the next call tries again.
        if (mProjectionMode == null) {
            getProjectionMode();
        }
        // Only the two mirror modes count as reversed; a null mode, such as after a failed fetch,
        // returns false.
        return mProjectionMode == EnumProjectionMode.Front_Mirror || mProjectionMode == EnumProjectionMode.Reverse_Mirror;
    }

}
