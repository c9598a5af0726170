/*
 * Holds typed references to the two buttons, the LinearLayout, the loading view and the three text
 * views of R.layout.fragment_logout, all under a ConstraintLayout root. Instances come only from
 * bind, which is reached directly or through either inflate overload. bind looks up each view in
 * turn and builds the holder only when all seven are present.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

/**
 * A view binding class for the layout `fragment_logout`.
 *
 * This class contains a direct reference to each view that has an ID in the corresponding layout.
 * The references are initialized once at construction time. Use this class when you do not need
 * the advanced data-binding features.
 */
public final class FragmentLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelLogout;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView17;

  /**
   * The constructor is private, so every instance has passed the lookups in bind and none of its
   * fields is null.
   */
  private FragmentLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancelLogout, @NonNull AppCompatButton btnLogout,
      @NonNull LinearLayout linearLayout2, @NonNull LoadingView loadingView,
      @NonNull AppCompatTextView textView15, @NonNull AppCompatTextView textView16,
      @NonNull AppCompatTextView textView17) {
    this.rootView = rootView;
    this.btnCancelLogout = btnCancelLogout;
    this.btnLogout = btnLogout;
    this.linearLayout2 = linearLayout2;
    this.loadingView = loadingView;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, which is the same view that was inflated or passed
    // to bind.
    return rootView;
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView afterwards,
    // so a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first miss. id then holds that view's id, which
    // the code after the block turns into a resource name for the NullPointerException. For
    // example, if btnLogout is absent, btnCancelLogout is still found, the second break fires, and
    // the message names btnLogout.
    int id;
    missingId: {
      id = R.id.btnCancelLogout;
      AppCompatButton btnCancelLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelLogout == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.textView15;
      AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new FragmentLogoutBinding((ConstraintLayout) rootView, btnCancelLogout, btnLogout,
          linearLayout2, loadingView, textView15, textView16, textView17);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
