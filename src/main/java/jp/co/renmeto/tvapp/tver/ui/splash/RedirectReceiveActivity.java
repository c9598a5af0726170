/*
 * Receives a launch intent and, when its data URI has the expected host, forwards it to
 * TVerSplashActivity. onStart reports the start to ApplicationStateMonitor, checks the URI, and
 * calls showSplash, and onStop reports the stop. setIntentData copies the action and URI onto the
 * outgoing intent. When the launch did not come by URL scheme, it uses a stored intent string
 * instead, and it clears that stored value each time.
 */
package jp.co.renmeto.tvapp.tver.ui.splash;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.newrelic.agent.android.background.ApplicationStateMonitor;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;

public class RedirectReceiveActivity extends AppCompatActivity {
    private static final String TAG = "RedirectReceiveActivity";
    public static final String FLAG_HOME_CHANNEL = "/channel";

    @Override
    protected void onStart() {
        // The monitor is told of the start before super.onStart and of the stop after
        // super.onStop.
        ApplicationStateMonitor.getInstance().activityStarted();
        super.onStart();
        DebugLog.d(TAG, "onStart");
        if (wakeUpFromUrlScheme()) {
            showSplash();
        }
    }

    private boolean wakeUpFromUrlScheme() {
        Uri uri = getIntent().getData();
        return uri != null && "renmeto.jp".equals(uri.getHost());
    }

    private void showSplash() {
        Intent intent = new Intent(this, TVerSplashActivity.class);
        Uri uri = getIntent().getData();
        if (uri == null) {
            return;
        }
        // The URI is forwarded only if it ends with /channel or starts with the custom scheme
        // prefix. Extra "w" has every /channel occurrence removed, so a URI ending in /channel
        // loses that suffix. Otherwise nothing is started, but the activity still finishes.
        if (uri.toString().endsWith(FLAG_HOME_CHANNEL) || uri.toString().startsWith("tverapp://renmeto.jp")) {
            intent.putExtra("w", uri.toString().replace(FLAG_HOME_CHANNEL, ""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            setIntentData(intent);
            startActivity(intent);
        }
        finish();
    }

    private void showMainActivity() {
        Intent intent = new Intent(this, MainTabActivity.class);
        setIntentData(intent);
        startActivity(intent);
        finish();
    }

    private void setIntentData(Intent intent) {
        intent.setAction(getIntent().getAction());

        Uri uri = getIntent().getData();
        DebugLog.d(TAG, "uri: " + uri);
        SettingLocalStorageManager manager = SettingLocalStorageManager.getInstance(getApplicationContext());

        // A saved intent string replaces the URI only when the launch lacks the expected host and
        // the saved value is non-null.
        if (!wakeUpFromUrlScheme()) {
            String data = manager.getReceivedIntentData();
            if (data != null) {
                uri = Uri.parse(data);
            }
        }

        // The saved value is cleared on every call, so a stored URI is used at most once.
        manager.saveReceivedIntentData(null);

        DebugLog.d(TAG, "uri: " + uri);
        intent.setData(uri);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
