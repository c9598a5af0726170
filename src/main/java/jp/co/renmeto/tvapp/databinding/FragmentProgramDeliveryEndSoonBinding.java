/*
 * Binds the fragment_program_delivery_end_soon layout: a BrowseFrameLayout root with content and
 * section containers, a LoadingView, a grid container and three included sub-layouts. bind walks
 * the children in field order and stores plain views directly. Each included view is first found
 * as a plain View and then handed to its own binding class's bind, so the returned object nests
 * ViewholderOfCopyrightBinding, MenuProgramBinding and ViewholderOfWarningBinding. Any id not
 * found stops the walk and raises an exception naming it.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class FragmentProgramDeliveryEndSoonBinding implements ViewBinding {
  private final BrowseFrameLayout rootView;

  public final LinearLayout llContent;

  public final LinearLayout lnSection;

  public final LoadingView loadingView;

  public final RelativeLayout rlGridView;

  public final ViewholderOfCopyrightBinding viewCopyright;

  public final MenuProgramBinding viewTopMenu;

  public final ViewholderOfWarningBinding viewWarning;

  private FragmentProgramDeliveryEndSoonBinding(BrowseFrameLayout rootView, LinearLayout llContent,
      LinearLayout lnSection, LoadingView loadingView, RelativeLayout rlGridView,
      ViewholderOfCopyrightBinding viewCopyright, MenuProgramBinding viewTopMenu,
      ViewholderOfWarningBinding viewWarning) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.lnSection = lnSection;
    this.loadingView = loadingView;
    this.rlGridView = rlGridView;
    this.viewCopyright = viewCopyright;
    this.viewTopMenu = viewTopMenu;
    this.viewWarning = viewWarning;
  }

  @Override
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  public static FragmentProgramDeliveryEndSoonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProgramDeliveryEndSoonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root always starts detached and is added to parent only when attachToParent is true, so
    // passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_program_delivery_end_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProgramDeliveryEndSoonBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.lnSection;
      LinearLayout lnSection = ViewBindings.findChildViewById(rootView, id);
      if (lnSection == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlGridView;
      RelativeLayout rlGridView = ViewBindings.findChildViewById(rootView, id);
      if (rlGridView == null) {
        break missingId;
      }

      // The id resource is view_copyright while the field is viewCopyright, so a missing-view
      // message shows the id name, not the field name.
      id = R.id.view_copyright;
      View viewCopyright = ViewBindings.findChildViewById(rootView, id);
      if (viewCopyright == null) {
        break missingId;
      }
      // The included view is wrapped only after the null check, so this method never passes null
      // to the nested bind, and any exception thrown inside that bind propagates out of this one.
      ViewholderOfCopyrightBinding binding_viewCopyright = ViewholderOfCopyrightBinding.bind(viewCopyright);

      id = R.id.viewTopMenu;
      View viewTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMenu == null) {
        break missingId;
      }
      // The viewTopMenu include is wrapped in MenuProgramBinding, so callers see that binding type
      // in the field rather than a plain View.
      MenuProgramBinding binding_viewTopMenu = MenuProgramBinding.bind(viewTopMenu);

      id = R.id.view_warning;
      View viewWarning = ViewBindings.findChildViewById(rootView, id);
      if (viewWarning == null) {
        break missingId;
      }
      ViewholderOfWarningBinding binding_viewWarning = ViewholderOfWarningBinding.bind(viewWarning);

      // This line is reached only after all seven lookups succeed, and the root is cast to
      // BrowseFrameLayout unchecked.
      return new FragmentProgramDeliveryEndSoonBinding((BrowseFrameLayout) rootView, llContent,
          lnSection, loadingView, rlGridView, binding_viewCopyright, binding_viewTopMenu,
          binding_viewWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
