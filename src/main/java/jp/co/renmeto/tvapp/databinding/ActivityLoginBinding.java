/*
 * Gives typed access to the views of the activity_login layout, so callers use fields instead of
 * repeated id lookups. Both inflate overloads inflate the layout and pass its root to bind, and
 * bind can also take a tree inflated elsewhere. bind builds an instance only when all fourteen
 * required children are found, so every public field is non-null once an instance exists.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.StrokedTextView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its type is fixed by the ConstraintLayout cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final StrokedTextView strokedTextView;

  @NonNull
  public final StrokedTextView strokedTextView2;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView tvAuthenCode;

  /**
   * Looked up in bind by the id tv_message_auth_expirate, whereas every other field here is named
   * exactly like its id.
   */
  @NonNull
  public final AppCompatTextView tvMessageAuthExpirate;

  @NonNull
  public final AppCompatTextView tvValidTime;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnUpdate,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imgInfo,
      @NonNull LoadingView loadingView, @NonNull ImageView qrCode,
      @NonNull StrokedTextView strokedTextView, @NonNull StrokedTextView strokedTextView2,
      @NonNull AppCompatTextView textView13, @NonNull AppCompatTextView textView18,
      @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView tvAuthenCode,
      @NonNull AppCompatTextView tvMessageAuthExpirate, @NonNull AppCompatTextView tvValidTime) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imgInfo = imgInfo;
    this.loadingView = loadingView;
    this.qrCode = qrCode;
    this.strokedTextView = strokedTextView;
    this.strokedTextView2 = strokedTextView2;
    this.textView13 = textView13;
    this.textView18 = textView18;
    this.textView8 = textView8;
    this.tvAuthenCode = tvAuthenCode;
    this.tvMessageAuthExpirate = tvMessageAuthExpirate;
    this.tvValidTime = tvValidTime;
  }

  /**
   * Returns the root that bind received, typed as its layout class; this is the view a caller
   * attaches to a window or a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must attach it
   * itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand, so a parent still supplies
   * layout params while bind receives the layout's own root rather than the parent. If
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById, which searches below the root but not
   * the root itself. Example: if imgInfo is absent, btnUpdate, imageView3 and imageView4 resolve,
   * id stays at R.id.imgInfo, and the later children are never searched.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks straight to the error path below; only a pass in which every lookup
    // succeeds returns from inside the block.
    missingId: {
      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.strokedTextView;
      StrokedTextView strokedTextView = ViewBindings.findChildViewById(rootView, id);
      if (strokedTextView == null) {
        break missingId;
      }

      id = R.id.strokedTextView2;
      StrokedTextView strokedTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (strokedTextView2 == null) {
        break missingId;
      }

      id = R.id.textView13;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView18;
      AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView8;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvAuthenCode;
      AppCompatTextView tvAuthenCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenCode == null) {
        break missingId;
      }

      id = R.id.tv_message_auth_expirate;
      AppCompatTextView tvMessageAuthExpirate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAuthExpirate == null) {
        break missingId;
      }

      id = R.id.tvValidTime;
      AppCompatTextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type can raise ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnUpdate, imageView3, imageView4,
          imgInfo, loadingView, qrCode, strokedTextView, strokedTextView2, textView13, textView18,
          textView8, tvAuthenCode, tvMessageAuthExpirate, tvValidTime);
    }
    // Reached only through a break, so id holds the first missing child's id; getResourceName
    // gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
