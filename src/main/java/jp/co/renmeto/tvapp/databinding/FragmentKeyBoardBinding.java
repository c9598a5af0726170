/*
 * Holds typed references to the views of the fragment_key_board layout, a keyboard made of digit,
 * letter and numbered keys plus switch, space, delete, voice, channel, genre and search controls
 * and a search text box. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding, which calls the protected constructor with the views found in the layout. The
 * constructor stores each view in a public final field that callers read directly. A click handler
 * of type IClickHandlerListener lives in the @Bindable field mClickHandler. A concrete subclass
 * supplies setClickHandler, and getClickHandler reads the field back.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;

/**
 * Abstract so that a concrete binding can implement setClickHandler. Every view field is public
 * final and assigned only in the constructor, so callers take views straight off the binding
 * instead of looking them up by id.
 */
public abstract class FragmentKeyBoardBinding extends ViewDataBinding {

  /**
   * Arguments must arrive in exactly this order, which matches the field declarations below. Names
   * are sorted as text, so btnChannel sits between btnC and btnD, and button6 to button9 come
   * after button55. Most neighbouring parameters share the type AppCompatTextView, so a shifted
   * argument still compiles but wires a field to the wrong key. _localFieldCount tells
   * ViewDataBinding how many observable local fields it must track.
   */
  protected FragmentKeyBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatTextView btn0, AppCompatTextView btn1,
                                    AppCompatTextView btn2, AppCompatTextView btn3,
                                    AppCompatTextView btn4, AppCompatTextView btn5,
                                    AppCompatTextView btn6, AppCompatTextView btn7,
                                    AppCompatTextView btn8, AppCompatTextView btn9,
                                    AppCompatTextView btnA, AppCompatTextView btnB,
                                    AppCompatTextView btnC, AppCompatButton btnChannel,
                                    AppCompatTextView btnD, ImageButton btnDelete,
                                    AppCompatTextView btnE, AppCompatTextView btnF,
                                    AppCompatTextView btnG, AppCompatButton btnGenre,
                                    AppCompatTextView btnH, AppCompatTextView btnI,
                                    AppCompatTextView btnJ, AppCompatTextView btnK,
                                    AppCompatTextView btnL, AppCompatTextView btnM,
                                    AppCompatTextView btnN, AppCompatTextView btnO,
                                    AppCompatTextView btnP, AppCompatTextView btnQ,
                                    AppCompatTextView btnR, AppCompatTextView btnS,
                                    AppCompatButton btnSearch, ImageButton btnSpace,
                                    AppCompatTextView btnSwitch, AppCompatTextView btnSwitchEN,
                                    AppCompatTextView btnT, AppCompatTextView btnU,
                                    AppCompatTextView btnV, ImageView btnVoice,
                                    AppCompatTextView btnW, AppCompatTextView btnX,
                                    AppCompatTextView btnY, AppCompatTextView btnZ,
                                    AppCompatTextView button10, AppCompatTextView button11,
                                    AppCompatTextView button12, AppCompatTextView button13,
                                    AppCompatTextView button14, AppCompatTextView button15,
                                    AppCompatTextView button16, AppCompatTextView button17,
                                    AppCompatTextView button18, AppCompatTextView button19,
                                    AppCompatTextView button20, AppCompatTextView button21,
                                    AppCompatTextView button22, AppCompatTextView button23,
                                    AppCompatTextView button24, AppCompatTextView button25,
                                    AppCompatTextView button26, AppCompatTextView button27,
                                    AppCompatTextView button28, AppCompatTextView button29,
                                    AppCompatTextView button30, AppCompatTextView button31,
                                    AppCompatTextView button32, AppCompatTextView button33,
                                    AppCompatTextView button34, AppCompatTextView button35,
                                    AppCompatTextView button36, AppCompatTextView button37,
                                    AppCompatTextView button38, AppCompatTextView button39,
                                    AppCompatTextView button40, AppCompatTextView button41,
                                    AppCompatTextView button42, AppCompatTextView button43,
                                    AppCompatTextView button44, AppCompatTextView button45,
                                    AppCompatTextView button46, AppCompatTextView button47,
                                    AppCompatTextView button48, AppCompatTextView button49,
                                    AppCompatTextView button50, AppCompatTextView button51,
                                    AppCompatTextView button52, AppCompatTextView button53,
                                    AppCompatTextView button54, AppCompatTextView button55,
                                    AppCompatTextView button6, AppCompatTextView button7,
                                    AppCompatTextView button8, AppCompatTextView button9,
                                    LinearLayout constraintLayout18, LinearLayout constraintLayout19,
                                    LinearLayout constraintLayout20, LinearLayout constraintLayout23,
                                    LinearLayout constraintLayout3, LinearLayout constraintLayout4,
                                    LinearLayout constraintLayout5, LinearLayout constraintLayout6,
                                    LinearLayout constraintLayout7, LinearLayout constraintLayoutHeader,
                                    ConstraintLayout ctKeyboard, LinearLayout ctKeyboardEN,
                                    LinearLayout ctKeyboardJP, AppCompatEditText edtSearchBox,
                                    AppCompatTextView empty1, AppCompatTextView empty2,
                                    AppCompatTextView empty3, AppCompatTextView empty4,
                                    AppCompatTextView empty5, AppCompatTextView empty6,
                                    RelativeLayout relativeLayout, RelativeLayout rlSearch) {
    // The base class keeps the root view and the binding component. Java requires this call before
    // any field of this class is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one view reference without a null check, so the @NonNull promise on
    // the fields holds only if the caller passes views that exist in the layout.
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnA = btnA;
    this.btnB = btnB;
    this.btnC = btnC;
    this.btnChannel = btnChannel;
    this.btnD = btnD;
    this.btnDelete = btnDelete;
    this.btnE = btnE;
    this.btnF = btnF;
    this.btnG = btnG;
    this.btnGenre = btnGenre;
    this.btnH = btnH;
    this.btnI = btnI;
    this.btnJ = btnJ;
    this.btnK = btnK;
    this.btnL = btnL;
    this.btnM = btnM;
    this.btnN = btnN;
    this.btnO = btnO;
    this.btnP = btnP;
    this.btnQ = btnQ;
    this.btnR = btnR;
    this.btnS = btnS;
    this.btnSearch = btnSearch;
    this.btnSpace = btnSpace;
    this.btnSwitch = btnSwitch;
    this.btnSwitchEN = btnSwitchEN;
    this.btnT = btnT;
    this.btnU = btnU;
    this.btnV = btnV;
    this.btnVoice = btnVoice;
    this.btnW = btnW;
    this.btnX = btnX;
    this.btnY = btnY;
    this.btnZ = btnZ;
    this.button10 = button10;
    this.button11 = button11;
    this.button12 = button12;
    this.button13 = button13;
    this.button14 = button14;
    this.button15 = button15;
    this.button16 = button16;
    this.button17 = button17;
    this.button18 = button18;
    this.button19 = button19;
    this.button20 = button20;
    this.button21 = button21;
    this.button22 = button22;
    this.button23 = button23;
    this.button24 = button24;
    this.button25 = button25;
    this.button26 = button26;
    this.button27 = button27;
    this.button28 = button28;
    this.button29 = button29;
    this.button30 = button30;
    this.button31 = button31;
    this.button32 = button32;
    this.button33 = button33;
    this.button34 = button34;
    this.button35 = button35;
    this.button36 = button36;
    this.button37 = button37;
    this.button38 = button38;
    this.button39 = button39;
    this.button40 = button40;
    this.button41 = button41;
    this.button42 = button42;
    this.button43 = button43;
    this.button44 = button44;
    this.button45 = button45;
    this.button46 = button46;
    this.button47 = button47;
    this.button48 = button48;
    this.button49 = button49;
    this.button50 = button50;
    this.button51 = button51;
    this.button52 = button52;
    this.button53 = button53;
    this.button54 = button54;
    this.button55 = button55;
    // button6 to button9 are assigned here, after button55, to keep the text-sorted order of the
    // parameter list.
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    // These containers are LinearLayout, whatever their names say; only ctKeyboard is a
    // ConstraintLayout.
    this.constraintLayout18 = constraintLayout18;
    this.constraintLayout19 = constraintLayout19;
    this.constraintLayout20 = constraintLayout20;
    this.constraintLayout23 = constraintLayout23;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayoutHeader = constraintLayoutHeader;
    this.ctKeyboard = ctKeyboard;
    this.ctKeyboardEN = ctKeyboardEN;
    this.ctKeyboardJP = ctKeyboardJP;
    this.edtSearchBox = edtSearchBox;
    this.empty1 = empty1;
    this.empty2 = empty2;
    this.empty3 = empty3;
    this.empty4 = empty4;
    this.empty5 = empty5;
    this.empty6 = empty6;
    this.relativeLayout = relativeLayout;
    this.rlSearch = rlSearch;
  }

  /**
   * Has no body here, so the concrete binding decides how the handler is stored and what it
   * refreshes. The annotation allows null, for example to clear a handler.
   */
  public abstract void setClickHandler(@Nullable IClickHandlerListener clickHandler);

  @Nullable
  public IClickHandlerListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_key_board, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_key_board, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_key_board rather than inflating a new
   * one, using the default component.
   */
  public static FragmentKeyBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeyBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_key_board layout, because the result for that layout
    // id is cast to this class.
    return (FragmentKeyBoardBinding)bind(component, view, R.layout.fragment_key_board);
  }

  /**
   * Digit keys btn0 to btn9 and letter keys btnA to btnZ are declared as AppCompatTextView, not a
   * Button type, so code that treats them as buttons must go through the View methods they share.
   */
  @NonNull
  public final AppCompatTextView btn0;

  @NonNull
  public final AppCompatTextView btn1;

  @NonNull
  public final AppCompatTextView btn2;

  @NonNull
  public final AppCompatTextView btn3;

  @NonNull
  public final AppCompatTextView btn4;

  @NonNull
  public final AppCompatTextView btn5;

  @NonNull
  public final AppCompatTextView btn6;

  @NonNull
  public final AppCompatTextView btn7;

  @NonNull
  public final AppCompatTextView btn8;

  @NonNull
  public final AppCompatTextView btn9;

  @NonNull
  public final AppCompatTextView btnA;

  @NonNull
  public final AppCompatTextView btnB;

  @NonNull
  public final AppCompatTextView btnC;

  /**
   * btnChannel, btnGenre and btnSearch are the only AppCompatButton fields, so Button-specific
   * behaviour can be relied on for these three alone.
   */
  @NonNull
  public final AppCompatButton btnChannel;

  @NonNull
  public final AppCompatTextView btnD;

  /**
   * btnDelete and btnSpace are ImageButton, so they show a drawable, and TextView methods such as
   * setText are not available on them.
   */
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final AppCompatTextView btnE;

  @NonNull
  public final AppCompatTextView btnF;

  @NonNull
  public final AppCompatTextView btnG;

  @NonNull
  public final AppCompatButton btnGenre;

  @NonNull
  public final AppCompatTextView btnH;

  @NonNull
  public final AppCompatTextView btnI;

  @NonNull
  public final AppCompatTextView btnJ;

  @NonNull
  public final AppCompatTextView btnK;

  @NonNull
  public final AppCompatTextView btnL;

  @NonNull
  public final AppCompatTextView btnM;

  @NonNull
  public final AppCompatTextView btnN;

  @NonNull
  public final AppCompatTextView btnO;

  @NonNull
  public final AppCompatTextView btnP;

  @NonNull
  public final AppCompatTextView btnQ;

  @NonNull
  public final AppCompatTextView btnR;

  @NonNull
  public final AppCompatTextView btnS;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final ImageButton btnSpace;

  /**
   * Both switch keys are AppCompatTextView like the letter keys, so they are styled and updated
   * the same way.
   */
  @NonNull
  public final AppCompatTextView btnSwitch;

  @NonNull
  public final AppCompatTextView btnSwitchEN;

  @NonNull
  public final AppCompatTextView btnT;

  @NonNull
  public final AppCompatTextView btnU;

  @NonNull
  public final AppCompatTextView btnV;

  /**
   * btnVoice is declared as a plain ImageView rather than ImageButton, unlike btnDelete and
   * btnSpace.
   */
  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final AppCompatTextView btnW;

  @NonNull
  public final AppCompatTextView btnX;

  @NonNull
  public final AppCompatTextView btnY;

  @NonNull
  public final AppCompatTextView btnZ;

  /**
   * The numbered keys button6 through button55 are fifty separate AppCompatTextView fields. No
   * array groups them, so code that walks them must name each field.
   */
  @NonNull
  public final AppCompatTextView button10;

  @NonNull
  public final AppCompatTextView button11;

  @NonNull
  public final AppCompatTextView button12;

  @NonNull
  public final AppCompatTextView button13;

  @NonNull
  public final AppCompatTextView button14;

  @NonNull
  public final AppCompatTextView button15;

  @NonNull
  public final AppCompatTextView button16;

  @NonNull
  public final AppCompatTextView button17;

  @NonNull
  public final AppCompatTextView button18;

  @NonNull
  public final AppCompatTextView button19;

  @NonNull
  public final AppCompatTextView button20;

  @NonNull
  public final AppCompatTextView button21;

  @NonNull
  public final AppCompatTextView button22;

  @NonNull
  public final AppCompatTextView button23;

  @NonNull
  public final AppCompatTextView button24;

  @NonNull
  public final AppCompatTextView button25;

  @NonNull
  public final AppCompatTextView button26;

  @NonNull
  public final AppCompatTextView button27;

  @NonNull
  public final AppCompatTextView button28;

  @NonNull
  public final AppCompatTextView button29;

  @NonNull
  public final AppCompatTextView button30;

  @NonNull
  public final AppCompatTextView button31;

  @NonNull
  public final AppCompatTextView button32;

  @NonNull
  public final AppCompatTextView button33;

  @NonNull
  public final AppCompatTextView button34;

  @NonNull
  public final AppCompatTextView button35;

  @NonNull
  public final AppCompatTextView button36;

  @NonNull
  public final AppCompatTextView button37;

  @NonNull
  public final AppCompatTextView button38;

  @NonNull
  public final AppCompatTextView button39;

  @NonNull
  public final AppCompatTextView button40;

  @NonNull
  public final AppCompatTextView button41;

  @NonNull
  public final AppCompatTextView button42;

  @NonNull
  public final AppCompatTextView button43;

  @NonNull
  public final AppCompatTextView button44;

  @NonNull
  public final AppCompatTextView button45;

  @NonNull
  public final AppCompatTextView button46;

  @NonNull
  public final AppCompatTextView button47;

  @NonNull
  public final AppCompatTextView button48;

  @NonNull
  public final AppCompatTextView button49;

  @NonNull
  public final AppCompatTextView button50;

  @NonNull
  public final AppCompatTextView button51;

  @NonNull
  public final AppCompatTextView button52;

  @NonNull
  public final AppCompatTextView button53;

  @NonNull
  public final AppCompatTextView button54;

  @NonNull
  public final AppCompatTextView button55;

  /**
   * Fields follow the text order of their names rather than numeric order, which places button6 to
   * button9 after button55.
   */
  @NonNull
  public final AppCompatTextView button6;

  @NonNull
  public final AppCompatTextView button7;

  @NonNull
  public final AppCompatTextView button8;

  @NonNull
  public final AppCompatTextView button9;

  /**
   * Declared as LinearLayout despite the name, so casting any constraintLayout field to
   * ConstraintLayout would fail at run time.
   */
  @NonNull
  public final LinearLayout constraintLayout18;

  @NonNull
  public final LinearLayout constraintLayout19;

  @NonNull
  public final LinearLayout constraintLayout20;

  @NonNull
  public final LinearLayout constraintLayout23;

  @NonNull
  public final LinearLayout constraintLayout3;

  @NonNull
  public final LinearLayout constraintLayout4;

  @NonNull
  public final LinearLayout constraintLayout5;

  @NonNull
  public final LinearLayout constraintLayout6;

  @NonNull
  public final LinearLayout constraintLayout7;

  @NonNull
  public final LinearLayout constraintLayoutHeader;

  /**
   * The only ConstraintLayout among the fields.
   */
  @NonNull
  public final ConstraintLayout ctKeyboard;

  /**
   * ctKeyboardEN and ctKeyboardJP are separate LinearLayout containers, so either can have its
   * visibility changed without touching the other.
   */
  @NonNull
  public final LinearLayout ctKeyboardEN;

  @NonNull
  public final LinearLayout ctKeyboardJP;

  /**
   * The only editable view among the fields. Typed text is read and written through the usual
   * EditText methods.
   */
  @NonNull
  public final AppCompatEditText edtSearchBox;

  /**
   * empty1 to empty6 are AppCompatTextView like the keys, so they take up space in the layout even
   * though nothing else here refers to them.
   */
  @NonNull
  public final AppCompatTextView empty1;

  @NonNull
  public final AppCompatTextView empty2;

  @NonNull
  public final AppCompatTextView empty3;

  @NonNull
  public final AppCompatTextView empty4;

  @NonNull
  public final AppCompatTextView empty5;

  @NonNull
  public final AppCompatTextView empty6;

  /**
   * relativeLayout and rlSearch are the two RelativeLayout containers in the binding.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @Bindable
  protected IClickHandlerListener mClickHandler;
}
