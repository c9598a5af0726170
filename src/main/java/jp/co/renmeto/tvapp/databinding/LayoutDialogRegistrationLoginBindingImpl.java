/*
 * Forwards clicks on btnUpdate in a login dialog layout to whichever IClickHandlerListener is
 * currently set. The constructor maps the inflated views into a ten-slot array, hands them to the
 * superclass, and schedules a first rebind. executeBindings then attaches the single listener
 * mCallback32, and _internalCallbackOnClick reads mClickHandler only when a click happens.
 * mDirtyFlags is guarded by synchronized(this); the setters mark work in it and executeBindings
 * consumes it.
 */
package jp.co.renmeto.tvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.generated.callback.OnClickListener;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.StrokedTextView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;

public class LayoutDialogRegistrationLoginBindingImpl extends LayoutDialogRegistrationLoginBinding implements jp.co.renmeto.tvapp.generated.callback.OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slots 0 (the root) and 1
        // (btnUpdate) are not listed here, yet the constructor still reads them from bindings[0]
        // and bindings[1].
        sViewsWithIds.put(R.id.strokedTextView, 2);
        sViewsWithIds.put(R.id.textView4, 3);
        sViewsWithIds.put(R.id.strokedTextView3, 4);
        sViewsWithIds.put(R.id.textView9, 5);
        sViewsWithIds.put(R.id.qrCode, 6);
        sViewsWithIds.put(R.id.tvAuthenCode, 7);
        sViewsWithIds.put(R.id.txtLoginValidTime, 8);
        sViewsWithIds.put(R.id.loadingView, 9);
    }
    
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
    
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener serves every click on btnUpdate; its id 1 comes back as sourceId in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback32;

    public LayoutDialogRegistrationLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root at 0, btnUpdate at 1, and the eight id-mapped views at 2
        // to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutDialogRegistrationLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange never has a
        // change to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.StrokedTextView) bindings[2]
            , (jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.StrokedTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.btnUpdate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the binding can later be recovered from the view.
        setRootTag(root);
        // listeners
        mCallback32 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings, which is the pass that
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, replacing the initial -1L with the single
                // full-refresh bit that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        // Only variable id 1 is accepted; any other id is ignored and reported as unhandled by
        // returning false.
        boolean variableSet = true;
        // variable id 1: clickHandler
        if (1 == variableId) {
            setClickHandler((jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Sets only bit 0x1L. The listener needs no reattaching, because the click callback
            // reads mClickHandler at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a flag set while binding runs is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
        // Only a full invalidation attaches the listener. For example, after setClickHandler alone
        // dirtyFlags is 0x1L, 0x1L & 0x2L is 0, and nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnUpdate.setOnClickListener(mCallback32);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // With no handler set, the click is dropped. sourceId is never consulted because
        // mCallback32 is the only callback.
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onClick(callbackArg_0);
        }
    }
}
