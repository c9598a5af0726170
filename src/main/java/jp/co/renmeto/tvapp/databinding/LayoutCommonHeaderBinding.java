/*
 * Binds the shared header layout, a ConstraintLayout root with an image, a header text view and a
 * plain View, to typed final fields. Both inflate overloads build the tree and pass it to bind,
 * which checks the three ids in order and throws NullPointerException naming the first missing
 * one. getRoot returns the root cast by bind.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class LayoutCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final AppCompatTextView tvCommonHeader;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view2;

  private LayoutCommonHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull AppCompatTextView tvCommonHeader,
      @NonNull View view2) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.tvCommonHeader = tvCommonHeader;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the step below so bind
    // receives this layout's root.
    View root = inflater.inflate(R.layout.layout_common_header, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Order decides the message: with imageView3 present but tvCommonHeader and view2 both
      // absent, the error names tvCommonHeader.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tvCommonHeader;
      AppCompatTextView tvCommonHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonHeader == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // three children were found.
      return new LayoutCommonHeaderBinding((ConstraintLayout) rootView, imageView3, tvCommonHeader,
          view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
