/*
 * Static entry point for the SDK. The private constructor means the class only holds static
 * methods. Nearly every public method passes its arguments unchanged to the
 * PlatformImplement.INSTANCE singleton, so initialization, listeners, login state and the current
 * profile all live there rather than here. The nested Develop class drives DevelopImplement,
 * ProfileManager and the tag stores directly for test setups. The nested Validations class wraps
 * the checks in ValidationsImplement, plus one zip code check that reports through a callback.
 */
package jp.co.renmeto.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.renmeto.sdk.callback.GetAgreementVersionCallback;
import jp.co.renmeto.sdk.callback.GetCurrentTimeCallback;
import jp.co.renmeto.sdk.callback.GetMemberInfoCallback;
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback;
import jp.co.renmeto.sdk.callback.LoginStateChangeListener;
import jp.co.renmeto.sdk.callback.TVerSDKCallback;
import jp.co.renmeto.sdk.callback.TVerSDKErrorListener;
import jp.co.renmeto.sdk.callback.TVerSDKProfileListener;
import jp.co.renmeto.sdk.callback.TVerSDKRemoveMemberCallback;
import jp.co.renmeto.sdk.callback.TVerSDKRequestMemberDeletionCallback;
import jp.co.renmeto.sdk.callback.UpdateAgreementVersionCallback;
import jp.co.renmeto.sdk.callback.UpdatePrivacySettingsCallback;
import jp.co.renmeto.sdk.core.AsyncValidationsImplement;
import jp.co.renmeto.sdk.core.Convert;
import jp.co.renmeto.sdk.core.DevelopImplement;
import jp.co.renmeto.sdk.core.PlatformImplement;
import jp.co.renmeto.sdk.core.Profile;
import jp.co.renmeto.sdk.core.ProfileManager;
import jp.co.renmeto.sdk.core.SingletonExecutorService;
import jp.co.renmeto.sdk.core.TagSyncLog;
import jp.co.renmeto.sdk.core.TagUrlCache;
import jp.co.renmeto.sdk.core.TagUserAttributeLog;
import jp.co.renmeto.sdk.core.ValidationsImplement;
import jp.co.renmeto.sdk.core.logger.TVerSDKLogger;
import jp.co.renmeto.sdk.core.util.ImageUtil;
import jp.co.renmeto.sdk.data.InitConfig;
import jp.co.renmeto.sdk.data.PrivacySettings;
import jp.co.renmeto.sdk.data.QuestionAnswer;
import jp.co.renmeto.sdk.data.TVerSDKProfile;
import jp.co.renmeto.sdk.data.UserProfile;
import jp.co.renmeto.sdk.lib.Http;

public class TVer {
    /**
     * The field is not final, so any caller can reassign it while the app runs.
     */
    public static String VERSION = "RELEASE_2023-07-24-188-gd1aceec";

    /**
     * Private and empty, so TVer can never be instantiated and is used only through its static
     * members.
     */
    private TVer() {

    }

    public static boolean newlyUser(@NonNull Context activity) {
        return PlatformImplement.INSTANCE.newlyUser(activity);
    }

    /**
     * Initialization runs first, then the error listener and the profile listener are installed. A
     * null listener is passed straight to the setters, and PlatformImplement decides how to handle
     * it.
     */
    public static void init(@NonNull Context activity, @NonNull InitConfig initConfig, @Nullable TVerSDKProfileListener listenerProfile, @Nullable TVerSDKErrorListener listenerError) {
        PlatformImplement.INSTANCE.initMobile(activity, initConfig);
        PlatformImplement.INSTANCE.setOnErrorListener(listenerError);
        PlatformImplement.INSTANCE.setOnProfileChangeListener(listenerProfile);
    }

    /**
     * Unlike the four-argument overload, this one does not touch listeners. Any set earlier stay
     * in place, and they can be added later through setOnProfileChangeListener and
     * setOnErrorListener.
     */
    public static void init(@NonNull Context activity, @NonNull InitConfig initConfig) {
        PlatformImplement.INSTANCE.initMobile(activity, initConfig);
    }

    public static boolean isInitialized() {
        return PlatformImplement.INSTANCE.isInitialized();
    }

    /**
     * All four login overloads end in the same four-argument call on the singleton. Null fills in
     * whatever the caller leaves out: for example, login(activity, true, listener) reaches
     * PlatformImplement as login(activity, true, null, listener).
     */
    public static void login(@NonNull Activity parentActivity, boolean darkMode) {
        PlatformImplement.INSTANCE.login(parentActivity, darkMode, null, null);
    }

    public static void login(@NonNull Activity parentActivity, boolean darkMode, @Nullable LoginStateChangeListener callback) {
        PlatformImplement.INSTANCE.login(parentActivity, darkMode, null, callback);
    }

    public static void login(@NonNull Activity parentActivity, boolean darkMode, @Nullable String externalDeviceLoginURL) {
        PlatformImplement.INSTANCE.login(parentActivity, darkMode, externalDeviceLoginURL, null);
    }

    public static void login(@NonNull Activity parentActivity, boolean darkMode, @Nullable String externalDeviceLoginURL, @Nullable LoginStateChangeListener callback) {
        PlatformImplement.INSTANCE.login(parentActivity, darkMode, externalDeviceLoginURL, callback);
    }

    /**
     * Same null-filling pattern as the login overloads, routed to the singleton's signup.
     */
    public static void signup(@NonNull Activity parentActivity, boolean darkMode) {
        PlatformImplement.INSTANCE.signup(parentActivity, darkMode, null, null);
    }

    public static void signup(@NonNull Activity parentActivity, boolean darkMode, @Nullable LoginStateChangeListener callback) {
        PlatformImplement.INSTANCE.signup(parentActivity, darkMode, null, callback);
    }

    public static void signup(@NonNull Activity parentActivity, boolean darkMode, @Nullable String externalDeviceLoginURL) {
        PlatformImplement.INSTANCE.signup(parentActivity, darkMode, externalDeviceLoginURL, null);
    }

    public static void signup(@NonNull Activity parentActivity, boolean darkMode, @Nullable String externalDeviceLoginURL, @Nullable LoginStateChangeListener callback) {
        PlatformImplement.INSTANCE.signup(parentActivity, darkMode, externalDeviceLoginURL, callback);
    }

    /**
     * The password goes straight to the singleton with no local check.
     */
    public static void revoke(@NonNull String pass) {
        PlatformImplement.INSTANCE.revoke(pass);
    }

    /**
     * メンバーの削除要求を送る。
     * @param pass パスワード
     * @param callback コールバック
     */
    public static void requestMemberDeletion(@NonNull String pass, @Nullable TVerSDKRequestMemberDeletionCallback callback) {
        PlatformImplement.INSTANCE.requestMemberDeletion(pass, callback);
    }

    /**
     * メンバーの削除を行う。
     * @param authCode 認証コード
     * @param callback コールバック
     */
    public static void removeMember(@NonNull String authCode, @Nullable TVerSDKRemoveMemberCallback callback) {
        PlatformImplement.INSTANCE.removeMember(authCode, callback);
    }

    public static void logout() {
        PlatformImplement.INSTANCE.logout();
    }

    /**
     * 現時点のプロファイル情報を取得します。
     *
     * @return TVerSDKProfile
     */
    public static @Nullable
    TVerSDKProfile getCurrentProfile() {
        return PlatformImplement.INSTANCE.getCurrentProfile();
    }

    /**
     * This overload passes no callback to the singleton; the one below hands the caller's callback
     * over.
     */
    public static void getMemberInfo() {
        PlatformImplement.INSTANCE.getMemberInfo();
    }

    public static void getMemberInfo(GetMemberInfoCallback callback) {
        PlatformImplement.INSTANCE.getMemberInfo(callback);
    }

    public static void getPrivacySettings(GetPrivacySettingsCallback callback) {
        PlatformImplement.INSTANCE.getPrivacySettings(callback);
    }

    public static void updatePrivacySettings(@NonNull PrivacySettings privacySettings, UpdatePrivacySettingsCallback callback) {
        PlatformImplement.INSTANCE.updatePrivacySettings(privacySettings, callback);
    }

    /**
     * These update methods forward their values without checking them. Validations has matching
     * checks (userName, gender, birthday, zipCode, prefCode, tverId, password) that a caller can
     * run first.
     */
    public static void updateUserProfile(@NonNull UserProfile userProfile) {
        PlatformImplement.INSTANCE.updateUserProfile(userProfile);
    }

    public static void updateUserName(@NonNull String userName) {
        PlatformImplement.INSTANCE.updateUserName(userName);
    }

    public static void updateGender(int gender) {
        PlatformImplement.INSTANCE.updateGender(gender);
    }

    public static void updateBirthday(@NonNull String birthday) {
        PlatformImplement.INSTANCE.updateBirthday(birthday);
    }

    public static void updateZipCode(@NonNull String zipCode) {
        PlatformImplement.INSTANCE.updateZipCode(zipCode);
    }

    public static void updatePrefCode(int prefCode) {
        PlatformImplement.INSTANCE.updatePrefCode(prefCode);
    }

    public static void updateMailmagazineIds(@NonNull String[] mailmagazines) {
        PlatformImplement.INSTANCE.updateMailmagazineIds(mailmagazines);
    }

    public static void updateTVerId(@NonNull String tverId, @NonNull String password) {
        PlatformImplement.INSTANCE.updateTVerId(tverId, password);
    }

    public static void updatePassword(@NonNull String newPassword, @NonNull String oldPassword) {
        PlatformImplement.INSTANCE.updatePassword(newPassword, oldPassword);
    }

    /**
     * Turns the bitmap into a Base64 string locally, then hands only that string to the singleton
     * for upload.
     */
    public static void uploadProfileImage(@NonNull Bitmap bitmap, @NonNull ExifInterface exif) {
        try {
            // The EXIF orientation tag is read with 0 as the default when it is absent. That value
            // goes to optimizeProfileImage along with the source bitmap.
            Bitmap convertBitmap = ImageUtil.INSTANCE.optimizeProfileImage(bitmap, exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
            String imageBase64 = ImageUtil.INSTANCE.toBase64Image(convertBitmap);
            // The converted bitmap is recycled once its Base64 string exists, so the upload works
            // only from the string. The caller's original bitmap is not recycled here.
            convertBitmap.recycle();
            PlatformImplement.INSTANCE.uploadProfileImage(imageBase64);
        } catch (Exception e) {
            TVerSDKLogger.e(e.getLocalizedMessage());
            throw e;
        }
    }

    public static void updateQuestionAnswer(@NonNull QuestionAnswer qa) {
        PlatformImplement.INSTANCE.updateQuestionAnswer(qa);
    }

    public static void settings(@NonNull String type, boolean darkMode, @NonNull Activity activity) {
        PlatformImplement.INSTANCE.settings(type, darkMode, activity);
    }

    public static void getAgreementVersion(@Nullable GetAgreementVersionCallback callback) {
        PlatformImplement.INSTANCE.getAgreementVersion(callback);
    }

    public static void updateAgreementVersion(@NonNull String agreementVersion, @Nullable UpdateAgreementVersionCallback callback) {
        PlatformImplement.INSTANCE.updateAgreementVersion(agreementVersion, callback);
    }

    public static void setOnProfileChangeListener(@Nullable TVerSDKProfileListener listener) {
        PlatformImplement.INSTANCE.setOnProfileChangeListener(listener);
    }

    public static void setOnErrorListener(@Nullable TVerSDKErrorListener listener) {
        PlatformImplement.INSTANCE.setOnErrorListener(listener);
    }

    /**
     * This overload returns the time directly. The overload below delivers it through
     * GetCurrentTimeCallback instead of a return value.
     */
    public static long getCurrentTime() {
        return PlatformImplement.INSTANCE.getCurrentTime();
    }

    public static void getCurrentTime(@NonNull GetCurrentTimeCallback callback) {
        PlatformImplement.INSTANCE.getCurrentTime(callback);
    }

    public static void removeProfile(@NonNull String profileId) {
        PlatformImplement.INSTANCE.removeProfile(profileId);
    }

    public static boolean isLoggedIn() {
        return PlatformImplement.INSTANCE.isLoggedIn();
    }

    public static boolean accountIsSuspended() {
        return PlatformImplement.INSTANCE.getAccountIsSuspended();
    }

    public static String replaceHTMLContentURL (@NonNull String cmsContentRootUrl){
        return PlatformImplement.INSTANCE.replaceHTMLContentURL(cmsContentRootUrl);
    }

    public static String getSessionId (){
        return PlatformImplement.INSTANCE.getSessionId();
    }

    /**
     * Helpers for test and debug setups that work below the public facade.
     */
    public static class Develop {

        public static void reset(@NonNull final Context activity) {
            // The reset runs on the shared executor, so this method returns before the reset
            // finishes. The Future from submit is discarded, so the caller cannot wait for it.
            SingletonExecutorService.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    DevelopImplement.INSTANCE.reset(activity);
                }
            });
        }

        public static void debug(boolean enable) {
            // Sets the debug flag on the Http singleton itself, so the change applies to Http
            // globally rather than to one call.
            Http.INSTANCE.setDEBUG(enable);
        }

        public static void buildTestDB(@NonNull Context activity) {
            DevelopImplement.INSTANCE.buildTestDB(activity);
        }

        public static void signup(String email, String password, String displayName, String tverId, Integer gender, String birthdate, String zipcode) {
            // This needs a current profile. getCurrentProfile is nullable, and a null result
            // throws NullPointerException here before any signup request is made. It is called
            // twice: once for the UID and once for the token.
            DevelopImplement.LoginResult result = DevelopImplement.INSTANCE.signup(getCurrentProfile().getPlatformUid(), getCurrentProfile().getPlatformToken(), email, password, displayName, gender, tverId, birthdate, zipcode);
            // The returned member SID is written to ProfileManager's own current profile, not to
            // the converted TVerSDKProfile. It is set before fetchMember runs on that same object,
            // so the fetch sees the new SID.
            ProfileManager.INSTANCE.getCurrentProfile().setMemberSid(result.getMemberSid());
            Profile.Companion.fetchMember(ProfileManager.INSTANCE.getCurrentProfile());
        }

        public static void login(String email, String password) {
            // Same flow as the Develop signup, but only the platform UID is sent with the email
            // and password. It needs a current profile in the same way.
            DevelopImplement.LoginResult result = DevelopImplement.INSTANCE.login(getCurrentProfile().getPlatformUid(), email, password);
            ProfileManager.INSTANCE.getCurrentProfile().setMemberSid(result.getMemberSid());
            Profile.Companion.fetchMember(ProfileManager.INSTANCE.getCurrentProfile());
        }

        public static List<TVerSDKProfile> getAllProfiles() {
            // Builds a new list by converting each internal Profile, in the order ProfileManager
            // returns them. No profiles gives an empty list.
            List<TVerSDKProfile> l = new ArrayList<>();
            for (Profile p : ProfileManager.INSTANCE.getListProfiles()) {
                l.add(Convert.INSTANCE.toTVerSDKProfile(p));
            }
            return l;

        }

        public static TVerSDKProfile copyProfile(TVerSDKProfile profile) {
            return DevelopImplement.INSTANCE.copyProfile(profile);
        }

        public static void setAnalyticsAPIEndpoint(String url) {
            DevelopImplement.INSTANCE.setAnalyticsAPIEndpoint(url);
        }

        public static Map<String, String> getTagConfig() {
            return DevelopImplement.INSTANCE.getTagConfig();
        }

        public static void resetTVerTag() {
            // Clears the sync log, the URL cache and the user attribute log, so all three tag
            // stores start empty afterwards.
            TagSyncLog.INSTANCE.clear();
            TagUrlCache.INSTANCE.clear();
            TagUserAttributeLog.INSTANCE.clear();
        }
    }

    /**
     * Synchronous wrappers that return ValidationsImplement's verdict. verifyZipCode is the only
     * exception: it reports its Boolean through the callback instead of a return value.
     */
    public static class Validations {
        public static boolean email(String email) {
            return ValidationsImplement.INSTANCE.isEmail(email);
        }

        public static boolean tverId(String tverId) {
            return ValidationsImplement.INSTANCE.isTVerID(tverId);
        }

        public static boolean password(String password) {
            return ValidationsImplement.INSTANCE.isPassword(password);
        }

        public static boolean gender(int gender) {
            return ValidationsImplement.INSTANCE.isGender(gender);
        }

        public static boolean birthday(String birthday) {
            return ValidationsImplement.INSTANCE.isBirthday(birthday);
        }

        public static boolean zipCode(String zipCode) {
            return ValidationsImplement.INSTANCE.isZipCode(zipCode);
        }

        public static boolean prefCode(int prefCode) {
            return ValidationsImplement.INSTANCE.isPrefCode(prefCode);
        }

        public static boolean userName(String userName) {
            return ValidationsImplement.INSTANCE.isUserName(userName);
        }

        public static void verifyZipCode(final String zipCode, final TVerSDKCallback<Boolean> callback) {
            AsyncValidationsImplement.INSTANCE.verifyZipCode(zipCode, callback);
        }
    }

}
