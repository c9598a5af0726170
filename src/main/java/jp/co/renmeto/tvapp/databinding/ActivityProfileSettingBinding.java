/*
 * Binds the profile setting screen's layout to typed fields. These cover the root
 * BrowseFrameLayout, delete and save buttons, a text input with a keyboard container, the avatar
 * and another image, a body container, a loading view and two text views. inflate builds the tree
 * from the layout resource and passes it to bind. bind resolves the ten children in a fixed order
 * and constructs the binding only when all of them are present. A missing child ends binding with
 * an exception naming its id.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class ActivityProfileSettingBinding implements ViewBinding {
  @NonNull
  private final BrowseFrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final BrowseFrameLayout browseFrameLayout;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText edtSearchBox;

  @NonNull
  public final FrameLayout frKeyboard;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final LinearLayout llBody;

  /**
   * A LoadingView from the app's custom views, found like any other child, so the layout must
   * declare it under the loadingView id.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView txtLabel;

  private ActivityProfileSettingBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull BrowseFrameLayout browseFrameLayout, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatEditText edtSearchBox,
      @NonNull FrameLayout frKeyboard, @NonNull ImageView imageView3,
      @NonNull CircleImageView imgAvatar, @NonNull LinearLayout llBody,
      @NonNull LoadingView loadingView, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView txtLabel) {
    this.rootView = rootView;
    this.browseFrameLayout = browseFrameLayout;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.edtSearchBox = edtSearchBox;
    this.frKeyboard = frKeyboard;
    this.imageView3 = imageView3;
    this.imgAvatar = imgAvatar;
    this.llBody = llBody;
    this.loadingView = loadingView;
    this.tvError = tvError;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes layout params from parent without attaching. If attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_profile_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fails with ClassCastException if the root is not a BrowseFrameLayout, before any child is
      // looked up.
      BrowseFrameLayout browseFrameLayout = (BrowseFrameLayout) rootView;

      // id is set before each of the ten lookups, so whichever lookup breaks first leaves its own
      // id for the error message. For example, if both btnSave and tvError are missing, only
      // btnSave is reported.
      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Field names drop the underscores of their ids: edt_search_box binds to edtSearchBox and
      // fr_keyboard to frKeyboard.
      id = R.id.edt_search_box;
      AppCompatEditText edtSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchBox == null) {
        break missingId;
      }

      id = R.id.fr_keyboard;
      FrameLayout frKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (frKeyboard == null) {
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

      id = R.id.txtLabel;
      AppCompatTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      return new ActivityProfileSettingBinding((BrowseFrameLayout) rootView, browseFrameLayout,
          btnDelete, btnSave, edtSearchBox, frKeyboard, imageView3, imgAvatar, llBody, loadingView,
          tvError, txtLabel);
    }
    // Only the break path reaches here. The message ends with the resource name of the failed id,
    // such as one ending in id/loadingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
