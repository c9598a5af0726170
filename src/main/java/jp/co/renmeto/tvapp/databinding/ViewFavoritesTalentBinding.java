/*
 * Holds typed references to the views of one inflated layout so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree from the layout resource and
 * passes its root to bind, which finds each required child, checks it exists and constructs the
 * instance. bind can also be called on a tree inflated elsewhere. References are fixed at
 * construction, and parentView is the root view itself rather than a separate child.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ViewFavoritesTalentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPerson;

  @NonNull
  public final CardView parentPerson;

  @NonNull
  public final RelativeLayout parentTalent;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final FrameLayout talentFrame;

  @NonNull
  public final AppCompatTextView tvPerson;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null.
   */
  private ViewFavoritesTalentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPerson, @NonNull CardView parentPerson,
      @NonNull RelativeLayout parentTalent, @NonNull ConstraintLayout parentView,
      @NonNull FrameLayout talentFrame, @NonNull AppCompatTextView tvPerson,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgPerson = imgPerson;
    this.parentPerson = parentPerson;
    this.parentTalent = parentTalent;
    this.parentView = parentView;
    this.talentFrame = talentFrame;
    this.tvPerson = tvPerson;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavoritesTalentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into layout params, so
    // the view gets params only when some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavoritesTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A real parent with attach false still lets the inflater build layout params for that parent.
    // Attaching is done below so that bind always gets the layout root. attachToParent true needs
    // a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.view_favorites_talent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavoritesTalentBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out and is reported by that id.
    int id;
    // Lookups run in field order and stop at the first miss, so the message names only that view.
    // For example, with imgPerson found and parentPerson absent, id holds R.id.parentPerson when
    // the break lands below.
    missingId: {
      id = R.id.imgPerson;
      ImageView imgPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgPerson == null) {
        break missingId;
      }

      id = R.id.parentPerson;
      CardView parentPerson = ViewBindings.findChildViewById(rootView, id);
      if (parentPerson == null) {
        break missingId;
      }

      id = R.id.parentTalent;
      RelativeLayout parentTalent = ViewBindings.findChildViewById(rootView, id);
      if (parentTalent == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view exception.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.talentFrame;
      FrameLayout talentFrame = ViewBindings.findChildViewById(rootView, id);
      if (talentFrame == null) {
        break missingId;
      }

      id = R.id.tvPerson;
      AppCompatTextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ViewFavoritesTalentBinding((ConstraintLayout) rootView, imgPerson, parentPerson,
          parentTalent, parentView, talentFrame, tvPerson, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
