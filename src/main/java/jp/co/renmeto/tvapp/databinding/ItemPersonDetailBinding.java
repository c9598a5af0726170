/*
 * Collects the views of the item_person_detail layout into typed final fields: a favorite icon, a
 * rounded person image, the person text and the RelativeLayout root. inflate builds the layout
 * from its resource and passes the root to bind. bind checks the required children in order and
 * throws NullPointerException with the resource name of the first one missing.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import jp.co.renmeto.tvapp.R;

public final class ItemPersonDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFavorite;

  /**
   * Typed as RoundedImageView from the roundedimageview library. The layout's view with this id
   * must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgPerson;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout lnItem;

  @NonNull
  public final AppCompatTextView tvPerson;

  private ItemPersonDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFavorite,
      @NonNull RoundedImageView imgPerson, @NonNull RelativeLayout lnItem,
      @NonNull AppCompatTextView tvPerson) {
    this.rootView = rootView;
    this.imgFavorite = imgFavorite;
    this.imgPerson = imgPerson;
    this.lnItem = lnItem;
    this.tvPerson = tvPerson;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_person_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run imgFavorite, imgPerson, then tvPerson. lnItem is assigned between them but is
      // the root itself, so it can never be reported missing.
      id = R.id.imgFavorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.imgPerson;
      RoundedImageView imgPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgPerson == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a RelativeLayout throws ClassCastException
      // before tvPerson is checked.
      RelativeLayout lnItem = (RelativeLayout) rootView;

      id = R.id.tvPerson;
      AppCompatTextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      return new ItemPersonDetailBinding((RelativeLayout) rootView, imgFavorite, imgPerson, lnItem,
          tvPerson);
    }
    // Reached only through a break, with id still holding the failed lookup, which is turned into
    // a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
