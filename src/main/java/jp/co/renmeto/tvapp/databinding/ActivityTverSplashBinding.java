package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

/**
 * A view binding of layout {@code activity_tver_splash.xml}
 * <p>
 * It holds the view references used within the corresponding layout XML file,
 * providing direct access to each view element.
 */
public final class ActivityTverSplashBinding implements ViewBinding {

  /**
   * The root view of this binding represents the outermost ViewGroup within the layout XML.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Reference to the view with ID {@code vvSplash}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final VideoView vvSplash;

  private ActivityTverSplashBinding(@NonNull RelativeLayout rootView, @NonNull VideoView vvSplash) {
    this.rootView = rootView;
    this.vvSplash = vvSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTverSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTverSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tver_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains a VideoView with ID vvSplash.
   */
  @NonNull
  public static ActivityTverSplashBinding bind(@NonNull View rootView) {
    int id;
    // A missing vvSplash breaks here with id still set to R.id.vvSplash.
    missingId:
    {
      id = R.id.vvSplash;
      VideoView vvSplash = ViewBindings.findChildViewById(rootView, id);
      if (vvSplash == null) {
        break missingId;
      }

      // The root cast happens only after vvSplash was found.
      return new ActivityTverSplashBinding((RelativeLayout) rootView, vvSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names vvSplash through its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
