/*
 * Binds the profile list screen's layout, whose root is a BrowseFrameLayout, to typed fields for
 * an image, a RecyclerView, a RelativeLayout and a text view. inflate creates the tree from the
 * layout resource and delegates to bind. bind resolves each child by id and throws an exception
 * naming the first missing one. bind also works on a root that was inflated elsewhere.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final BrowseFrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child, so both
   * fields refer to one view.
   */
  @NonNull
  public final BrowseFrameLayout browseFrameLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView rcvListProfile;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final AppCompatTextView tvAdviceForCast;

  private ActivityProfileBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull BrowseFrameLayout browseFrameLayout, @NonNull ImageView imageView3,
      @NonNull RecyclerView rcvListProfile, @NonNull RelativeLayout rlProfile,
      @NonNull AppCompatTextView tvAdviceForCast) {
    this.rootView = rootView;
    this.browseFrameLayout = browseFrameLayout;
    this.imageView3 = imageView3;
    this.rcvListProfile = rcvListProfile;
    this.rlProfile = rlProfile;
    this.tvAdviceForCast = tvAdviceForCast;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. If attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast requires the root itself to be a BrowseFrameLayout and throws ClassCastException
      // otherwise, before any child lookup runs.
      BrowseFrameLayout browseFrameLayout = (BrowseFrameLayout) rootView;

      // The four lookups run in order and id is updated before each one. After a break, id
      // therefore names the first child absent from the tree, for example rcvListProfile when both
      // it and rlProfile are missing.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.rcvListProfile;
      RecyclerView rcvListProfile = ViewBindings.findChildViewById(rootView, id);
      if (rcvListProfile == null) {
        break missingId;
      }

      id = R.id.rlProfile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.tvAdviceForCast;
      AppCompatTextView tvAdviceForCast = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceForCast == null) {
        break missingId;
      }

      return new ActivityProfileBinding((BrowseFrameLayout) rootView, browseFrameLayout, imageView3,
          rcvListProfile, rlProfile, tvAdviceForCast);
    }
    // Reachable only through a break. The message carries the resource name of the id that failed,
    // such as one ending in id/rcvListProfile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
