/*
 * Static entry point for a TV app: each method forwards to a shared singleton
 * (PlatformImplement.INSTANCE for platform, login and profile work; the validator singletons for
 * input checks; DevelopImplement, MemberAPIClient and Http for test tooling), so all callers read
 * and change the same SDK state. An init overload should run before the other calls, because it
 * hands the application context and InitConfig to that singleton. Results come back either as
 * return values or through the callback objects passed in, depending on the overload. The nested
 * Validations and Develop classes group input checks and test helpers.
 */
package jp.co.renmeto.sdk;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import jp.co.renmeto.sdk.callback.GetAgreementVersionCallback;
import jp.co.renmeto.sdk.callback.GetCurrentTimeCallback;
import jp.co.renmeto.sdk.callback.GetLoginURLCallback;
import jp.co.renmeto.sdk.callback.GetMemberInfoCallback;
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback;
import jp.co.renmeto.sdk.callback.TVLoginCallback;
import jp.co.renmeto.sdk.callback.TVerSDKCallback;
import jp.co.renmeto.sdk.callback.TVerSDKErrorListener;
import jp.co.renmeto.sdk.callback.TVerSDKProfileListener;
import jp.co.renmeto.sdk.callback.UpdateAgreementVersionCallback;
import jp.co.renmeto.sdk.callback.UpdatePrivacySettingsCallback;
import jp.co.renmeto.sdk.callback.UpdateQuestionAnswerCallback;
import jp.co.renmeto.sdk.callback.VerifyPinCodeCallback;
import jp.co.renmeto.sdk.core.AsyncValidationsImplement;
import jp.co.renmeto.sdk.core.Convert;
import jp.co.renmeto.sdk.core.DevelopImplement;
import jp.co.renmeto.sdk.core.PlatformImplement;
import jp.co.renmeto.sdk.core.Profile;
import jp.co.renmeto.sdk.core.ProfileManager;
import jp.co.renmeto.sdk.core.ValidationsImplement;
import jp.co.renmeto.sdk.core.apis.MemberAPIClient;
import jp.co.renmeto.sdk.data.InitConfig;
import jp.co.renmeto.sdk.data.PrivacySettings;
import jp.co.renmeto.sdk.data.QuestionAnswer;
import jp.co.renmeto.sdk.data.TVerSDKProfile;
import jp.co.renmeto.sdk.lib.Http;

/**
 * Keeps the compiler from warning about deprecated API used anywhere in this class or its nested
 * classes.
 */
@SuppressWarnings("deprecation")
public class TVerTV {

    /**
     * Build identifier of the SDK, exposed as a public static field that callers can read without
     * initializing anything.
     */
    public static String VERSION = "RELEASE_2023-07-24-188-gd1aceec";

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private TVerTV() {
    }

    /**
     * initTV runs before the listeners are attached, so the singleton is set up before it holds
     * any listener.
     */
    public static void init(final Context applicationContext, final InitConfig config, final TVerSDKProfileListener listener, TVerSDKErrorListener errorListener) {
        PlatformImplement.INSTANCE.initTV(applicationContext, config);
        PlatformImplement.INSTANCE.setOnErrorListener(errorListener);
        PlatformImplement.INSTANCE.setOnProfileChangeListener(listener);
    }

    /**
     * Sets up the SDK without attaching listeners; they can be added later with
     * setOnProfileChangeListener and setOnErrorListener.
     */
    public static void init(final Context applicationContext, final InitConfig initConfig) {
        PlatformImplement.INSTANCE.initTV(applicationContext, initConfig);
    }

    public static boolean isInitialized() {
        return (PlatformImplement.INSTANCE.isInitialized());
    }

    /**
     * Needs its own context argument, so it can be asked before or apart from init.
     */
    public static boolean newlyUser(final Context applicationContext) {
        return PlatformImplement.INSTANCE.newlyUser(applicationContext);
    }

    /**
     * Sends no callback, so any result reaches the app only through the singleton's own listeners,
     * if at all.
     */
    public static void getMemberInfo() {
        PlatformImplement.INSTANCE.getMemberInfo();
    }

    public static void getMemberInfo(final GetMemberInfoCallback callback) {
        PlatformImplement.INSTANCE.getMemberInfo(callback);
    }

    /**
     * Leaves the choice of profile to PlatformImplement; the overload below names the profile
     * explicitly.
     */
    public static void getPrivacySettings(final GetPrivacySettingsCallback callback) {
        PlatformImplement.INSTANCE.getPrivacySettings(callback);
    }

    public static void getPrivacySettings(final TVerSDKProfile profile, final GetPrivacySettingsCallback callback) {
        PlatformImplement.INSTANCE.getPrivacySettings(profile, callback);
    }

    public static void updatePrivacySettings(final PrivacySettings privacySettings, final UpdatePrivacySettingsCallback callback) {
        PlatformImplement.INSTANCE.updatePrivacySettings(privacySettings, callback);
    }

    public static void updatePrivacySettings(final TVerSDKProfile profile, final PrivacySettings privacySettings, final UpdatePrivacySettingsCallback callback) {
        PlatformImplement.INSTANCE.updatePrivacySettings(profile, privacySettings, callback);
    }


    /**
     * Sends no callback, so the caller gets no direct result; use the three-argument overload to
     * receive one.
     */
    public static void updateQuestionAnswer(final QuestionAnswer questionAnswer) {
        PlatformImplement.INSTANCE.updateQuestionAnswer(questionAnswer);
    }

    public static void updateQuestionAnswer(final TVerSDKProfile profile, final QuestionAnswer questionAnswer, final UpdateQuestionAnswerCallback callback) {
        PlatformImplement.INSTANCE.updateQuestionAnswer(profile, questionAnswer, callback);
    }

    public static void getAgreementVersion(final GetAgreementVersionCallback callback) {
        PlatformImplement.INSTANCE.getAgreementVersion(callback);
    }

    /**
     * The accepted version string is forwarded unchanged, with no checks here.
     */
    public static void updateAgreementVersion(final String accepted_version,
                                              final UpdateAgreementVersionCallback callback) {
        PlatformImplement.INSTANCE.updateAgreementVersion(accepted_version, callback);
    }

    public static void setOnProfileChangeListener(final TVerSDKProfileListener listener) {
        PlatformImplement.INSTANCE.setOnProfileChangeListener(listener);
    }

    public static void setOnErrorListener(final TVerSDKErrorListener listener) {
        PlatformImplement.INSTANCE.setOnErrorListener(listener);
    }

    /**
     * Returns the time at once; the overload below delivers it through a callback.
     */
    public static long getCurrentTime() {
        return PlatformImplement.INSTANCE.getCurrentTime();
    }

    public static void getCurrentTime(final GetCurrentTimeCallback callback) {
        PlatformImplement.INSTANCE.getCurrentTime(callback);
    }

    public static void removeProfile(final String platformUid) {
        PlatformImplement.INSTANCE.removeProfile(platformUid);
    }

    public static boolean isLoggedIn() {
        return PlatformImplement.INSTANCE.isLoggedIn();
    }

    /**
     * The public name differs from the singleton getter it wraps.
     */
    public static boolean accountIsSuspended() {
        return PlatformImplement.INSTANCE.getAccountIsSuspended();
    }

    public static String getSessionId() {
        return PlatformImplement.INSTANCE.getSessionId();
    }

    /**
     * The start view string goes to PlatformImplement as is; the login URL arrives only through
     * the callback.
     */
    public static void getLoginUrl(String startView, final GetLoginURLCallback callback) {
        PlatformImplement.INSTANCE.getLoginURL(startView, callback);
    }

    public static void waitForLogin(final TVLoginCallback callback) {
        PlatformImplement.INSTANCE.waitForLogin(callback);
    }

    /**
     * Maps to the TV-specific cancel method, in line with waitForLogin above.
     */
    public static void cancelLogin() {
        PlatformImplement.INSTANCE.cancelTVLogin();
    }

    public static TVerSDKProfile getCurrentProfile() {
        return PlatformImplement.INSTANCE.getCurrentProfile();
    }

    public static TVerSDKProfile getProfile(String platformUid) {
        return PlatformImplement.INSTANCE.getProfile(platformUid);
    }

    public static TVerSDKProfile[] listProfiles() {
        return PlatformImplement.INSTANCE.listProfiles();
    }

    public static void createAndSelectProfile() {
        PlatformImplement.INSTANCE.createAndSelectProfile();
    }

    public static void selectProfile(final String platformUid) {
        PlatformImplement.INSTANCE.selectProfile(platformUid);
    }

    /**
     * The PIN code goes along with the new name, so PlatformImplement decides whether the rename
     * needs it.
     */
    public static void setProfileName(final String profileName, String pinCode) {
        PlatformImplement.INSTANCE.setProfileName(profileName, pinCode);
    }

    public static String getProfileName() {
        return PlatformImplement.INSTANCE.getProfileName();
    }

    public static String getProfileImage() {
        return PlatformImplement.INSTANCE.getProfileImage();
    }

    public static boolean hasPinCode() {
        return PlatformImplement.INSTANCE.hasPinCode();
    }

    public static void verifyPinCode(String pinCode, final VerifyPinCodeCallback callback) {
        PlatformImplement.INSTANCE.verifyPinCode(pinCode, callback);
    }

    public static boolean isProfileAddable() {
        return PlatformImplement.INSTANCE.isProfileAddable();
    }

    /**
     * Calls the TV-specific logout rather than a generic one.
     */
    public static void logout() {
        PlatformImplement.INSTANCE.logoutForTV();
    }

    /**
     * Thin wrappers over ValidationsImplement that return true or false, except verifyZipCode,
     * which uses AsyncValidationsImplement and reports through a callback.
     */
    public static class Validations {

        public static boolean email(String input) {
            return ValidationsImplement.INSTANCE.isEmail(input);
        }

        public static boolean tverId(String input) {
            return ValidationsImplement.INSTANCE.isTVerID(input);
        }

        public static boolean password(String input) {
            return ValidationsImplement.INSTANCE.isPassword(input);
        }

        public static boolean gender(int input) {
            return ValidationsImplement.INSTANCE.isGender(input);
        }

        public static boolean birthday(String input) {
            return ValidationsImplement.INSTANCE.isBirthday(input);
        }

        public static boolean zipCode(String input) {
            return ValidationsImplement.INSTANCE.isZipCode(input);
        }

        public static boolean prefCode(int input) {
            return ValidationsImplement.INSTANCE.isPrefCode(input);
        }

        public static boolean userName(String input) {
            return ValidationsImplement.INSTANCE.isUserName(input);
        }

        public static void verifyZipCode(final String input, final TVerSDKCallback<Boolean> callback) {
            AsyncValidationsImplement.INSTANCE.verifyZipCode(input, callback);
        }
    }

    /**
     * Helpers for testing and development that call internal singletons directly.
     */
    public static class Develop {
        public static void debug(boolean enable) {
            // Switches debug mode in the shared Http singleton, so it affects every later request
            // made through it.
            Http.INSTANCE.setDEBUG(enable);
        }


        public static void buildTestDB(final Context applicationContext) {
            DevelopImplement.INSTANCE.buildTestDB(applicationContext);
        }

        public static void signup(String email, String password, String realName,
                                  String screenName, Integer gender,
                                  String birthDay, String zipCode) {
            // Takes the uid and token from TVer.getCurrentProfile(), which is called twice; the
            // signup request runs before the confirm call below.
            final DevelopImplement.LoginResult loginResult = DevelopImplement.INSTANCE.signup(TVer.getCurrentProfile().getPlatformUid(),
                    TVer.getCurrentProfile().getPlatformToken(),
                    email, password, realName, gender, screenName, birthDay, zipCode);
            // requireNonNull is evaluated after signup has already run, so a missing TV auth code
            // or app token throws NullPointerException with the new account already created and
            // the confirm step skipped.
            MemberAPIClient.INSTANCE.tvAppAuthCodeConfirm(loginResult.getMemberSid(),
                    Objects.requireNonNull(PlatformImplement.INSTANCE.getTvAuthCode()), Objects.requireNonNull(PlatformImplement.INSTANCE.getTvAppToken()));
        }

        public static void login(String email, String password) {
            // Same flow as signup: log in with the current profile's uid, then confirm the TV auth
            // code with the returned member sid.
            final DevelopImplement.LoginResult loginResult = DevelopImplement.INSTANCE.login(TVer.getCurrentProfile().getPlatformUid(),
                    email, password);
            // Throws NullPointerException if PlatformImplement holds no TV auth code or app token
            // at this point.
            MemberAPIClient.INSTANCE.tvAppAuthCodeConfirm(loginResult.getMemberSid(),
                    Objects.requireNonNull(PlatformImplement.INSTANCE.getTvAuthCode()), Objects.requireNonNull(PlatformImplement.INSTANCE.getTvAppToken()));
        }

        public static void registerPinCode(final String pinCode) {
            // Uses ProfileManager's current profile rather than going through PlatformImplement as
            // the public methods do.
            final Profile profile = ProfileManager.INSTANCE.getCurrentProfile();
            final String memberSid = profile.getMemberSid();
            // The PIN is registered under the member sid of that profile, so the profile should
            // belong to a logged-in member.
            MemberAPIClient.INSTANCE.registerPinCode(memberSid, pinCode);
            // Fetches member data for the same profile object only after registration returns, so
            // the fetch comes after the new PIN is stored.
            Profile.Companion.fetchMember(profile);
        }

        public static void reset(final Context applicationContext) {
            DevelopImplement.INSTANCE.reset(applicationContext);
        }

        public static List<TVerSDKProfile> getAllProfiles() {
            // Builds the list through Convert rather than PlatformImplement.listProfiles, and
            // returns a List instead of an array.
            return Convert.INSTANCE.toTVerSDKProfileList();
        }

        public static void setAnalyticsAPIEndpoint(final String endpoint) {
            // Hands the endpoint string to DevelopImplement unchecked.
            DevelopImplement.INSTANCE.setAnalyticsAPIEndpoint(endpoint);
        }

        public static Map<String, String> getTagConfig() {
            return DevelopImplement.INSTANCE.getTagConfig();
        }

        public static TVerSDKProfile copyProfile(TVerSDKProfile from) {
            // Delegates to DevelopImplement, which produces the returned profile from the given
            // one.
            return DevelopImplement.INSTANCE.copyProfile(from);
        }
    }
}
