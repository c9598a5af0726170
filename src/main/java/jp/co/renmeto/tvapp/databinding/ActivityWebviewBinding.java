package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

/**
 * A view binding of layout {@code activity_webview.xml}
 * <p>
 * It holds the view references used within the corresponding layout XML file,
 * providing direct access to each view element.
 */
public final class ActivityWebviewBinding implements ViewBinding {

  /**
   * The root view of this binding represents the outermost ViewGroup within the layout XML.
   */
  @NonNull
  private final BrowseFrameLayout rootView;

  /**
   * Reference to the view with ID {@code btnHome}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final ImageButton btnHome;

  /**
   * Reference to the view with ID {@code btnMyList}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final ImageButton btnMyList;

  /**
   * Reference to the view with ID {@code btnProgramList}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final ImageButton btnProgramList;

  /**
   * Reference to the view with ID {@code btnSearch}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final ImageButton btnSearch;

  /**
   * Reference to the view with ID {@code ivLogo}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final ImageView ivLogo;

  /**
   * Reference to the view with ID {@code ivThumbnail}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Reference to the view with ID {@code rlMenu}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final RelativeLayout rlMenu;

  /**
   * Reference to the view with ID {@code rlWebView}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final RelativeLayout rlWebView;

  /**
   * Reference to the view with ID {@code svPopup}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final ScrollView svPopup;

  /**
   * Reference to the view with ID {@code tvDescription}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * Reference to the view with ID {@code tvTitle}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reference to the view with ID {@code webView}.
   * <p>
   * It is initialized based on the layout XML using {@link #inflate(LayoutInflater,
   * ViewGroup, boolean)}.
   */
  @NonNull
  public final WebView webView;

  private ActivityWebviewBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull ImageButton btnHome, @NonNull ImageButton btnMyList,
      @NonNull ImageButton btnProgramList, @NonNull ImageButton btnSearch,
      @NonNull ImageView ivLogo, @NonNull ImageView ivThumbnail,
      @NonNull RelativeLayout rlMenu, @NonNull RelativeLayout rlWebView,
      @NonNull ScrollView svPopup, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnMyList = btnMyList;
    this.btnProgramList = btnProgramList;
    this.btnSearch = btnSearch;
    this.ivLogo = ivLogo;
    this.ivThumbnail = ivThumbnail;
    this.rlMenu = rlMenu;
    this.rlWebView = rlWebView;
    this.svPopup = svPopup;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The inflater gets false so the root is
   * added once, by the addView below.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a BrowseFrameLayout from activity_webview. The twelve lookups run in field
   * order, and the first absent view stops the search.
   */
  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw, with id naming that view.
    missingId:
    {
      id = R.id.btnHome;
      // A view with a matching ID but another class throws ClassCastException here, not the
      // missing-view error.
      ImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnMyList;
      ImageButton btnMyList = ViewBindings.findChildViewById(rootView, id);
      if (btnMyList == null) {
        break missingId;
      }

      id = R.id.btnProgramList;
      ImageButton btnProgramList = ViewBindings.findChildViewById(rootView, id);
      if (btnProgramList == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.rlMenu;
      RelativeLayout rlMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu == null) {
        break missingId;
      }

      id = R.id.rlWebView;
      RelativeLayout rlWebView = ViewBindings.findChildViewById(rootView, id);
      if (rlWebView == null) {
        break missingId;
      }

      id = R.id.svPopup;
      ScrollView svPopup = ViewBindings.findChildViewById(rootView, id);
      if (svPopup == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // webView is the last lookup, so a missing WebView is reported only after every menu and
      // popup view was found.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all twelve views are non-null. The root cast is checked last.
      return new ActivityWebviewBinding((BrowseFrameLayout) rootView, btnHome, btnMyList,
          btnProgramList, btnSearch, ivLogo, ivThumbnail, rlMenu, rlWebView, svPopup, tvDescription,
          tvTitle, webView);
    }
    // getResourceName gives the full name of the missing ID. It throws if the ID does not exist in
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
