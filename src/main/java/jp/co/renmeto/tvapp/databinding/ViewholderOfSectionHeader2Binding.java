/*
 * Wraps the second section-header layout, whose root LinearLayout holds an image and two text
 * views, exposing typed references to them. Both inflate overloads inflate the layout without
 * attaching and then call bind, which looks up each child by ID in a fixed order and either
 * returns a fully populated binding or throws naming the first missing view.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.ScalingImageView;

public final class ViewholderOfSectionHeader2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScalingImageView ivImage;

  @NonNull
  public final LinearLayout lnHeader2;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle2;

  private ViewholderOfSectionHeader2Binding(@NonNull LinearLayout rootView,
      @NonNull ScalingImageView ivImage, @NonNull LinearLayout lnHeader2,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle2) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.lnHeader2 = lnHeader2;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOfSectionHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOfSectionHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are applied; attachment happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_of_section_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOfSectionHeader2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up before the root is cast, so a missing image is reported as a
      // NullPointerException even if the root would also fail the cast.
      id = R.id.ivImage;
      ScalingImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // lnHeader2 is the root view itself, not a child, so it and getRoot() refer to the same
      // LinearLayout.
      LinearLayout lnHeader2 = (LinearLayout) rootView;

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new ViewholderOfSectionHeader2Binding((LinearLayout) rootView, ivImage, lnHeader2,
          tvSubtitle, tvTitle2);
    }
    // Reached only by a break, when id still holds the ID of the child that was not found;
    // getResourceName returns the name in package:type/entry form, which is then added to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
