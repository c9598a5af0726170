/*
 * Wraps the views of the layout_menu_program layout in one object, so callers reach its eleven
 * buttons and the lnDay row through fields instead of repeated id lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each required child, stops at the
 * first one absent and throws with that id's resource name; otherwise it hands every found view to
 * the private constructor. getRoot returns the RelativeLayout that bind received, so a caller can
 * add it to a screen or set it as content.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class LayoutMenuProgramBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to RelativeLayout only after all lookups succeed, so a root
   * of another type fails at that cast with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDay;

  @NonNull
  public final AppCompatButton btnDayWeek;

  @NonNull
  public final AppCompatButton btnDeliverySoon;

  @NonNull
  public final AppCompatButton btnFire;

  @NonNull
  public final AppCompatButton btnGold;

  @NonNull
  public final AppCompatButton btnMoon;

  @NonNull
  public final AppCompatButton btnOther;

  @NonNull
  public final AppCompatButton btnProgramNew;

  @NonNull
  public final AppCompatButton btnSoil;

  @NonNull
  public final AppCompatButton btnWater;

  @NonNull
  public final AppCompatButton btnWood;

  @NonNull
  public final LinearLayout lnDay;

  /**
   * Private so instances come only from bind, after every view has been checked non-null.
   */
  private LayoutMenuProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDay, @NonNull AppCompatButton btnDayWeek,
      @NonNull AppCompatButton btnDeliverySoon, @NonNull AppCompatButton btnFire,
      @NonNull AppCompatButton btnGold, @NonNull AppCompatButton btnMoon,
      @NonNull AppCompatButton btnOther, @NonNull AppCompatButton btnProgramNew,
      @NonNull AppCompatButton btnSoil, @NonNull AppCompatButton btnWater,
      @NonNull AppCompatButton btnWood, @NonNull LinearLayout lnDay) {
    this.rootView = rootView;
    this.btnDay = btnDay;
    this.btnDayWeek = btnDayWeek;
    this.btnDeliverySoon = btnDeliverySoon;
    this.btnFire = btnFire;
    this.btnGold = btnGold;
    this.btnMoon = btnMoon;
    this.btnOther = btnOther;
    this.btnProgramNew = btnProgramNew;
    this.btnSoil = btnSoil;
    this.btnWater = btnWater;
    this.btnWood = btnWood;
    this.lnDay = lnDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutMenuProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToParent false, so it can supply layout
    // parameters for the root while the attach itself is left to the lines below.
    View root = inflater.inflate(R.layout.layout_menu_program, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuProgramBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls to the throw below, with id left
    // at the lookup that failed.
    missingId: {
      id = R.id.btnDay;
      // Returns null when no view with this id is found under rootView, and the check below turns
      // that into the missing-view error.
      AppCompatButton btnDay = ViewBindings.findChildViewById(rootView, id);
      if (btnDay == null) {
        break missingId;
      }

      id = R.id.btnDayWeek;
      AppCompatButton btnDayWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnDayWeek == null) {
        break missingId;
      }

      id = R.id.btnDeliverySoon;
      AppCompatButton btnDeliverySoon = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliverySoon == null) {
        break missingId;
      }

      id = R.id.btnFire;
      AppCompatButton btnFire = ViewBindings.findChildViewById(rootView, id);
      if (btnFire == null) {
        break missingId;
      }

      id = R.id.btnGold;
      AppCompatButton btnGold = ViewBindings.findChildViewById(rootView, id);
      if (btnGold == null) {
        break missingId;
      }

      id = R.id.btnMoon;
      AppCompatButton btnMoon = ViewBindings.findChildViewById(rootView, id);
      if (btnMoon == null) {
        break missingId;
      }

      id = R.id.btnOther;
      AppCompatButton btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btnProgramNew;
      AppCompatButton btnProgramNew = ViewBindings.findChildViewById(rootView, id);
      if (btnProgramNew == null) {
        break missingId;
      }

      id = R.id.btnSoil;
      AppCompatButton btnSoil = ViewBindings.findChildViewById(rootView, id);
      if (btnSoil == null) {
        break missingId;
      }

      id = R.id.btnWater;
      AppCompatButton btnWater = ViewBindings.findChildViewById(rootView, id);
      if (btnWater == null) {
        break missingId;
      }

      id = R.id.btnWood;
      AppCompatButton btnWood = ViewBindings.findChildViewById(rootView, id);
      if (btnWood == null) {
        break missingId;
      }

      id = R.id.lnDay;
      LinearLayout lnDay = ViewBindings.findChildViewById(rootView, id);
      if (lnDay == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new LayoutMenuProgramBinding((RelativeLayout) rootView, btnDay, btnDayWeek,
          btnDeliverySoon, btnFire, btnGold, btnMoon, btnOther, btnProgramNew, btnSoil, btnWater,
          btnWood, lnDay);
    }
    // Example: if btnFire is absent, the btnDay, btnDayWeek and btnDeliverySoon lookups succeed
    // first, id stays R.id.btnFire, and the message ends with its package-qualified name in the
    // form package:id/btnFire. Only the first missing view is reported, even if later ones are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
