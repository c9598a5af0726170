/*
 * Binds the emergency alert layout, a RelativeLayout root with a thumbnail image, a scroll view
 * and title and description texts, to typed final fields. The inflate overloads create the tree
 * and hand it to bind, which resolves each child by id and throws NullPointerException naming the
 * first absent one. The description container is not searched for at all: it is the root view
 * itself, so rlDescription and getRoot return the same object.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class LayoutAlerEmergencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final RelativeLayout rlDescription;

  @NonNull
  public final ScrollView svPopup;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutAlerEmergencyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull RelativeLayout rlDescription,
      @NonNull ScrollView svPopup, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.rlDescription = rlDescription;
    this.svPopup = svPopup;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlerEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlerEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so the parent only supplies layout params at this
    // step.
    View root = inflater.inflate(R.layout.layout_aler_emergency, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlerEmergencyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // No lookup and no null check: rlDescription is simply the root. The cast throws
      // ClassCastException if the root is not a RelativeLayout, before svPopup or any later id is
      // checked.
      RelativeLayout rlDescription = (RelativeLayout) rootView;

      id = R.id.svPopup;
      ScrollView svPopup = ViewBindings.findChildViewById(rootView, id);
      if (svPopup == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlDescription.
      return new LayoutAlerEmergencyBinding((RelativeLayout) rootView, ivThumbnail, rlDescription,
          svPopup, tvDescription, tvTitle);
    }
    // id holds whichever lookup failed last, ivThumbnail through tvTitle; rlDescription can never
    // be the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
