/*
 * Binds the player_rendition_dialog tree, a LinearLayoutCompat root with four LinearLayoutCompat
 * rows named auto, high, low and middle, plus a TextView label. inflate builds the tree and calls
 * bind. bind searches the IDs in the order auto, high, low, middle, then the label, and returns a
 * binding only if all five exist.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class PlayerRenditionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the row found under R.id.auto_rendition_button; the other three rows follow the same
   * ID-to-field naming.
   */
  @NonNull
  public final LinearLayoutCompat autoRenditionButton;

  @NonNull
  public final LinearLayoutCompat highRenditionButton;

  @NonNull
  public final LinearLayoutCompat lowRenditionButton;

  @NonNull
  public final LinearLayoutCompat middleRenditionButton;

  /**
   * The label is looked up last, so a layout missing both this label and a row reports the row.
   */
  @NonNull
  public final TextView renditionDialogLabel;

  private PlayerRenditionDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat autoRenditionButton,
      @NonNull LinearLayoutCompat highRenditionButton,
      @NonNull LinearLayoutCompat lowRenditionButton,
      @NonNull LinearLayoutCompat middleRenditionButton, @NonNull TextView renditionDialogLabel) {
    this.rootView = rootView;
    this.autoRenditionButton = autoRenditionButton;
    this.highRenditionButton = highRenditionButton;
    this.lowRenditionButton = lowRenditionButton;
    this.middleRenditionButton = middleRenditionButton;
    this.renditionDialogLabel = renditionDialogLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerRenditionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the root comes back detached and
    // without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerRenditionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach, then adding by hand, sends every inflate call through
    // the same bind; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.player_rendition_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRenditionDialogBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it identifies the missing view; if only
    // middle_rendition_button is absent, three lookups succeed and the fourth sets the message.
    int id;
    missingId: {
      id = R.id.auto_rendition_button;
      LinearLayoutCompat autoRenditionButton = ViewBindings.findChildViewById(rootView, id);
      if (autoRenditionButton == null) {
        break missingId;
      }

      id = R.id.high_rendition_button;
      LinearLayoutCompat highRenditionButton = ViewBindings.findChildViewById(rootView, id);
      if (highRenditionButton == null) {
        break missingId;
      }

      id = R.id.low_rendition_button;
      LinearLayoutCompat lowRenditionButton = ViewBindings.findChildViewById(rootView, id);
      if (lowRenditionButton == null) {
        break missingId;
      }

      id = R.id.middle_rendition_button;
      LinearLayoutCompat middleRenditionButton = ViewBindings.findChildViewById(rootView, id);
      if (middleRenditionButton == null) {
        break missingId;
      }

      id = R.id.rendition_dialog_label;
      TextView renditionDialogLabel = ViewBindings.findChildViewById(rootView, id);
      if (renditionDialogLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new PlayerRenditionDialogBinding((LinearLayoutCompat) rootView, autoRenditionButton,
          highRenditionButton, lowRenditionButton, middleRenditionButton, renditionDialogLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
