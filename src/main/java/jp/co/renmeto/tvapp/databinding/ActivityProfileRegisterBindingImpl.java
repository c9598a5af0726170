/*
 * Implements the profile registration binding. The constructor maps the inflated tree into an
 * array of views, passes them to the base class, creates three click callbacks, and calls
 * invalidateAll to schedule the first executeBindings pass. mDirtyFlags is the shared state:
 * setters and invalidateAll set bits under a lock, and executeBindings copies and clears them
 * before acting. Clicks on the save, registration-login and cancel buttons reach
 * _internalCallbackOnClick through numbered callbacks. That method forwards each click to
 * whichever click handler is current at that moment.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.generated.callback.OnClickListener;

public class ActivityProfileRegisterBindingImpl extends ActivityProfileRegisterBinding implements jp.co.renmeto.tvapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 are not listed here;
        // they are filled for views found by tag, which is why those four views have their tags
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 4);
        sViewsWithIds.put(R.id.tvCommonHeader, 5);
        sViewsWithIds.put(R.id.llBody, 6);
        sViewsWithIds.put(R.id.imgAvatar, 7);
        sViewsWithIds.put(R.id.llTitle, 8);
        sViewsWithIds.put(R.id.edt_search_box, 9);
        sViewsWithIds.put(R.id.tvError, 10);
        sViewsWithIds.put(R.id.llButton, 11);
        sViewsWithIds.put(R.id.fr_keyboard, 12);
        sViewsWithIds.put(R.id.cl_login_info, 13);
        sViewsWithIds.put(R.id.imageView2, 14);
        sViewsWithIds.put(R.id.imageView4, 15);
        sViewsWithIds.put(R.id.imageView5, 16);
    }
    /**
     * Bit 0x1 records a clickHandler change and bit 0x2 a full invalidation. Starting with all
     * bits set keeps hasPendingBindings true until the constructor's invalidateAll narrows the
     * flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback107;
    private final View.OnClickListener mCallback108;
    private final View.OnClickListener mCallback109;

    public ActivityProfileRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array and covers slots 0 through 16 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityProfileRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 0 is the root BrowseFrameLayout, slot 1 is
        // btnSave, slot 2 is btnRegistrationLogin and slot 3 is btnCancel. Reordering these casts
        // would bind the wrong buttons.
        super(bindingComponent, root, 0
            , (BrowseFrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.browseFrameLayout.setTag(null);
        this.btnCancel.setTag(null);
        this.btnRegistrationLogin.setTag(null);
        this.btnSave.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new OnClickListener(this, 1);
        mCallback108 = new OnClickListener(this, 2);
        mCallback109 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any other pending bit. That is enough here
                // because 0x2 is the only bit executeBindings acts on.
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
        // Only variable id 1 is recognised. Any other id returns false and changes nothing, and no
        // cast is attempted.
        boolean variableSet = true;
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
        // Setting 0x1 leads to no listener change in executeBindings. The callbacks read
        // mClickHandler at click time, so a new handler takes effect without rebinding the
        // buttons.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a bit set while this pass runs is kept
        // for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;

        // Listeners are set only on a full invalidation. A pass caused by setClickHandler alone,
        // with flags equal to 0x1, skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCancel.setOnClickListener(mCallback109);
            this.btnRegistrationLogin.setOnClickListener(mCallback108);
            this.btnSave.setOnClickListener(mCallback107);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;



        // sourceId selects the button: 1 is save, 2 is registration-login and 3 is cancel. All
        // three forward the clicked view to the same onClick, so the handler must tell the buttons
        // apart by the view it receives. A null handler makes the click a no-op.
        switch(sourceId) {
            case 1: {
                // is clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // is clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // is clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
