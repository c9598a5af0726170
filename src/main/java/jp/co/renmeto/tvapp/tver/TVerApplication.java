/*
 * Holds app-wide flags and values as mutable static fields that screens read and write directly,
 * and sets up the libraries once per process in onCreate. getContext returns null until onCreate
 * has run. The video player is not set up here: initBCVideoPlayer must be called later, and its
 * default callback records the result in videoInit.
 */
package jp.co.renmeto.tvapp.tver;

import android.app.Application;
import android.content.Context;
import android.view.WindowManager;

import com.google.android.gms.cast.tv.CastReceiverContext;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Tab;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.tvapp.BuildConfig;
import jp.co.renmeto.tvapp.tver.manager.IdSdkManager;
import jp.co.renmeto.tvapp.tver.ui.tutorial.network.RequestManager;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.data.TVerAppInitOptions;

/**
 * The application: keeps the app-wide state the screens share and sets up the SDKs on start.
 */
public class TVerApplication extends Application {
    /**
     * The application context, not an activity, so holding it statically keeps no screen alive.
     */
    public static Context context;

    /** Menu tabs, filled by Utils.setHomeTabs. */
    public static List<Tab> sTabs;

    public static boolean videoInit = false;
    public static boolean videoVrTrack = false;

    public static boolean isPlayEpisode = false;
    public static boolean isBackFromPlayer = false;
    public static String nextVideoPlayerID = "";
    public static boolean needReloadLater = false;
    public static boolean isLoginWhenFavorite = false;
    public static boolean isFromProfileManager = false;
    public static boolean isLive = false;
    public static boolean isAmazonFireTV = false;

    // cast connect
    public static boolean isCastSelecting = false;
    public static boolean inputPincode = false;
    /**
     * Starts at -1, meaning no value has been set yet.
     */
    public static int castType = -1;
    public static String memberIdHashForCast = "";
    public static String profileIdForCast = "";

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that the setup calls below can already reach it through getContext.
        context = getApplicationContext();
        CastReceiverContext.initInstance(this);
        RequestManager.init(this);
        TVerTag.config(this, (WindowManager) getSystemService(WINDOW_SERVICE));
        // The platform type is chosen by Utils.isAmazonfireTV; the result callback ignores the
        // response.
        TVerApp.init(new TVerAppInitOptions(BuildConfig.CDN_ENDPOINT, BuildConfig.VERSION_NAME,
                Utils.isAmazonfireTV(this) ? TVerApp.PlatformType.FIRE_TV : TVerApp.PlatformType.ANDROID_TV), response -> kotlin.Unit.INSTANCE);
        IdSdkManager.getInstance();
    }

    public static void setVideoVrTrack(boolean videoVrTrack) {
        TVerApplication.videoVrTrack = videoVrTrack;
    }

    public static void initBCVideoPlayer() {
        // videoInit stays false until the player reports success.
        initBCVideoPlayer(result -> videoInit = result);
    }

    /**
     * The tver.player.config.url system property overrides the settings address; without it the
     * built-in default is used.
     */
    public static void initBCVideoPlayer(BCVideoPlayerManager.OnCompletionListener listener) {
        // Endpoint of the player's settings XML
        BCVideoPlayerManager.init(System.getProperty("tver.player.config.url", "https://player.renmeto.jp/player/tver_thv_config.xml"), listener);
    }
}
