/*
 * Binds the item_edit_mylist_late layout: a CardView root with a RadioButton and two text views.
 * The inflate overloads create the root detached, attach it only on request, and call bind. bind
 * aliases the root as parentItem, then resolves the three children in order, throwing on the first
 * missing one.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ItemEditMylistLateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView parentItem;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemEditMylistLateBinding(@NonNull CardView rootView, @NonNull CardView parentItem,
      @NonNull RadioButton radioButton, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.parentItem = parentItem;
    this.radioButton = radioButton;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditMylistLateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditMylistLateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root is returned. The manual addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_edit_mylist_late, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditMylistLateBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException even if children are missing.
    CardView parentItem = (CardView) rootView;

    // Keeps the ID currently sought, so the error path below can name the first missing child.
    int id;
    // A failed lookup breaks out of this labeled block past the return. For example, if
    // radioButton exists but tvSubTitle does not, tvTitle is never searched and tvSubTitle is
    // reported.
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when radioButton, tvSubTitle and tvTitle were all found; parentItem and the
      // root are the same CardView.
      return new ItemEditMylistLateBinding((CardView) rootView, parentItem, radioButton, tvSubTitle,
          tvTitle);
    }
    // Converts the remembered ID to its resource name for the unchecked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
