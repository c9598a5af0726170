/*
 * Tests the TVerTV API end to end against the SdkServer loopback server. @Before starts the SDK on
 * a fresh database; each test then calls the asynchronous API, turns the callback into a value and
 * waits for it with await. Callbacks store what they receive in got[0], either a result or an
 * error object. The reading helpers reset got[0] to null first, so each wait sees only its own
 * answer. The flows covered are sign-in by code, creating, selecting, renaming and removing
 * profiles, privacy and agreement settings, PIN checks, and one member signing in on two profiles.
 */
package jp.co.renmeto.sdk;

import static jp.co.renmeto.sdk.SdkServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import jp.co.renmeto.sdk.callback.GetAgreementVersionCallback;
import jp.co.renmeto.sdk.callback.GetLoginURLCallback;
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback;
import jp.co.renmeto.sdk.callback.TVLoginCallback;
import jp.co.renmeto.sdk.callback.UpdateAgreementVersionCallback;
import jp.co.renmeto.sdk.callback.UpdatePrivacySettingsCallback;
import jp.co.renmeto.sdk.callback.VerifyPinCodeCallback;
import jp.co.renmeto.sdk.core.TVerSDKErrorCode;
import jp.co.renmeto.sdk.data.PrivacySettings;
import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.sdk.data.TVerSDKTVLoginResult;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the SDK alone, without the app setting it up
public class TVerTVTest {
    /**
     * Errors the SDK reports through the listener given to initSdk. JUnit builds a new instance
     * for each test, so the list starts empty every time.
     */
    private final List<TVerSDKError> errors = new CopyOnWriteArrayList<>();
    /**
     * One slot shared by the helpers, holding whichever result or error arrived last.
     */
    private final Object[] got = new Object[1];

    @Before
    public void init() throws Exception {
        SdkServer.initSdk(errors::add);
    }

    /**
     * onError leaves code[0] null, so a failure here shows up as await's timeout.
     */
    private String loginCode() throws Exception {
        String[] code = new String[1];
        TVerTV.getLoginUrl("l", new GetLoginURLCallback() {
            public void onSuccess(String authCode, String loginURL) {
                code[0] = authCode;
            }

            public void onError(TVerSDKError error) {
            }
        });
        await(() -> code[0] != null);
        return code[0];
    }

    /**
     * Stores the result or the error in got[0]. A test compares it with a TVerSDKTVLoginResult
     * value, and an error object makes that comparison fail.
     */
    private TVLoginCallback loginResult() {
        return new TVLoginCallback() {
            public void onComplete(TVerSDKTVLoginResult result) {
                got[0] = result;
            }

            public void onError(TVerSDKError error) {
                got[0] = error;
            }
        };
    }

    @Test
    public void tvLoginByCodeCompletesOnceTheCodeIsApproved() throws Exception {
        String code = loginCode();
        TVerTV.waitForLogin(loginResult());
        // Waiting 1.5 s before approval shows that the login does not complete on its own.
        Thread.sleep(1500);
        await(() -> true);
        assertNull(got[0]);

        SdkServer.approve(code);
        await(() -> got[0] != null);
        // Once the code is approved, the user name is whatever the server returns for that member.
        assertEquals(TVerSDKTVLoginResult.Completed, got[0]);
        assertTrue(TVerTV.isLoggedIn());
        assertEquals("スタブ会員", TVerTV.getCurrentProfile().getUserName());
    }

    @Test
    public void profilesAreCreatedSelectedRenamedAndRemoved() throws Exception {
        // createAndSelectProfile also switches the current profile, so the wait needs both two
        // profiles and a current id that is no longer the first.
        String first = TVerTV.getCurrentProfile().getId();
        TVerTV.createAndSelectProfile();
        await(() -> TVerTV.listProfiles().length == 2 && !TVerTV.getCurrentProfile().getId().equals(first));
        String second = TVerTV.getCurrentProfile().getId();

        TVerTV.selectProfile(first);
        await(() -> TVerTV.getCurrentProfile().getId().equals(first));
        // An empty PIN is accepted when renaming a profile on which no member has signed in.
        TVerTV.setProfileName("リビング", "");
        await(() -> "リビング".equals(TVerTV.getProfileName()));

        TVerTV.removeProfile(second);
        await(() -> TVerTV.listProfiles().length == 1);
        // Removing the second profile leaves the first, still carrying the name set above.
        assertEquals(first, TVerTV.listProfiles()[0].getId());
        assertEquals("リビング", TVerTV.listProfiles()[0].getProfileName());
    }

    /**
     * If the SDK answers with an error object, the cast fails and so does the test.
     */
    private PrivacySettings readPrivacy() throws Exception {
        got[0] = null;
        TVerTV.getPrivacySettings(new GetPrivacySettingsCallback() {
            public void onSuccess(PrivacySettings result) {
                got[0] = result;
            }

            public void onError(TVerSDKError error) {
                got[0] = error;
            }
        });
        await(() -> got[0] != null);
        return (PrivacySettings) got[0];
    }

    private String readAgreement() throws Exception {
        got[0] = null;
        TVerTV.getAgreementVersion(new GetAgreementVersionCallback() {
            public void onSuccess(String version) {
                got[0] = version;
            }

            public void onError(TVerSDKError error) {
                got[0] = error;
            }
        });
        await(() -> got[0] != null);
        return (String) got[0];
    }

    @Test
    public void privacySettingsAndAgreementVersionAreReadAndUpdated() throws Exception {
        // Personalized ads start out accepted; after the update, a fresh read returns false.
        assertEquals(Boolean.TRUE, readPrivacy().getAcceptPersonalizedAd());
        PrivacySettings change = new PrivacySettings();
        change.setAcceptPersonalizedAd(false);
        boolean[] done = new boolean[1];
        TVerTV.updatePrivacySettings(change, new UpdatePrivacySettingsCallback() {
            public void onSuccess() {
                done[0] = true;
            }

            public void onError(TVerSDKError error) {
            }
        });
        await(() -> done[0]);
        assertEquals(Boolean.FALSE, readPrivacy().getAcceptPersonalizedAd());

        assertEquals("", readAgreement());
        done[0] = false;
        // Version "3" is written and then read back unchanged.
        TVerTV.updateAgreementVersion("3", new UpdateAgreementVersionCallback() {
            public void onSuccess() {
                done[0] = true;
            }

            public void onError(TVerSDKError error) {
            }
        });
        await(() -> done[0]);
        assertEquals("3", readAgreement());
    }

    @Test
    public void pinCodeIsChecked() throws Exception {
        SdkServer.approve(loginCode());
        TVerTV.waitForLogin(loginResult());
        await(() -> got[0] != null);
        // The member signed in here has a PIN set.
        assertTrue(TVerTV.hasPinCode());

        // Two slots, because both checks are in flight at once and may finish in either order.
        Object[] verdict = new Object[2];
        TVerTV.verifyPinCode("1234", new VerifyPinCodeCallback() {
            public void onSuccess(boolean verified) {
                verdict[0] = verified;
            }

            public void onError(TVerSDKError error) {
                verdict[0] = error;
            }
        });
        TVerTV.verifyPinCode("0000", new VerifyPinCodeCallback() {
            public void onSuccess(boolean verified) {
                verdict[1] = verified;
            }

            public void onError(TVerSDKError error) {
                verdict[1] = error;
            }
        });
        await(() -> verdict[0] != null && verdict[1] != null);
        assertEquals(Boolean.TRUE, verdict[0]);
        // A wrong PIN comes back as an error with INVALID_PIN_CODE, not as onSuccess(false).
        assertEquals(TVerSDKErrorCode.INVALID_PIN_CODE.getCode(), ((TVerSDKError) verdict[1]).getCode());
    }

    private void signIn() throws Exception {
        // got[0] is cleared first so the await below sees this sign-in's result. Approval comes
        // before waitForLogin, and the login still completes.
        got[0] = null;
        SdkServer.approve(loginCode());
        TVerTV.waitForLogin(loginResult());
        await(() -> got[0] != null);
    }

    @Test
    public void signingInTheSameMemberOnASecondProfileKeepsTheFirst() throws Exception {
        signIn();
        String first = TVerTV.getCurrentProfile().getId();
        TVerTV.createAndSelectProfile();
        await(() -> TVerTV.listProfiles().length == 2);

        // Signing the same member in on the second profile reports AlreadySameIdProfileExists; the
        // SDK goes back to the first profile and drops the second, leaving one.
        signIn();
        assertEquals(TVerSDKTVLoginResult.AlreadySameIdProfileExists, got[0]);
        assertEquals(first, TVerTV.getCurrentProfile().getId());
        assertEquals(1, TVerTV.listProfiles().length);
    }

    @Test
    public void renamingAMemberProfileNeedsItsPin() throws Exception {
        signIn();
        // The wrong PIN is reported through the initSdk error listener and the name stays null;
        // the right PIN then renames the profile.
        TVerTV.setProfileName("こども部屋", "0000");
        await(() -> !errors.isEmpty());
        assertEquals(TVerSDKErrorCode.INVALID_PIN_CODE.getCode(), errors.get(0).getCode());
        assertNull(TVerTV.getProfileName());

        TVerTV.setProfileName("こども部屋", "1234");
        await(() -> "こども部屋".equals(TVerTV.getProfileName()));
    }
}
