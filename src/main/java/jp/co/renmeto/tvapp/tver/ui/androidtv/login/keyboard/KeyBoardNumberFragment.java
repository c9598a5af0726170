/*
 * Turns clicks on the digit and delete keys into a growing or shrinking digit string and reports
 * each change to one listener. onCreateView makes this fragment the layout's click handler, so
 * every key ends in onClick. Digit keys append their own label, delete drops the last character,
 * and every click, whether it changed anything or not, ends with onFocusSearchBox.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login.keyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.FragmentKeyBoardNumberBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;

/**
 * On-screen digit keyboard (0-9 and delete) for the PIN screen. It keeps the digits typed, at
 * most maxLength of them, and reports every change through OnButtonClickListener.
 */
public class KeyBoardNumberFragment extends Fragment implements IClickHandlerListener {

    private FragmentKeyBoardNumberBinding binding;
    private OnButtonClickListener mButtonFocusListener;
    private String number = "";
    /**
     * There is no limit until setMaxLength is called. With maxLength 4 and "123" typed, a fourth
     * digit gives onSuggestSearch("1234") and a fifth digit is ignored.
     */
    private int maxLength = Integer.MAX_VALUE;

    public interface OnButtonClickListener {
        void onFocusSearchBox();

        void onEditSearchEmpty();

        /** All digits typed so far. */
        void onSuggestSearch(String number);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.mButtonFocusListener = listener;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentKeyBoardNumberBinding.inflate(inflater, container, false);
        binding.setClickHandler(this);
        binding.button1.requestFocus();
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // This is tested before the TextView branch, so the delete key is never appended as a
        // digit even if it shows text. Deleting from an empty string changes nothing and sends
        // only onFocusSearchBox.
        if (view.getId() == R.id.btn_delete) {
            if (!number.isEmpty()) {
                number = number.substring(0, number.length() - 1);
                if (mButtonFocusListener != null) {
                    // Emptying the string sends onEditSearchEmpty instead of onSuggestSearch with
                    // an empty string.
                    if (number.isEmpty()) {
                        mButtonFocusListener.onEditSearchEmpty();
                    } else {
                        mButtonFocusListener.onSuggestSearch(number);
                    }
                }
            }
        } else if (view instanceof TextView) {
            // The key's shown label is taken as the digit, so a key with no text adds nothing.
            String digit = ((TextView) view).getText().toString();
            if (!digit.isEmpty() && number.length() < maxLength) {
                number += digit;
                if (mButtonFocusListener != null) {
                    mButtonFocusListener.onSuggestSearch(number);
                }
            }
        }
        // This runs after every click, including ignored ones such as a digit past maxLength or
        // delete on an empty string.
        if (mButtonFocusListener != null) {
            mButtonFocusListener.onFocusSearchBox();
        }
    }
}
