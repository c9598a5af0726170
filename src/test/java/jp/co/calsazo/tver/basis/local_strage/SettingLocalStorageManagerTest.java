/*
 * Checks SettingLocalStorageManager on the Robolectric application: defaults and saved values, and
 * the API UUID being created once and shared through getInstance. It also checks the ten-entry
 * search history and the store-rate dialog counter.
 */
package jp.co.calsazo.tver.basis.local_strage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingLocalStorageManagerTest {
    private final SettingLocalStorageManager settings = SettingLocalStorageManager.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void keepsSettingsAndTheApiUuid() {
        assertEquals(2, settings.getPinchLevel());
        assertTrue(settings.saveUserArea("13"));
        assertTrue(settings.saveNoticeLastReadTime(123L));
        // Before getTverApiUUID runs, the WithoutSave variant finds no UUID and returns null.
        assertNull(settings.getTverApiUUIDWithoutSave());

        String uuid = settings.getTverApiUUID();

        assertTrue(uuid.matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"));
        // getInstance with a null context must return the same stored UUID, so the value is
        // created once and kept.
        assertEquals(uuid, SettingLocalStorageManager.getInstance(null).getTverApiUUID());
        assertEquals(uuid, settings.getTverApiUUIDWithoutSave());
        assertEquals("13", settings.getUserArea());
        assertEquals(123L, settings.getNoticeLastReadTime());
    }

    @Test
    public void searchHistoryKeepsTenNewestWithoutRepeats() {
        for (int i = 0; i < 11; i++) {
            settings.addKeywordSearchHistory("k" + i);
        }
        // A value containing a comma and a space must survive as one entry.
        settings.addKeywordSearchHistory("a, b");
        settings.addKeywordSearchHistory("k5");
        settings.addKeywordSearchHistory("a, b");

        List<String> histories = settings.getKeywordSearchHistories();
        // Eleven adds keep k10 down to k1, and "a, b" then pushes out k1. Repeating k5 and "a, b"
        // moves them to the front instead of duplicating them, leaving newest first.
        assertEquals(List.of("a, b", "k5", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2"), histories);
    }

    @Test
    public void storeRateDialogIsDueOnTheFifthPlayUntilShown() {
        for (int i = 0; i < 4; i++) {
            assertFalse(settings.isNeedShowStoreRateDialog());
        }
        // Each call counts once: four calls answer false, the fifth true and the sixth false
        // again, and after the shown flag is saved none returns true.
        assertTrue(settings.isNeedShowStoreRateDialog());
        assertFalse(settings.isNeedShowStoreRateDialog());
        settings.saveIsShownStoreRateDialog(true);
        for (int i = 0; i < 5; i++) {
            assertFalse(settings.isNeedShowStoreRateDialog());
        }
    }
}
