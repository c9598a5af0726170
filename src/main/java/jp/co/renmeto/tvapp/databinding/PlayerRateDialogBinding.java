/*
 * Binds the player_rate_dialog tree, a LinearLayoutCompat root with a TextView label and four
 * LinearLayoutCompat rows named as buttons. inflate creates the tree and passes it to bind. bind
 * looks up the label and then the four rows in a fixed order and fails on the first absent one.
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

public final class PlayerRateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView rateDialogLabel;

  /**
   * Field names drop the underscores of the IDs, so rateX125Button is bound to
   * R.id.rate_x1_25_button and rateX1Button to R.id.rate_x1_button.
   */
  @NonNull
  public final LinearLayoutCompat rateX125Button;

  @NonNull
  public final LinearLayoutCompat rateX15Button;

  @NonNull
  public final LinearLayoutCompat rateX175Button;

  /**
   * This field follows rateX175Button, matching the order in which bind looks the IDs up.
   */
  @NonNull
  public final LinearLayoutCompat rateX1Button;

  private PlayerRateDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView rateDialogLabel, @NonNull LinearLayoutCompat rateX125Button,
      @NonNull LinearLayoutCompat rateX15Button, @NonNull LinearLayoutCompat rateX175Button,
      @NonNull LinearLayoutCompat rateX1Button) {
    this.rootView = rootView;
    this.rateDialogLabel = rateDialogLabel;
    this.rateX125Button = rateX125Button;
    this.rateX15Button = rateX15Button;
    this.rateX175Button = rateX175Button;
    this.rateX1Button = rateX1Button;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached, and its XML layout attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_rate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRateDialogBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup; if rate_x1_5_button is absent, the message names it
    // after the label and rate_x1_25_button were found.
    int id;
    missingId: {
      id = R.id.rate_dialog_label;
      TextView rateDialogLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateDialogLabel == null) {
        break missingId;
      }

      id = R.id.rate_x1_25_button;
      LinearLayoutCompat rateX125Button = ViewBindings.findChildViewById(rootView, id);
      if (rateX125Button == null) {
        break missingId;
      }

      id = R.id.rate_x1_5_button;
      LinearLayoutCompat rateX15Button = ViewBindings.findChildViewById(rootView, id);
      if (rateX15Button == null) {
        break missingId;
      }

      id = R.id.rate_x1_75_button;
      LinearLayoutCompat rateX175Button = ViewBindings.findChildViewById(rootView, id);
      if (rateX175Button == null) {
        break missingId;
      }

      id = R.id.rate_x1_button;
      LinearLayoutCompat rateX1Button = ViewBindings.findChildViewById(rootView, id);
      if (rateX1Button == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayoutCompat; anything else throws
      // ClassCastException.
      return new PlayerRateDialogBinding((LinearLayoutCompat) rootView, rateDialogLabel,
          rateX125Button, rateX15Button, rateX175Button, rateX1Button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
