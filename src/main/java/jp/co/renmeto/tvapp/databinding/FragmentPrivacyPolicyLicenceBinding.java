/*
 * Binds the fragment_privacy_policy_licence layout, a ConstraintLayout root holding a single
 * WebView exposed through a public field. The inflate overloads build the tree and call bind,
 * which resolves the WebView by id and throws if it is absent.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class FragmentPrivacyPolicyLicenceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final WebView webView;

  private FragmentPrivacyPolicyLicenceBinding(ConstraintLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPrivacyPolicyLicenceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPrivacyPolicyLicenceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root parent-derived layout
    // params while the caller controls attachment through attachToParent.
    View root = inflater.inflate(R.layout.fragment_privacy_policy_licence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPrivacyPolicyLicenceBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This line is reached only when the WebView was found, and the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new FragmentPrivacyPolicyLicenceBinding((ConstraintLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
