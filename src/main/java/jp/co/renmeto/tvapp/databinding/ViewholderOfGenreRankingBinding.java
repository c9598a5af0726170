/*
 * Wraps the viewholder_of_genre_ranking layout, whose FrameLayout root is the only bound view and
 * is exposed both through getRoot and as flSection. inflate builds the view tree and passes it to
 * bind, which only checks for null and casts.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.renmeto.tvapp.R;

public final class ViewholderOfGenreRankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSection;

  private ViewholderOfGenreRankingBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout flSection) {
    this.rootView = rootView;
    this.flSection = flSection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOfGenreRankingBinding inflate(@NonNull
      final LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOfGenreRankingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.viewholder_of_genre_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOfGenreRankingBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flSection is the root itself rather than a child lookup, so a root of another type throws
    // ClassCastException.
    final FrameLayout flSection = (FrameLayout) rootView;

    return new ViewholderOfGenreRankingBinding((FrameLayout) rootView, flSection);
  }
}
