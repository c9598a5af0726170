/*
 * Binds the edit_my_list_later_fragment layout: a BrowseFrameLayout root with btnBack, clear and
 * delete buttons, three layout containers, a LoadingView, one RecyclerView and tvNoResult. Either
 * inflate overload builds the tree and passes it to bind. bind resolves nine child views by ID in
 * a fixed order and creates the binding only once all are found; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class EditMyListLaterFragmentBinding implements ViewBinding {
  @NonNull
  private final BrowseFrameLayout rootView;

  /**
   * Refers to the root view itself, cast in bind, and is the same object that getRoot returns.
   */
  @NonNull
  public final BrowseFrameLayout browseFrameLayout;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final LinearLayout lnButton;

  @NonNull
  public final ConstraintLayout lnHeader;

  @NonNull
  public final LinearLayout lnMain;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rcLateContent;

  @NonNull
  public final AppCompatTextView tvNoResult;

  private EditMyListLaterFragmentBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull BrowseFrameLayout browseFrameLayout, @NonNull AppCompatTextView btnBack,
      @NonNull AppCompatButton btnClear, @NonNull AppCompatButton btnDelete,
      @NonNull LinearLayout lnButton, @NonNull ConstraintLayout lnHeader,
      @NonNull LinearLayout lnMain, @NonNull LoadingView loadingView,
      @NonNull RecyclerView rcLateContent, @NonNull AppCompatTextView tvNoResult) {
    this.rootView = rootView;
    this.browseFrameLayout = browseFrameLayout;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnDelete = btnDelete;
    this.lnButton = lnButton;
    this.lnHeader = lnHeader;
    this.lnMain = lnMain;
    this.loadingView = loadingView;
    this.rcLateContent = rcLateContent;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMyListLaterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against a container and
    // the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMyListLaterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent only by the addView below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_my_list_later_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMyListLaterFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break out of the labeled block leaves it holding the ID of
    // the view that was not found; the message after the block depends on this.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // regardless of which children exist.
      BrowseFrameLayout browseFrameLayout = (BrowseFrameLayout) rootView;

      id = R.id.btnBack;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.lnButton;
      LinearLayout lnButton = ViewBindings.findChildViewById(rootView, id);
      if (lnButton == null) {
        break missingId;
      }

      // The resource ID is ln_header, though the field is named lnHeader.
      id = R.id.ln_header;
      ConstraintLayout lnHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnHeader == null) {
        break missingId;
      }

      id = R.id.lnMain;
      LinearLayout lnMain = ViewBindings.findChildViewById(rootView, id);
      if (lnMain == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rcLateContent;
      RecyclerView rcLateContent = ViewBindings.findChildViewById(rootView, id);
      if (rcLateContent == null) {
        break missingId;
      }

      id = R.id.tvNoResult;
      AppCompatTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      return new EditMyListLaterFragmentBinding((BrowseFrameLayout) rootView, browseFrameLayout,
          btnBack, btnClear, btnDelete, lnButton, lnHeader, lnMain, loadingView, rcLateContent,
          tvNoResult);
    }
    // Converts the failing numeric ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
