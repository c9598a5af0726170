/*
 * Drives the connectivity receiver with no active network and checks that it starts the
 * lost-network screen. It then builds that screen from the recorded intent, reads its dialog
 * message and confirms the dialog, expecting the screen to finish.
 */
package jp.co.renmeto.tvapp.receiver;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.time.Duration;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.error.LostInternetReceivedActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Losing the network opens the lost-network screen; confirming its dialog returns to the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class NetworkLossTest {

    @Test
    public void lostNetworkScreenAndReturn() {
        Application app = RuntimeEnvironment.getApplication();
        // With no active network info the receiver sees the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Called directly instead of broadcast, so anything it starts is recorded before the next
        // line runs.
        new NetWorkChangeBroadcastReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        // The receiver is given the application as its context, so the start is recorded on the
        // application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LostInternetReceivedActivity.class.getName(), started.getComponent().getClassName());
        // Built from the recorded intent so the screen gets the same extras the receiver put.
        Activity screen = Robolectric.buildActivity(LostInternetReceivedActivity.class, started).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.no_network_connection_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Advances the main looper 300 ms so that work the click posted with a delay of up to that
        // runs before the finish check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(screen.isFinishing());
    }
}
