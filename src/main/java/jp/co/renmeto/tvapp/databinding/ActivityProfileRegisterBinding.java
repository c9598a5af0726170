/*
 * Declares the data-binding base for the profile registration screen. It holds typed references to
 * the screen's views and one bindable click-handler variable; the subclass supplies
 * setClickHandler and the rebinding logic. Every inflate and bind overload funnels into
 * ViewDataBinding with this screen's layout resource. They use the default DataBindingUtil
 * component unless a component is passed in. The view fields are final and set once by the
 * constructor, so after creation only mClickHandler can change.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;

public abstract class ActivityProfileRegisterBinding extends ViewDataBinding {
  @NonNull
  public final BrowseFrameLayout browseFrameLayout;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnRegistrationLogin;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clLoginInfo;

  @NonNull
  public final AppCompatEditText edtSearchBox;

  @NonNull
  public final FrameLayout frKeyboard;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppCompatTextView tvCommonHeader;

  @NonNull
  public final AppCompatTextView tvError;

  @Bindable
  protected IClickHandlerListener mClickHandler;

  /**
   * _root becomes the binding's root view, and _localFieldCount is the number of observable fields
   * the base class tracks for this binding. The view arguments arrive already resolved, so this
   * constructor only stores them.
   */
  protected ActivityProfileRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrowseFrameLayout browseFrameLayout, AppCompatButton btnCancel,
      AppCompatButton btnRegistrationLogin, AppCompatButton btnSave, ConstraintLayout clLoginInfo,
      AppCompatEditText edtSearchBox, FrameLayout frKeyboard, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, CircleImageView imgAvatar, LinearLayout llBody,
      LinearLayout llButton, LinearLayout llTitle, AppCompatTextView tvCommonHeader,
      AppCompatTextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseFrameLayout = browseFrameLayout;
    this.btnCancel = btnCancel;
    this.btnRegistrationLogin = btnRegistrationLogin;
    this.btnSave = btnSave;
    this.clLoginInfo = clLoginInfo;
    this.edtSearchBox = edtSearchBox;
    this.frKeyboard = frKeyboard;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imgAvatar = imgAvatar;
    this.llBody = llBody;
    this.llButton = llButton;
    this.llTitle = llTitle;
    this.tvCommonHeader = tvCommonHeader;
    this.tvError = tvError;
  }

  /**
   * The subclass implements this: it stores the handler, sets a dirty bit and requests a rebind.
   */
  public abstract void setClickHandler(@Nullable IClickHandlerListener clickHandler);

  @Nullable
  public IClickHandlerListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityProfileRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true; root may be null when not
    // attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_profile_register and builds the binding through the given
    // component. The deprecated overloads let a caller pass a component other than the default.
    return ViewDataBinding.<ActivityProfileRegisterBinding>inflateInternal(inflater, R.layout.activity_profile_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ActivityProfileRegisterBinding>inflateInternal(inflater, R.layout.activity_profile_register, null, false, component);
  }

  @NonNull
  public static ActivityProfileRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must come from activity_profile_register. The base-class result is cast to this type,
    // so a view from another layout cannot be bound here.
    return (ActivityProfileRegisterBinding)bind(component, view, R.layout.activity_profile_register);
  }
}
