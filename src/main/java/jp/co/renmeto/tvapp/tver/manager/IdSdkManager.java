/*
 * Lazily creates a single manager that initializes the SDK with a fixed space id and CDN endpoint
 * and registers profile and error listeners with it. When the SDK reports a profile update, the
 * listener pushes that profile's platform uid, token and session id into TVerApp and records the
 * uid as a NewRelic attribute. Deletions and errors are only logged, and login-state changes are
 * ignored.
 */
package jp.co.renmeto.tvapp.tver.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.newrelic.agent.android.NewRelic;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.callback.TVerSDKErrorListener;
import jp.co.renmeto.sdk.callback.TVerSDKProfileListener;
import jp.co.renmeto.sdk.data.InitConfig;
import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.sdk.data.TVerSDKProfile;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.renmeto.appsdk.TVerApp;

/**
 * idsdkの管理
 */

public class IdSdkManager {

    public static IdSdkManager INSTANCE;

    private TestProfileListener profileListener;
    private TestErrorListener errorListener;

    /**
     * The first call builds the instance from the application context; later calls return the same
     * object, so TVerTV.init in the constructor runs only on that first call.
     */
    public static IdSdkManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new IdSdkManager(TVerApplication.getContext());
        }
        return INSTANCE;
    }

    private IdSdkManager(Context context) {
        profileListener = new TestProfileListener();
        errorListener = new TestErrorListener();
        InitConfig config = new InitConfig();
        config.setSpaceId("portalproduction");
        config.setCdnEndpoint("https://s.renmeto.jp");
        TVerTV.init(context, config, profileListener, errorListener);
    }

    private class TestProfileListener implements TVerSDKProfileListener {
        private static final String TAG = "TProfileListener";

        @Override
        public void onUpdate(TVerSDKProfile localProfile) {
            DebugLog.i(TAG, String.format("onUpdate, localProfile=%s", localProfile));
            DebugLog.d("getCurrentProfile", "getCurrentProfile: " + new Gson().toJson(TVerTV.getCurrentProfile()));
            // The platform credentials come from the profile passed to the callback, not from
            // getCurrentProfile, which is only logged above.
            TVerApp.setPlatformInfo(localProfile.getPlatformUid(), localProfile.getPlatformToken(), localProfile.getSessionId());
            NewRelic.setAttribute("platform_uid", localProfile.getPlatformUid());
        }

        @Override
        public void onDelete(TVerSDKProfile localProfile) {
            DebugLog.i(TAG, String.format("onDelete, localProfile=%s", localProfile));
        }

        @Override
        public void onLoginStateChange(TVerSDKProfile localProfile) {
        }
    }

    private class TestErrorListener implements TVerSDKErrorListener {
        private static final String TAG = "TErrorListener";

        @Override
        public void onError(TVerSDKError error) {
            DebugLog.i(TAG, String.format("onError, error=%s", error));
        }
    }
}
