/*
 * Builds a number pad from an inflated layout and wires every key to the one listener set through
 * setIKeyboardClick. The listener is read at click time, so it may be set or replaced after
 * construction. Digit keys report their digit as a string, and OK and clear call their own
 * callbacks.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.renmeto.tvapp.databinding.KeyboardNumberLayoutBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IKeyboardClick;

/**
 * On-screen number pad: a digit key passes its digit to the listener, OK and clear their own
 * callbacks.
 */
public class CustomNumberKeyboard extends FrameLayout {
    /**
     * Null until set; while it is null every key ignores its click.
     */
    private IKeyboardClick iKeyboardClick;

    public CustomNumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        KeyboardNumberLayoutBinding binding =
                KeyboardNumberLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // The array is in digit order, so a key's index is its digit: btnSeven sits at index 7 and
        // sends "7".
        View[] digits = {binding.btnZero, binding.btnOne, binding.btnTwo, binding.btnThree, binding.btnFour,
                binding.btnFive, binding.btnSix, binding.btnSeven, binding.btnEight, binding.btnNine};
        for (int i = 0; i < digits.length; i++) {
            // A new local on each pass gives each lambda its own digit instead of the loop
            // counter.
            String digit = String.valueOf(i);
            digits[i].setOnClickListener(v -> {
                if (iKeyboardClick != null) {
                    iKeyboardClick.OnNormalButton(digit);
                }
            });
        }
        binding.btnOk.setOnClickListener(v -> {
            if (iKeyboardClick != null) {
                iKeyboardClick.OnOk();
            }
        });
        binding.bntClear.setOnClickListener(v -> {
            if (iKeyboardClick != null) {
                iKeyboardClick.OnClear();
            }
        });
    }

    public void setIKeyboardClick(IKeyboardClick iKeyboardClick) {
        this.iKeyboardClick = iKeyboardClick;
    }
}
