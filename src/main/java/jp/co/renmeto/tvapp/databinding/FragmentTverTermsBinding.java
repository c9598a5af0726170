/*
 * Binds the fragment_tver_terms layout, which holds a nested constraintLayout, a QR image, a title
 * container, two text views and a WebView. The inflate overloads produce a detached root, attach
 * it only when asked, and pass it to bind. bind resolves the six children in order, throws on the
 * first one absent, and otherwise returns an instance whose fields are all non-null.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class FragmentTverTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imgQRcode;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtUrl;

  @NonNull
  public final WebView webViewTerms;

  private FragmentTverTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView imgQRcode,
      @NonNull LinearLayout titleContainer, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtUrl, @NonNull WebView webViewTerms) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imgQRcode = imgQRcode;
    this.titleContainer = titleContainer;
    this.txtTitle = txtTitle;
    this.txtUrl = txtUrl;
    this.webViewTerms = webViewTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTverTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTverTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root itself is returned. If attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_tver_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTverTermsBinding bind(@NonNull View rootView) {
    // Records the ID under lookup, so a break leaves it pointing at the first missing view.
    int id;
    // Every null lookup exits this labeled block early to the shared throw below.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imgQRcode;
      AppCompatImageView imgQRcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRcode == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUrl;
      AppCompatTextView txtUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtUrl == null) {
        break missingId;
      }

      // The WebView is resolved last, so a layout missing both txtUrl and webViewTerms reports
      // txtUrl.
      id = R.id.webViewTerms;
      WebView webViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (webViewTerms == null) {
        break missingId;
      }

      // Reached only with all six views present. The cast fails unless the layout root is a
      // ConstraintLayout.
      return new FragmentTverTermsBinding((ConstraintLayout) rootView, constraintLayout, imgQRcode,
          titleContainer, txtTitle, txtUrl, webViewTerms);
    }
    // Turns the remembered ID into its resource name for the unchecked exception's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
