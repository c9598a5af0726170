/*
 * Wraps the views of the fragment_tver_contact_us layout in typed final fields so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent by hand, and then pass the root to bind. bind looks up each
 * required child by ID in a fixed order and stops at the first one that is absent, throwing with
 * that ID's resource name. A binding is built only once all thirteen children are found, so every
 * public field is non-null, and the root must be a ConstraintLayout because bind casts it.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class FragmentTverContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgQRcode;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView tvQRcode;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView txtAppVersion;

  @NonNull
  public final AppCompatTextView txtIntroduction;

  @NonNull
  public final AppCompatTextView txtModelName;

  @NonNull
  public final AppCompatTextView txtPlatform;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes a value for every
   * field only after each lookup has succeeded.
   */
  private FragmentTverContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView imgQRcode, @NonNull View separator,
      @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView textView12,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView tvQRcode,
      @NonNull AppCompatTextView tvTitle1, @NonNull AppCompatTextView txtAppVersion,
      @NonNull AppCompatTextView txtIntroduction, @NonNull AppCompatTextView txtModelName,
      @NonNull AppCompatTextView txtPlatform, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgQRcode = imgQRcode;
    this.separator = separator;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView6 = textView6;
    this.tvQRcode = tvQRcode;
    this.tvTitle1 = tvTitle1;
    this.txtAppVersion = txtAppVersion;
    this.txtIntroduction = txtIntroduction;
    this.txtModelName = txtModelName;
    this.txtPlatform = txtPlatform;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTverContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTverContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so it returns the layout root itself rather than the parent, and
    // bind receives the right view. If attachToParent is true, parent must be non-null, or addView
    // fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tver_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTverContactUsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the first missing view.
    // For example, if guideline and imgQRcode are found but separator is not, the message reports
    // separator's resource name.
    int id;
    // Every failed lookup breaks out of this labeled block past the return and into the one shared
    // error path below.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgQRcode;
      ImageView imgQRcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRcode == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textView10;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvQRcode;
      AppCompatTextView tvQRcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQRcode == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.txtAppVersion;
      AppCompatTextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txtIntroduction;
      AppCompatTextView txtIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (txtIntroduction == null) {
        break missingId;
      }

      id = R.id.txtModelName;
      AppCompatTextView txtModelName = ViewBindings.findChildViewById(rootView, id);
      if (txtModelName == null) {
        break missingId;
      }

      id = R.id.txtPlatform;
      AppCompatTextView txtPlatform = ViewBindings.findChildViewById(rootView, id);
      if (txtPlatform == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentTverContactUsBinding((ConstraintLayout) rootView, guideline, imgQRcode,
          separator, textView10, textView12, textView6, tvQRcode, tvTitle1, txtAppVersion,
          txtIntroduction, txtModelName, txtPlatform, txtTitle);
    }
    // Converts the numeric ID left in id into its package:type/name resource name so the failure
    // message is readable. The exception is unchecked, so callers are not forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
