/*
 * Holds direct references to the views of the question tutorial layout, so callers reach each view
 * as a typed field instead of searching by id. The two-argument inflate inflates the layout
 * resource and hands its root to bind, and a caller can also pass an already inflated root
 * straight to bind. bind looks up all twenty-nine child views by id in a fixed order. Only when
 * every lookup succeeds does it build the instance through the private constructor; the first
 * absent id aborts with a NullPointerException naming that resource. The object never changes
 * after construction.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.CustomNumberKeyboard;

public final class FragmentQuestionTutorialBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to ConstraintLayout, so the layout's root element must be a
   * ConstraintLayout or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAllUser;

  @NonNull
  public final AppCompatButton btnAnswer;

  @NonNull
  public final AppCompatButton btnFeMale;

  @NonNull
  public final AppCompatButton btnMale;

  @NonNull
  public final AppCompatButton btnNone;

  @NonNull
  public final AppCompatButton btnOther;

  @NonNull
  public final AppCompatButton btnYourSelf;

  /**
   * The three ConstraintLayout containers are only required to exist; bind checks each for null
   * exactly like the buttons and text views.
   */
  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final ConstraintLayout constraintLayout25;

  @NonNull
  public final ConstraintLayout ctInput;

  /**
   * Declared as AppCompatTextView, so the view under this id must be an AppCompatTextView or a
   * subclass. Any other view class makes the assignment in bind throw ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final AppCompatTextView edtZipCode1;

  @NonNull
  public final AppCompatTextView edtZipCode2;

  /**
   * bind casts the found view to CustomNumberKeyboard, so the layout must declare that class or a
   * subclass under this id.
   */
  @NonNull
  public final CustomNumberKeyboard keyboard;

  /**
   * Typed as ConstraintLayout. The field type, not the id, decides which view class the layout has
   * to supply here.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout lnEnvironment;

  @NonNull
  public final LinearLayout lnGender;

  /**
   * Both RecyclerViews are handed over as found; this class sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView rcvMonth;

  @NonNull
  public final RecyclerView rcvYear;

  @NonNull
  public final AppCompatTextView textView22;

  @NonNull
  public final AppCompatTextView textView23;

  @NonNull
  public final AppCompatTextView textView24;

  @NonNull
  public final AppCompatTextView textView25;

  @NonNull
  public final AppCompatTextView textView28;

  @NonNull
  public final AppCompatTextView textView29;

  /**
   * Like every text view here, it keeps whatever text and visibility the layout declares; this
   * class changes neither.
   */
  @NonNull
  public final AppCompatTextView tvErrorTutorial;

  @NonNull
  public final AppCompatTextView txtDefaultMonth;

  @NonNull
  public final AppCompatTextView txtDefaultYear;

  /**
   * Private, so bind is the only way to get an instance and every argument has passed its null
   * check first. The argument order must match the order bind passes them in.
   */
  private FragmentQuestionTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAllUser, @NonNull AppCompatButton btnAnswer,
      @NonNull AppCompatButton btnFeMale, @NonNull AppCompatButton btnMale,
      @NonNull AppCompatButton btnNone, @NonNull AppCompatButton btnOther,
      @NonNull AppCompatButton btnYourSelf, @NonNull ConstraintLayout constraintLayout15,
      @NonNull ConstraintLayout constraintLayout17, @NonNull ConstraintLayout constraintLayout25,
      @NonNull ConstraintLayout ctInput, @NonNull AppCompatTextView edtZipCode1,
      @NonNull AppCompatTextView edtZipCode2, @NonNull CustomNumberKeyboard keyboard,
      @NonNull ConstraintLayout linearLayout5, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout lnEnvironment, @NonNull LinearLayout lnGender,
      @NonNull RecyclerView rcvMonth, @NonNull RecyclerView rcvYear,
      @NonNull AppCompatTextView textView22, @NonNull AppCompatTextView textView23,
      @NonNull AppCompatTextView textView24, @NonNull AppCompatTextView textView25,
      @NonNull AppCompatTextView textView28, @NonNull AppCompatTextView textView29,
      @NonNull AppCompatTextView tvErrorTutorial, @NonNull AppCompatTextView txtDefaultMonth,
      @NonNull AppCompatTextView txtDefaultYear) {
    this.rootView = rootView;
    this.btnAllUser = btnAllUser;
    this.btnAnswer = btnAnswer;
    this.btnFeMale = btnFeMale;
    this.btnMale = btnMale;
    this.btnNone = btnNone;
    this.btnOther = btnOther;
    this.btnYourSelf = btnYourSelf;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout17 = constraintLayout17;
    this.constraintLayout25 = constraintLayout25;
    this.ctInput = ctInput;
    this.edtZipCode1 = edtZipCode1;
    this.edtZipCode2 = edtZipCode2;
    this.keyboard = keyboard;
    this.linearLayout5 = linearLayout5;
    this.linearLayout7 = linearLayout7;
    this.lnEnvironment = lnEnvironment;
    this.lnGender = lnGender;
    this.rcvMonth = rcvMonth;
    this.rcvYear = rcvYear;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.tvErrorTutorial = tvErrorTutorial;
    this.txtDefaultMonth = txtDefaultMonth;
    this.txtDefaultYear = txtDefaultYear;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast; the same
   * instance is returned on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not resolve the root's parent-dependent layout attributes.
   * The caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentQuestionTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout params for the root, and attaching is done separately.
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentQuestionTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root itself. With true it
    // would return parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_question_tutorial, parent, false);
    if (attachToParent) {
      // Attached before bind runs; the lookups only search below root, so adding it to parent
      // first does not change which views are found.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the descendants of rootView,
   * so an id placed on rootView itself would not satisfy any field.
   */
  @NonNull
  public static FragmentQuestionTutorialBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order. For example, if btnAllUser is present but btnAnswer is absent,
      // id holds R.id.btnAnswer at the break, and the exception names that resource, never a later
      // missing one.
      id = R.id.btnAllUser;
      AppCompatButton btnAllUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAllUser == null) {
        break missingId;
      }

      id = R.id.btnAnswer;
      AppCompatButton btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.btnFeMale;
      AppCompatButton btnFeMale = ViewBindings.findChildViewById(rootView, id);
      if (btnFeMale == null) {
        break missingId;
      }

      id = R.id.btnMale;
      AppCompatButton btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btnNone;
      AppCompatButton btnNone = ViewBindings.findChildViewById(rootView, id);
      if (btnNone == null) {
        break missingId;
      }

      id = R.id.btnOther;
      AppCompatButton btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btnYourSelf;
      AppCompatButton btnYourSelf = ViewBindings.findChildViewById(rootView, id);
      if (btnYourSelf == null) {
        break missingId;
      }

      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.constraintLayout25;
      ConstraintLayout constraintLayout25 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout25 == null) {
        break missingId;
      }

      id = R.id.ctInput;
      ConstraintLayout ctInput = ViewBindings.findChildViewById(rootView, id);
      if (ctInput == null) {
        break missingId;
      }

      id = R.id.edtZipCode1;
      AppCompatTextView edtZipCode1 = ViewBindings.findChildViewById(rootView, id);
      if (edtZipCode1 == null) {
        break missingId;
      }

      id = R.id.edtZipCode2;
      AppCompatTextView edtZipCode2 = ViewBindings.findChildViewById(rootView, id);
      if (edtZipCode2 == null) {
        break missingId;
      }

      id = R.id.keyboard;
      CustomNumberKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.lnEnvironment;
      LinearLayout lnEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (lnEnvironment == null) {
        break missingId;
      }

      id = R.id.lnGender;
      LinearLayout lnGender = ViewBindings.findChildViewById(rootView, id);
      if (lnGender == null) {
        break missingId;
      }

      id = R.id.rcvMonth;
      RecyclerView rcvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rcvMonth == null) {
        break missingId;
      }

      id = R.id.rcvYear;
      RecyclerView rcvYear = ViewBindings.findChildViewById(rootView, id);
      if (rcvYear == null) {
        break missingId;
      }

      id = R.id.textView22;
      AppCompatTextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      AppCompatTextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      AppCompatTextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      AppCompatTextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView28;
      AppCompatTextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      AppCompatTextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.tvErrorTutorial;
      AppCompatTextView tvErrorTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTutorial == null) {
        break missingId;
      }

      id = R.id.txtDefaultMonth;
      AppCompatTextView txtDefaultMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultMonth == null) {
        break missingId;
      }

      id = R.id.txtDefaultYear;
      AppCompatTextView txtDefaultYear = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultYear == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeeded. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentQuestionTutorialBinding((ConstraintLayout) rootView, btnAllUser, btnAnswer,
          btnFeMale, btnMale, btnNone, btnOther, btnYourSelf, constraintLayout15, constraintLayout17,
          constraintLayout25, ctInput, edtZipCode1, edtZipCode2, keyboard, linearLayout5,
          linearLayout7, lnEnvironment, lnGender, rcvMonth, rcvYear, textView22, textView23,
          textView24, textView25, textView28, textView29, tvErrorTutorial, txtDefaultMonth,
          txtDefaultYear);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
