/*
 * Holds a final reference to each view that carries an id in the video_card_view_mylist layout, so
 * callers can reach them without repeated lookups. An instance comes either from inflate, which
 * inflates the layout and passes its root to bind, or from bind on a root that is already
 * inflated. bind looks up all nineteen child views in a fixed order and builds the binding only
 * when each one is found. Otherwise it throws, naming the first id that was absent.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import jp.co.renmeto.tvapp.R;

/**
 * Implementing ViewBinding lets generic code get the card's root through getRoot without knowing
 * this concrete type.
 */
public final class VideoCardViewMylistBinding implements ViewBinding {
  /**
   * The top-level view of the layout, typed as FrameLayout. bind casts the root to this type, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnList;

  @NonNull
  public final ImageView imgCaption;

  @NonNull
  public final ImageView imgMultipleCatchup;

  @NonNull
  public final RoundedImageView imgOverlay;

  @NonNull
  public final RoundedImageView imgPreview;

  @NonNull
  public final ProgressBar progressMovie;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlItemChild;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final RelativeLayout rlSubtitle;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvBroadcastDate;

  @NonNull
  public final AppCompatTextView tvExpire;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so any view class placed under this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View vNewState;

  /**
   * Private, so instances come only from bind after every reference has been checked for null. The
   * constructor itself does no checking.
   */
  private VideoCardViewMylistBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnList,
      @NonNull ImageView imgCaption, @NonNull ImageView imgMultipleCatchup,
      @NonNull RoundedImageView imgOverlay, @NonNull RoundedImageView imgPreview,
      @NonNull ProgressBar progressMovie, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlItemChild,
      @NonNull RelativeLayout rlList, @NonNull RelativeLayout rlSubtitle,
      @NonNull RelativeLayout rlText, @NonNull RelativeLayout rlTitle,
      @NonNull AppCompatTextView tvBroadcastDate, @NonNull AppCompatTextView tvExpire,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull View vNewState) {
    this.rootView = rootView;
    this.btnList = btnList;
    this.imgCaption = imgCaption;
    this.imgMultipleCatchup = imgMultipleCatchup;
    this.imgOverlay = imgOverlay;
    this.imgPreview = imgPreview;
    this.progressMovie = progressMovie;
    this.rlContent = rlContent;
    this.rlItem = rlItem;
    this.rlItemChild = rlItemChild;
    this.rlList = rlList;
    this.rlSubtitle = rlSubtitle;
    this.rlText = rlText;
    this.rlTitle = rlTitle;
    this.tvBroadcastDate = tvBroadcastDate;
    this.tvExpire = tvExpire;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vNewState = vNewState;
  }

  /**
   * Returns the same FrameLayout that was handed to bind. This is the view to attach to a
   * hierarchy when inflate was called without attaching.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams. The caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static VideoCardViewMylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardViewMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutParams of the parent's type are built for the root, but
    // attachToRoot is false and the view is added by hand below. A true attachToParent therefore
    // needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.video_card_view_mylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the root has already been
    // added to the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Only searches, never inflates. Each lookup uses ViewBindings.findChildViewById, which searches
   * the views below rootView rather than rootView itself.
   */
  @NonNull
  public static VideoCardViewMylistBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception below.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, skipping the
    // constructor and reaching the throw. The order of the lookups decides which id is reported.
    // For example, if imgCaption and tvTitle are both absent, only imgCaption is named.
    missingId: {
      id = R.id.btnList;
      AppCompatButton btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.imgCaption;
      ImageView imgCaption = ViewBindings.findChildViewById(rootView, id);
      if (imgCaption == null) {
        break missingId;
      }

      id = R.id.imgMultipleCatchup;
      ImageView imgMultipleCatchup = ViewBindings.findChildViewById(rootView, id);
      if (imgMultipleCatchup == null) {
        break missingId;
      }

      id = R.id.imgOverlay;
      RoundedImageView imgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlay == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      RoundedImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.progressMovie;
      ProgressBar progressMovie = ViewBindings.findChildViewById(rootView, id);
      if (progressMovie == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rlItemChild;
      RelativeLayout rlItemChild = ViewBindings.findChildViewById(rootView, id);
      if (rlItemChild == null) {
        break missingId;
      }

      id = R.id.rlList;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rlSubtitle;
      RelativeLayout rlSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSubtitle == null) {
        break missingId;
      }

      id = R.id.rlText;
      RelativeLayout rlText = ViewBindings.findChildViewById(rootView, id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvBroadcastDate;
      AppCompatTextView tvBroadcastDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcastDate == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      AppCompatTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vNewState;
      View vNewState = ViewBindings.findChildViewById(rootView, id);
      if (vNewState == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view.
      return new VideoCardViewMylistBinding((FrameLayout) rootView, btnList, imgCaption,
          imgMultipleCatchup, imgOverlay, imgPreview, progressMovie, rlContent, rlItem, rlItemChild,
          rlList, rlSubtitle, rlText, rlTitle, tvBroadcastDate, tvExpire, tvSubtitle, tvTime,
          tvTitle, vNewState);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
