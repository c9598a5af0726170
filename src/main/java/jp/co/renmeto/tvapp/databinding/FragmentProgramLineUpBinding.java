/*
 * Binds the fragment_program_line_up layout: a BrowseFrameLayout root holding a title text view,
 * content and section containers, a LoadingView, a grid container and three included sub-layouts.
 * inflate builds the tree and passes the root to bind. bind checks eight ids in field order, wraps
 * the three includes in their own binding classes, and returns one object exposing everything as
 * public final fields. The first id that cannot be found aborts binding with a
 * NullPointerException carrying that id's resource name.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class FragmentProgramLineUpBinding implements ViewBinding {
  private final BrowseFrameLayout rootView;

  public final AppCompatTextView btnTitle;

  public final LinearLayout llContent;

  public final LinearLayout lnSection;

  public final LoadingView loadingView;

  public final RelativeLayout rlGridView;

  public final ViewholderOfCopyrightBinding viewCopyright;

  public final LayoutMenuProgramBinding viewTopMenu;

  public final ViewholderOfWarningBinding viewWarning;

  private FragmentProgramLineUpBinding(BrowseFrameLayout rootView, AppCompatTextView btnTitle,
      LinearLayout llContent, LinearLayout lnSection, LoadingView loadingView,
      RelativeLayout rlGridView, ViewholderOfCopyrightBinding viewCopyright,
      LayoutMenuProgramBinding viewTopMenu, ViewholderOfWarningBinding viewWarning) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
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

  public static FragmentProgramLineUpBinding inflate(LayoutInflater inflater) {
    // This delegates with a null parent and attachToParent set to false, so the result is an
    // unattached root without parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentProgramLineUpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_program_line_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProgramLineUpBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookup order matters only for error reporting: if btnTitle and rlGridView are both
    // absent, the message names btnTitle because it is looked up first.
    missingId: {
      id = R.id.btnTitle;
      AppCompatTextView btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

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

      id = R.id.view_copyright;
      // The include is fetched as a plain View and wrapped only after the null check, so a missing
      // include is reported under the view_copyright id rather than under anything inside it.
      View viewCopyright = ViewBindings.findChildViewById(rootView, id);
      if (viewCopyright == null) {
        break missingId;
      }
      ViewholderOfCopyrightBinding binding_viewCopyright = ViewholderOfCopyrightBinding.bind(viewCopyright);

      id = R.id.viewTopMenu;
      View viewTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMenu == null) {
        break missingId;
      }
      // Here viewTopMenu is wrapped in LayoutMenuProgramBinding, so this screen's viewTopMenu
      // field has a different type from the delivery-end-soon screen's.
      LayoutMenuProgramBinding binding_viewTopMenu = LayoutMenuProgramBinding.bind(viewTopMenu);

      id = R.id.view_warning;
      View viewWarning = ViewBindings.findChildViewById(rootView, id);
      if (viewWarning == null) {
        break missingId;
      }
      ViewholderOfWarningBinding binding_viewWarning = ViewholderOfWarningBinding.bind(viewWarning);

      return new FragmentProgramLineUpBinding((BrowseFrameLayout) rootView, btnTitle, llContent,
          lnSection, loadingView, rlGridView, binding_viewCopyright, binding_viewTopMenu,
          binding_viewWarning);
    }
    // This line is reached only through break, and id still holds the last id tried, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
