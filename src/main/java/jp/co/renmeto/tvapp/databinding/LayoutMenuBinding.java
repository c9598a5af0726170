/*
 * Declares the data-binding contract for the layout_menu layout: one final, @NonNull-annotated
 * field per view with an id, plus the bindable mClickHandler variable. The class is abstract;
 * instances come only from the static inflate and bind factories, which hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind so the data-binding library builds the
 * implementation registered for that layout. The overloads without a component argument fill it in
 * with DataBindingUtil.getDefaultComponent(). The click handler flows in through the abstract
 * setClickHandler and back out through getClickHandler, which reads the shared protected field.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding, so it supports bindable variables
 * such as the click handler and is created through DataBindingUtil-backed factories.
 */
public abstract class LayoutMenuBinding extends ViewDataBinding {
  @NonNull
  public final View badgeMyList;

  @NonNull
  public final LinearLayout badgeMyListExp;

  @NonNull
  public final AppCompatButton btnAccountManagement;

  @NonNull
  public final ImageView btnAvatar;

  @NonNull
  public final ImageView btnAvatarSetting;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final ImageButton btnHome;

  @NonNull
  public final AppCompatButton btnHomeExp;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final ImageButton btnMyList;

  @NonNull
  public final LinearLayout btnMyListExp;

  @NonNull
  public final AppCompatButton btnPrivacyPolicy;

  @NonNull
  public final AppCompatButton btnPrivacySetting;

  @NonNull
  public final ImageButton btnProgramList;

  @NonNull
  public final AppCompatButton btnProgramListExp;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final AppCompatButton btnSearchExp;

  @NonNull
  public final AppCompatButton btnSettingExternalTransmissionRules;

  @NonNull
  public final AppCompatButton btnSettingLicense;

  @NonNull
  public final AppCompatButton btnSettingNotice;

  @NonNull
  public final AppCompatButton btnSettingPlayer;

  @NonNull
  public final AppCompatButton btnSettingPrivacyGuide;

  @NonNull
  public final AppCompatButton btnSettingProfileManagement;

  @NonNull
  public final AppCompatButton btnSettingQuestion;

  @NonNull
  public final AppCompatButton btnSettingService;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final AppCompatButton buttonMyLisExp;

  @NonNull
  public final FrameLayout frItem;

  @NonNull
  public final FrameLayout frMenu;

  @NonNull
  public final RelativeLayout frMyList;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final CircleImageView imgAvatarN;

  @NonNull
  public final CircleImageView imgAvatarSetting;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoExp;

  @NonNull
  public final LinearLayout lnFullMenu;

  @NonNull
  public final LinearLayout lnImageButton;

  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlHeaderSetting;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final RelativeLayout rlMenuSetting;

  @NonNull
  public final ScrollView scvMenuItem;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserNameSetting;

  @NonNull
  public final AppCompatTextView tvVersionName;

  @NonNull
  public final View view;

  @Bindable
  protected IClickHandlerListener mClickHandler;

  protected LayoutMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View badgeMyList, LinearLayout badgeMyListExp, AppCompatButton btnAccountManagement,
      ImageView btnAvatar, ImageView btnAvatarSetting, AppCompatButton btnFinish,
      ImageButton btnHome, AppCompatButton btnHomeExp, AppCompatTextView btnLogin,
      AppCompatButton btnLogout, ImageButton btnMyList, LinearLayout btnMyListExp,
      AppCompatButton btnPrivacyPolicy, AppCompatButton btnPrivacySetting,
      ImageButton btnProgramList, AppCompatButton btnProgramListExp, ImageButton btnSearch,
      AppCompatButton btnSearchExp, AppCompatButton btnSettingExternalTransmissionRules,
      AppCompatButton btnSettingLicense, AppCompatButton btnSettingNotice,
      AppCompatButton btnSettingPlayer, AppCompatButton btnSettingPrivacyGuide,
      AppCompatButton btnSettingProfileManagement, AppCompatButton btnSettingQuestion,
      AppCompatButton btnSettingService, ImageButton btnSettings, AppCompatButton buttonMyLisExp,
      FrameLayout frItem, FrameLayout frMenu, RelativeLayout frMyList, CircleImageView imgAvatar,
      CircleImageView imgAvatarN, CircleImageView imgAvatarSetting, ImageView ivLogo,
      ImageView ivLogoExp, LinearLayout lnFullMenu, LinearLayout lnImageButton,
      LinearLayout lnItem, RelativeLayout rlHeader, RelativeLayout rlHeaderSetting,
      RelativeLayout rlMenu, RelativeLayout rlMenuSetting, ScrollView scvMenuItem,
      AppCompatTextView tvUserName, AppCompatTextView tvUserNameSetting,
      AppCompatTextView tvVersionName, View view) {
    // Java requires the super call first; it hands the binding component, root view and local
    // field count to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeMyList = badgeMyList;
    this.badgeMyListExp = badgeMyListExp;
    this.btnAccountManagement = btnAccountManagement;
    this.btnAvatar = btnAvatar;
    this.btnAvatarSetting = btnAvatarSetting;
    this.btnFinish = btnFinish;
    this.btnHome = btnHome;
    this.btnHomeExp = btnHomeExp;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnMyList = btnMyList;
    this.btnMyListExp = btnMyListExp;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnPrivacySetting = btnPrivacySetting;
    this.btnProgramList = btnProgramList;
    this.btnProgramListExp = btnProgramListExp;
    this.btnSearch = btnSearch;
    this.btnSearchExp = btnSearchExp;
    this.btnSettingExternalTransmissionRules = btnSettingExternalTransmissionRules;
    this.btnSettingLicense = btnSettingLicense;
    this.btnSettingNotice = btnSettingNotice;
    this.btnSettingPlayer = btnSettingPlayer;
    this.btnSettingPrivacyGuide = btnSettingPrivacyGuide;
    this.btnSettingProfileManagement = btnSettingProfileManagement;
    this.btnSettingQuestion = btnSettingQuestion;
    this.btnSettingService = btnSettingService;
    this.btnSettings = btnSettings;
    this.buttonMyLisExp = buttonMyLisExp;
    this.frItem = frItem;
    this.frMenu = frMenu;
    this.frMyList = frMyList;
    this.imgAvatar = imgAvatar;
    this.imgAvatarN = imgAvatarN;
    this.imgAvatarSetting = imgAvatarSetting;
    this.ivLogo = ivLogo;
    this.ivLogoExp = ivLogoExp;
    this.lnFullMenu = lnFullMenu;
    this.lnImageButton = lnImageButton;
    this.lnItem = lnItem;
    this.rlHeader = rlHeader;
    this.rlHeaderSetting = rlHeaderSetting;
    this.rlMenu = rlMenu;
    this.rlMenuSetting = rlMenuSetting;
    this.scvMenuItem = scvMenuItem;
    this.tvUserName = tvUserName;
    this.tvUserNameSetting = tvUserNameSetting;
    this.tvVersionName = tvVersionName;
    this.view = view;
  }

  /**
   * Abstract, so how a new handler is stored and applied to the views is up to the concrete
   * binding; getClickHandler sees the value only if that implementation writes mClickHandler.
   */
  public abstract void setClickHandler(@Nullable IClickHandlerListener clickHandler);

  /**
   * Returns null before any handler is set, or after setClickHandler(null) if the implementation
   * stores it.
   */
  @Nullable
  public IClickHandlerListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Convenience overload: same as the four-argument inflate with
   * DataBindingUtil.getDefaultComponent(), which may be null.
   */
  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.layout_menu is what tells the library which binding to build; root and
    // attachToRoot go to the inflater as given, and the explicit type argument lets the generic
    // result come back as LayoutMenuBinding without a cast.
    return ViewDataBinding.<LayoutMenuBinding>inflateInternal(inflater, R.layout.layout_menu, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree by delegating with the default component; no parent is involved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null parent and false attach flag, so the returned binding's root is not added to any
    // view group.
    return ViewDataBinding.<LayoutMenuBinding>inflateInternal(inflater, R.layout.layout_menu, null, false, component);
  }

  public static LayoutMenuBinding bind(@NonNull View view) {
    // For a view tree that already exists, such as one inflated from layout_menu elsewhere; uses
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast; the layout id passed
    // alongside the view selects which binding class the library creates for it.
    return (LayoutMenuBinding)bind(component, view, R.layout.layout_menu);
  }
}
