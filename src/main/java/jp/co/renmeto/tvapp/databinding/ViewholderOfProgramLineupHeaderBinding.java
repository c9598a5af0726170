/*
 * Wraps the viewholder_of_program_lineup_header layout with no bound child views; only its
 * LinearLayout root is kept and returned by getRoot. inflate creates the layout, and bind casts
 * the root.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.renmeto.tvapp.R;

public final class ViewholderOfProgramLineupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewholderOfProgramLineupHeaderBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOfProgramLineupHeaderBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOfProgramLineupHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.viewholder_of_program_lineup_header, parent, false);
    // The root is added to parent only on request. A null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOfProgramLineupHeaderBinding bind(@NonNull final View rootView) {
    // Without this check, a null would pass the cast and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ViewholderOfProgramLineupHeaderBinding((LinearLayout) rootView);
  }
}
