/*
 * Holds the views of the item_profile layout: a CardView root containing an edit control, a
 * profile area, a circular avatar and a user name. inflate builds the layout from its resource and
 * sends the root to bind, which resolves all four children by id. Any child that is not found
 * stops binding with a NullPointerException carrying its resource name.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.renmeto.tvapp.R;

public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The view with id btnEdit must be an AppCompatTextView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnEdit;

  /**
   * Found by lookup, so it is a descendant of the card and not the root itself.
   */
  @NonNull
  public final RelativeLayout btnProfile;

  /**
   * Typed as CircleImageView from the circleimageview library, so the layout must use that class
   * for imvAvatar.
   */
  @NonNull
  public final CircleImageView imvAvatar;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemProfileBinding(@NonNull CardView rootView, @NonNull AppCompatTextView btnEdit,
      @NonNull RelativeLayout btnProfile, @NonNull CircleImageView imvAvatar,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnProfile = btnProfile;
    this.imvAvatar = imvAvatar;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order btnEdit, btnProfile, imvAvatar, tvUserName, and only the first
      // absent one is reported.
      id = R.id.btnEdit;
      AppCompatTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      RelativeLayout btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.imvAvatar;
      CircleImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a CardView; this cast comes only after all four lookups succeed.
      return new ItemProfileBinding((CardView) rootView, btnEdit, btnProfile, imvAvatar, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
