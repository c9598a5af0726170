/*
 * Drives an on-screen kana and Latin keyboard that edits one search box on a TV screen and reports
 * what happens to a host through OnButtonClickListener. Key presses append their label to
 * edtSearchBox and keep mCursorPosition in step through setSelection. The delete key and the kana
 * converters act on the character just before mCursorPosition. A TextWatcher turns each text
 * change into onSuggestSearch, or into onEditSearchEmpty when the box empties, and flags let one
 * change skip that path. Voice input runs a SpeechRecognizer that shows a placeholder while
 * listening and restores the earlier text on cancel or error. Public focus helpers let the host
 * move D-pad focus into the keyboard, and most notifications are sent only after
 * setOnButtonClickListener has been called.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.search.keyboard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.constant.ApplicationInfo;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.FragmentKeyBoardBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;
import jp.co.renmeto.tvapp.util.ImageLoader;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.preference.TverPreference;

/**
 * Implements IClickHandlerListener so that binding.setClickHandler(this) in onCreateView routes
 * the layout's click bindings to onClick.
 */
public class KeyBoardFragment extends Fragment implements IClickHandlerListener {

    /**
     * Created once in onCreateView and reused for as long as the fragment instance lives, together
     * with the cached root in view.
     */
    private FragmentKeyBoardBinding binding;
    private View view;
    /**
     * Keys counted as the keyboard's edge row by isFirstButtonFocus; it holds keys from both
     * layouts, but keys inside the GONE container can't take focus.
     */
    private List<AppCompatTextView> firstButtons = new ArrayList<>();
    /**
     * Keys counted by isBottomButtonFocus; like firstButtons, it mixes both layouts.
     */
    private List<AppCompatTextView> bottomButtons = new ArrayList<>();
    /**
     * Must hold btnA to btnZ in alphabet order, because changeKeyboardEN labels entry i with
     * enCapital[i] or enLowerCase[i].
     */
    private List<AppCompatTextView> keyboardENButtons = new ArrayList<>();
    /**
     * Set by onResults just before it writes the recognized text, so the TextWatcher skips that
     * one change and onResults makes the single actionSearch call itself.
     */
    private boolean isSearchingFromCandidates = false;

    private boolean isBlink = false;
    private Handler mBlinkHandler = null;

    /**
     * Caret position mirrored from the box; it changes only through setSelection, and delete and
     * the converters read the character at mCursorPosition - 1.
     */
    private int mCursorPosition = 0;
    /**
     * Set by clearTextKeyBoard so the empty-text change it causes doesn't report
     * onEditSearchEmpty; the TextWatcher consumes it once.
     */
    private boolean isClickButtonChanel = false;

    /**
     * Box text saved when listening starts; the voice key and onError put it back, and it is
     * emptied by clearTextKeyBoard or by pressing another key while listening.
     */
    private String mPreText;

    /**
     * Last text the TextWatcher saw; an empty box reports onEditSearchEmpty only when this differs
     * from "", so repeated empty changes report once.
     */
    private String mPreSearch;

    /**
     * Recognizer for the current voice session, made in promptSpeechInput and released in onPause;
     * it being non-null while the placeholder shows counts as listening.
     */
    private SpeechRecognizer mRecognizer = null;
    /**
     * Key view from the latest click, passed along with onSuggestSearch; onClick resets it to
     * null, so delete, converters and voice results pass null.
     */
    private AppCompatTextView pressKeyboard;
    /**
     * Guards the TextWatcher, because onViewCreated can run again on the cached binding and a
     * second watcher would report every change twice.
     */
    private boolean isSearchWatcherAdded = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflates only on the first call; later calls return the same root, so typed text and
        // keyboard state survive view re-creation.
        if (view == null) {
            binding = FragmentKeyBoardBinding.inflate(getLayoutInflater(), container, false);
            binding.setClickHandler(this);
            view = binding.getRoot();
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view creation starts in the kana layout, with the switch key offering the Latin
        // one.
        binding.btnSwitch.setText(getString(R.string.keyboard_switch_en));
        binding.ctKeyboardJP.setVisibility(View.VISIBLE);
        binding.ctKeyboardEN.setVisibility(View.GONE);

        // Devices matched by these checks get no voice key; focusItemFirst and focusItemLast
        // repeat the same check.
        if (Utils.isAmazonfireTV(getContext()) ||
                ApplicationInfo.isAladdinDevice()){
            binding.btnVoice.setVisibility(View.GONE);
        }
        //First
        firstButtons.add(binding.btnA);
        firstButtons.add(binding.btnL);
        firstButtons.add(binding.btnW);

        firstButtons.add(binding.btn1);
        firstButtons.add(binding.button6);
        firstButtons.add(binding.button7);
        firstButtons.add(binding.button8);
        firstButtons.add(binding.button9);
        firstButtons.add(binding.button10);

        //Bottom
        bottomButtons.add(binding.btnSwitchEN);
        bottomButtons.add(binding.button10);
        bottomButtons.add(binding.button15);
        bottomButtons.add(binding.button20);
        bottomButtons.add(binding.button25);
        bottomButtons.add(binding.button30);
        bottomButtons.add(binding.button35);
        bottomButtons.add(binding.button40);
        bottomButtons.add(binding.button43);
        bottomButtons.add(binding.button50);
        bottomButtons.add(binding.button54);
        bottomButtons.add(binding.button55);

        bottomButtons.add(binding.btnP);
        bottomButtons.add(binding.btnQ);
        bottomButtons.add(binding.btnR);
        bottomButtons.add(binding.btnS);
        bottomButtons.add(binding.btnT);
        bottomButtons.add(binding.btnU);
        bottomButtons.add(binding.btnV);
        bottomButtons.add(binding.btnW);
        bottomButtons.add(binding.btnX);
        bottomButtons.add(binding.btnY);
        bottomButtons.add(binding.btnZ);

        //KeyboardEN buttons
        keyboardENButtons.clear();
        keyboardENButtons.add(binding.btnA);
        keyboardENButtons.add(binding.btnB);
        keyboardENButtons.add(binding.btnC);
        keyboardENButtons.add(binding.btnD);
        keyboardENButtons.add(binding.btnE);
        keyboardENButtons.add(binding.btnF);
        keyboardENButtons.add(binding.btnG);
        keyboardENButtons.add(binding.btnH);
        keyboardENButtons.add(binding.btnI);
        keyboardENButtons.add(binding.btnJ);
        keyboardENButtons.add(binding.btnK);
        keyboardENButtons.add(binding.btnL);
        keyboardENButtons.add(binding.btnM);
        keyboardENButtons.add(binding.btnN);
        keyboardENButtons.add(binding.btnO);
        keyboardENButtons.add(binding.btnP);
        keyboardENButtons.add(binding.btnQ);
        keyboardENButtons.add(binding.btnR);
        keyboardENButtons.add(binding.btnS);
        keyboardENButtons.add(binding.btnT);
        keyboardENButtons.add(binding.btnU);
        keyboardENButtons.add(binding.btnV);
        keyboardENButtons.add(binding.btnW);
        keyboardENButtons.add(binding.btnX);
        keyboardENButtons.add(binding.btnY);
        keyboardENButtons.add(binding.btnZ);

        // Add edit text search
        if (isSearchWatcherAdded) {
            return;
        }
        isSearchWatcherAdded = true;
        binding.edtSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Does nothing until a listener is set, so text changes made before
                // setOnButtonClickListener go unreported.
                if (binding.edtSearchBox == null) {
                    return;
                }
                if (mButtonFocusListener != null) {
                    if (editable.toString().equals("")) {
                        // A clear from clearTextKeyBoard: drop the flag and report nothing.
                        if (isClickButtonChanel) {
                            isClickButtonChanel = false;
                            return;
                        }
                        String str = editable.toString();
                        // Example: "a" is deleted, so mPreSearch goes from "a" to "" and
                        // onEditSearchEmpty fires; a later empty change matches "" and is silent.
                        if (mPreSearch == null || !editable.toString().equals(mPreSearch)) {
                            DebugLog.d("afterTextChanged", "onEditSearchEmpty");
                            mPreSearch = str;
                            mButtonFocusListener.onEditSearchEmpty();
                        }
                    } else {
                        // The recognized text written by onResults: reset the flag and leave the
                        // search to onResults.
                        if (isSearchingFromCandidates) {
                            DebugLog.d("afterTextChanged", "isSearchingFromCandidates");
                            isSearchingFromCandidates = false;
                            return;
                        } else {
                            String str = editable.toString();
                            if (mPreSearch == null || !str.equals(mPreSearch)) {
                                DebugLog.d("afterTextChanged", "onSuggestSearch");
                                mPreSearch = str;
                            }
                            // Runs on every non-empty change, including each key press, whether or
                            // not the text matched mPreSearch.
                            actionSearch(binding.edtSearchBox.getText().toString());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels and frees the recognizer; nulling it makes isSpeechRecognizing false from here
        // on.
        if (mRecognizer != null) {
            mRecognizer.cancel();
            mRecognizer.destroy();
            mRecognizer = null;
        }
    }

    /**
     * True when focus is on the voice key, on the delete key for the devices without voice, or on
     * any key in firstButtons; other focus holders are only logged.
     */
    public boolean isFirstButtonFocus() {
        DebugLog.d("isFirstButtonFocus", "start");
        if (binding.btnVoice.hasFocus()) {
            return true;
        } else if (Utils.isAmazonfireTV(getContext()) ||
                ApplicationInfo.isAladdinDevice()){
            if(binding.btnDelete.hasFocus()){
                return true;
            }
        }
        for (AppCompatTextView item : firstButtons) {
            if (item.isFocused()) {
                return true;
            }
        }

        if (this.view != null && this.view.findFocus() != null) {
            DebugLog.d("isFirstButtonFocus", "other focus=" + this.view.findFocus().toString());
        }

        return false;
    }

    /**
     * True when btnSwitchEN has focus while the Latin layout shows, or when any key in
     * bottomButtons has focus.
     */
    public boolean isBottomButtonFocus() {
        DebugLog.d("isBottomButtonFocus", "bottom");

        if (binding.btnSwitchEN.isFocused() && binding.ctKeyboardEN.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            for (AppCompatTextView item : bottomButtons) {
                if (item.isFocused()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Makes the voice key focusable again except on devices without it, then focuses button6 in
     * the kana layout or btnA in the Latin layout.
     */
    public void focusItemFirst() {
        DebugLog.d("KeyBoardFragment", "focusItemFirst");
        if (Utils.isAmazonfireTV(getContext()) ||
                ApplicationInfo.isAladdinDevice()){
            binding.btnVoice.setVisibility(View.GONE);
            binding.btnVoice.setFocusable(false);
        } else {
            binding.btnVoice.setFocusable(true);
        }

        if (binding.ctKeyboardJP.getVisibility() == View.VISIBLE) {
            binding.button6.requestFocus();
        } else {
            binding.btnA.requestFocus();
        }
    }

    /**
     * Same as focusItemFirst, but focuses button10 in the kana layout or btnW in the Latin layout.
     */
    public void focusItemLast() {
        DebugLog.d("KeyBoardFragment", "focusItemLast");
        if (Utils.isAmazonfireTV(getContext()) ||
                ApplicationInfo.isAladdinDevice()){
            binding.btnVoice.setVisibility(View.GONE);
            binding.btnVoice.setFocusable(false);
        } else {
            binding.btnVoice.setFocusable(true);
        }

        if (binding.ctKeyboardJP.getVisibility() == View.VISIBLE) {
            binding.button10.requestFocus();
        } else {
            binding.btnW.requestFocus();
        }
    }



    private View oldFocusView;

    /**
     * Gives focus back to oldFocusView when one is held and otherwise does nothing.
     */
    public void setBtnCurrentForcus() {
        DebugLog.d("", "btnSearch "+binding.btnSearch.getId());
        DebugLog.d("", "setBtnCurrentForcus " + oldFocusView);
        if (oldFocusView != null) {
            oldFocusView.requestFocus();
        }
    }

    @Override
    public void onClick(View view) {

        // Cleared first so only character keys leave a key view for the TextWatcher to pass on.
        pressKeyboard = null;

        // Any key other than voice pressed while listening empties the box, drops the saved text
        // and cancels the recognizer before the key itself acts.
        if (R.id.btnVoice != view.getId() && isSpeechRecognizing()) {
            mPreText = "";
            setSelection(0);
            binding.edtSearchBox.setText("");
            mRecognizer.cancel();
        }

        switch (view.getId()) {
            case R.id.btn0:
            case R.id.btn2:
            case R.id.btn3:
            case R.id.btn4:
            case R.id.btn5:
            case R.id.btn6:
            case R.id.btn7:
            case R.id.btn8:
            case R.id.btn9:
            case R.id.button6:
            case R.id.button7:
            case R.id.button8:
            case R.id.button9:
            case R.id.button50:
            case R.id.button51:
            case R.id.button52:
            case R.id.button53:
            case R.id.button54:
            case R.id.btnA:
            case R.id.btnM:
            case R.id.btnB:
            case R.id.btnN:
            case R.id.btnO:
            case R.id.btnZ:
            case R.id.btnU:
            case R.id.btnP:
            case R.id.btnQ:
            case R.id.btnS:
            case R.id.btnR:
            case R.id.btnC:
            case R.id.btnD:
            case R.id.btnF:
            case R.id.btnE:
            case R.id.btnH:

                // Set before append because append fires the TextWatcher at once, and that passes
                // pressKeyboard on with onSuggestSearch.
                pressKeyboard = (AppCompatTextView)view;

                binding.edtSearchBox.append(pressKeyboard.getText());
                binding.edtSearchBox.setPressed(true);
                // Moves the caret to the end; for example "ab" plus "c" gives 3.
                setSelection(binding.edtSearchBox.getText().length());
                if (mButtonFocusListener != null) {
                    mButtonFocusListener.onFocusSearchBox();
                }
                return;


            // Dims the box and hands off to the host; without a listener nothing changes.
            case R.id.btnGenre: {
                if (mButtonFocusListener != null) {
                    binding.edtSearchBox.setAlpha(0.5f);
                    mButtonFocusListener.onButtonGenreClick();
                }
                return;
            }
            case R.id.btnChannel: {
                if (mButtonFocusListener != null) {
                    binding.edtSearchBox.setAlpha(0.5f);
                    mButtonFocusListener.onButtonChannelClick();
                }
                return;
            }

            // Toggles the kana before the caret between normal and small size; the check keeps
            // charAt(mCursorPosition - 1) from reading index -1 on an empty box.
            case R.id.button55:{
                if(mCursorPosition > 0){
                    convertUpperCaseOrLowerCace();
                    binding.edtSearchBox.setPressed(true);
                    // The converter's setText moves the caret, so this puts it back at the same
                    // position.
                    setSelection(mCursorPosition);
                }
                if (mButtonFocusListener != null) {
                    mButtonFocusListener.onFocusSearchBox();
                }
                return;
            }

            case R.id.button10:
            case R.id.button12:
            case R.id.button13:
            case R.id.button14:
            case R.id.button15:
            case R.id.button17:
            case R.id.btnT:
            case R.id.button20:
            case R.id.button21:
            case R.id.button23:
            case R.id.button24:
            case R.id.button25:
            case R.id.button27:
            case R.id.button28:
            case R.id.button29:
            case R.id.button30:
            case R.id.button32:
            case R.id.button33:
            case R.id.button35:
            case R.id.button36:
            case R.id.button37:
            case R.id.button40:
            case R.id.button41:
            case R.id.button43:
            case R.id.button46:
            case R.id.button49:
            case R.id.btnV:
            case R.id.btnW:
            case R.id.button47:
            case R.id.btnI:
            case R.id.btnJ:
            case R.id.btnK:
            case R.id.btnL:
            case R.id.btnG:
            case R.id.btnY:
            case R.id.btnX:
            case R.id.button19:

            {
                pressKeyboard = (AppCompatTextView)view;

                binding.edtSearchBox.append(pressKeyboard.getText());
                binding.edtSearchBox.setPressed(true);
                setSelection(binding.edtSearchBox.getText().length());
                if (mButtonFocusListener != null) {
                    mButtonFocusListener.onFocusSearchBox();
                }
                return;
            }

            case R.id.btnSwitchEN:
                // btnA showing "A" means capitals are shown, so this switches to lowercase;
                // otherwise it switches back to capitals.
                changeKeyboardEN(binding.btnA.getText().toString().equals("A") ? true : false);
                return;

            // Toggles between the kana and Latin containers; entering Latin always resets to
            // capitals, shows the case key and hides button55.
            case R.id.btnSwitch:
                if (binding.ctKeyboardJP.getVisibility() == View.GONE) {
                    binding.ctKeyboardEN.setVisibility(View.GONE);
                    binding.ctKeyboardJP.setVisibility(View.VISIBLE);
                    binding.btnSwitchEN.setVisibility(View.GONE);
                    binding.button55.setVisibility(View.VISIBLE);
                    binding.btnSwitch.setText(getString(R.string.keyboard_switch_en));
                } else {
                    changeKeyboardEN(false);
                    binding.ctKeyboardEN.setVisibility(View.VISIBLE);
                    binding.btnSwitchEN.setVisibility(View.VISIBLE);
                    binding.ctKeyboardJP.setVisibility(View.GONE);
                    binding.button55.setVisibility(View.GONE);
                    binding.btnSwitch.setText("かな");
                }
                if (mButtonFocusListener != null) {
                    mButtonFocusListener.onFocusSearchBox();
                }
                return;

            // Toggles the voiced mark on the kana before the caret, with the same guard and caret
            // restore as button55.
            case R.id.button44:{
                if(mCursorPosition > 0){
                    convertDakuten();
                    binding.edtSearchBox.setPressed(true);
                    setSelection(mCursorPosition);
                }
                if (mButtonFocusListener != null) {
                    mButtonFocusListener.onFocusSearchBox();
                }
                return;
            }

            // Toggles the semi-voiced mark on the kana before the caret.
            case R.id.button45:{
                if(mCursorPosition > 0){
                    convertHandakuten();
                    binding.edtSearchBox.setPressed(true);
                    setSelection(mCursorPosition);
                }
                if (mButtonFocusListener != null) {
                    mButtonFocusListener.onFocusSearchBox();
                }
                return;
            }

            case R.id.button11:
            case R.id.button16:

            case R.id.button26:
            case R.id.button31:

            case R.id.button39:

            case R.id.button48:

            case R.id.button18:
            case R.id.button22:
            case R.id.button34:

            case R.id.button38:
            case R.id.button42:
            case R.id.btn1:
                pressKeyboard = (AppCompatTextView)view;

                binding.edtSearchBox.append(pressKeyboard.getText());
                binding.edtSearchBox.setPressed(true);
                setSelection(binding.edtSearchBox.getText().length());
                if (mButtonFocusListener != null) {
                    mButtonFocusListener.onFocusSearchBox();
                }

                return;

            // Appends a space with the same caret and notify steps as a character key, leaving
            // pressKeyboard null.
            case R.id.btnSpace: {
                binding.edtSearchBox.append(" ");
                binding.edtSearchBox.setPressed(true);
                setSelection(binding.edtSearchBox.getText().length());
                if (mButtonFocusListener != null) {
                    mButtonFocusListener.onFocusSearchBox();
                }
            }
            return;
            case R.id.btnDelete:
                if(mCursorPosition > 0){
                    // Example: "abc" with caret 3 deletes index 2, leaving "ab" with caret 2;
                    // runOnUiThread runs at once when called on the main thread, as a click is.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.edtSearchBox.getText().delete(mCursorPosition -1, mCursorPosition);
                            binding.edtSearchBox.setPressed(true);
                            setSelection(mCursorPosition -1);
                        }
                    });
                }
            if (mButtonFocusListener != null) {
                mButtonFocusListener.onFocusSearchBox();
            }
            return;
            // Searches only when a listener is set and the trimmed text isn't empty, then stores
            // the keyword in history under the current profile's id.
            case R.id.btnSearch: {
                if (mButtonFocusListener != null) {
                    String keyword = binding.edtSearchBox.getText().toString().trim();
                    if (!keyword.isEmpty()) {
                        String profileId = TVerTV.getCurrentProfile().getId();
                        mButtonFocusListener.onButtonSearchClick(keyword);
                        TverPreference.saveListHistorySearch(profileId, keyword);
                    }
                }
            }
            return;
            case R.id.btnVoice:
                // Voice starts only when RECORD_AUDIO is already granted; otherwise it asks for
                // the permission.
                checkPermission();
                return;
        }
    }

    /**
     * Index-aligned with keyboardENButtons and with enLowerCase.
     */
    private final String[] enCapital = new String[]
            {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
                    "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final String[] enLowerCase = new String[]
            {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q",
                    "r", "s", "t", "u", "v", "w", "x", "y", "z"};

    /**
     * With lowerCase true, the keys show a to z and the case key shows keyboard_capital, the label
     * for switching back; with false it is the other way round.
     */
    private void changeKeyboardEN(boolean lowerCase) {
        binding.btnSwitchEN.setText(lowerCase ? getString(R.string.keyboard_capital) :
                getString(R.string.keyboard_lower_case));
        for (int i = 0; i < keyboardENButtons.size(); i++) {
            keyboardENButtons.get(i).setText(lowerCase ? enLowerCase[i] : enCapital[i]);
        }
    }

    private void convertDakuten() {
        // Callers ensure mCursorPosition > 0, and it must not exceed the text length.
        String mChar = String.valueOf(binding.edtSearchBox.getText().charAt(mCursorPosition -1));
        // convert to daku-on
        String[] DaKuOn = new String[]{"か", "き", "く", "け", "こ", "さ", "し", "す", "せ", "そ",
                "た", "ち", "つ", "て", "と", "は", "ひ", "ふ", "へ", "ほ", "う"};
        // convert to non daku-on
        String[] nonDaKuOn = new String[]{"が", "ぎ", "ぐ", "げ", "ご", "ざ", "じ", "ず", "ぜ", "ぞ",
                "だ", "ぢ", "づ", "で", "ど", "ば", "び", "ぶ", "べ", "ぼ", "ゔ"};

        // Stage 1 maps plain to voiced, for example "か" to "が" and "う" to "ゔ".
        for (int i = 0; i < DaKuOn.length; i++) {
            if (mChar.equals(DaKuOn[i])) {
                mChar = nonDaKuOn[i];
                break;
            }
        }

        // Stage 2 runs only when stage 1 changed nothing, mapping voiced back to plain, so "が"
        // turns into "か" and a second press toggles.
        if (mChar.equals(String.valueOf(binding.edtSearchBox.getText().charAt(mCursorPosition -1)))) {
            for (int i = 0; i < DaKuOn.length; i++) {
                if (mChar.equals(nonDaKuOn[i])) {
                    mChar = DaKuOn[i];
                    break;
                }
            }
        }

        // Stage 3 turns a semi-voiced kana into its voiced form, for example "ぱ" to "ば".
        if (mChar.equals(String.valueOf(binding.edtSearchBox.getText().charAt(mCursorPosition -1)))) {
            //convert handaku-on => daku-on
            String[] HaOn = new String[]{"ぱ", "ぴ", "ぷ", "ぺ", "ぽ"};
            String[] BaOn = new String[]{"ば", "び", "ぶ", "べ", "ぼ"};
            for (int i = 0; i < HaOn.length; i++) {
                if (mChar.equals(HaOn[i])) {
                    mChar = BaOn[i];
                    break;
                }
            }
        }

        if(!mChar.equals(binding.edtSearchBox.getText().charAt(mCursorPosition -1))){
            // Splices the result into position mCursorPosition - 1; for example "はか" with caret 2
            // becomes "はが". setText fires the TextWatcher, which reports a suggest search with a
            // null key.
            String textEd = binding.edtSearchBox.getText().toString().substring(0, mCursorPosition -1) + mChar + binding.edtSearchBox.getText().toString().substring(mCursorPosition);
            binding.edtSearchBox.setText(textEd);
        }
    }

    /**
     * Semi-voiced toggle: "は" to "ぱ", "ぱ" back to "は", and voiced "ば" to "ぱ"; each stage runs only
     * when the earlier one left the character unchanged.
     */
    private void convertHandakuten() {
        String mChar = String.valueOf(binding.edtSearchBox.getText().charAt(mCursorPosition -1));
        // convert to handaku-on
        String[] HaOn = new String[]{"は", "ひ", "ふ", "へ", "ほ"};
        String[] BaOn = new String[]{"ぱ", "ぴ", "ぷ", "ぺ", "ぽ"};

        for (int i = 0; i < HaOn.length; i++) {
            if (mChar.equals(HaOn[i])) {
                mChar = BaOn[i];
                break;
            }
        }

        if (mChar.equals(String.valueOf(binding.edtSearchBox.getText().charAt(mCursorPosition -1)))) {
            for (int i = 0; i < HaOn.length; i++) {
                if (mChar.equals(BaOn[i])) {
                    mChar = HaOn[i];
                    break;
                }
            }
        }

        if (mChar.equals(String.valueOf(binding.edtSearchBox.getText().charAt(mCursorPosition -1)))) {
            //convert daku-on => handaku-on
            String[] BaOnHd = new String[]{"ば", "び", "ぶ", "べ", "ぼ"};
            String[] BaOnH = new String[]{"ぱ", "ぴ", "ぷ", "ぺ", "ぽ"};
            for (int i = 0; i < BaOnHd.length; i++) {
                if (mChar.equals(BaOnHd[i])) {
                    mChar = BaOnH[i];
                    break;
                }
            }
        }

        if(!mChar.equals(binding.edtSearchBox.getText().charAt(mCursorPosition -1))){
            String textEd = binding.edtSearchBox.getText().toString().substring(0, mCursorPosition -1) + mChar + binding.edtSearchBox.getText().toString().substring(mCursorPosition);
            binding.edtSearchBox.setText(textEd);
        }
    }

    /**
     * Normal and small kana toggle: "つ" to "っ" and "っ" back to "つ"; other characters are left
     * unchanged.
     */
    private void convertUpperCaseOrLowerCace() {
        String mChar = String.valueOf(binding.edtSearchBox.getText().charAt(mCursorPosition -1));
        // normal-size kana
        String[] ca1 = new String[]{"あ", "い", "う", "え", "お", "つ", "や", "ゆ", "よ"};
        // small kana
        String[] ca2 = new String[]{"ぁ", "ぃ", "ぅ", "ぇ", "ぉ", "っ", "ゃ", "ゅ", "ょ"};

        for (int i = 0; i < ca1.length; i++) {
            if (mChar.equals(ca1[i])) {
                mChar = ca2[i];
                break;
            }
        }

        if (mChar.equals(String.valueOf(binding.edtSearchBox.getText().charAt(mCursorPosition -1)))) {
            for (int i = 0; i < ca1.length; i++) {
                if (mChar.equals(ca2[i])) {
                    mChar = ca1[i];
                    break;
                }
            }
        }

        if(!mChar.equals(binding.edtSearchBox.getText().charAt(mCursorPosition -1))){
            String textEd = binding.edtSearchBox.getText().toString().substring(0, mCursorPosition -1) + mChar + binding.edtSearchBox.getText().toString().substring(mCursorPosition);
            binding.edtSearchBox.setText(textEd);
        }
    }

    /**
     * Focuses btnF in the Latin layout or button10 in the kana layout.
     */
    public void requestFocus(){
        if (binding.ctKeyboardJP.getVisibility() == View.GONE) {
            binding.btnF.requestFocus();
        }else {
            binding.button10.requestFocus();
        }
    }

    /**
     * Focuses the keyboard container and then moves focus to the search key.
     */
    public void requestFocusWhenResultNull() {
        DebugLog.d("KeyBoardFragment", "requestFocusWhenResultNull");
        binding.ctKeyboard.requestFocus();
        binding.btnSearch.requestFocus();
    }

    /**
     * Host callbacks; every call made here runs on the thread that handles clicks and recognizer
     * events.
     */
    public interface OnButtonClickListener {

        void onButtonChannelClick();

        void onButtonGenreClick();

        /**
         * Gets the current text and the key that caused it, or null for changes not made by a
         * character key.
         */
        void onSuggestSearch(String txt, AppCompatTextView textView);

        void onButtonSearchClick(String query);

        /**
         * Sent after character, space, delete, converter and layout keys.
         */
        void onFocusSearchBox();

        /**
         * Sent when the box turns empty, except after clearTextKeyBoard.
         */
        void onEditSearchEmpty();
    }

    /**
     * Null until setOnButtonClickListener is called; most paths check for null and then skip their
     * notification.
     */
    private OnButtonClickListener mButtonFocusListener;

    public void setOnButtonClickListener(OnButtonClickListener mButtonListener) {
        mButtonFocusListener = mButtonListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The voice key stays unfocusable after resume until focusItemFirst or focusItemLast
        // enables it.
        binding.btnVoice.setFocusable(false);
    }

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private final static int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 1999;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_RECORD_AUDIO:
                // Only reads the first grant result; nothing here starts recognition, so voice
                // starts on the next press of the voice key.
                if (grantResults.length > 0) {
                    int TOCKEN_InternetReceiver = grantResults[0];
                }
                break;
        }
    }

    private void checkPermission() {
        // On releases before M this method does nothing, so the voice key has no effect there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                // Both branches make the same request; the rationale check changes nothing.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest
                        .permission.RECORD_AUDIO)) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest
                            .permission.RECORD_AUDIO}, MY_PERMISSIONS_REQUEST_RECORD_AUDIO);
                } else {
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest
                            .permission.RECORD_AUDIO}, MY_PERMISSIONS_REQUEST_RECORD_AUDIO);

                    // MY_PERMISSIONS_REQUEST_RECORD_AUDIO is an
                    // app-defined int constant. The callback method gets the
                    // result of the request.
                }
            } else {
                promptSpeechInput();
            }
        }
    }

    /**
     * when the recognizer exists & the search box's text is 音声入力中
     */
    private boolean isSpeechRecognizing() {
        // Listening means a recognizer exists and the box still shows the placeholder; any other
        // text counts as not listening.
        return mRecognizer != null && binding.edtSearchBox.getText().toString().equals(TEXT_LISTENING);
    }

    /**
     * Placeholder written to the box while listening and compared against to detect that state.
     */
    public static final String TEXT_LISTENING = "音声入力中";
    private void promptSpeechInput() {
        // Pressing voice again while listening cancels the recognition instead of starting a
        // second one, and puts back the text shown before the placeholder.
        if (isSpeechRecognizing()) {
            // Restores the saved text and the voice icon, with the caret at its end.
            mRecognizer.cancel();
            binding.edtSearchBox.setText(mPreText);
            setSelection(mPreText.length());
            ImageLoader.LoadImageForTv(getActivity(), R.drawable.icon_search_voice, binding.btnVoice);
            return;
        }

        final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getActivity()
                .getPackageName());

        // Each start makes a new recognizer and replaces the field.
        mRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
        mRecognizer.setRecognitionListener(new RecognitionListener() {

            @Override
            public void onReadyForSpeech(Bundle bundle) {
                // Saves the text before overwriting it, so cancel and error can restore it.
                mPreText = binding.edtSearchBox.getText().toString();
                binding.edtSearchBox.setText(TEXT_LISTENING);
                ImageLoader.LoadImageForTv(getActivity(), R.drawable.ic_mic_rec, binding.btnVoice);
            }

            @Override
            public void onBeginningOfSpeech() {

            }

            @Override
            public void onRmsChanged(float v) {

            }

            @Override
            public void onBufferReceived(byte[] bytes) {

            }

            @Override
            public void onEndOfSpeech() {
                ImageLoader.LoadImageForTv(getActivity(), R.drawable.icon_search_voice, binding.btnVoice);
            }

            @Override
            public void onError(int i) {
                // Restores the saved text only if the placeholder is still showing, so text typed
                // meanwhile is kept.
                ImageLoader.LoadImageForTv(getActivity(), R.drawable.icon_search_voice, binding.btnVoice);
                if (binding.edtSearchBox != null && binding.edtSearchBox.getText().toString().equals
                        (TEXT_LISTENING)) {
                    binding.edtSearchBox.setText(mPreText);
                    mPreText = "";
                }
            }

            @Override
            public void onResults(Bundle resultData) {
                final List<String> result_arr = resultData.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                // Set before setText so the TextWatcher skips this change and the search below
                // runs once.
                isSearchingFromCandidates = true;
                // Uses the first candidate; whitespace-only text is shown but not searched.
                if (result_arr.size() > 0) {
                    binding.edtSearchBox.setText(result_arr.get(0));
                    setSelection(result_arr.get(0).length());
                    String keyword = binding.edtSearchBox.getText().toString().trim();
                    if (keyword.length() > 0) {
                        actionSearch(keyword);
                    }
                }
            }

            @Override
            public void onPartialResults(Bundle bundle) {

            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }
        });

        mRecognizer.startListening(intent);

    }

    private void actionSearch(String keyword) {
        mButtonFocusListener.onSuggestSearch(keyword, pressKeyboard);
    }

    /**
     * The only writer of mCursorPosition; the value must lie within the text length, or
     * EditText.setSelection throws IndexOutOfBoundsException.
     */
    private void setSelection(int length) {
        mCursorPosition = length;
        binding.edtSearchBox.setSelection(mCursorPosition);
    }

    public void clearTextKeyBoard(){
        // The flag must be set before setText so the TextWatcher sees it and suppresses
        // onEditSearchEmpty.
        isClickButtonChanel = true;
        binding.edtSearchBox.setText("");
        setSelection(0);
        mPreText = "";
    }

    /**
     * Lets relativeLayout take focus, then after 1000 ms makes it unfocusable again so later D-pad
     * moves can't land on it.
     */
    public void setDummyFocus() {
        binding.relativeLayout.setFocusable(true);
        binding.relativeLayout.requestFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.relativeLayout.setFocusable(false);
            }
        }, 1000L);
    }

}
