/*
 * Supplies the monitoring layer with the device, player, session and content values that a metrics
 * payload needs. The constructor fills device fields from the Android Context and Build constants,
 * creates a random session id and sets defaults for host, ping interval and session expiry.
 * setParamBySource later overlays values carried by a source's metrics block. changeSession makes
 * a new session id only while no source has supplied one. Most getters return fields as they
 * stand, so a value stays null until something assigns it.
 */
package jp.melrovio.streaksplayer.monitor;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.util.UUID;

import jp.melrovio.streaksplayer.R;
import jp.melrovio.streaksplayer.model.STRMetrics;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.util.DeviceUuidStore;

public class DefaultInfoAdapter implements MonitorLoader.MonitorInfoAdapter {
    /**
     * Used as the host until setParamBySource supplies a non-empty one.
     */
    private static final String DEFAULT_HOST = "metrics.player-analytics.example/v1";

    private boolean pip;
    private boolean isFullScreen;

    private String host;
    private String session;
    private String page;
    private String project;

    private String mediaId;
    private String mediaRefId;
    private String contentId;
    private String epgId;

    private String title;
    private String contentType;
    private String[] tags;
    private String referer;

    private String userType;
    private String userId;

    private String appName;
    private String appVersion;
    private String playerName = "streaksplayer-android";
    private String playerVersion = "4.0.0.17";

    private String os = "Android";
    private String osVersion;
    private String deviceType;
    private String catalog;
    private String deviceUUID;
    private String deviceCode;
    private String country;

    private String deviceVendor;
    private String deviceBrand;
    private String deviceModel;
    private int pingTime;

    private String userAgent;

    /**
     * These boxed Booleans stay null unless assigned, and their getters return them unchanged, so
     * callers get null rather than the interface's FALSE default.
     */
    private Boolean isVpn;
    private Boolean isTor;
    private Boolean isHosting;
    private Boolean isPublicProxy;

    /**
     * -1 means no expiry was supplied; setParamBySource replaces it only with a positive value.
     */
    private long sessionExpire;
    /**
     * Starts at 0, the Java default, and is replaced only by positive values from a source.
     */
    private int sessionMaxAge;
    /**
     * Set once a source provides a session id; nothing here clears it, so from then on
     * changeSession keeps the source's id.
     */
    private boolean sessionFromSource;

    private View playerView;

    /**
     * With a null context, deviceType and deviceUUID stay null, while the Build-derived fields,
     * the session id and the defaults are still set.
     */
    public DefaultInfoAdapter(Context context) {
        if (context != null) {
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            // Television UI mode is checked first, so a device in TV mode reports "smarttv"
            // whatever the tablet resource says.
            if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                deviceType = "smarttv";
            } else {
                // The flag is a boolean resource, so it is read from the app's resources for the
                // current configuration.
                deviceType = context.getResources().getBoolean(R.bool.is_tablet) ? "tablet" : "mobile";
            }

            // Reuse the stored device UUID, creating and storing one on first use
            String id = DeviceUuidStore.load(context);
            // A missing or empty stored value both lead to a new id, which is saved so later
            // instances reuse it.
            if (TextUtils.isEmpty(id)) {
                // The 36-character canonical UUID minus its 4 dashes leaves 32 hex characters.
                id = UUID.randomUUID().toString().replace("-", "");
                DeviceUuidStore.save(context, id);
            }
            deviceUUID = id;
        }
        osVersion = Build.VERSION.RELEASE;
        session = makeSession();
        deviceVendor = Build.MANUFACTURER;
        deviceBrand = Build.BRAND;
        deviceModel = Build.MODEL;
        // 10 matches the interface's default ping time; a positive value from a source replaces
        // it.
        pingTime = 10;
        host = DEFAULT_HOST;
        sessionExpire = -1;
    }

    /**
     * Each call returns a new random 32-character hex id, in the same format as the device UUID.
     */
    private String makeSession() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    public void changeSession() {
        // A session id supplied by a source is kept as is; only self-generated ids are replaced.
        if (sessionFromSource) {
            return;
        }
        session = makeSession();
    }

    @Override
    public final String getOsVersion() {
        return osVersion;
    }

    @Override
    public String getCatalog() {
        return catalog;
    }

    @Override
    public final String getDeviceUUID() {
        return deviceUUID;
    }

    @Override
    public String getDeviceCode() {
        return deviceCode;
    }

    @Override
    public final String getDeviceType() {
        return deviceType;
    }

    /**
     * Returns "widthxheight" in pixels, so a 1280 by 720 view gives "1280x720". It returns null
     * when no view is attached or when either dimension is 0, as it is before layout.
     */
    @Override
    public String getPlayerSize() {
        if (playerView == null) {
            return null;
        }
        int width = playerView.getWidth();
        int height = playerView.getHeight();
        return width > 0 && height > 0 ? width + "x" + height : null;
    }

    @Override
    public boolean isPip() {
        return pip;
    }

    @Override
    public boolean isFullScreen() {
        return isFullScreen;
    }

    @Override
    public final String getOS() {
        return os;
    }

    @Override
    public final String getDeviceModel() {
        return deviceModel;
    }

    @Override
    public final String getDeviceBrand() {
        return deviceBrand;
    }

    @Override
    public final String getDeviceVendor() {
        return deviceVendor;
    }

    @Override
    public final String getPlayerName() {
        return playerName;
    }

    @Override
    public final String getPlayerVersion() {
        return playerVersion;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getPage() {
        return page;
    }

    @Override
    public String getSession() {
        return session;
    }

    @Override
    public String getProject() {
        return project;
    }

    @Override
    public String getMediaId() {
        return mediaId;
    }

    @Override
    public String getMediaRefId() {
        return mediaRefId;
    }

    @Override
    public String getEpgId() {
        return epgId;
    }

    @Override
    public String getContentId() {
        return contentId;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getReferer() {
        return referer;
    }

    @Override
    public String[] getTags() {
        return tags;
    }

    @Override
    public String getUserType() {
        return userType;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public int getPingTime() {
        return pingTime;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public Boolean isVPN() {
        return isVpn;
    }

    @Override
    public Boolean isTOR() {
        return isTor;
    }

    @Override
    public Boolean isHosting() {
        return isHosting;
    }

    @Override
    public Boolean isPublicProxy() {
        return isPublicProxy;
    }

    /**
     * Each field changes only when the source gives a non-empty string or a positive number, so a
     * missing value leaves the earlier value in place rather than clearing it. A null source or a
     * null metrics block changes nothing, and that includes the source-level epg, media and
     * project ids.
     */
    @Override
    public void setParamBySource(STRSource source) {
        if (source == null || source.getMetrics() == null) {
            return;
        }
        STRMetrics metrics = source.getMetrics();

        String host1 = metrics.getHost();
        if (!TextUtils.isEmpty(host1)) {
            host = host1;
        }

        String session1 = metrics.getSession();
        if (!TextUtils.isEmpty(session1)) {
            session = session1;
            sessionFromSource = true;
        }

        long sessionExpired = metrics.getSessionExpire();
        // Zero or a negative expiry counts as absent and keeps the current value, which starts at
        // -1.
        if (0 < sessionExpired) {
            sessionExpire = sessionExpired;
        }

        int ping = metrics.getPingTime();
        if (ping > 0) {
            pingTime = ping;
        }

        int maxAge = metrics.getSessionMaxAge();
        if (maxAge > 0) {
            sessionMaxAge = maxAge;
        }

        String epg = source.getEpg();
        if (!TextUtils.isEmpty(epg)) {
            epgId = epg;
        }

        String mediaId1 = source.getMediaId();
        if (!TextUtils.isEmpty(mediaId1)) {
            mediaId = mediaId1;
        }

        String pid = source.getMediaProjectId();
        if (!TextUtils.isEmpty(pid)) {
            project = pid;
        }

        String mediaRef = source.getMediaRefId();
        if (!TextUtils.isEmpty(mediaRef)) {
            mediaRefId = mediaRef;
        }

    }

    @Override
    public long getSessionExpired() {
        return sessionExpire;
    }

    @Override
    public int getSessionMaxAge() {
        return sessionMaxAge;
    }

    @Override
    public String getHost() {
        return host;
    }

    /**
     * Package-private check that getPlayerSize has a view to measure.
     */
    boolean hasPlayerView() {
        return playerView != null;
    }

    public void setPlayerView(View playerView) {
        this.playerView = playerView;
    }
}
