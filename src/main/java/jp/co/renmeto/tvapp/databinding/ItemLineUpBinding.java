/*
 * Binds the nine buttons of the item_line_up layout, whose root is a LinearLayout, into final
 * fields for direct access. inflate builds the view tree from the layout resource and passes its
 * root to bind, and bind can also be called on an existing view of that layout. Lookups run one by
 * one in a labeled block. The first button not found stops the chain and is reported by resource
 * name in a NullPointerException, so a partly filled binding is never returned.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class ItemLineUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button field is non-null once construction succeeds, because bind throws before reaching
   * the constructor if any lookup returns null.
   */
  @NonNull
  public final AppCompatButton btnDay;

  @NonNull
  public final AppCompatButton btnFire;

  @NonNull
  public final AppCompatButton btnGold;

  @NonNull
  public final AppCompatButton btnMoon;

  @NonNull
  public final AppCompatButton btnOther;

  @NonNull
  public final AppCompatButton btnSoil;

  @NonNull
  public final AppCompatButton btnSpecial;

  @NonNull
  public final AppCompatButton btnWater;

  @NonNull
  public final AppCompatButton btnWood;

  private ItemLineUpBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnDay,
      @NonNull AppCompatButton btnFire, @NonNull AppCompatButton btnGold,
      @NonNull AppCompatButton btnMoon, @NonNull AppCompatButton btnOther,
      @NonNull AppCompatButton btnSoil, @NonNull AppCompatButton btnSpecial,
      @NonNull AppCompatButton btnWater, @NonNull AppCompatButton btnWood) {
    this.rootView = rootView;
    this.btnDay = btnDay;
    this.btnFire = btnFire;
    this.btnGold = btnGold;
    this.btnMoon = btnMoon;
    this.btnOther = btnOther;
    this.btnSoil = btnSoil;
    this.btnSpecial = btnSpecial;
    this.btnWater = btnWater;
    this.btnWood = btnWood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineUpBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the shorthand with no parent, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case and the attach happens separately. The binding is
    // therefore always built from the inflated root, not from the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.item_line_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineUpBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the failure path after it can read which id was
    // last tried.
    int id;
    missingId: {
      // Lookups run btnDay, btnFire, btnGold, btnMoon, btnOther, btnSoil, btnSpecial, btnWater,
      // btnWood. If both btnMoon and btnWood were absent, only btnMoon would be reported.
      id = R.id.btnDay;
      AppCompatButton btnDay = ViewBindings.findChildViewById(rootView, id);
      if (btnDay == null) {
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

      id = R.id.btnSoil;
      AppCompatButton btnSoil = ViewBindings.findChildViewById(rootView, id);
      if (btnSoil == null) {
        break missingId;
      }

      id = R.id.btnSpecial;
      AppCompatButton btnSpecial = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecial == null) {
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

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException even after all nine buttons were found.
      return new ItemLineUpBinding((LinearLayout) rootView, btnDay, btnFire, btnGold, btnMoon,
          btnOther, btnSoil, btnSpecial, btnWater, btnWood);
    }
    // This is reached only through a break. getResourceName turns the int id into a readable name
    // and throws Resources.NotFoundException if it cannot resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
