/*
 * Binds a layout whose LinearLayout root contains a title text view and a FrameLayout, giving
 * callers typed references to them. The inflate overloads create the tree and hand it to bind.
 * bind looks up the two children and reuses the root for lnSection, so lnSection and getRoot
 * return the same object.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ViewholderContentsWithHeaderSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnTitle;

  @NonNull
  public final FrameLayout flSection;

  /**
   * Holds the root, not a child: bind assigns it by casting rootView.
   */
  @NonNull
  public final LinearLayout lnSection;

  private ViewholderContentsWithHeaderSmallBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnTitle, @NonNull FrameLayout flSection,
      @NonNull LinearLayout lnSection) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.flSection = flSection;
    this.lnSection = lnSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderContentsWithHeaderSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderContentsWithHeaderSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the root for bind. The parent, when given, only shapes its
    // layout params, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.viewholder_contents_with_header_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderContentsWithHeaderSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out and is reported by that id.
    int id;
    // Only two lookups can fail, and a missing flSection is reported only after btnTitle has been
    // found.
    missingId: {
      id = R.id.btnTitle;
      AppCompatTextView btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.flSection;
      FrameLayout flSection = ViewBindings.findChildViewById(rootView, id);
      if (flSection == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout lnSection = (LinearLayout) rootView;

      return new ViewholderContentsWithHeaderSmallBinding((LinearLayout) rootView, btnTitle,
          flSection, lnSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
