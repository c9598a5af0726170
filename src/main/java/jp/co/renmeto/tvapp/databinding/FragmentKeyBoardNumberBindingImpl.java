/*
 * Connects a numeric keypad layout to a single click handler. The constructor unpacks the views
 * that mapBindings found and creates twelve OnClickListener objects, each with its own source id.
 * It then calls invalidateAll, so the first executeBindings pass attaches those listeners. Every
 * click returns through _internalCallbackOnClick, which passes the clicked View to whatever
 * IClickHandlerListener is current at that moment. setClickHandler, invalidateAll and
 * executeBindings share mDirtyFlags under the instance lock. Because the handler is read only at
 * click time, replacing it never requires reattaching listeners.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.renmeto.tvapp.R;

/**
 * Implements the callback Listener interface so that each button's OnClickListener can call back
 * into this binding, passing its source id.
 */
public class FragmentKeyBoardNumberBindingImpl extends FragmentKeyBoardNumberBinding implements jp.co.renmeto.tvapp.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot in the array that mapBindings
     * fills. The constructor reads slots 13 to 15 for the RelativeLayout, the edit text and the
     * LinearLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 13);
        // For example, the view found under R.id.edt_search_box is placed in slot 14 and reaches
        // the superclass as the AppCompatEditText argument.
        sViewsWithIds.put(R.id.edt_search_box, 14);
        sViewsWithIds.put(R.id.constraintLayout22, 15);
    }
    // 0x1: clickHandler changed, 0x2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView10;
    /**
     * There are twelve listener fields, one per clickable view. Each is created once in the
     * constructor with a fixed source id and is never replaced afterwards.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    /**
     * mapBindings walks the root and returns a 16-slot array (indices 0 to 15) of the views it
     * found, which the private constructor unpacks by index.
     */
    public FragmentKeyBoardNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentKeyBoardNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, slots 1 to 11 are AppCompatButtons and slot 12 is
        // the ImageButton. The leading 0 tells the superclass that this binding observes no
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view, so no
        // leftover binding tag stays on it.
        this.btnDelete.setTag(null);
        this.button0.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.button6.setTag(null);
        this.button7.setTag(null);
        this.button8.setTag(null);
        this.button9.setTag(null);
        this.ctKeyboard.setTag(null);
        // The superclass has no field for slot 10, so this class casts that button and keeps it
        // here so it can receive a listener.
        this.mboundView10 = (androidx.appcompat.widget.AppCompatButton) bindings[10];
        this.mboundView10.setTag(null);
        // Associates the root view with this binding so the binding can be found again from the
        // root.
        setRootTag(root);
        // listeners
        mCallback106 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 12);
        // Source ids 1 to 12 are the values _internalCallbackOnClick switches on. For example,
        // button1 gets id 1 through mCallback95, button0 gets id 11 and btnDelete gets id 12.
        mCallback104 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 10);
        mCallback102 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 8);
        mCallback100 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 6);
        mCallback99 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 5);
        mCallback96 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 2);
        mCallback105 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 11);
        mCallback103 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 9);
        mCallback98 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 4);
        mCallback101 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 7);
        mCallback97 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 3);
        mCallback95 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind flag and schedules executeBindings. Without this call, none of the
        // buttons would ever get a listener.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x2 instead of OR-ing into them, so any pending 0x1 is absorbed into
     * the full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The flag is already set when the rebind is scheduled, so the pass that runs sees 0x2.
        requestRebind();
    }

    /**
     * Returns true whenever any flag bit is set. Right after construction that bit is 0x2, and it
     * stays set until executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised, and it goes to setClickHandler. If the value is not an
        // IClickHandlerListener, the cast throws ClassCastException.
        if (1 == variableId) {
            setClickHandler((jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener) variable);
        }
        else {
            // Any other id is ignored and reported with false, so the caller can tell this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. A null handler turns every button press into a no-op, because each callback
     * checks for null before forwarding.
     */
    @Override
    public void setClickHandler(@Nullable jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with the same id 1 that setVariable routes to this method.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Copies and then clears the flags under the lock. A setClickHandler that runs during this
     * pass sets its bit again for the next pass instead of losing it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
        // Only the 0x2 bit does any work. After construction the flags are 0x2, so all twelve
        // listeners are attached. A later setClickHandler leaves only 0x1, this test fails, and
        // nothing is reattached, which is fine because callbacks read mClickHandler when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnDelete.setOnClickListener(mCallback106);
            this.button0.setOnClickListener(mCallback105);
            this.button1.setOnClickListener(mCallback95);
            this.button2.setOnClickListener(mCallback96);
            this.button3.setOnClickListener(mCallback97);
            this.button4.setOnClickListener(mCallback98);
            this.button5.setOnClickListener(mCallback99);
            this.button6.setOnClickListener(mCallback100);
            this.button7.setOnClickListener(mCallback101);
            this.button8.setOnClickListener(mCallback102);
            this.button9.setOnClickListener(mCallback103);
            this.mboundView10.setOnClickListener(mCallback104);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case runs the same code, so the handler can tell buttons apart only by
        // callbackArg_0, the clicked View. An id outside 1 to 12 matches no case and the click is
        // ignored. The handler is copied into a local before the null check, so a concurrent
        // setClickHandler(null) cannot null it between the check and the call.
        switch(sourceId) {
            // Id 1 comes from mCallback95 on button1.
            case 1: {
                // localize variables for thread safety
                // clickHandler
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler.onClick
                boolean clickHandlerOnClickAndroidViewViewNull = false;



                // When no handler is set, the click is dropped without any error.
                clickHandlerOnClickAndroidViewViewNull = (clickHandler) != (null);
                if (clickHandlerOnClickAndroidViewViewNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mCallback96 on button2.
            case 2: {
                // localize variables for thread safety
                // clickHandler
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler.onClick
                boolean clickHandlerOnClickAndroidViewViewNull = false;



                clickHandlerOnClickAndroidViewViewNull = (clickHandler) != (null);
                if (clickHandlerOnClickAndroidViewViewNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from mCallback97 on button3.
            case 3: {
                // localize variables for thread safety
                // clickHandler
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler.onClick
                boolean clickHandlerOnClickAndroidViewViewNull = false;



                clickHandlerOnClickAndroidViewViewNull = (clickHandler) != (null);
                if (clickHandlerOnClickAndroidViewViewNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from mCallback98 on button4.
            case 4: {
                // localize variables for thread safety
                // clickHandler
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler.onClick
                boolean clickHandlerOnClickAndroidViewViewNull = false;



                clickHandlerOnClickAndroidViewViewNull = (clickHandler) != (null);
                if (clickHandlerOnClickAndroidViewViewNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from mCallback99 on button5.
            case 5: {
                // localize variables for thread safety
                // clickHandler
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler.onClick
                boolean clickHandlerOnClickAndroidViewViewNull = false;



                clickHandlerOnClickAndroidViewViewNull = (clickHandler) != (null);
                if (clickHandlerOnClickAndroidViewViewNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from mCallback100 on button6.
            case 6: {
                // localize variables for thread safety
                // clickHandler
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler.onClick
                boolean clickHandlerOnClickAndroidViewViewNull = false;



                clickHandlerOnClickAndroidViewViewNull = (clickHandler) != (null);
                if (clickHandlerOnClickAndroidViewViewNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from mCallback101 on button7.
            case 7: {
                // localize variables for thread safety
                // clickHandler
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler.onClick
                boolean clickHandlerOnClickAndroidViewViewNull = false;



                clickHandlerOnClickAndroidViewViewNull = (clickHandler) != (null);
                if (clickHandlerOnClickAndroidViewViewNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from mCallback102 on button8.
            case 8: {
                // localize variables for thread safety
                // clickHandler
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler.onClick
                boolean clickHandlerOnClickAndroidViewViewNull = false;



                clickHandlerOnClickAndroidViewViewNull = (clickHandler) != (null);
                if (clickHandlerOnClickAndroidViewViewNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from mCallback103 on button9.
            case 9: {
                // localize variables for thread safety
                // clickHandler
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler.onClick
                boolean clickHandlerOnClickAndroidViewViewNull = false;



                clickHandlerOnClickAndroidViewViewNull = (clickHandler) != (null);
                if (clickHandlerOnClickAndroidViewViewNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from mCallback104 on mboundView10.
            case 10: {
                // localize variables for thread safety
                // clickHandler
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler.onClick
                boolean clickHandlerOnClickAndroidViewViewNull = false;



                clickHandlerOnClickAndroidViewViewNull = (clickHandler) != (null);
                if (clickHandlerOnClickAndroidViewViewNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Id 11 comes from mCallback105 on button0.
            case 11: {
                // localize variables for thread safety
                // clickHandler
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler.onClick
                boolean clickHandlerOnClickAndroidViewViewNull = false;



                clickHandlerOnClickAndroidViewViewNull = (clickHandler) != (null);
                if (clickHandlerOnClickAndroidViewViewNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Id 12 comes from mCallback106 on btnDelete.
            case 12: {
                // localize variables for thread safety
                // clickHandler
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler.onClick
                boolean clickHandlerOnClickAndroidViewViewNull = false;



                clickHandlerOnClickAndroidViewViewNull = (clickHandler) != (null);
                if (clickHandlerOnClickAndroidViewViewNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * The constructor registers zero observable fields with the superclass, so there is never a
     * field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
