/*
 * Binds the item_question_catagory layout: a CardView root also exposed as cardView, an image, a
 * RelativeLayout container, a text view and a plain View under the id viewDisable. inflate creates
 * the views from the layout and passes the root to bind. bind resolves the four children in a
 * labeled block and throws NullPointerException with the resource name of the first one that is
 * null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ItemQuestionCatagoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, taken by casting the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final RelativeLayout parentItem;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Declared as a plain View, so any view class in the layout satisfies the lookup; callers
   * needing a subtype must cast it themselves.
   */
  @NonNull
  public final View viewDisable;

  private ItemQuestionCatagoryBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imgItem, @NonNull RelativeLayout parentItem,
      @NonNull AppCompatTextView tvContent, @NonNull View viewDisable) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgItem = imgItem;
    this.parentItem = parentItem;
    this.tvContent = tvContent;
    this.viewDisable = viewDisable;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionCatagoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionCatagoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With attachToParent true the view is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_question_catagory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionCatagoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a CardView throws ClassCastException before
      // any lookup runs.
      CardView cardView = (CardView) rootView;

      // Checks run imgItem, parentItem, tvContent, viewDisable. id is updated before each one so a
      // break leaves it holding the failing id.
      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.parentItem;
      RelativeLayout parentItem = ViewBindings.findChildViewById(rootView, id);
      if (parentItem == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.viewDisable;
      View viewDisable = ViewBindings.findChildViewById(rootView, id);
      if (viewDisable == null) {
        break missingId;
      }

      return new ItemQuestionCatagoryBinding((CardView) rootView, cardView, imgItem, parentItem,
          tvContent, viewDisable);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
