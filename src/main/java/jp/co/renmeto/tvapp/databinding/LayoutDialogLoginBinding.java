/*
 * Wraps the login dialog layout in an object that holds a typed reference to each of its required
 * child views, so callers use fields instead of repeated id lookups. Both inflate overloads end in
 * bind, which looks up every child once in a fixed order and passes them to the private
 * constructor. If any lookup fails, bind throws instead of returning, so a binding that exists has
 * every field filled. The binding keeps no state beyond these final references, and getRoot hands
 * back the root view that holds them all.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.StrokedTextView;

/**
 * Instances come only from bind, because the constructor is private. Each instance stays tied to
 * the one view tree it was built from, and a fresh inflate gives a separate tree with its own
 * binding.
 */
public final class LayoutDialogLoginBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type before building the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrivacy;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final AppCompatImageView ivLiveImage;

  @NonNull
  public final LinearLayout llHeader2;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final RecyclerView rcCategories;

  @NonNull
  public final ConstraintLayout rlBottom;

  /**
   * Held as a plain View, so only View methods are reachable on it without a further cast.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final StrokedTextView strokedTextView;

  @NonNull
  public final StrokedTextView strokedTextView3;

  @NonNull
  public final TextView textHeader2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAuthenCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtLoginValidTime;

  @NonNull
  public final ConstraintLayout viewCategory;

  /**
   * Reached only after bind has found every child, so none of these arguments is null and each
   * field is set exactly once.
   */
  private LayoutDialogLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPrivacy, @NonNull Button btnUpdate, @NonNull ConstraintLayout clLogin,
      @NonNull ConstraintLayout constraintLayout14, @NonNull AppCompatImageView ivLiveImage,
      @NonNull LinearLayout llHeader2, @NonNull LoadingView loadingView, @NonNull ImageView qrCode,
      @NonNull RecyclerView rcCategories, @NonNull ConstraintLayout rlBottom,
      @NonNull View shadowView, @NonNull StrokedTextView strokedTextView,
      @NonNull StrokedTextView strokedTextView3, @NonNull TextView textHeader2,
      @NonNull TextView textView, @NonNull TextView textView4, @NonNull TextView textView9,
      @NonNull TextView tvAuthenCode, @NonNull TextView tvTitle, @NonNull TextView txtLoginValidTime,
      @NonNull ConstraintLayout viewCategory) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrivacy = btnPrivacy;
    this.btnUpdate = btnUpdate;
    this.clLogin = clLogin;
    this.constraintLayout14 = constraintLayout14;
    this.ivLiveImage = ivLiveImage;
    this.llHeader2 = llHeader2;
    this.loadingView = loadingView;
    this.qrCode = qrCode;
    this.rcCategories = rcCategories;
    this.rlBottom = rlBottom;
    this.shadowView = shadowView;
    this.strokedTextView = strokedTextView;
    this.strokedTextView3 = strokedTextView3;
    this.textHeader2 = textHeader2;
    this.textView = textView;
    this.textView4 = textView4;
    this.textView9 = textView9;
    this.tvAuthenCode = tvAuthenCode;
    this.tvTitle = tvTitle;
    this.txtLoginValidTime = txtLoginValidTime;
    this.viewCategory = viewCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that was passed to bind. Callers attach this view to a dialog
    // or container to show the layout.
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so the caller sizes the root once it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built for it, and attach stays
    // false here. Attaching inside inflate would make it return the parent rather than the new
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.layout_dialog_login, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException before
    // any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Each child is searched for under it, and the root
   * itself must be a RelativeLayout.
   */
  @NonNull
  public static LayoutDialogLoginBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in `id`.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below while the id
    // it was looking for is still in id.
    missingId: {
      // The checks run in this fixed order, so only the first missing view is reported. If both
      // btnNext and qrCode are absent, the error names btnNext.
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      Button btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.clLogin;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.constraintLayout14;
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.id.ivLiveImage;
      AppCompatImageView ivLiveImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveImage == null) {
        break missingId;
      }

      id = R.id.llHeader2;
      LinearLayout llHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (llHeader2 == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // The field rcCategories is filled from the id rc_categories. Lookups go by the id as
      // written in the layout, not by the field name.
      id = R.id.rc_categories;
      RecyclerView rcCategories = ViewBindings.findChildViewById(rootView, id);
      if (rcCategories == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      ConstraintLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.strokedTextView;
      StrokedTextView strokedTextView = ViewBindings.findChildViewById(rootView, id);
      if (strokedTextView == null) {
        break missingId;
      }

      id = R.id.strokedTextView3;
      StrokedTextView strokedTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (strokedTextView3 == null) {
        break missingId;
      }

      id = R.id.textHeader2;
      TextView textHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (textHeader2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvAuthenCode;
      TextView tvAuthenCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtLoginValidTime;
      TextView txtLoginValidTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginValidTime == null) {
        break missingId;
      }

      id = R.id.viewCategory;
      ConstraintLayout viewCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewCategory == null) {
        break missingId;
      }

      // The cast runs only after every child has been found, and it throws ClassCastException if
      // the root is not a RelativeLayout.
      return new LayoutDialogLoginBinding((RelativeLayout) rootView, btnNext, btnPrivacy, btnUpdate,
          clLogin, constraintLayout14, ivLiveImage, llHeader2, loadingView, qrCode, rcCategories,
          rlBottom, shadowView, strokedTextView, strokedTextView3, textHeader2, textView, textView4,
          textView9, tvAuthenCode, tvTitle, txtLoginValidTime, viewCategory);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // "package:type/entry" name, so the message ends in something like id/btnNext rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding whose fields would be
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
