/*
 * Binds the live_presenter_controller_view layout: a ConstraintLayout root holding five
 * guidelines, nine text views, three image views, a FrameLayout, the app's PositionBar, and
 * PlayerRateDialog and PlayerRenditionDialog views. inflate builds the tree and passes its root to
 * bind. bind finds all twenty-one children by id in alphabetical order, stops at the first one
 * missing and throws with its resource name, and otherwise passes every view to the private
 * constructor. The fields are final and set once, so a caller keeps one binding per inflated tree
 * and reads the controls through it.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.widget.PlayerRateDialog;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.widget.PlayerRenditionDialog;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.widget.PositionBar;

public final class LivePresenterControllerViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout only after every child lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are bound like any other child, so removing one from the layout makes bind throw,
   * even though guidelines only position other views.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView currentPosView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView dvrTagView;

  @NonNull
  public final ImageView ffButton;

  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView liveTagView;

  @NonNull
  public final ImageView playPauseButton;

  /**
   * Declared with the app's own PositionBar type; the lookup in bind casts to it, so a view with
   * id position_bar of another class fails with ClassCastException.
   */
  @NonNull
  public final PositionBar positionBar;

  @NonNull
  public final TextView rateButton;

  /**
   * Typed as PlayerRateDialog but held like any other child found under the root, as is
   * renditionIconLayout below.
   */
  @NonNull
  public final PlayerRateDialog rateIconLayout;

  @NonNull
  public final TextView renditionButton;

  @NonNull
  public final PlayerRenditionDialog renditionIconLayout;

  @NonNull
  public final ImageView rewindButton;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final FrameLayout tagView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView watchLiveButton;

  @NonNull
  public final TextView watchZeroButton;

  /**
   * Private: only bind calls it, and only after every one of the twenty-one lookups returned a
   * view.
   */
  private LivePresenterControllerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextView currentPosView,
      @NonNull TextView durationView, @NonNull TextView dvrTagView, @NonNull ImageView ffButton,
      @NonNull Guideline iconGuideline, @NonNull Guideline leftGuideline,
      @NonNull TextView liveTagView, @NonNull ImageView playPauseButton,
      @NonNull PositionBar positionBar, @NonNull TextView rateButton,
      @NonNull PlayerRateDialog rateIconLayout, @NonNull TextView renditionButton,
      @NonNull PlayerRenditionDialog renditionIconLayout, @NonNull ImageView rewindButton,
      @NonNull Guideline rightGuideline, @NonNull FrameLayout tagView,
      @NonNull TextView titleView, @NonNull Guideline topGuideline,
      @NonNull TextView watchLiveButton, @NonNull TextView watchZeroButton) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.currentPosView = currentPosView;
    this.durationView = durationView;
    this.dvrTagView = dvrTagView;
    this.ffButton = ffButton;
    this.iconGuideline = iconGuideline;
    this.leftGuideline = leftGuideline;
    this.liveTagView = liveTagView;
    this.playPauseButton = playPauseButton;
    this.positionBar = positionBar;
    this.rateButton = rateButton;
    this.rateIconLayout = rateIconLayout;
    this.renditionButton = renditionButton;
    this.renditionIconLayout = renditionIconLayout;
    this.rewindButton = rewindButton;
    this.rightGuideline = rightGuideline;
    this.tagView = tagView;
    this.titleView = titleView;
    this.topGuideline = topGuideline;
    this.watchLiveButton = watchLiveButton;
    this.watchZeroButton = watchZeroButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout passed to bind, which is what a caller adds to the screen.
    return rootView;
  }

  @NonNull
  public static LivePresenterControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePresenterControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent reaches the inflater only for layout parameters; with attachToParent true the root is
    // added by addView below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.live_presenter_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePresenterControllerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break lands on the throw after this block, with id naming the lookup that returned null.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.current_pos_view;
      TextView currentPosView = ViewBindings.findChildViewById(rootView, id);
      if (currentPosView == null) {
        break missingId;
      }

      id = R.id.duration_view;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.dvr_tag_view;
      TextView dvrTagView = ViewBindings.findChildViewById(rootView, id);
      if (dvrTagView == null) {
        break missingId;
      }

      id = R.id.ff_button;
      ImageView ffButton = ViewBindings.findChildViewById(rootView, id);
      if (ffButton == null) {
        break missingId;
      }

      id = R.id.icon_guideline;
      Guideline iconGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconGuideline == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.live_tag_view;
      TextView liveTagView = ViewBindings.findChildViewById(rootView, id);
      if (liveTagView == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.position_bar;
      // findChildViewById is generic, so the assignment's target type drives a cast; a matching
      // view of another class throws ClassCastException instead of breaking out.
      PositionBar positionBar = ViewBindings.findChildViewById(rootView, id);
      if (positionBar == null) {
        break missingId;
      }

      id = R.id.rate_button;
      TextView rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.rate_icon_layout;
      // Same typed lookup for PlayerRateDialog; the rate and rendition layouts are both required
      // and are checked right after their buttons.
      PlayerRateDialog rateIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateIconLayout == null) {
        break missingId;
      }

      id = R.id.rendition_button;
      TextView renditionButton = ViewBindings.findChildViewById(rootView, id);
      if (renditionButton == null) {
        break missingId;
      }

      id = R.id.rendition_icon_layout;
      PlayerRenditionDialog renditionIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (renditionIconLayout == null) {
        break missingId;
      }

      id = R.id.rewind_button;
      ImageView rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.tag_view;
      FrameLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.watch_live_button;
      TextView watchLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (watchLiveButton == null) {
        break missingId;
      }

      id = R.id.watch_zero_button;
      TextView watchZeroButton = ViewBindings.findChildViewById(rootView, id);
      if (watchZeroButton == null) {
        break missingId;
      }

      // Reached only when all twenty-one children were found; a root of another type fails at this
      // cast with ClassCastException.
      return new LivePresenterControllerViewBinding((ConstraintLayout) rootView, bottomGuideline,
          currentPosView, durationView, dvrTagView, ffButton, iconGuideline, leftGuideline,
          liveTagView, playPauseButton, positionBar, rateButton, rateIconLayout, renditionButton,
          renditionIconLayout, rewindButton, rightGuideline, tagView, titleView, topGuideline,
          watchLiveButton, watchZeroButton);
    }
    // Example: if rewind_button is missing, the fourteen lookups before it succeed, id holds
    // R.id.rewind_button, and the message ends with package:id/rewind_button. A later missing view
    // such as watch_zero_button stays unreported until this one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
