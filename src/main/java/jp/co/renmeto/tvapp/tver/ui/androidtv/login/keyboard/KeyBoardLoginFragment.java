/*
 * Keeps the typed name as a string and changes it on each key press. Letter keys append their
 * label, delete drops the last character, and the dakuten, handakuten and small-kana keys replace
 * the last character through paired tables. Every accepted change is sent to the listener through
 * report, and every click ends with onFocusSearchBox. The switch keys only change which panel is
 * visible and the case of the Latin letters. setText and clearAllKeyword change the name silently,
 * so the host must show the value itself.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login.keyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.FragmentKeyBoardLoginBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;

/**
 * On-screen keyboard for profile names: a kana panel (ctKeyboardJP) and a Latin/digit panel
 * (ctKeyboardEN). It keeps the typed name itself, at most numberMax characters, and reports every
 * change through OnButtonClickListener; the host shows the name in its own box.
 */
public class KeyBoardLoginFragment extends Fragment implements IClickHandlerListener {

    private FragmentKeyBoardLoginBinding binding;
    private OnButtonClickListener mButtonFocusListener;
    private String keyword = "";
    /**
     * No limit until setNumberMax is called.
     */
    private int numberMax = Integer.MAX_VALUE;
    /**
     * Filled in onViewCreated; null before it.
     */
    private List<AppCompatTextView> leftEdgeButtons;
    private List<AppCompatTextView> keyboardENButtons;

    /**
     * Each pair of tables maps by index, e.g. か at index 0 of DAKU_FROM to が at index 0 of
     * DAKU_TO; ぱ maps to ば and う to ゔ.
     */
    private static final String DAKU_FROM = "かきくけこさしすせそたちつてとはひふへほうぱぴぷぺぽ";
    private static final String DAKU_TO = "がぎぐげござじずぜぞだぢづでどばびぶべぼゔばびぶべぼ";
    /**
     * Handakuten turns は and ば alike into ぱ.
     */
    private static final String HANDAKU_FROM = "はひふへほばびぶべぼ";
    private static final String HANDAKU_TO = "ぱぴぷぺぽぱぴぷぺぽ";
    private static final String SMALL_FROM = "あいうえおつやゆよ";
    private static final String SMALL_TO = "ぁぃぅぇぉっゃゅょ";

    public interface OnButtonClickListener {
        void onEditSearchEmpty();

        /** The whole name after a change and the cursor position (the end of the name). */
        void onSuggestSearch(String keyword, int iPos);

        void onFocusSearchBox();

        void onSetCursor(int iPos);

        /** True when a key was refused because the name already has numberMax characters. */
        void onCheckError(Boolean isError);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.mButtonFocusListener = listener;
    }

    public void setNumberMax(int numberMax) {
        this.numberMax = numberMax;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentKeyBoardLoginBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnSwitch.setText(getString(R.string.keyboard_switch_en));
        binding.ctKeyboardJP.setVisibility(View.VISIBLE);
        binding.ctKeyboardEN.setVisibility(View.GONE);
        binding.btnSwitchEN.setVisibility(View.GONE);
        // Holds the leftmost keys of both panels; keys on the hidden panel are GONE and cannot
        // hold focus, so the check follows the visible panel.
        leftEdgeButtons = Arrays.asList(binding.button6, binding.button7, binding.button8,
                binding.button9, binding.button10, binding.btn1, binding.btnA, binding.btnL, binding.btnW);
        // Must stay in alphabet order: changeKeyboardEN labels entry i with 'A' + i.
        keyboardENButtons = Arrays.asList(binding.btnA, binding.btnB, binding.btnC, binding.btnD,
                binding.btnE, binding.btnF, binding.btnG, binding.btnH, binding.btnI, binding.btnJ,
                binding.btnK, binding.btnL, binding.btnM, binding.btnN, binding.btnO, binding.btnP,
                binding.btnQ, binding.btnR, binding.btnS, binding.btnT, binding.btnU, binding.btnV,
                binding.btnW, binding.btnX, binding.btnY, binding.btnZ);
    }

    /** Puts a name into the keyboard (e.g. the current profile name) without reporting it. */
    public void setText(String text) {
        // null becomes empty, so keyword is never null.
        keyword = text == null ? "" : text;
    }

    /** Empties the name without reporting it. */
    public void clearAllKeyword() {
        keyword = "";
    }

    /** Focus to the first key of the visible panel. */
    public void setRequestTop() {
        if (binding == null) {
            return;
        }
        // The kana panel starts at button6, the Latin panel at btn1.
        if (binding.ctKeyboardJP.getVisibility() == View.VISIBLE) {
            binding.button6.requestFocus();
        } else {
            binding.btn1.requestFocus();
        }
    }

    /** Whether the focused key is in the leftmost column of the visible panel. */
    public boolean isSelectingLeftEdge() {
        if (leftEdgeButtons == null) {
            return false;
        }
        for (AppCompatTextView button : leftEdgeButtons) {
            if (button.isFocused()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_delete) {
            // Delete on an empty name changes nothing and reports nothing.
            if (!keyword.isEmpty()) {
                keyword = keyword.substring(0, keyword.length() - 1);
                report();
            }
        } else if (id == R.id.btnSpace) {
            type(" ");
        } else if (id == R.id.btnSwitch) {
            // The switch toggles between panels; the small-kana key is hidden on the Latin panel,
            // and the Latin letters always come back as capitals.
            boolean toEN = binding.ctKeyboardJP.getVisibility() == View.VISIBLE;
            binding.ctKeyboardJP.setVisibility(toEN ? View.GONE : View.VISIBLE);
            binding.ctKeyboardEN.setVisibility(toEN ? View.VISIBLE : View.GONE);
            binding.btnSwitchEN.setVisibility(toEN ? View.VISIBLE : View.GONE);
            binding.button55.setVisibility(toEN ? View.GONE : View.VISIBLE);
            binding.btnSwitch.setText(toEN ? "かな" : getString(R.string.keyboard_switch_en));
            if (toEN) {
                changeKeyboardEN(false);
            }
        } else if (id == R.id.btnSwitchEN) {
            // Labels showing A mean capitals, so the case flips to lower; otherwise it flips back
            // to capitals.
            changeKeyboardEN(binding.btnA.getText().toString().equals("A"));
        } else if (id == R.id.button44) {
            convertLast(DAKU_FROM, DAKU_TO);
        } else if (id == R.id.button45) {
            convertLast(HANDAKU_FROM, HANDAKU_TO);
        } else if (id == R.id.button55) {
            convertLast(SMALL_FROM, SMALL_TO);
        } else if (view instanceof AppCompatTextView) {
            type(((AppCompatTextView) view).getText().toString());
        }
        // Runs after every click, including refused keys and panel switches.
        if (mButtonFocusListener != null) {
            mButtonFocusListener.onFocusSearchBox();
        }
    }

    private void type(String text) {
        // An empty label is ignored without calling onCheckError.
        if (text.isEmpty()) {
            return;
        }
        // With numberMax 10 and a 10-character name, one more character gives 11 > 10, so
        // onCheckError(true) is sent and the name stays. An accepted key always sends
        // onCheckError(false) first.
        boolean full = keyword.length() + text.length() > numberMax;
        if (mButtonFocusListener != null) {
            mButtonFocusListener.onCheckError(full);
        }
        if (!full) {
            keyword += text;
            report();
        }
    }

    /** Swaps the last character between its forms in from and to (both ways). */
    private void convertLast(String from, String to) {
        if (keyword.isEmpty()) {
            return;
        }
        // The from table is searched first, then the to table. With the dakuten key, ぱ is found at
        // index 21 and becomes ば. ば appears only in DAKU_TO, first at index 15, so it goes back to
        // は.
        char last = keyword.charAt(keyword.length() - 1);
        int i = from.indexOf(last);
        char converted = i >= 0 ? to.charAt(i) : last;
        if (i < 0 && (i = to.indexOf(last)) >= 0) {
            converted = from.charAt(i);
        }
        // A character in neither table is left as is and nothing is reported.
        if (converted != last) {
            keyword = keyword.substring(0, keyword.length() - 1) + converted;
            report();
        }
    }

    private void report() {
        if (mButtonFocusListener == null) {
            return;
        }
        // An empty name is reported as onEditSearchEmpty instead of an empty suggestion.
        if (keyword.isEmpty()) {
            mButtonFocusListener.onEditSearchEmpty();
        } else {
            mButtonFocusListener.onSuggestSearch(keyword, keyword.length());
        }
        // The cursor stays at the end of the name.
        mButtonFocusListener.onSetCursor(keyword.length());
    }

    private void changeKeyboardEN(boolean lowerCase) {
        // The label names the other case: with lower-case letters the key shows the capital label.
        binding.btnSwitchEN.setText(lowerCase ? getString(R.string.keyboard_capital) :
                getString(R.string.keyboard_lower_case));
        for (int i = 0; i < keyboardENButtons.size(); i++) {
            // Index 2 gives 'C', lowered to 'c' when lowerCase is true.
            String letter = String.valueOf((char) ('A' + i));
            keyboardENButtons.get(i).setText(lowerCase ? letter.toLowerCase() : letter);
        }
    }
}
