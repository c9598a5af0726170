/*
 * Checks two custom input views of the tutorial on their own, outside any screen, using a themed
 * application context under Robolectric. The number pad test clicks keys in a fixed order and
 * compares the recorded callbacks with that order. The spinner test covers re-choosing the item
 * that is already selected.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.view.ContextThemeWrapper;

import java.util.ArrayList;
import java.util.List;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IKeyboardClick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The tutorial's zip code pad and birth spinners. */
@RunWith(RobolectricTestRunner.class)
public class TutorialInputViewsTest {
    /**
     * Wrapped in the app theme so that the custom views inflate with the theme attributes their
     * layouts expect. A bare application context would not carry them.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void numberPadReportsDigitOkAndClear() {
        CustomNumberKeyboard keyboard = new CustomNumberKeyboard(context, null);
        List<String> calls = new ArrayList<>();
        // Every callback appends to one list, so the final assertion checks both which callbacks
        // fired and their order.
        keyboard.setIKeyboardClick(new IKeyboardClick() {
            @Override public void OnNormalButton(String key) { calls.add(key); }
            @Override public void OnOk() { calls.add("ok"); }
            @Override public void OnClear() { calls.add("clear"); }
        });
        keyboard.findViewById(R.id.btnSeven).performClick();
        keyboard.findViewById(R.id.btnZero).performClick();
        // The clear key's id is spelled bntClear in the resources, and it must be used as spelled.
        keyboard.findViewById(R.id.bntClear).performClick();
        keyboard.findViewById(R.id.btnOk).performClick();
        assertEquals(List.of("7", "0", "clear", "ok"), calls);
    }

    @Test
    public void spinnerReportsChoiceOfTheShownItem() {
        BirthSpinner spinner = new BirthSpinner(context, null);
        spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, List.of("1990", "1991")));
        // Position 1 is selected before any listener is attached, so this first selection cannot
        // be recorded.
        spinner.setSelection(1, false);
        List<Integer> chosen = new ArrayList<>();
        spinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { chosen.add(position); }
            @Override public void onNothingSelected(AdapterView<?> parent) { }
        });
        // This selects the same position again. A plain Spinner reports nothing for an unchanged
        // selection, so one recorded call shows that the listener fires even when the selection is
        // unchanged.
        spinner.setSelection(1);
        // The selection callback arrives through the main looper. Without draining it, the list
        // would still be empty at the assertion.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(1), chosen);
    }
}
