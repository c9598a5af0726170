/*
 * Wraps the series-detail layout, exposing fourteen child views: an add-to-list container with its
 * label and title, a show-more button, a thumbnail card and image, a series image, a favorite icon
 * and count, a shadow view, provider, description and title texts, and a vertical grid. Unlike the
 * header bindings, the root LinearLayout is not also exposed as a named field. Both inflate
 * overloads inflate the layout without attaching and then call bind. bind resolves every child
 * once in a fixed order and either returns a binding in which no field is null or throws naming
 * the first view it could not find.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ViewholderOfSeriesDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a RelativeLayout, so the view found under this ID must be one; findChildViewById
   * casts to the declared type, and any other widget raises ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout btnAddMyList;

  @NonNull
  public final AppCompatButton btnShowMore;

  @NonNull
  public final CardView cardViewThumbnail;

  @NonNull
  public final AppCompatTextView favoriteCount;

  @NonNull
  public final ImageView icFavorite;

  @NonNull
  public final AppCompatImageView ivSeriesImage;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final AppCompatTextView labelAddMyList;

  /**
   * Typed as a plain View, so any widget under this ID is accepted without a cast failure.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final AppCompatTextView titleBtnAddMyList;

  @NonNull
  public final AppCompatTextView tvBroadcastProviderName;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final VerticalGridView verticalGridView;

  /**
   * Private and reached only from bind after all fourteen lookups have returned non-null, which is
   * what makes every field safe to read without checks.
   */
  private ViewholderOfSeriesDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnAddMyList, @NonNull AppCompatButton btnShowMore,
      @NonNull CardView cardViewThumbnail, @NonNull AppCompatTextView favoriteCount,
      @NonNull ImageView icFavorite, @NonNull AppCompatImageView ivSeriesImage,
      @NonNull ImageView ivThumbnail, @NonNull AppCompatTextView labelAddMyList,
      @NonNull View shadowView, @NonNull AppCompatTextView titleBtnAddMyList,
      @NonNull AppCompatTextView tvBroadcastProviderName, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle, @NonNull VerticalGridView verticalGridView) {
    this.rootView = rootView;
    this.btnAddMyList = btnAddMyList;
    this.btnShowMore = btnShowMore;
    this.cardViewThumbnail = cardViewThumbnail;
    this.favoriteCount = favoriteCount;
    this.icFavorite = icFavorite;
    this.ivSeriesImage = ivSeriesImage;
    this.ivThumbnail = ivThumbnail;
    this.labelAddMyList = labelAddMyList;
    this.shadowView = shadowView;
    this.titleBtnAddMyList = titleBtnAddMyList;
    this.tvBroadcastProviderName = tvBroadcastProviderName;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.verticalGridView = verticalGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOfSeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOfSeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_of_series_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOfSeriesDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first and breaks on null, so later lookups are skipped; for example,
    // if btnShowMore is absent, id stays at R.id.btnShowMore and the message names that view even
    // if later views are also missing.
    missingId: {
      id = R.id.btnAddMyList;
      RelativeLayout btnAddMyList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMyList == null) {
        break missingId;
      }

      id = R.id.btnShowMore;
      AppCompatButton btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.cardViewThumbnail;
      CardView cardViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewThumbnail == null) {
        break missingId;
      }

      id = R.id.favoriteCount;
      AppCompatTextView favoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCount == null) {
        break missingId;
      }

      // The ID resource is named ic_favorite while the field is icFavorite, so a missing favorite
      // icon is reported under the resource name with the underscore.
      id = R.id.ic_favorite;
      ImageView icFavorite = ViewBindings.findChildViewById(rootView, id);
      if (icFavorite == null) {
        break missingId;
      }

      id = R.id.ivSeriesImage;
      AppCompatImageView ivSeriesImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSeriesImage == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.labelAddMyList;
      AppCompatTextView labelAddMyList = ViewBindings.findChildViewById(rootView, id);
      if (labelAddMyList == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.titleBtnAddMyList;
      AppCompatTextView titleBtnAddMyList = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnAddMyList == null) {
        break missingId;
      }

      id = R.id.tvBroadcastProviderName;
      AppCompatTextView tvBroadcastProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcastProviderName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The vertical grid is the last child resolved; reaching the constructor call below means
      // all fourteen lookups succeeded.
      id = R.id.verticalGridView;
      VerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
      if (verticalGridView == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // raises ClassCastException only when every child exists.
      return new ViewholderOfSeriesDetailBinding((LinearLayout) rootView, btnAddMyList, btnShowMore,
          cardViewThumbnail, favoriteCount, icFavorite, ivSeriesImage, ivThumbnail, labelAddMyList,
          shadowView, titleBtnAddMyList, tvBroadcastProviderName, tvDescription, tvTitle,
          verticalGridView);
    }
    // getResourceName turns the stored ID into a package:type/entry name so the exception
    // identifies which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
