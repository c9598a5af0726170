/*
 * Holds typed references to the eleven required children of the activity_person_details layout,
 * whose root is a BrowseFrameLayout. Instances come only from bind, called directly on an existing
 * tree or through the inflate overloads. bind checks the children in a fixed order, so a layout
 * missing several of them reports only the first, and no instance is built unless all are found.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ActivityPersonDetailsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is typed BrowseFrameLayout because bind casts the root
   * it receives to that class.
   */
  @NonNull
  private final BrowseFrameLayout rootView;

  @NonNull
  public final AppCompatButton btnShowMore;

  @NonNull
  public final AppCompatButton btnUnRegister;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout lnInfo;

  @NonNull
  public final RelativeLayout rlDescription;

  @NonNull
  public final NestedScrollView scView;

  /**
   * tvDescription and tvDescriptionFull are independent views; this class only holds both and
   * keeps no state about which one is in use.
   */
  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDescriptionFull;

  @NonNull
  public final AppCompatTextView tvPersonKana;

  @NonNull
  public final AppCompatTextView tvPersonName;

  private ActivityPersonDetailsBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull AppCompatButton btnShowMore, @NonNull AppCompatButton btnUnRegister,
      @NonNull FrameLayout flContainer, @NonNull ImageView imgAvatar, @NonNull LinearLayout lnInfo,
      @NonNull RelativeLayout rlDescription, @NonNull NestedScrollView scView,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvDescriptionFull,
      @NonNull AppCompatTextView tvPersonKana, @NonNull AppCompatTextView tvPersonName) {
    this.rootView = rootView;
    this.btnShowMore = btnShowMore;
    this.btnUnRegister = btnUnRegister;
    this.flContainer = flContainer;
    this.imgAvatar = imgAvatar;
    this.lnInfo = lnInfo;
    this.rlDescription = rlDescription;
    this.scView = scView;
    this.tvDescription = tvDescription;
    this.tvDescriptionFull = tvDescriptionFull;
    this.tvPersonKana = tvPersonKana;
    this.tvPersonName = tvPersonName;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so bind always receives the layout root; when
   * attachToParent is true, the root is added to parent, which must therefore be non-null.
   */
  @NonNull
  public static ActivityPersonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tvPersonKana and tvPersonName were both absent, the first nine lookups succeed, id
   * stops at R.id.tvPersonKana, and tvPersonName is never searched, so only the first absent id
   * appears in the error.
   */
  @NonNull
  public static ActivityPersonDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btnShowMore;
      AppCompatButton btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.btnUnRegister;
      AppCompatButton btnUnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnUnRegister == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.lnInfo;
      LinearLayout lnInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnInfo == null) {
        break missingId;
      }

      id = R.id.rlDescription;
      RelativeLayout rlDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlDescription == null) {
        break missingId;
      }

      id = R.id.scView;
      NestedScrollView scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionFull;
      AppCompatTextView tvDescriptionFull = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionFull == null) {
        break missingId;
      }

      id = R.id.tvPersonKana;
      AppCompatTextView tvPersonKana = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonKana == null) {
        break missingId;
      }

      id = R.id.tvPersonName;
      AppCompatTextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      // The BrowseFrameLayout cast comes after every lookup, so a root of another type raises
      // ClassCastException only when all children were found.
      return new ActivityPersonDetailsBinding((BrowseFrameLayout) rootView, btnShowMore,
          btnUnRegister, flContainer, imgAvatar, lnInfo, rlDescription, scView, tvDescription,
          tvDescriptionFull, tvPersonKana, tvPersonName);
    }
    // id still holds the child that broke out of the block, and its full resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
