package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.BirthSpinner;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.CustomNumberKeyboard;

/**
 * A view binding of layout {@code activity_tv_tutorial.xml}
 * <p>
 * It holds the view references used within the corresponding layout XML file,
 * providing direct access to each view element.
 */
public final class ActivityTvTutorialBinding implements ViewBinding {

  /**
   * The root view of this binding represents the outermost ViewGroup within the layout XML.
   */
  @NonNull
  private final BrowseFrameLayout rootView;

  /**
   * Reference to the view with ID {@code btnAllUser}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatButton btnAllUser;

  /**
   * Reference to the view with ID {@code btnFeMale}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatButton btnFeMale;

  /**
   * Reference to the view with ID {@code btnMale}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatButton btnMale;

  /**
   * Reference to the view with ID {@code btnNext}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Reference to the view with ID {@code btnNone}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatButton btnNone;

  /**
   * Reference to the view with ID {@code btnOther}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatButton btnOther;

  /**
   * Reference to the view with ID {@code btnYourSelf}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatButton btnYourSelf;

  /**
   * Reference to the view with ID {@code dot1}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatButton dot1;

  /**
   * Reference to the view with ID {@code dot2}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatButton dot2;

  /**
   * Reference to the view with ID {@code dot3}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatButton dot3;

  /**
   * Reference to the view with ID {@code dot4}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatButton dot4;

  /**
   * Reference to the view with ID {@code edtZipCode1}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatButton edtZipCode1;

  /**
   * Reference to the view with ID {@code edtZipCode2}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatButton edtZipCode2;

  /**
   * Reference to the view with ID {@code lnQuestion1}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final LinearLayout lnQuestion1;

  /**
   * Reference to the view with ID {@code lnQuestion2}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final LinearLayout lnQuestion2;

  /**
   * Reference to the view with ID {@code lnQuestion3}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final LinearLayout lnQuestion3;

  /**
   * Reference to the view with ID {@code lnQuestion4}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final LinearLayout lnQuestion4;

  /**
   * Reference to the view with ID {@code logo}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final ImageView logo;

  /**
   * Reference to the view with ID {@code numberKeyboard}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final CustomNumberKeyboard numberKeyboard;

  /**
   * Reference to the view with ID {@code spinnerMouth}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final BirthSpinner spinnerMouth;

  /**
   * Reference to the view with ID {@code spinnerYear}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final BirthSpinner spinnerYear;

  /**
   * Reference to the view with ID {@code tvPrivacyPolicy}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatButton tvPrivacyPolicy;

  /**
   * Reference to the view with ID {@code tvQuestionTitle}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatTextView tvQuestionTitle;

  /**
   * Reference to the view with ID {@code txtDefaultMonth}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatTextView txtDefaultMonth;

  /**
   * Reference to the view with ID {@code txtDefaultYear}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatTextView txtDefaultYear;

  private ActivityTvTutorialBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull AppCompatButton btnAllUser, @NonNull AppCompatButton btnFeMale,
      @NonNull AppCompatButton btnMale, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatButton btnNone, @NonNull AppCompatButton btnOther,
      @NonNull AppCompatButton btnYourSelf, @NonNull AppCompatButton dot1,
      @NonNull AppCompatButton dot2, @NonNull AppCompatButton dot3,
      @NonNull AppCompatButton dot4, @NonNull AppCompatButton edtZipCode1,
      @NonNull AppCompatButton edtZipCode2, @NonNull LinearLayout lnQuestion1,
      @NonNull LinearLayout lnQuestion2, @NonNull LinearLayout lnQuestion3,
      @NonNull LinearLayout lnQuestion4, @NonNull ImageView logo,
      @NonNull CustomNumberKeyboard numberKeyboard, @NonNull BirthSpinner spinnerMouth,
      @NonNull BirthSpinner spinnerYear, @NonNull AppCompatButton tvPrivacyPolicy,
      @NonNull AppCompatTextView tvQuestionTitle, @NonNull AppCompatTextView txtDefaultMonth,
      @NonNull AppCompatTextView txtDefaultYear) {
    this.rootView = rootView;
    this.btnAllUser = btnAllUser;
    this.btnFeMale = btnFeMale;
    this.btnMale = btnMale;
    this.btnNext = btnNext;
    this.btnNone = btnNone;
    this.btnOther = btnOther;
    this.btnYourSelf = btnYourSelf;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.edtZipCode1 = edtZipCode1;
    this.edtZipCode2 = edtZipCode2;
    this.lnQuestion1 = lnQuestion1;
    this.lnQuestion2 = lnQuestion2;
    this.lnQuestion3 = lnQuestion3;
    this.lnQuestion4 = lnQuestion4;
    this.logo = logo;
    this.numberKeyboard = numberKeyboard;
    this.spinnerMouth = spinnerMouth;
    this.spinnerYear = spinnerYear;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvQuestionTitle = tvQuestionTitle;
    this.txtDefaultMonth = txtDefaultMonth;
    this.txtDefaultYear = txtDefaultYear;
  }

  /**
   * Returns the same BrowseFrameLayout that was passed to bind. The binding holds no separate copy
   * of the view tree.
   */
  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The caller must add the returned root to a
   * hierarchy, for example through setContentView.
   */
  @NonNull
  public static ActivityTvTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params for the root.
    // Attaching is done below, so it happens at most once. If attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_tv_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view fails only after the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and fails on the first one that is absent.
   * rootView must be the root of activity_tv_tutorial, because it is cast to BrowseFrameLayout at
   * the end. Any other root type throws ClassCastException.
   */
  @NonNull
  public static ActivityTvTutorialBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being attempted. After a break it still names the view that was
    // not found, and the error message is built from it.
    int id;
    // Every failed lookup breaks out of this block to the single throw below. Code inside the
    // block runs only while all earlier views were found.
    missingId:
    {
      id = R.id.btnAllUser;
      // findChildViewById searches the descendants of rootView. A view with this ID but a
      // different class fails at the assignment with ClassCastException, not with the missing-view
      // error.
      AppCompatButton btnAllUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAllUser == null) {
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

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.dot1;
      AppCompatButton dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      AppCompatButton dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      AppCompatButton dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      AppCompatButton dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.edtZipCode1;
      AppCompatButton edtZipCode1 = ViewBindings.findChildViewById(rootView, id);
      if (edtZipCode1 == null) {
        break missingId;
      }

      id = R.id.edtZipCode2;
      AppCompatButton edtZipCode2 = ViewBindings.findChildViewById(rootView, id);
      if (edtZipCode2 == null) {
        break missingId;
      }

      id = R.id.lnQuestion1;
      LinearLayout lnQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (lnQuestion1 == null) {
        break missingId;
      }

      id = R.id.lnQuestion2;
      LinearLayout lnQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (lnQuestion2 == null) {
        break missingId;
      }

      id = R.id.lnQuestion3;
      LinearLayout lnQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (lnQuestion3 == null) {
        break missingId;
      }

      id = R.id.lnQuestion4;
      LinearLayout lnQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (lnQuestion4 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.numberKeyboard;
      CustomNumberKeyboard numberKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyboard == null) {
        break missingId;
      }

      // The ID is used exactly as spelled, spinnerMouth. Renaming it here without renaming it in
      // the layout makes this lookup fail.
      id = R.id.spinnerMouth;
      BirthSpinner spinnerMouth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMouth == null) {
        break missingId;
      }

      id = R.id.spinnerYear;
      BirthSpinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatButton tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      AppCompatTextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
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

      // Reached only when all 24 lookups returned non-null. The cast of rootView is the last
      // check, so a wrong root type is reported only after every child was found.
      return new ActivityTvTutorialBinding((BrowseFrameLayout) rootView, btnAllUser, btnFeMale,
          btnMale, btnNext, btnNone, btnOther, btnYourSelf, dot1, dot2, dot3, dot4, edtZipCode1,
          edtZipCode2, lnQuestion1, lnQuestion2, lnQuestion3, lnQuestion4, logo, numberKeyboard,
          spinnerMouth, spinnerYear, tvPrivacyPolicy, tvQuestionTitle, txtDefaultMonth,
          txtDefaultYear);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. If the ID
    // is not in the resources, this call throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the ID name, matching the @NonNull
    // contract of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
