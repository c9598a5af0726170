/*
 * Binds the fragment_profile_management layout, a LinearLayout root with two AppCompatButtons
 * exposed as public fields. Both inflate overloads end in bind, which looks up btnAddProfile and
 * then btnChangeProfile, and returns a binding only when both exist.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class FragmentProfileManagementBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatButton btnAddProfile;

  public final AppCompatButton btnChangeProfile;

  private FragmentProfileManagementBinding(LinearLayout rootView, AppCompatButton btnAddProfile,
      AppCompatButton btnChangeProfile) {
    this.rootView = rootView;
    this.btnAddProfile = btnAddProfile;
    this.btnChangeProfile = btnChangeProfile;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentProfileManagementBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root has no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  public static FragmentProfileManagementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProfileManagementBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Because btnAddProfile is checked first, a layout missing both buttons reports only
    // btnAddProfile's resource name.
    missingId: {
      id = R.id.btnAddProfile;
      AppCompatButton btnAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProfile == null) {
        break missingId;
      }

      id = R.id.btnChangeProfile;
      AppCompatButton btnChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeProfile == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new FragmentProfileManagementBinding((LinearLayout) rootView, btnAddProfile,
          btnChangeProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
