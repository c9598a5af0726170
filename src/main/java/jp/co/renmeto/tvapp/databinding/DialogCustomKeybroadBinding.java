/*
 * Wraps the dialog_custom_keybroad layout, a LinearLayout containing a keypad. The keypad has one
 * ImageButton named bntClear and eleven AppCompatButtons, ten digit keys and btnOk. The inflate
 * overloads build the view tree and pass its root to bind. Bind resolves all twelve children by ID
 * and returns a holder with direct references to them. If any child is absent, bind throws naming
 * the first one not found in lookup order.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class DialogCustomKeybroadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only child declared as ImageButton; each other key is an AppCompatButton.
     */
    @NonNull
    public final ImageButton bntClear;

    @NonNull
    public final AppCompatButton btnEight;

    @NonNull
    public final AppCompatButton btnFive;

    @NonNull
    public final AppCompatButton btnFour;

    @NonNull
    public final AppCompatButton btnNine;

    @NonNull
    public final AppCompatButton btnOk;

    @NonNull
    public final AppCompatButton btnOne;

    @NonNull
    public final AppCompatButton btnSeven;

    @NonNull
    public final AppCompatButton btnSix;

    @NonNull
    public final AppCompatButton btnThree;

    @NonNull
    public final AppCompatButton btnTwo;

    @NonNull
    public final AppCompatButton btnZero;

    /**
     * Parameters after the root run in alphabetical order of their names, not keypad order, and
     * every call must pass them in that same order.
     */
    private DialogCustomKeybroadBinding(@NonNull LinearLayout rootView, @NonNull ImageButton bntClear, @NonNull AppCompatButton btnEight, @NonNull AppCompatButton btnFive, @NonNull AppCompatButton btnFour, @NonNull AppCompatButton btnNine, @NonNull AppCompatButton btnOk, @NonNull AppCompatButton btnOne, @NonNull AppCompatButton btnSeven, @NonNull AppCompatButton btnSix, @NonNull AppCompatButton btnThree, @NonNull AppCompatButton btnTwo, @NonNull AppCompatButton btnZero) {
        this.rootView = rootView;
        this.bntClear = bntClear;
        this.btnEight = btnEight;
        this.btnFive = btnFive;
        this.btnFour = btnFour;
        this.btnNine = btnNine;
        this.btnOk = btnOk;
        this.btnOne = btnOne;
        this.btnSeven = btnSeven;
        this.btnSix = btnSix;
        this.btnThree = btnThree;
        this.btnTwo = btnTwo;
        this.btnZero = btnZero;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomKeybroadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomKeybroadBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching; a non-null parent only contributes
        // layout params, and attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_custom_keybroad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomKeybroadBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups follow the same alphabetical order as the constructor, so a failure names the
        // alphabetically first missing key. With btnNine and btnSix both absent, the break comes
        // at btnNine and the message names it.
        missingId: {
            // Any change to this ID sequence changes which missing child gets reported, though not
            // whether bind fails.
            id = R.id.bntClear;;
            ImageButton bntClear = ViewBindings.findChildViewById(rootView, id);
            if (bntClear == null) {
                break missingId;
            }

            id = R.id.btnEight;;
            AppCompatButton btnEight = ViewBindings.findChildViewById(rootView, id);
            if (btnEight == null) {
                break missingId;
            }

            id = R.id.btnFive;;
            AppCompatButton btnFive = ViewBindings.findChildViewById(rootView, id);
            if (btnFive == null) {
                break missingId;
            }

            id = R.id.btnFour;;
            AppCompatButton btnFour = ViewBindings.findChildViewById(rootView, id);
            if (btnFour == null) {
                break missingId;
            }

            id = R.id.btnNine;;
            AppCompatButton btnNine = ViewBindings.findChildViewById(rootView, id);
            if (btnNine == null) {
                break missingId;
            }

            // btnOk sits between the digit keys because the order is alphabetical by name.
            id = R.id.btnOk;;
            AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.btnOne;;
            AppCompatButton btnOne = ViewBindings.findChildViewById(rootView, id);
            if (btnOne == null) {
                break missingId;
            }

            id = R.id.btnSeven;;
            AppCompatButton btnSeven = ViewBindings.findChildViewById(rootView, id);
            if (btnSeven == null) {
                break missingId;
            }

            id = R.id.btnSix;;
            AppCompatButton btnSix = ViewBindings.findChildViewById(rootView, id);
            if (btnSix == null) {
                break missingId;
            }

            id = R.id.btnThree;;
            AppCompatButton btnThree = ViewBindings.findChildViewById(rootView, id);
            if (btnThree == null) {
                break missingId;
            }

            id = R.id.btnTwo;;
            AppCompatButton btnTwo = ViewBindings.findChildViewById(rootView, id);
            if (btnTwo == null) {
                break missingId;
            }

            id = R.id.btnZero;;
            AppCompatButton btnZero = ViewBindings.findChildViewById(rootView, id);
            if (btnZero == null) {
                break missingId;
            }

            // Eleven of these arguments share the AppCompatButton type, so a reordering here or in
            // the constructor would still compile but bind keys to the wrong fields; keep this
            // list aligned with the constructor parameters.
            return new DialogCustomKeybroadBinding((LinearLayout) rootView, bntClear, btnEight,
                    btnFive, btnFour, btnNine, btnOk, btnOne, btnSeven, btnSix, btnThree, btnTwo,
                    btnZero);
        }
        // Reached only after a break, with id naming the missing key.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
