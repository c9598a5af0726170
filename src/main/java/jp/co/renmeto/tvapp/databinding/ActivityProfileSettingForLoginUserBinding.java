/*
 * Holds typed references to the views of the activity_profile_setting_for_login_user layout, so
 * callers can reach them without their own lookups. Both inflate overloads lead into bind. bind
 * casts the root to BrowseFrameLayout and looks up eight child views by ID in a fixed order. It
 * either builds the binding or throws an exception naming the first absent ID. All references are
 * final and are set once in the private constructor.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class ActivityProfileSettingForLoginUserBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes one cast of the root for both this field and
   * browseFrameLayout, so the two refer to the same view.
   */
  @NonNull
  private final BrowseFrameLayout rootView;

  /**
   * Not found by ID: this is the root itself, exposed under a public name.
   */
  @NonNull
  public final BrowseFrameLayout browseFrameLayout;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvLoginName;

  @NonNull
  public final AppCompatTextView txtLabel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityProfileSettingForLoginUserBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull BrowseFrameLayout browseFrameLayout, @NonNull AppCompatButton btnDelete,
      @NonNull ImageView imageView3, @NonNull CircleImageView imgAvatar,
      @NonNull LinearLayout llBody, @NonNull LoadingView loadingView,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvLoginName,
      @NonNull AppCompatTextView txtLabel) {
    this.rootView = rootView;
    this.browseFrameLayout = browseFrameLayout;
    this.btnDelete = btnDelete;
    this.imageView3 = imageView3;
    this.imgAvatar = imgAvatar;
    this.llBody = llBody;
    this.loadingView = loadingView;
    this.tvError = tvError;
    this.tvLoginName = tvLoginName;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileSettingForLoginUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSettingForLoginUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the inflater
    // from attaching. Attaching happens below, and only on request. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_profile_setting_for_login_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSettingForLoginUserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is cast first. A root of any other view type fails here with
      // ClassCastException before any child is searched.
      BrowseFrameLayout browseFrameLayout = (BrowseFrameLayout) rootView;

      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.llBody;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The field is tvLoginName but the layout ID is tv_login_name, so renaming one does not
      // rename the other.
      id = R.id.tv_login_name;
      AppCompatTextView tvLoginName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginName == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      AppCompatTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast again for the private
      // rootView field.
      return new ActivityProfileSettingForLoginUserBinding((BrowseFrameLayout) rootView,
          browseFrameLayout, btnDelete, imageView3, imgAvatar, llBody, loadingView, tvError,
          tvLoginName, txtLabel);
    }
    // Reached through any break, with id still holding the first ID that was not found. For
    // example, if imgAvatar is absent, id is R.id.imgAvatar, the btnDelete and imageView3 already
    // found are dropped, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
