/*
 * Binds the activity_pin_code layout, whose BrowseFrameLayout root is held twice: privately as
 * rootView and publicly as browseFrameLayout. The inflate overloads inflate the layout and pass
 * its root to bind. bind casts the root first, then finds the eleven required children in a fixed
 * order and stops at the first absent one, so an instance exists only with every field non-null.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class ActivityPinCodeBinding implements ViewBinding {
  @NonNull
  private final BrowseFrameLayout rootView;

  /**
   * The same instance as rootView, so a change made through either field shows on the one root
   * view.
   */
  @NonNull
  public final BrowseFrameLayout browseFrameLayout;

  @NonNull
  public final AppCompatButton btnFinish;

  /**
   * The four pin fields are typed AppCompatTextView, so this class offers no editable-text API on
   * them; they are looked up in order from 1 to 4.
   */
  @NonNull
  public final AppCompatTextView edtPinCode1;

  @NonNull
  public final AppCompatTextView edtPinCode2;

  @NonNull
  public final AppCompatTextView edtPinCode3;

  @NonNull
  public final AppCompatTextView edtPinCode4;

  @NonNull
  public final FrameLayout frKeyboard;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatTextView tvErrorPinCode;

  @NonNull
  public final AppCompatTextView tvPinError;

  /**
   * Typed as a plain View, so callers get only View methods from it unless they cast.
   */
  @NonNull
  public final View view2;

  private ActivityPinCodeBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull BrowseFrameLayout browseFrameLayout, @NonNull AppCompatButton btnFinish,
      @NonNull AppCompatTextView edtPinCode1, @NonNull AppCompatTextView edtPinCode2,
      @NonNull AppCompatTextView edtPinCode3, @NonNull AppCompatTextView edtPinCode4,
      @NonNull FrameLayout frKeyboard, @NonNull ImageView imageView3,
      @NonNull LoadingView loadingView, @NonNull AppCompatTextView tvErrorPinCode,
      @NonNull AppCompatTextView tvPinError, @NonNull View view2) {
    this.rootView = rootView;
    this.browseFrameLayout = browseFrameLayout;
    this.btnFinish = btnFinish;
    this.edtPinCode1 = edtPinCode1;
    this.edtPinCode2 = edtPinCode2;
    this.edtPinCode3 = edtPinCode3;
    this.edtPinCode4 = edtPinCode4;
    this.frKeyboard = frKeyboard;
    this.imageView3 = imageView3;
    this.loadingView = loadingView;
    this.tvErrorPinCode = tvErrorPinCode;
    this.tvPinError = tvPinError;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static ActivityPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The cast comes before any lookup here, so a root of the wrong type fails with
      // ClassCastException at once, ahead of any report of a missing child.
      BrowseFrameLayout browseFrameLayout = (BrowseFrameLayout) rootView;

      id = R.id.btnFinish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.edtPinCode1;
      AppCompatTextView edtPinCode1 = ViewBindings.findChildViewById(rootView, id);
      if (edtPinCode1 == null) {
        break missingId;
      }

      id = R.id.edtPinCode2;
      AppCompatTextView edtPinCode2 = ViewBindings.findChildViewById(rootView, id);
      if (edtPinCode2 == null) {
        break missingId;
      }

      id = R.id.edtPinCode3;
      AppCompatTextView edtPinCode3 = ViewBindings.findChildViewById(rootView, id);
      if (edtPinCode3 == null) {
        break missingId;
      }

      id = R.id.edtPinCode4;
      AppCompatTextView edtPinCode4 = ViewBindings.findChildViewById(rootView, id);
      if (edtPinCode4 == null) {
        break missingId;
      }

      // The resource id fr_keyboard differs in form from the field name frKeyboard; the lookup
      // uses the id.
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

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvErrorPinCode;
      AppCompatTextView tvErrorPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPinCode == null) {
        break missingId;
      }

      id = R.id.tvPinError;
      AppCompatTextView tvPinError = ViewBindings.findChildViewById(rootView, id);
      if (tvPinError == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is cast again here, and both casts yield the same object, so rootView and
      // browseFrameLayout refer to one view.
      return new ActivityPinCodeBinding((BrowseFrameLayout) rootView, browseFrameLayout, btnFinish,
          edtPinCode1, edtPinCode2, edtPinCode3, edtPinCode4, frKeyboard, imageView3, loadingView,
          tvErrorPinCode, tvPinError, view2);
    }
    // id is the first missing child in lookup order, for example R.id.tvPinError when only that
    // view and view2 are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
