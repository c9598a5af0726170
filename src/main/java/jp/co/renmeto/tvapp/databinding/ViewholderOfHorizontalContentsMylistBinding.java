package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

/**
 * Binding for the my list row: four required children plus lnSection, which is the LinearLayout
 * root itself.
 */
public final class ViewholderOfHorizontalContentsMylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewThumbnail;

  @NonNull
  public final FrameLayout flSection;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout lnSection;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewholderOfHorizontalContentsMylistBinding(@NonNull final LinearLayout rootView,
      @NonNull final CardView cardViewThumbnail, @NonNull final FrameLayout flSection,
      @NonNull final ImageView ivThumbnail, @NonNull final LinearLayout lnSection,
      @NonNull final AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardViewThumbnail = cardViewThumbnail;
    this.flSection = flSection;
    this.ivThumbnail = ivThumbnail;
    this.lnSection = lnSection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOfHorizontalContentsMylistBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOfHorizontalContentsMylistBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent may be null only while attachToParent is false, otherwise addView throws.
    final View root = inflater.inflate(R.layout.viewholder_of_horizontal_contents_mylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOfHorizontalContentsMylistBinding bind(@NonNull final View rootView) {
    // Lookups run in field order and the first missing ID aborts binding with a
    // NullPointerException naming that resource.
    final int id = R.id.cardViewThumbnail;
    final CardView cardViewThumbnail = ViewBindings.findChildViewById(rootView, id);
    if (cardViewThumbnail == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int id1 = R.id.flSection;
    final FrameLayout flSection = ViewBindings.findChildViewById(rootView, id1);
    if (flSection == null) {
      final String missingId = rootView.getResources().getResourceName(id1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    final int id2 = R.id.ivThumbnail;
    final ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id2);
    if (ivThumbnail == null) {
      final String missingId = rootView.getResources().getResourceName(id2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // lnSection needs no lookup because it aliases the root, so it is never reported as missing.
    final LinearLayout lnSection = (LinearLayout) rootView;

    final int id3 = R.id.tvTitle;
    // tvTitle is searched under the root; an ID reused at several depths resolves to whichever
    // match the lookup returns first.
    final AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id3);
    if (tvTitle == null) {
      final String missingId = rootView.getResources().getResourceName(id3);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewholderOfHorizontalContentsMylistBinding((LinearLayout) rootView,
        cardViewThumbnail, flSection, ivThumbnail, lnSection, tvTitle);
  }
}
