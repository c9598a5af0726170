package jp.co.renmeto.sdk;

import android.content.Context;
import android.view.WindowManager;

import java.util.Map;

import jp.co.renmeto.sdk.core.TagConfig;
import jp.co.renmeto.sdk.core.TagSender;
import jp.co.renmeto.sdk.core.TagUrlCache;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.sdk.data.TVerMovieLoggerConfig;

/**
 * Suppresses unused warnings because these static entry points are called only by host apps.
 */
@SuppressWarnings("unused")
public class TVerTag {

    private TVerTag() {
    }

    /**
     * Optional setup to improve tags metrics quality.
     * Call this before sending any tags.
     *
     * @param applicationContext application context
     * @param windowManager      WindowManager from your Main Activity window.getWindowManager
     */
    public static void config(final Context applicationContext, final WindowManager windowManager) {
        // Must run before the first tag is sent, as the Javadoc above notes; tags sent earlier go
        // without this context.
        TagConfig.INSTANCE.configure(applicationContext, windowManager);
    }

    /**
     * Send Event Log with given sender and action label.
     *
     * @param sender screen_name to track
     * @param action action_label to track
     * @deprecated use sendEventLog(EventLogParams params) instead
     */
    @Deprecated
    public static void sendEventLog(final String sender, final String action) {
        // Every deprecated overload forwards its strings unchanged; label fields that are not
        // given are left for TagSender to fill.
        TagSender.INSTANCE.sendEventLog(sender, action);
    }

    /**
     * Send Event Log with given sender, action and category label.
     *
     * @param sender   screen_name to track
     * @param action   action label to track
     * @param category category_label to track
     * @deprecated use sendEventLog(EventLogParams params) instead
     */
    @Deprecated
    public static void sendEventLog(final String sender, final String action,
                                    final String category) {
        TagSender.INSTANCE.sendEventLog(sender, action, category);
    }

    /**
     * Send Event Log  with given sender, action and category label.
     *
     * @param sender   screen_name to track
     * @param action   action label to track
     * @param category category_label to track
     * @param label    label_content to track
     * @deprecated use sendEventLog(EventLogParams params) instead
     */
    @Deprecated
    public static void sendEventLog(final String sender, final String action,
                                    final String category, final String label) {
        TagSender.INSTANCE.sendEventLog(sender, action, category, label);
    }

    /**
     * Send Event Log  with given sender, action and category label.
     *
     * @param sender   screen_name to track
     * @param action   action label to track
     * @param category category_label to track
     * @param label    label_content to track
     * @param custom   custom_parameters to track
     * @deprecated use sendEventLog(EventLogParams params) instead
     */
    @Deprecated
    public static void sendEventLog(final String sender, final String action,
                                    final String category, final String label,
                                    final String custom) {
        TagSender.INSTANCE.sendEventLog(sender, action, category, label, custom);
    }

    /**
     * Preferred form, which the deprecated overloads point to.
     */
    public static void sendEventLog(final EventLogParams params) {
        TagSender.INSTANCE.sendEventLog(params);
    }

    /**
     * Send View Log with given sender and action label.
     *
     * @param sender screen_name to track
     * @param action action label to track
     * @deprecated use sendViewLog(EventLogParams params) instead
     */
    @Deprecated
    public static void sendViewLog(final String sender, final String action) {
        TagSender.INSTANCE.sendViewLog(sender, action);
    }

    /**
     * Send View Log  with given screen_name, action and category label.
     *
     * @param sender   screen_name to track
     * @param action   action label to track
     * @param category category_label to track
     * @deprecated use sendViewLog(EventLogParams params) instead
     */
    @Deprecated
    public static void sendViewLog(final String sender, final String action,
                                   final String category) {
        TagSender.INSTANCE.sendViewLog(sender, action, category);
    }

    /**
     * Send View Log  with given Sender, action and category label.
     *
     * @param sender   screen_name to track
     * @param action   action label to track
     * @param category category_label to track
     * @param label    label_content to track
     * @deprecated use sendViewLog(EventLogParams params) instead
     */
    @Deprecated
    public static void sendViewLog(final String sender, final String action,
                                   final String category, final String label) {
        TagSender.INSTANCE.sendViewLog(sender, action, category, label);
    }

    /**
     * Send View Log  with given sender, action and category label.
     *
     * @param sender   screen_name to track
     * @param action   action label to track
     * @param category category_label to track
     * @param label    label_content to track
     * @param custom   custom_parameters to track
     * @deprecated use sendViewLog(EventLogParams params) instead
     */
    @Deprecated
    public static void sendViewLog(final String sender, final String action,
                                   final String category, final String label,
                                   final String custom) {
        TagSender.INSTANCE.sendViewLog(sender, action, category, label, custom);
    }

    /**
     * Preferred form for view logs; it takes the same EventLogParams type as sendEventLog.
     */
    public static void sendViewLog(final EventLogParams params) {
        TagSender.INSTANCE.sendViewLog(params);
    }

    /**
     * Send Sync Log with given Third-Party Cookies.
     *
     * @param thirdPartApi A map with String->String containing Third-Party Cookies
     */
    public static void sendSyncLog(final Map<String, String> thirdPartApi) {
        // The whole map goes to TagSender at once; key and value names are the caller's to choose.
        TagSender.INSTANCE.sendSyncLog(thirdPartApi);
    }

    /**
     * Send User Attribute Log with given gender_code, birthday and postal_code.
     *
     * @param genderCode gender_codes to track
     * @param birthday   birthday_code to track
     * @param postalCode postal_code to track
     */
    public static void sendUserAttributeLog(final int genderCode, final String birthday, final String postalCode) {
        TagSender.INSTANCE.sendUserAttributeLog(genderCode, birthday, postalCode);
    }

    /**
     * Send User Attribute Log with given gender_code, birthday, postal_code, and gross audience value.
     *
     * @param genderCode     gender_codes to track
     * @param birthday       birthday_code to track
     * @param postalCode     postal_code to track
     * @param grossAudienceL Gross Audience value to track
     */
    public static void sendUserAttributeLog(final int genderCode, final String birthday, final String postalCode, final int grossAudienceL) {
        // The extra int is sent as the gross audience value; the three-argument overload leaves it
        // to TagSender.
        TagSender.INSTANCE.sendUserAttributeLog(genderCode, birthday, postalCode, grossAudienceL);
    }

    /**
     * get a new MovieLogger instance with config.
     *
     * @param config MovieLoggerConfig
     * @return a new MovieLogger instance
     */
    public static TVerMovieLogger getMovieLogger(final TVerMovieLoggerConfig config) {
        // Each call builds a new logger, so keep one per playback rather than calling this per
        // event.
        return new TVerMovieLogger(config);
    }

    /**
     * Set the external referrer
     *
     * @param externalReferrer A string representing the referring app and/or medium
     */
    public static void setReferrer(final String externalReferrer) {
        // Stored in TagUrlCache, so it applies to tags built after this call and stays until it is
        // set again.
        TagUrlCache.INSTANCE.setExternalReferrer(externalReferrer);
    }
}
