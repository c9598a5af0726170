/*
 * Binds the viewholder_of_horizontal_contents_with_header layout: a FrameLayout root, also exposed
 * as lnSection, with seven required descendant views including a banner button, a banner image, a
 * card and a section container. Either inflate overload creates the tree and passes its root to
 * bind. bind resolves the children in declaration order and throws NullPointerException naming the
 * first missing ID, so a partly filled binding is never returned. The result holds only view
 * references.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ViewholderOfHorizontalContentsWithHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as lnSection.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnBanner;

  @NonNull
  public final AppCompatTextView btnTitle;

  @NonNull
  public final CardView cardViewBanner;

  @NonNull
  public final FrameLayout flSection;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final LinearLayout llMainItem;

  /**
   * Holds the root view itself rather than a looked-up child, so it is the same FrameLayout that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout lnSection;

  @NonNull
  public final RelativeLayout rlBannerItem;

  private ViewholderOfHorizontalContentsWithHeaderBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatButton btnBanner, @NonNull final AppCompatTextView btnTitle,
      @NonNull final CardView cardViewBanner, @NonNull final FrameLayout flSection,
      @NonNull final AppCompatImageView imgBanner, @NonNull final LinearLayout llMainItem,
      @NonNull final FrameLayout lnSection, @NonNull final RelativeLayout rlBannerItem) {
    this.rootView = rootView;
    this.btnBanner = btnBanner;
    this.btnTitle = btnTitle;
    this.cardViewBanner = cardViewBanner;
    this.flSection = flSection;
    this.imgBanner = imgBanner;
    this.llMainItem = llMainItem;
    this.lnSection = lnSection;
    this.rlBannerItem = rlBannerItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOfHorizontalContentsWithHeaderBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOfHorizontalContentsWithHeaderBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root. Passing true would return
    // parent instead and could break the root cast in bind.
    final View root = inflater.inflate(R.layout.viewholder_of_horizontal_contents_with_header, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOfHorizontalContentsWithHeaderBinding bind(@NonNull final View rootView) {
    final int id = R.id.btnBanner;
    // Each lookup searches only below rootView. A missing ID yields null, and the check below
    // turns that into an exception.
    final AppCompatButton btnBanner = ViewBindings.findChildViewById(rootView, id);
    if (btnBanner == null) {
      // getResourceName turns the numeric ID into a readable name of the form package:id/btnBanner
      // for the message.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int id1 = R.id.btnTitle;
    final AppCompatTextView btnTitle = ViewBindings.findChildViewById(rootView, id1);
    if (btnTitle == null) {
      final String missingId = rootView.getResources().getResourceName(id1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int id2 = R.id.cardViewBanner;
    final CardView cardViewBanner = ViewBindings.findChildViewById(rootView, id2);
    if (cardViewBanner == null) {
      final String missingId = rootView.getResources().getResourceName(id2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int id3 = R.id.flSection;
    final FrameLayout flSection = ViewBindings.findChildViewById(rootView, id3);
    if (flSection == null) {
      final String missingId = rootView.getResources().getResourceName(id3);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int id4 = R.id.imgBanner;
    final AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id4);
    if (imgBanner == null) {
      final String missingId = rootView.getResources().getResourceName(id4);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int id5 = R.id.llMainItem;
    final LinearLayout llMainItem = ViewBindings.findChildViewById(rootView, id5);
    if (llMainItem == null) {
      final String missingId = rootView.getResources().getResourceName(id5);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // lnSection is taken from the root by cast rather than by lookup, because the child search
    // skips rootView itself. The cast fails with ClassCastException if the root is not a
    // FrameLayout.
    final FrameLayout lnSection = (FrameLayout) rootView;

    final int id6 = R.id.rlBannerItem;
    // rlBannerItem is checked last. Any earlier missing view has already thrown, so the exception
    // names the first absent ID in this order.
    final RelativeLayout rlBannerItem = ViewBindings.findChildViewById(rootView, id6);
    if (rlBannerItem == null) {
      final String missingId = rootView.getResources().getResourceName(id6);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Every argument is non-null at this point, and rootView and lnSection are the same view.
    return new ViewholderOfHorizontalContentsWithHeaderBinding((FrameLayout) rootView, btnBanner,
        btnTitle, cardViewBanner, flSection, imgBanner, llMainItem, lnSection, rlBannerItem);
  }
}
