/*
 * Checks what the utilities write to the TV provider for the home screen: the preview channel with
 * its programmes, and the Watch Next rows. Before each test, a stub `TvProvider` is registered
 * under the TvContract authority and the static application context is set. This makes the
 * utilities' inserts and deletes land in that stub. The `column` helper reads one column from
 * every row at a URI. The tests assert on those values, on the alarm scheduled for a row's removal
 * and on the hrefs kept in preferences.
 */
package jp.co.renmeto.tvapp.channel;

import android.app.AlarmManager;
import android.app.Application;
import android.database.Cursor;
import android.media.tv.TvContract;
import androidx.tvprovider.media.tv.TvContractCompat;
import java.util.ArrayList;
import java.util.List;
import jp.co.calsazo.tver.basis.model.episode.Content;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.calsazo.tver.basis.model.episode.epsode_content.EpisodeContentForWatchNext;
import jp.co.renmeto.tvapp.receiver.WatchNextDeleteBroadcastReceiver;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.util.preference.TverPreference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import stubs.tv.TvProvider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app's rows on the TV home screen: its preview channel and the Watch Next row. */
@RunWith(RobolectricTestRunner.class)
public class AndroidTVChannelProgramUtilsTest {
    private Application app;

    @Before
    public void provider() {
        app = RuntimeEnvironment.getApplication();
        TVerApplication.context = app;
        // Registering this before the utilities run is what routes their content resolver calls to
        // the stub.
        Robolectric.setupContentProvider(TvProvider.class, TvContract.AUTHORITY);
    }

    private List<String> column(android.net.Uri uri, String column) {
        List<String> values = new ArrayList<>();
        // The try-with-resources closes the cursor, and a URI with no rows gives an empty list.
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            while (c.moveToNext()) {
                values.add(c.getString(c.getColumnIndex(column)));
            }
        }
        return values;
    }

    @Test
    public void previewChannelWithProgrammes() {
        List<ContentListObject> pickUp = new ArrayList<>();
        // One item of each type shows how the type shapes the link: an episode gets
        // "/episode/ep0001?mode=player/channel", and a series gets "/series/sr0002/channel".
        for (String[] item : new String[][]{{"episode", "ep0001"}, {"series", "sr0002"}}) {
            Content content = new Content();
            content.setId(item[1]);
            content.setSeriesTitle("title " + item[1]);
            content.setTitle("");
            ContentListObject object = new ContentListObject();
            object.setType(item[0]);
            object.setContent(content);
            pickUp.add(object);
        }

        AndroidTVChannelProgramUtils.addHomeScreenChannel(app, pickUp);

        assertEquals(List.of("TVer Pick Up"), column(TvContractCompat.Channels.CONTENT_URI, TvContract.Channels.COLUMN_DISPLAY_NAME));
        assertEquals(List.of("tverapp://renmeto.jp/episode/ep0001?mode=player/channel", "tverapp://renmeto.jp/series/sr0002/channel"),
                column(TvContractCompat.PreviewPrograms.CONTENT_URI, TvContract.PreviewPrograms.COLUMN_INTENT_URI));
    }

    @Test
    public void playedEpisodeInWatchNextUntilItsEndOfDelivery() {
        // The end of delivery is in epoch seconds, one hour ahead.
        long endAt = System.currentTimeMillis() / 1000 + 3600;
        EpisodeContentForWatchNext played = new EpisodeContentForWatchNext("ep0001", "港町の灯台守", "", 1, 1, 600_000, 1_440_000, endAt);

        // The user id "u1" keys the stored hrefs that the deletion test reads back.
        AndroidTVChannelProgramUtils.addWatchNextChannel(app, played, "u1", true);

        assertEquals(List.of("tverapp://renmeto.jp/episode/ep0001?mode=player&watchnext=true/channel"),
                column(TvContractCompat.WatchNextPrograms.CONTENT_URI, TvContract.WatchNextPrograms.COLUMN_INTENT_URI));
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm is scheduled at the end of delivery converted to milliseconds, which is endAt
        // × 1000.
        assertEquals(endAt * 1000, alarm.getTriggerAtMs());

        // Fires the alarm by hand: the receiver gets the intent saved in the alarm's PendingIntent
        // and removes the row.
        new WatchNextDeleteBroadcastReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());

        assertEquals(List.of(), column(TvContractCompat.WatchNextPrograms.CONTENT_URI, TvContract.WatchNextPrograms.COLUMN_INTENT_URI));
    }

    @Test
    public void deletingAnEpisodeFromWatchNextKeepsTheOthers() {
        long endAt = System.currentTimeMillis() / 1000 + 3600;
        // "ep0001" is a prefix of "ep00011", so deleting the first must match the whole id and
        // leave the second.
        for (String id : new String[]{"ep0001", "ep00011"}) {
            AndroidTVChannelProgramUtils.addWatchNextChannel(app,
                    new EpisodeContentForWatchNext(id, "港町の灯台守", "", 1, 1, 600_000, 1_440_000, endAt), "u1", true);
        }

        AndroidTVChannelProgramUtils.deleteWatchNextProgram(app, "ep0001", "u1");

        // The hrefs kept for "u1" after the deletion are just the remaining id.
        assertEquals("ep00011", TverPreference.getWatchNextChannelHrefsWithUserId("u1"));
    }
}
