/*
 * Declares the data-binding type for the registration login dialog. It exposes typed references to
 * its views and a bindable click handler that the layout's expressions can use. Every view arrives
 * already resolved through the constructor. A subclass supplies setClickHandler, which stores the
 * handler in mClickHandler for getClickHandler to return. The static inflate and bind methods
 * route through ViewDataBinding with this layout's id. The overloads without a component use the
 * default from DataBindingUtil.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.StrokedTextView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;

public abstract class LayoutDialogRegistrationLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final StrokedTextView strokedTextView;

  @NonNull
  public final StrokedTextView strokedTextView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView tvAuthenCode;

  @NonNull
  public final AppCompatTextView txtLoginValidTime;

  @Bindable
  protected IClickHandlerListener mClickHandler;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding, which uses them to set
   * up the binding on _root. The view arguments are then stored as final fields.
   */
  protected LayoutDialogRegistrationLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull AppCompatButton btnUpdate, @NonNull LoadingView loadingView,
      @NonNull ImageView qrCode, @NonNull StrokedTextView strokedTextView,
      @NonNull StrokedTextView strokedTextView3, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView9, @NonNull AppCompatTextView tvAuthenCode,
      @NonNull AppCompatTextView txtLoginValidTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.loadingView = loadingView;
    this.qrCode = qrCode;
    this.strokedTextView = strokedTextView;
    this.strokedTextView3 = strokedTextView3;
    this.textView4 = textView4;
    this.textView9 = textView9;
    this.tvAuthenCode = tvAuthenCode;
    this.txtLoginValidTime = txtLoginValidTime;
  }

  /**
   * Abstract so the subclass can store the handler and trigger a rebind that the layout observes.
   */
  public abstract void setClickHandler(@Nullable IClickHandlerListener clickHandler);

  @Nullable
  public IClickHandlerListener getClickHandler() {
    // Returns whatever handler was last set, or null if none has been set yet.
    return mClickHandler;
  }

  @NonNull
  public static LayoutDialogRegistrationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogRegistrationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding for its root, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<LayoutDialogRegistrationLoginBinding>inflateInternal(inflater, R.layout.layout_dialog_registration_login, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogRegistrationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which passes a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogRegistrationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned root is not added to any view group.
    return ViewDataBinding.<LayoutDialogRegistrationLoginBinding>inflateInternal(inflater, R.layout.layout_dialog_registration_login, null, false, component);
  }

  @NonNull
  public static LayoutDialogRegistrationLoginBinding bind(@NonNull View view) {
    // Passes the default component on to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogRegistrationLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for view as this layout, and the cast gives it the
    // declared type.
    return (LayoutDialogRegistrationLoginBinding)bind(component, view, R.layout.layout_dialog_registration_login);
  }
}
