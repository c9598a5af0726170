/*
 * Runs three loads strictly one after another, config, then tabs, then start config, each started
 * from the previous load's success or failure callback, and ends in handleRedirect. A failed or
 * unreadable load is logged and the chain continues, so only an update-required config stops it.
 * The deep-link extra is handed to the redirect manager before the chain starts, so it is in place
 * when handleRedirect runs.
 */
package jp.co.renmeto.tvapp.tver.ui.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;

import jp.co.calsazo.tver.basis.constant.ServerInfo;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.config.ForceUpdate;
import jp.co.calsazo.tver.basis.model.config.TverConfig;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityTverSplashBinding;
import jp.co.renmeto.tvapp.listener.JsonCallback;
import jp.co.renmeto.tvapp.tver.bean.ConfigResult;
import jp.co.renmeto.tvapp.tver.manager.RedirectHandingManager;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.ConstTverTag;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.preference.TverPreference;
import jp.co.renmeto.tvapp.widget.CustomDialog;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/**
 * The launcher. Loads the app config (XML; a version below its force-update version gets the store
 * prompt and goes no further), the menu tabs and the start config (privacy policy revision), then
 * hands over to RedirectHandingManager, which opens terms, profiles, interests or the main screen.
 * A deep link arrives as the extra "w" (see RedirectReceiveActivity).
 */
public class TVerSplashActivity extends AbsBaseActivity {
    private static final String TAG = "TVerSplashActivity";

    private ActivityTverSplashBinding binding;
    /**
     * Created in initView and used only at the end of the chain.
     */
    private RedirectHandingManager redirectHandingManager;

    @Override
    protected View setLayout() {
        binding = ActivityTverSplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        redirectHandingManager = new RedirectHandingManager(this);
        String urlScheme = getIntent().getStringExtra("w");
        // A missing or empty extra leaves the manager without a URL scheme.
        if (urlScheme != null && !urlScheme.isEmpty()) {
            redirectHandingManager.setUrlScheme(urlScheme);
        }
        loadConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TVerTag.sendViewLog(new EventLogParams().setScreenName(ConstTverTag.TAG_SCREEN_SPLASH).setAction("screen_view"));
    }

    private void loadConfig() {
        Utils.getJson(ServerInfo.TVER_CONFIG_URL, new JsonCallback() {
            @Override
            public void success(String result) {
                try {
                    TverConfig tverConfig = new TverConfig(result);
                    // The config is saved before the version check, so an update-required config
                    // is still stored.
                    TverConfigLocalStorageManager.getInstance(getApplicationContext()).saveTverConfig(tverConfig);
                    ForceUpdate forceUpdate = tverConfig.getForceUpdate();
                    // ForceUpdate is given this app's version name. When it requires an update,
                    // the return below skips loadTabs and the chain ends here.
                    if (forceUpdate.isUpdateRequired(Utils.getVersionName(TVerSplashActivity.this))) {
                        // The config's message and store button; the dialog can't be closed, so the app goes no further.
                        CustomDialog.showDialogCommon(TVerSplashActivity.this, forceUpdate.getMessage(), forceUpdate.getStoreButtonName(), new CustomDialog.DialogClickListener() {
                            @Override
                            public void confirm() {
                                try {
                                    // Fire TV gets the Amazon store scheme and other devices get
                                    // the Play Store one, both with this package name.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((Utils.isAmazonfireTV(TVerSplashActivity.this)
                                            ? "amzn://apps/android?p=" : "market://details?id=") + getPackageName())));
                                } catch (ActivityNotFoundException e) {
                                    // With no store app, the dialog stays up and nothing else
                                    // happens.
                                    DebugLog.d(TAG, "store: " + e);
                                }
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        return;
                    }
                } catch (Exception e) {
                    // Any parse or storage error, including a null from getForceUpdate, lands here
                    // and the chain continues to the tabs.
                    DebugLog.d(TAG, "config: " + e);
                }
                loadTabs();
            }

            @Override
            public void error(String errorMsg) {
                DebugLog.d(TAG, "config: " + errorMsg);
                loadTabs();
            }
        });
    }

    private void loadTabs() {
        TVerApp.callTVMenuTab(new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse response) {
                if (response != null && response.getResult() != null) {
                    // Tabs are stored only when the result is non-null; either way the chain
                    // continues.
                    Utils.setHomeTabs(response.getResult());
                }
                loadStartConfig();
            }

            @Override
            public void onFailure(TVerAppError error) {
                DebugLog.d(TAG, "tabs: " + error.getMessage());
                loadStartConfig();
            }
        });
    }

    private void loadStartConfig() {
        // The platform value picks which start config URL is fetched.
        String deviceType = (Utils.isAmazonfireTV(this) ? TVerApp.PlatformType.FIRE_TV : TVerApp.PlatformType.ANDROID_TV).getValue();
        Utils.getJson(TVerApp.getStartConfigURL(deviceType), new JsonCallback() {
            @Override
            public void success(String result) {
                try {
                    // Parsing or saving errors are logged, and the redirect runs regardless.
                    TverPreference.saveConfig(new Gson().fromJson(result, ConfigResult.class));
                } catch (Exception e) {
                    DebugLog.d(TAG, "start config: " + e);
                }
                redirectHandingManager.handleRedirect();
            }

            @Override
            public void error(String errorMsg) {
                DebugLog.d(TAG, "start config: " + errorMsg);
                redirectHandingManager.handleRedirect();
            }
        });
    }
}
