package jp.co.renmeto.tvapp.tver.ui.androidtv;

import static jp.co.renmeto.sdk.SdkServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import com.google.gson.JsonObject;
import java.util.Properties;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.util.preference.TverPreference;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.server.IntegralcoreApi;
import stubs.server.StubServer;

/** The tutorial questionnaire: gender, birth month, audience and area code, sent to Integralcore. */
@RunWith(RobolectricTestRunner.class)
// The app reads its server URLs once per process (ServerInfo, the SDK set up by the Application),
// while Robolectric keeps one class loader for all test classes of a configuration: an
// instrumented package of its own gives this class a class loader of its own, a fresh "process"
// whose first app starts after the stand-in server; the server's system properties are put back
// afterwards, as they point at this class loader's server.
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi", instrumentedPackages = "stubs")
public class TutorialQuestionnaireTest {

    private static final Properties PROPERTIES = new Properties();

    /** Before the app starts, so the SDK it initializes reads the stand-in's setting. */
    @BeforeClass
    public static void startServer() throws Exception {
        PROPERTIES.putAll(System.getProperties());
        StubServer.start(0);
    }

    @AfterClass
    public static void restoreProperties() {
        System.setProperties(PROPERTIES);
    }

    @Test
    public void theAnswersAreSentOnlyOnceTheAreaCodeIsComplete() throws Exception {
        IntegralcoreApi.POSTS.clear();
        TutorialTvActivity activity = Robolectric.buildActivity(TutorialTvActivity.class).setup().get();
        activity.findViewById(R.id.btnFeMale).performClick();
        Spinner year = activity.findViewById(R.id.spinnerYear);
        Spinner month = activity.findViewById(R.id.spinnerMouth);
        year.setSelection(year.getSelectedItemPosition());
        month.setSelection(month.getSelectedItemPosition());
        activity.findViewById(R.id.btnNext).performClick();
        activity.findViewById(R.id.btnYourSelf).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lnQuestion4).getVisibility());

        activity.findViewById(R.id.edtZipCode1).performClick();
        View keyboard = activity.findViewById(R.id.numberKeyboard);
        for (int key : new int[]{R.id.btnOne, R.id.btnZero, R.id.btnZero, R.id.btnZero, R.id.btnZero, R.id.btnZero}) {
            keyboard.findViewById(key).performClick();
        }
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(activity.getString(R.string.ques_error), ShadowToast.getTextOfLatestToast());
        assertTrue(IntegralcoreApi.POSTS.stream().noneMatch(p -> p.has("postCode")));

        keyboard.findViewById(R.id.btnOne).performClick();
        activity.findViewById(R.id.btnNext).performClick();
        Intent[] main = new Intent[1];
        await(() -> (main[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MainTabActivity.class.getName(), main[0].getComponent().getClassName());
        JsonObject sent = IntegralcoreApi.POSTS.stream().filter(p -> p.has("postCode")).findFirst().get();
        assertEquals("1000001", sent.get("postCode").getAsString());
        assertEquals("19880401", sent.get("birthYyyymm01").getAsString());
        assertEquals(2, sent.get("genderCode").getAsInt());
        assertTrue(TverPreference.isAnswerQuestion(TVerTV.getCurrentProfile().getId()));
    }
}
