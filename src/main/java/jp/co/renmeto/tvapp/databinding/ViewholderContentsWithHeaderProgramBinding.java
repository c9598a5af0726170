/*
 * Binds a layout whose LinearLayout root holds a title text view and a RelativeLayout, giving
 * callers typed references to both. The inflate overloads create the tree and pass it to bind.
 * bind looks up the two children in order and throws naming the first one absent.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ViewholderContentsWithHeaderProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnTitle;

  @NonNull
  public final RelativeLayout rlGridView;

  /**
   * Private; only bind constructs it, after both lookups succeed.
   */
  private ViewholderContentsWithHeaderProgramBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnTitle, @NonNull RelativeLayout rlGridView) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.rlGridView = rlGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderContentsWithHeaderProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderContentsWithHeaderProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so that bind gets the layout root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.viewholder_contents_with_header_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderContentsWithHeaderProgramBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out and is reported by that id.
    int id;
    // btnTitle is checked before rlGridView, so when both are absent the message names btnTitle
    // only.
    missingId: {
      id = R.id.btnTitle;
      AppCompatTextView btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.rlGridView;
      RelativeLayout rlGridView = ViewBindings.findChildViewById(rootView, id);
      if (rlGridView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a different root type throws ClassCastException.
      return new ViewholderContentsWithHeaderProgramBinding((LinearLayout) rootView, btnTitle,
          rlGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
