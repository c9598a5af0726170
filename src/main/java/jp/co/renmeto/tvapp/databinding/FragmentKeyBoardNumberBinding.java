/*
 * Binds the views of the fragment_key_board_number layout and one click-handler variable, over a
 * smaller set of views than the login keyboard binding. It uses the same pattern of inflate and
 * bind factories and an abstract setClickHandler. Instances come from a concrete subclass through
 * inflateInternal or bind with this layout id, and the protected constructor fills each final view
 * field once.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;

public abstract class FragmentKeyBoardNumberBinding extends ViewDataBinding {
  /**
   * btnDelete is again an ImageButton, so it cannot be cast to AppCompatButton along with the
   * digit keys.
   */
  @NonNull
  public final ImageButton btnDelete;

  /**
   * Here the digit keys are AppCompatButton rather than AppCompatTextView. They run button0 to
   * button9 in numeric order because every name has a single digit, so string order and numeric
   * order agree.
   */
  @NonNull
  public final AppCompatButton button0;

  @NonNull
  public final AppCompatButton button1;

  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final AppCompatButton button3;

  @NonNull
  public final AppCompatButton button4;

  @NonNull
  public final AppCompatButton button5;

  @NonNull
  public final AppCompatButton button6;

  @NonNull
  public final AppCompatButton button7;

  @NonNull
  public final AppCompatButton button8;

  @NonNull
  public final AppCompatButton button9;

  @NonNull
  public final LinearLayout constraintLayout22;

  @NonNull
  public final ConstraintLayout ctKeyboard;

  @NonNull
  public final AppCompatEditText edtSearchBox;

  @NonNull
  public final RelativeLayout relativeLayout;

  @Bindable
  protected IClickHandlerListener mClickHandler;

  /**
   * Parameters follow the field order exactly. The AppCompatButton parameters are matched only by
   * position, so reordering the call arguments would silently swap those views.
   */
  protected FragmentKeyBoardNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnDelete, AppCompatButton button0, AppCompatButton button1,
      AppCompatButton button2, AppCompatButton button3, AppCompatButton button4,
      AppCompatButton button5, AppCompatButton button6, AppCompatButton button7,
      AppCompatButton button8, AppCompatButton button9, LinearLayout constraintLayout22,
      ConstraintLayout ctKeyboard, AppCompatEditText edtSearchBox, RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.constraintLayout22 = constraintLayout22;
    this.ctKeyboard = ctKeyboard;
    this.edtSearchBox = edtSearchBox;
    this.relativeLayout = relativeLayout;
  }

  public abstract void setClickHandler(@Nullable IClickHandlerListener clickHandler);

  @Nullable
  public IClickHandlerListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentKeyBoardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyBoardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses fragment_key_board_number, so the inflated binding matches this class and not the login
    // keyboard binding.
    return ViewDataBinding.<FragmentKeyBoardNumberBinding>inflateInternal(inflater, R.layout.fragment_key_board_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeyBoardNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyBoardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the one-argument overload above reaches this call
    // with the default component.
    return ViewDataBinding.<FragmentKeyBoardNumberBinding>inflateInternal(inflater, R.layout.fragment_key_board_number, null, false, component);
  }

  public static FragmentKeyBoardNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeyBoardNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of fragment_key_board_number for the cast to this type
    // to hold.
    return (FragmentKeyBoardNumberBinding)bind(component, view, R.layout.fragment_key_board_number);
  }
}
