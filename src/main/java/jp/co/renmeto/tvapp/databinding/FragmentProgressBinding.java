/*
 * Binds the fragment_progress layout, whose RelativeLayout root is the only view exposed; with no
 * child fields, bind merely checks and casts the root.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import jp.co.renmeto.tvapp.R;

public final class FragmentProgressBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private FragmentProgressBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A null parent with attachToParent set to true reaches addView on null and throws.
    View root = inflater.inflate(R.layout.fragment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProgressBinding bind(View rootView) {
    // With no child lookups, this explicit check is the only validation, and a root that is not a
    // RelativeLayout still fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentProgressBinding((RelativeLayout) rootView);
  }
}
