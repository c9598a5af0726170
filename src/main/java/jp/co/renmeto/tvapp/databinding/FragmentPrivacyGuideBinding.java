/*
 * Binds the fragment_privacy_guide layout: a ConstraintLayout root with a nested ConstraintLayout,
 * a QR image, a LoadingView, a title container and three text views. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up each child by id in field
 * order, then either returns a binding holding all seven references or throws naming the first id
 * it could not find. Callers reach the views through the public final fields and the root through
 * getRoot.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class FragmentPrivacyGuideBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout constraintLayout;

  public final AppCompatImageView imgQRcode;

  public final LoadingView loadingView;

  public final LinearLayout titleContainer;

  public final AppCompatTextView txtDess;

  public final AppCompatTextView txtTitle;

  public final AppCompatTextView txtUrl;

  private FragmentPrivacyGuideBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout, AppCompatImageView imgQRcode, LoadingView loadingView,
      LinearLayout titleContainer, AppCompatTextView txtDess, AppCompatTextView txtTitle,
      AppCompatTextView txtUrl) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imgQRcode = imgQRcode;
    this.loadingView = loadingView;
    this.titleContainer = titleContainer;
    this.txtDess = txtDess;
    this.txtTitle = txtTitle;
    this.txtUrl = txtUrl;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPrivacyGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPrivacyGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is still passed with attach set to false, so the root gets layout params
    // generated by that parent while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_privacy_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPrivacyGuideBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the same order as the constructor arguments, and leaving this block with id
    // still set is how the failing view is identified. For example, if txtDess and txtUrl are both
    // absent, checking stops at txtDess and only that name reaches the message.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imgQRcode;
      AppCompatImageView imgQRcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRcode == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.txtDess;
      AppCompatTextView txtDess = ViewBindings.findChildViewById(rootView, id);
      if (txtDess == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUrl;
      AppCompatTextView txtUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtUrl == null) {
        break missingId;
      }

      return new FragmentPrivacyGuideBinding((ConstraintLayout) rootView, constraintLayout,
          imgQRcode, loadingView, titleContainer, txtDess, txtTitle, txtUrl);
    }
    // getResourceName turns the int id into a readable package:type/entry string, for example one
    // ending in id/txtUrl, so the exception shows which view the layout lacks. It is thrown as an
    // unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
