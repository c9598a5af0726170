/*
 * Binds the live_layout_message layout: a FrameLayout root with an image view, an info
 * LinearLayout and four text views. inflate creates the view tree and passes its root to bind.
 * bind finds each of the six children by id in a fixed order, stops at the first absent one and
 * throws with its resource name, and otherwise builds the binding through the private constructor.
 * Callers then read or set the views through the public fields and attach the FrameLayout returned
 * by getRoot where needed.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class LiveLayoutMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to FrameLayout after all six lookups
   * succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deviceInfoView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView mediaInfoView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView versionView;

  private LiveLayoutMessageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView deviceInfoView, @NonNull ImageView imageView,
      @NonNull LinearLayout infoLayout, @NonNull TextView mediaInfoView,
      @NonNull TextView messageView, @NonNull TextView versionView) {
    this.rootView = rootView;
    this.deviceInfoView = deviceInfoView;
    this.imageView = imageView;
    this.infoLayout = infoLayout;
    this.mediaInfoView = mediaInfoView;
    this.messageView = messageView;
    this.versionView = versionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLayoutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout parameters until a container sets
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater for layout parameters only; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.live_layout_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLayoutMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the failed lookup and lands on the throw.
    missingId: {
      id = R.id.device_info_view;
      TextView deviceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.media_info_view;
      TextView mediaInfoView = ViewBindings.findChildViewById(rootView, id);
      if (mediaInfoView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.version_view;
      TextView versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails at this cast with ClassCastException, even though
      // every child was found.
      return new LiveLayoutMessageBinding((FrameLayout) rootView, deviceInfoView, imageView,
          infoLayout, mediaInfoView, messageView, versionView);
    }
    // Example: if info_layout is absent, the device_info_view and image_view lookups succeed
    // first, id holds R.id.info_layout, and the NullPointerException message ends with
    // package:id/info_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
