/*
 * Checks when Content.isDeviceLimit reports a limit, using Content parsed from JSON. Content with
 * no allowPlatforms list is not limited. Content whose list names only another platform is limited
 * after setDeviceLimit(false, false) and not after setDeviceLimit(false, true).
 */
package jp.co.calsazo.tver.basis.model.episode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import org.junit.Test;

/** The device limit an episode page checks before it plays: the content's allowed platforms. */
public class ContentDeviceLimitTest {
    /**
     * Gson sets only the fields present in the JSON, so the cases differ only in their
     * allowPlatforms list.
     */
    private static Content content(String json) {
        return new Gson().fromJson(json, Content.class);
    }

    @Test
    public void onlyAListWithoutThisPlatformLimitsTheContent() {
        Content open = content("{\"id\":\"a\"}");
        open.setDeviceLimit(false, false);
        assertFalse(open.isDeviceLimit());

        Content otherPlatform = content("{\"id\":\"b\",\"allowPlatforms\":[\"firetv\"]}");
        otherPlatform.setDeviceLimit(false, false);
        assertTrue(otherPlatform.isDeviceLimit());
        otherPlatform.setDeviceLimit(false, true);
        assertFalse(otherPlatform.isDeviceLimit());
    }
}
