/*
 * Binds the dialog_show_image layout: a LinearLayout root and six AppCompatButtons, imvAvatar1 to
 * imvAvatar6, exposed as final fields. The inflate overloads build the tree from that layout and
 * pass it to bind, which finds each button and constructs the binding only when all six are
 * present.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class DialogShowImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton imvAvatar1;

  @NonNull
  public final AppCompatButton imvAvatar2;

  @NonNull
  public final AppCompatButton imvAvatar3;

  @NonNull
  public final AppCompatButton imvAvatar4;

  @NonNull
  public final AppCompatButton imvAvatar5;

  @NonNull
  public final AppCompatButton imvAvatar6;

  private DialogShowImageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton imvAvatar1, @NonNull AppCompatButton imvAvatar2,
      @NonNull AppCompatButton imvAvatar3, @NonNull AppCompatButton imvAvatar4,
      @NonNull AppCompatButton imvAvatar5, @NonNull AppCompatButton imvAvatar6) {
    this.rootView = rootView;
    this.imvAvatar1 = imvAvatar1;
    this.imvAvatar2 = imvAvatar2;
    this.imvAvatar3 = imvAvatar3;
    this.imvAvatar4 = imvAvatar4;
    this.imvAvatar5 = imvAvatar5;
    this.imvAvatar6 = imvAvatar6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to supply layout parameters; attaching is done by hand below. A
    // null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.dialog_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowImageBinding bind(@NonNull View rootView) {
    // id tracks the button currently being looked up. A failed lookup breaks out of the labeled
    // block with id still set, and the resource name of that id goes into the NullPointerException
    // message.
    int id;
    missingId: {
      // Lookups run in order from imvAvatar1 to imvAvatar6, so when several are missing, the error
      // names the lowest-numbered one.
      id = R.id.imvAvatar1;
      AppCompatButton imvAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar1 == null) {
        break missingId;
      }

      id = R.id.imvAvatar2;
      AppCompatButton imvAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar2 == null) {
        break missingId;
      }

      id = R.id.imvAvatar3;
      AppCompatButton imvAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar3 == null) {
        break missingId;
      }

      id = R.id.imvAvatar4;
      AppCompatButton imvAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar4 == null) {
        break missingId;
      }

      id = R.id.imvAvatar5;
      AppCompatButton imvAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar5 == null) {
        break missingId;
      }

      id = R.id.imvAvatar6;
      AppCompatButton imvAvatar6 = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar6 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all six buttons were found.
      return new DialogShowImageBinding((LinearLayout) rootView, imvAvatar1, imvAvatar2,
          imvAvatar3, imvAvatar4, imvAvatar5, imvAvatar6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
