/*
 * Binds the item_menu_left_series_detail layout: a RelativeLayout root that doubles as
 * btnCategories, plus the tvCategories text view found under it. inflate creates the views from
 * the resource and delegates to bind. bind can also be used on an existing view of this layout.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ItemMenuLeftSeriesDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself, so a listener or state set on it applies to the whole item.
   */
  @NonNull
  public final RelativeLayout btnCategories;

  @NonNull
  public final AppCompatTextView tvCategories;

  private ItemMenuLeftSeriesDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCategories, @NonNull AppCompatTextView tvCategories) {
    this.rootView = rootView;
    this.btnCategories = btnCategories;
    this.tvCategories = tvCategories;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuLeftSeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuLeftSeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_left_series_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuLeftSeriesDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so no id is checked for it. A root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout btnCategories = (RelativeLayout) rootView;

      // This is the only lookup; when it fails, id still holds R.id.tvCategories for the message.
      id = R.id.tvCategories;
      AppCompatTextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      return new ItemMenuLeftSeriesDetailBinding((RelativeLayout) rootView, btnCategories,
          tvCategories);
    }
    // Converts the remembered id into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
