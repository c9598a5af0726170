package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

/**
 * A view binding of layout {@code activity_tver_splash_apng.xml}
 * <p>
 * It holds the view references used within the corresponding layout XML file,
 * providing direct access to each view element.
 */
public final class ActivityTverSplashApngBinding implements ViewBinding {

  /**
   * The root view of this binding represents the outermost ViewGroup within the layout XML.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Reference to the view with ID {@code ivSplash}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final ImageView ivSplash;

  /**
   * Reference to the view with ID {@code rlSplash}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final RelativeLayout rlSplash;

  private ActivityTverSplashApngBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSplash, @NonNull RelativeLayout rlSplash) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
    this.rlSplash = rlSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTverSplashApngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTverSplashApngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tver_splash_apng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only ivSplash is looked up. rlSplash is the root itself, so it cannot be missing once rootView
   * is given.
   */
  @NonNull
  public static ActivityTverSplashApngBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block always leaves id equal to R.id.ivSplash, the only lookup here.
    missingId:
    {
      id = R.id.ivSplash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      // findChildViewById does not match rootView itself, so the view with ID rlSplash is taken by
      // casting the root. rlSplash and getRoot() return the same object.
      RelativeLayout rlSplash = (RelativeLayout) rootView;

      // Both constructor arguments are the same RelativeLayout. A non-RelativeLayout root throws
      // ClassCastException.
      return new ActivityTverSplashApngBinding((RelativeLayout) rootView, ivSplash, rlSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
