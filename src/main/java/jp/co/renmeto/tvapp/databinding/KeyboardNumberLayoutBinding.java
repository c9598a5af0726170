/*
 * Wraps the numeric keypad layout, a LinearLayout root holding ten digit buttons, an OK button and
 * an image clear button, in one object whose final fields give typed access to each view. Callers
 * either inflate the layout through one of the two inflate overloads, which both end in bind, or
 * pass an already inflated tree straight to bind. bind resolves every required child by id in a
 * fixed order and either builds the binding or throws NullPointerException naming the first id it
 * could not find. No field can change after construction, so one instance stays tied to one view
 * tree.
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

public final class KeyboardNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private KeyboardNumberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton bntClear, @NonNull AppCompatButton btnEight,
      @NonNull AppCompatButton btnFive, @NonNull AppCompatButton btnFour,
      @NonNull AppCompatButton btnNine, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatButton btnOne, @NonNull AppCompatButton btnSeven,
      @NonNull AppCompatButton btnSix, @NonNull AppCompatButton btnThree,
      @NonNull AppCompatButton btnTwo, @NonNull AppCompatButton btnZero) {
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
  public static KeyboardNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params that suit it, but attaching is
    // always false here. Attachment is done by hand below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.keyboard_number_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardNumberLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Ids are checked in this sequence, so when several are absent only the earliest is
      // reported: if bntClear is present but btnEight and btnZero are both missing, the message
      // names btnEight.
      id = R.id.bntClear;
      // findChildViewById searches the views under rootView. A view found with this id but of
      // another class fails at this assignment with ClassCastException, not with the missing-view
      // error.
      ImageButton bntClear = ViewBindings.findChildViewById(rootView, id);
      if (bntClear == null) {
        break missingId;
      }

      id = R.id.btnEight;
      AppCompatButton btnEight = ViewBindings.findChildViewById(rootView, id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.btnFive;
      AppCompatButton btnFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btnFour;
      AppCompatButton btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btnNine;
      AppCompatButton btnNine = ViewBindings.findChildViewById(rootView, id);
      if (btnNine == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnOne;
      AppCompatButton btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btnSeven;
      AppCompatButton btnSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btnSix;
      AppCompatButton btnSix = ViewBindings.findChildViewById(rootView, id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btnThree;
      AppCompatButton btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btnTwo;
      AppCompatButton btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.btnZero;
      AppCompatButton btnZero = ViewBindings.findChildViewById(rootView, id);
      if (btnZero == null) {
        break missingId;
      }

      // rootView is cast here, so a tree whose root is not a LinearLayout throws
      // ClassCastException even when every child was found.
      return new KeyboardNumberLayoutBinding((LinearLayout) rootView, bntClear, btnEight, btnFive,
          btnFour, btnNine, btnOk, btnOne, btnSeven, btnSix, btnThree, btnTwo, btnZero);
    }
    // Reached only through a break; id still holds the resource id being looked up, which
    // getResourceName turns into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
