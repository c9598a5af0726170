/*
 * Binds the activity_term_agreement layout, exposing its four buttons, three layouts, guideline,
 * image, loading view and ten text views as final fields. Both inflate overloads lead into bind,
 * which takes the root as browseFrameLayout and then looks up twenty descendants by ID in field
 * order. The first lookup that comes back null ends the search and leads to an exception naming
 * that ID. Only a full set of views reaches the private constructor. The binding holds no other
 * state, so each call to bind creates a new instance over the views it finds.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class ActivityTermAgreementBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root for browseFrameLayout, so the two fields
   * refer to one view.
   */
  @NonNull
  private final BrowseFrameLayout rootView;

  /**
   * Not looked up by ID: it is the root under a public name.
   */
  @NonNull
  public final BrowseFrameLayout browseFrameLayout;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final AppCompatButton btnDisagree;

  @NonNull
  public final AppCompatButton btnPrivacyPolicy;

  @NonNull
  public final AppCompatButton btnTermsService;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Backed by the layout ID guideline_1, a spelling that differs from the field name. A Guideline
   * is a layout helper view, but it is still a required child here.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Typed ConstraintLayout despite its name. The assignment in bind follows this declared type, so
   * the view under this ID must be a ConstraintLayout or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final AppCompatTextView textView21;

  @NonNull
  public final AppCompatTextView textView30;

  @NonNull
  public final AppCompatTextView textView31;

  @NonNull
  public final AppCompatTextView textView32;

  @NonNull
  public final AppCompatTextView textView33;

  @NonNull
  public final AppCompatTextView textView34;

  @NonNull
  public final AppCompatTextView textView35;

  @NonNull
  public final AppCompatTextView textView36;

  /**
   * Private, and bind is its only caller. The arguments arrive in the same order as the fields are
   * declared.
   */
  private ActivityTermAgreementBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull BrowseFrameLayout browseFrameLayout, @NonNull AppCompatButton btnAgree,
      @NonNull AppCompatButton btnDisagree, @NonNull AppCompatButton btnPrivacyPolicy,
      @NonNull AppCompatButton btnTermsService, @NonNull ConstraintLayout constraintLayout2,
      @NonNull Guideline guideline1, @NonNull ImageView imageView6,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LoadingView loadingView,
      @NonNull ConstraintLayout relativeLayout3, @NonNull AppCompatTextView textView11,
      @NonNull AppCompatTextView textView14, @NonNull AppCompatTextView textView21,
      @NonNull AppCompatTextView textView30, @NonNull AppCompatTextView textView31,
      @NonNull AppCompatTextView textView32, @NonNull AppCompatTextView textView33,
      @NonNull AppCompatTextView textView34, @NonNull AppCompatTextView textView35,
      @NonNull AppCompatTextView textView36) {
    this.rootView = rootView;
    this.browseFrameLayout = browseFrameLayout;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnTermsService = btnTermsService;
    this.constraintLayout2 = constraintLayout2;
    this.guideline1 = guideline1;
    this.imageView6 = imageView6;
    this.linearLayoutCompat = linearLayoutCompat;
    this.loadingView = loadingView;
    this.relativeLayout3 = relativeLayout3;
    this.textView11 = textView11;
    this.textView14 = textView14;
    this.textView21 = textView21;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no container layout params
    // and is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and the inflater is told not to attach. The addView
    // below does the attaching on request, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_term_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a BrowseFrameLayout fails with
      // ClassCastException before any child is searched.
      BrowseFrameLayout browseFrameLayout = (BrowseFrameLayout) rootView;

      // The searches run in field order and stop at the first miss. For example, with btnAgree
      // present and btnDisagree missing, id is left at R.id.btnDisagree and nothing after it is
      // looked up.
      id = R.id.btnAgree;
      AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      AppCompatButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      AppCompatButton btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnTermsService;
      AppCompatButton btnTermsService = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsService == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // The only lookup here whose ID differs from its field name. Renaming guideline_1 in the
      // layout means changing this constant.
      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The type on the left fixes the expected view class. A view of another class under
      // relativeLayout3 throws ClassCastException here rather than returning null.
      id = R.id.relativeLayout3;
      ConstraintLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.textView11;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView14;
      AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView21;
      AppCompatTextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView30;
      AppCompatTextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      AppCompatTextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      AppCompatTextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      AppCompatTextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      AppCompatTextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      AppCompatTextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      AppCompatTextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      // Reachable only after all twenty lookups returned non-null views. The root is cast again
      // for the private rootView field.
      return new ActivityTermAgreementBinding((BrowseFrameLayout) rootView, browseFrameLayout,
          btnAgree, btnDisagree, btnPrivacyPolicy, btnTermsService, constraintLayout2, guideline1,
          imageView6, linearLayoutCompat, loadingView, relativeLayout3, textView11, textView14,
          textView21, textView30, textView31, textView32, textView33, textView34, textView35,
          textView36);
    }
    // getResourceName turns the int left in id into its resource name, so the message identifies
    // which layout ID is absent rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
