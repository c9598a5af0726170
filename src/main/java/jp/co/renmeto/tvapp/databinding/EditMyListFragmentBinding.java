/*
 * Binds the edit_my_list_fragment layout, rooted in a leanback BrowseFrameLayout, to sixteen typed
 * fields. They include btnBack, clear and delete buttons, three LinearLayout and RecyclerView
 * pairs, a NestedScrollView, a LoadingView, several layout containers and tvNoResult. inflate
 * creates the tree from that layout and passes it to bind, which looks up fifteen child views in a
 * fixed order and builds the binding only if every one is found. The first missing view stops the
 * lookups and is reported by resource name in a NullPointerException.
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
import androidx.core.widget.NestedScrollView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class EditMyListFragmentBinding implements ViewBinding {
  /**
   * The same object as browseFrameLayout; getRoot returns it as the ViewBinding root.
   */
  @NonNull
  private final BrowseFrameLayout rootView;

  /**
   * Not looked up by ID: bind sets it by casting rootView itself, so it refers to the root rather
   * than to a child.
   */
  @NonNull
  public final BrowseFrameLayout browseFrameLayout;

  /**
   * Declared as a text view rather than a button, so the view with ID btnBack must be an
   * AppCompatTextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final LinearLayout llProgramContent;

  @NonNull
  public final LinearLayout llSpecialContent;

  @NonNull
  public final LinearLayout llTalentContent;

  @NonNull
  public final LinearLayout lnButton;

  @NonNull
  public final ConstraintLayout lnHeader;

  @NonNull
  public final LinearLayout lnMain;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NestedScrollView nestScrollview;

  @NonNull
  public final RecyclerView rcProgramContent;

  @NonNull
  public final RecyclerView rcSpecialContent;

  @NonNull
  public final RecyclerView rcTalentContent;

  @NonNull
  public final AppCompatTextView tvNoResult;

  private EditMyListFragmentBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull BrowseFrameLayout browseFrameLayout, @NonNull AppCompatTextView btnBack,
      @NonNull AppCompatButton btnClear, @NonNull AppCompatButton btnDelete,
      @NonNull LinearLayout llProgramContent, @NonNull LinearLayout llSpecialContent,
      @NonNull LinearLayout llTalentContent, @NonNull LinearLayout lnButton,
      @NonNull ConstraintLayout lnHeader, @NonNull LinearLayout lnMain,
      @NonNull LoadingView loadingView, @NonNull NestedScrollView nestScrollview,
      @NonNull RecyclerView rcProgramContent, @NonNull RecyclerView rcSpecialContent,
      @NonNull RecyclerView rcTalentContent, @NonNull AppCompatTextView tvNoResult) {
    this.rootView = rootView;
    this.browseFrameLayout = browseFrameLayout;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnDelete = btnDelete;
    this.llProgramContent = llProgramContent;
    this.llSpecialContent = llSpecialContent;
    this.llTalentContent = llTalentContent;
    this.lnButton = lnButton;
    this.lnHeader = lnHeader;
    this.lnMain = lnMain;
    this.loadingView = loadingView;
    this.nestScrollview = nestScrollview;
    this.rcProgramContent = rcProgramContent;
    this.rcSpecialContent = rcSpecialContent;
    this.rcTalentContent = rcTalentContent;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container and the
    // returned tree is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the root cannot be added twice; when attachToParent is true,
    // the addView below does the single add and needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_my_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMyListFragmentBinding bind(@NonNull View rootView) {
    // Carries the ID of the lookup in progress out of the labeled block, so the exception after it
    // can name exactly the view that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a BrowseFrameLayout throws
      // ClassCastException even when every child exists.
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

      id = R.id.llProgramContent;
      LinearLayout llProgramContent = ViewBindings.findChildViewById(rootView, id);
      if (llProgramContent == null) {
        break missingId;
      }

      id = R.id.llSpecialContent;
      LinearLayout llSpecialContent = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialContent == null) {
        break missingId;
      }

      id = R.id.llTalentContent;
      LinearLayout llTalentContent = ViewBindings.findChildViewById(rootView, id);
      if (llTalentContent == null) {
        break missingId;
      }

      id = R.id.lnButton;
      LinearLayout lnButton = ViewBindings.findChildViewById(rootView, id);
      if (lnButton == null) {
        break missingId;
      }

      // The resource ID is ln_header while the field is lnHeader; renaming either one means
      // keeping this lookup in step with it.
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

      id = R.id.nestScrollview;
      NestedScrollView nestScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollview == null) {
        break missingId;
      }

      id = R.id.rcProgramContent;
      RecyclerView rcProgramContent = ViewBindings.findChildViewById(rootView, id);
      if (rcProgramContent == null) {
        break missingId;
      }

      id = R.id.rcSpecialContent;
      RecyclerView rcSpecialContent = ViewBindings.findChildViewById(rootView, id);
      if (rcSpecialContent == null) {
        break missingId;
      }

      id = R.id.rcTalentContent;
      RecyclerView rcTalentContent = ViewBindings.findChildViewById(rootView, id);
      if (rcTalentContent == null) {
        break missingId;
      }

      id = R.id.tvNoResult;
      AppCompatTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      return new EditMyListFragmentBinding((BrowseFrameLayout) rootView, browseFrameLayout, btnBack,
          btnClear, btnDelete, llProgramContent, llSpecialContent, llTalentContent, lnButton,
          lnHeader, lnMain, loadingView, nestScrollview, rcProgramContent, rcSpecialContent,
          rcTalentContent, tvNoResult);
    }
    // getResourceName turns the stored numeric id into its full resource name, so the message
    // shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
