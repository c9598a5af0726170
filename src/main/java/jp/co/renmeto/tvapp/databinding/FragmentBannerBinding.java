/*
 * Binds the fragment_banner layout, a RelativeLayout root with a button, a CardView and an image
 * view. inflate builds the tree and hands it to bind, which finds btnBanner, cardViewBanner and
 * imgBanner in that order. bind constructs the binding only when all three exist; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class FragmentBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnBanner;

  @NonNull
  public final CardView cardViewBanner;

  @NonNull
  public final AppCompatImageView imgBanner;

  private FragmentBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnBanner, @NonNull CardView cardViewBanner,
      @NonNull AppCompatImageView imgBanner) {
    this.rootView = rootView;
    this.btnBanner = btnBanner;
    this.cardViewBanner = cardViewBanner;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that only the addView below attaches the root, once and
    // only if attachToParent is true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception after the labeled block names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btnBanner;
      AppCompatButton btnBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnBanner == null) {
        break missingId;
      }

      id = R.id.cardViewBanner;
      CardView cardViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBanner == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, since getRoot returns that type; any other root throws
      // ClassCastException here.
      return new FragmentBannerBinding((RelativeLayout) rootView, btnBanner, cardViewBanner,
          imgBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
