/*
 * Binds the catchup_detail_recommend layout, whose LinearLayout root also serves as the
 * llRecommend field, plus two required children. The inflate methods inflate without attaching,
 * optionally add the root to the parent, then call bind. bind throws NullPointerException naming
 * the first absent child id.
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

/**
 * A view binding class for the layout R.layout.catchup_detail_recommend.
 */
public final class CatchupDetailRecommendBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnTitle;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * The same view as the root.
   */
  @NonNull
  public final LinearLayout llRecommend;

  private CatchupDetailRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnTitle, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout llRecommend) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.flContainer = flContainer;
    this.llRecommend = llRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatchupDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatchupDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not parent; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.catchup_detail_recommend, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatchupDetailRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnTitle is checked before flContainer, so if both are absent the error names btnTitle.
      id = R.id.btnTitle;
      AppCompatTextView btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llRecommend = (LinearLayout) rootView;

      return new CatchupDetailRecommendBinding((LinearLayout) rootView, btnTitle, flContainer,
          llRecommend);
    }
    // Reached only through a break; id then holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
