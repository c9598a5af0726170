package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.renmeto.tvapp.R;

/**
 * A view binding of layout {@code activity_tver_splash_img.xml}
 * <p>
 * It holds the view references used within the corresponding layout XML file,
 * providing direct access to each view element.
 */
public final class ActivityTverSplashImgBinding implements ViewBinding {

  /**
   * The root view of this binding represents the outermost ViewGroup within the layout XML.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Reference to the view with ID {@code rlSplash}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final FrameLayout rlSplash;

  private ActivityTverSplashImgBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rlSplash) {
    this.rootView = rootView;
    this.rlSplash = rlSplash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTverSplashImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTverSplashImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tver_splash_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This layout needs no child lookups, so there is no missing-ID path. The only failures are a
   * null or non-FrameLayout root.
   */
  @NonNull
  public static ActivityTverSplashImgBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, because no lookup below would touch it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view with ID rlSplash is the root itself, so it is cast rather than searched for.
    // rlSplash and getRoot() refer to the same FrameLayout.
    FrameLayout rlSplash = (FrameLayout) rootView;

    return new ActivityTverSplashImgBinding((FrameLayout) rootView, rlSplash);
  }
}
