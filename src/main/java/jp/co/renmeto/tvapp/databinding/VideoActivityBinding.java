/*
 * Binds the video_activity layout, whose RelativeLayout root must contain a FrameLayout with ID
 * bc_video_player_fragment; inflate creates the tree and bind checks for that child and wraps
 * both.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class VideoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bcVideoPlayerFragment;

  private VideoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bcVideoPlayerFragment) {
    this.rootView = rootView;
    this.bcVideoPlayerFragment = bcVideoPlayerFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the attach step below is the only one. Passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is required, so on a miss id still holds bc_video_player_fragment and its name
    // goes into the exception.
    missingId: {
      id = R.id.bc_video_player_fragment;
      FrameLayout bcVideoPlayerFragment = ViewBindings.findChildViewById(rootView, id);
      if (bcVideoPlayerFragment == null) {
        break missingId;
      }

      // The root cast runs after the child lookup, so a wrong root type shows up as
      // ClassCastException only once the child has been found.
      return new VideoActivityBinding((RelativeLayout) rootView, bcVideoPlayerFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
