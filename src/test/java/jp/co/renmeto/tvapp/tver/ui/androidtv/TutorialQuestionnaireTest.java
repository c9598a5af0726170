/*
 * Robolectric tests that walk the tutorial activity through the questionnaire by clicks: gender,
 * birth year and month, audience, then an area code typed on the on-screen number keyboard.
 * toAreaCode() leaves the activity on the area-code question for both tests. The tests check the
 * toast shown on a wrong code, the body recorded in IntegralcoreApi.POSTS, the start of the main
 * screen and the answered flag kept for the profile.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import static jp.co.renmeto.sdk.SdkServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import com.google.gson.JsonObject;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.util.preference.TverPreference;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import stubs.server.IntegralcoreApi;
import stubs.server.StubServer;

/** The tutorial questionnaire: gender, birth month, audience and area code, sent to Integralcore. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class TutorialQuestionnaireTest {

    /** Before the app starts, so the SDK it initializes reads the stand-in's setting. */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(0);
    }

    /** Answers gender, birth month and audience, up to the area code. */
    private static TutorialTvActivity toAreaCode() {
        // Leaves touch mode before the activity exists, as on a remote-controlled TV, so key focus
        // and focus search behave as there.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        TutorialTvActivity activity = Robolectric.buildActivity(TutorialTvActivity.class).setup().get();
        activity.findViewById(R.id.btnFeMale).performClick();
        Spinner year = activity.findViewById(R.id.spinnerYear);
        Spinner month = activity.findViewById(R.id.spinnerMouth);
        // Keeps the preselected year and month; the sent body's birth field comes from these
        // values.
        year.setSelection(year.getSelectedItemPosition());
        month.setSelection(month.getSelectedItemPosition());
        activity.findViewById(R.id.btnNext).performClick();
        // Choosing the audience leads to the area-code question, which must be visible.
        activity.findViewById(R.id.btnYourSelf).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lnQuestion4).getVisibility());
        return activity;
    }

    @Test
    public void theAnswersAreSentOnlyOnceTheAreaCodeIsComplete() throws Exception {
        TutorialTvActivity activity = toAreaCode();
        activity.findViewById(R.id.edtZipCode1).performClick();
        View keyboard = activity.findViewById(R.id.numberKeyboard);
        shadowOf(Looper.getMainLooper()).idle();
        // three keys a row: DOWN from 8 reaches 0, beside the clear key
        assertEquals(R.id.btnZero, keyboard.findViewById(R.id.btnEight).focusSearch(View.FOCUS_DOWN).getId());
        assertEquals(R.id.bntClear, keyboard.findViewById(R.id.btnZero).focusSearch(View.FOCUS_LEFT).getId());
        // Types 1 then five zeros: six digits, one short, so Next shows the error toast and
        // nothing with postCode is posted.
        for (int key : new int[]{R.id.btnOne, R.id.btnZero, R.id.btnZero, R.id.btnZero, R.id.btnZero, R.id.btnZero}) {
            keyboard.findViewById(key).performClick();
        }
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(activity.getString(R.string.ques_error), ShadowToast.getTextOfLatestToast());
        assertTrue(IntegralcoreApi.POSTS.stream().noneMatch(p -> p.has("postCode")));

        // A seventh digit completes 1000001; Next then posts the answers and starts the main
        // screen.
        keyboard.findViewById(R.id.btnOne).performClick();
        activity.findViewById(R.id.btnNext).performClick();
        Intent[] main = new Intent[1];
        await(() -> (main[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MainTabActivity.class.getName(), main[0].getComponent().getClassName());
        JsonObject sent = IntegralcoreApi.POSTS.stream().filter(p -> p.has("postCode")).findFirst().get();
        assertEquals("1000001", sent.get("postCode").getAsString());
        assertEquals("19880401", sent.get("birthYyyymm01").getAsString());
        // btnFeMale was chosen earlier and is sent as gender code 2.
        assertEquals(2, sent.get("genderCode").getAsInt());
        // The answered flag is kept per profile, under the current profile's id.
        assertTrue(TverPreference.isAnswerQuestion(TVerTV.getCurrentProfile().getId()));
    }

    @Test
    public void anAreaCodeTheAddressLookupDoesNotKnowIsRefused() throws Exception {
        TutorialTvActivity activity = toAreaCode();
        activity.findViewById(R.id.edtZipCode1).performClick();
        View keyboard = activity.findViewById(R.id.numberKeyboard);
        // Seven nines fill the code to full length, yet the address lookup refuses it: the toast
        // shows ques_email_error and no activity starts.
        for (int i = 0; i < 7; i++) {
            keyboard.findViewById(R.id.btnNine).performClick();
        }
        activity.findViewById(R.id.btnNext).performClick();
        await(() -> activity.getString(R.string.ques_email_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
