/*
 * Binds the menu layout's views and routes clicks on 26 of them to one IClickHandlerListener. The
 * constructor maps the inflated view tree into a 49-slot array and hands the views to
 * LayoutMenuBinding. It then creates one OnClickListener per clickable view, each holding a source
 * id from 1 to 26, and calls invalidateAll. The next executeBindings attaches those listeners, and
 * their clicks come back through _internalCallbackOnClick, which reads mClickHandler at click
 * time. mDirtyFlags is the state shared between the setters and binding, and it is guarded by
 * synchronized(this).
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.renmeto.tvapp.R;

public class LayoutMenuBindingImpl extends LayoutMenuBinding implements jp.co.renmeto.tvapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included-layout table is given, so mapBindings fills slots only from this layout's
        // own views.
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slots 0 to 26 have no entry here
        // and are filled by mapBindings from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, rlMenuSetting lands in bindings[27], which the private constructor later
        // casts to RelativeLayout.
        sViewsWithIds.put(R.id.rlMenuSetting, 27);
        sViewsWithIds.put(R.id.rlHeaderSetting, 28);
        sViewsWithIds.put(R.id.imgAvatarSetting, 29);
        sViewsWithIds.put(R.id.tvUserNameSetting, 30);
        sViewsWithIds.put(R.id.tvVersionName, 31);
        sViewsWithIds.put(R.id.lnFullMenu, 32);
        sViewsWithIds.put(R.id.frMenu, 33);
        sViewsWithIds.put(R.id.rlHeader, 34);
        sViewsWithIds.put(R.id.imgAvatar, 35);
        sViewsWithIds.put(R.id.tvUserName, 36);
        sViewsWithIds.put(R.id.ivLogoExp, 37);
        sViewsWithIds.put(R.id.scvMenuItem, 38);
        sViewsWithIds.put(R.id.frItem, 39);
        sViewsWithIds.put(R.id.badgeMyListExp, 40);
        sViewsWithIds.put(R.id.view, 41);
        sViewsWithIds.put(R.id.lnItem, 42);
        sViewsWithIds.put(R.id.rlMenu, 43);
        sViewsWithIds.put(R.id.ivLogo, 44);
        sViewsWithIds.put(R.id.imgAvatarN, 45);
        sViewsWithIds.put(R.id.frMyList, 46);
        sViewsWithIds.put(R.id.badgeMyList, 47);
        // lnImageButton at 48 is the highest slot, which is why mapBindings is asked for 49
        // entries.
        sViewsWithIds.put(R.id.lnImageButton, 48);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback205;
    /**
     * Each listener field is built once in the constructor with a fixed source id and reused
     * across rebinds; the id, not the field name, decides which switch case in
     * _internalCallbackOnClick runs.
     */
    private final android.view.View.OnClickListener mCallback217;
    private final android.view.View.OnClickListener mCallback225;
    private final android.view.View.OnClickListener mCallback201;
    private final android.view.View.OnClickListener mCallback213;
    private final android.view.View.OnClickListener mCallback221;
    private final android.view.View.OnClickListener mCallback209;
    private final android.view.View.OnClickListener mCallback206;
    private final android.view.View.OnClickListener mCallback214;
    private final android.view.View.OnClickListener mCallback202;
    private final android.view.View.OnClickListener mCallback210;
    private final android.view.View.OnClickListener mCallback222;
    private final android.view.View.OnClickListener mCallback218;
    private final android.view.View.OnClickListener mCallback203;
    private final android.view.View.OnClickListener mCallback215;
    private final android.view.View.OnClickListener mCallback223;
    private final android.view.View.OnClickListener mCallback211;
    private final android.view.View.OnClickListener mCallback207;
    private final android.view.View.OnClickListener mCallback219;
    private final android.view.View.OnClickListener mCallback216;
    private final android.view.View.OnClickListener mCallback204;
    private final android.view.View.OnClickListener mCallback212;
    private final android.view.View.OnClickListener mCallback224;
    private final android.view.View.OnClickListener mCallback200;
    private final android.view.View.OnClickListener mCallback220;
    private final android.view.View.OnClickListener mCallback208;

    // dirty flag
    private long mDirtyFlags = -1;
    public LayoutMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 49-slot array, with index 0 the root, 27 to 48 taken
        // from sViewsWithIds and the rest from the layout; the private constructor then unpacks
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private LayoutMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed fields, which matches onFieldChange always returning
        // false; the rest are the views in LayoutMenuBinding's parameter order, and each cast must
        // match the view type in that slot or the constructor fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[47]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.ImageButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.ImageButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (android.widget.ImageButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.ImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[46]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[35]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[45]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[29]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ScrollView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.view.View) bindings[41]
            );
        // Clears each bound view's tag after mapBindings has located it, leaving the tag free for
        // other uses; the root frame below gets the same treatment.
        this.btnAccountManagement.setTag(null);
        this.btnAvatar.setTag(null);
        this.btnAvatarSetting.setTag(null);
        this.btnFinish.setTag(null);
        this.btnHome.setTag(null);
        this.btnHomeExp.setTag(null);
        this.btnLogin.setTag(null);
        this.btnLogout.setTag(null);
        this.btnMyList.setTag(null);
        this.btnMyListExp.setTag(null);
        this.btnPrivacyPolicy.setTag(null);
        this.btnPrivacySetting.setTag(null);
        this.btnProgramList.setTag(null);
        this.btnProgramListExp.setTag(null);
        this.btnSearch.setTag(null);
        this.btnSearchExp.setTag(null);
        this.btnSettingExternalTransmissionRules.setTag(null);
        this.btnSettingLicense.setTag(null);
        this.btnSettingNotice.setTag(null);
        this.btnSettingPlayer.setTag(null);
        this.btnSettingPrivacyGuide.setTag(null);
        this.btnSettingProfileManagement.setTag(null);
        this.btnSettingQuestion.setTag(null);
        this.btnSettingService.setTag(null);
        this.btnSettings.setTag(null);
        this.buttonMyLisExp.setTag(null);
        // Slot 0 holds the root FrameLayout, kept here as mboundView0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback205 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 6);
        // Every listener wraps this binding plus a source id from 1 to 26; they are created before
        // invalidateAll below because the executeBindings it leads to attaches them to the views.
        mCallback217 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 18);
        mCallback225 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 26);
        mCallback201 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 2);
        mCallback213 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 14);
        mCallback221 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 22);
        mCallback209 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 10);
        mCallback206 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 7);
        mCallback214 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 15);
        mCallback202 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 3);
        mCallback210 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 11);
        mCallback222 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 23);
        mCallback218 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 19);
        mCallback203 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 4);
        mCallback215 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 16);
        mCallback223 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 24);
        mCallback211 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 12);
        mCallback207 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 8);
        mCallback219 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 20);
        mCallback216 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 17);
        mCallback204 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 5);
        mCallback212 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 13);
        mCallback224 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 25);
        // mCallback200 carries id 1, the lowest, and is attached to btnAvatarSetting, so a click
        // there runs case 1.
        mCallback200 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 1);
        mCallback220 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 21);
        mCallback208 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 9);
        // Marks the binding fully dirty so the first executeBindings attaches all 26 listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as the setters and executeBindings, so the flag write cannot interleave with
        // their read-and-clear.
        synchronized(this) {
                // Assigns rather than ORs, so the starting -1 (every bit set) or a pending 0x1 is
                // replaced by just 0x2; executeBindings only tests 0x2 and the handler is read at
                // click time, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class for a rebind; the listeners themselves are attached in
        // executeBindings, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending: 0x1 after setClickHandler or 0x2 after
            // invalidateAll, until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for variable id 1; any other id returns false so the caller knows this
        // layout declares no such variable.
        boolean variableSet = true;
        // 1 is the id of the clickHandler variable
        if (1 == variableId) {
            // A value that is not an IClickHandlerListener throws ClassCastException here; null is
            // accepted and makes every click a no-op.
            setClickHandler((jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler) {
        // Stored first; clicks read this field directly, so a new handler takes effect on the next
        // click even though executeBindings does nothing for bit 0x1.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed and keeps hasPendingBindings true until the
            // next executeBindings clears it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change observers with id 1, the same id setVariable uses for
        // clickHandler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor declared 0 observed fields, so no field change here ever
        // calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter that runs during binding sets
        // its bit again and causes a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
        // Only the invalidateAll bit attaches listeners. Trace: construction leaves 0x2, so the
        // first pass wires all 26 views; a later setClickHandler leaves only 0x1, this test fails,
        // and the listeners already in place stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each pairing fixes which source id a view reports; for example btnAccountManagement
            // gets mCallback202, which was built with id 3, so its clicks run case 3.
            this.btnAccountManagement.setOnClickListener(mCallback202);
            this.btnAvatar.setOnClickListener(mCallback214);
            this.btnAvatarSetting.setOnClickListener(mCallback200);
            this.btnFinish.setOnClickListener(mCallback213);
            this.btnHome.setOnClickListener(mCallback225);
            this.btnHomeExp.setOnClickListener(mCallback221);
            this.btnLogin.setOnClickListener(mCallback215);
            this.btnLogout.setOnClickListener(mCallback212);
            this.btnMyList.setOnClickListener(mCallback224);
            this.btnMyListExp.setOnClickListener(mCallback219);
            this.btnPrivacyPolicy.setOnClickListener(mCallback204);
            this.btnPrivacySetting.setOnClickListener(mCallback208);
            this.btnProgramList.setOnClickListener(mCallback223);
            this.btnProgramListExp.setOnClickListener(mCallback218);
            this.btnSearch.setOnClickListener(mCallback222);
            this.btnSearchExp.setOnClickListener(mCallback217);
            this.btnSettingExternalTransmissionRules.setOnClickListener(mCallback206);
            this.btnSettingLicense.setOnClickListener(mCallback210);
            this.btnSettingNotice.setOnClickListener(mCallback203);
            this.btnSettingPlayer.setOnClickListener(mCallback209);
            this.btnSettingPrivacyGuide.setOnClickListener(mCallback205);
            this.btnSettingProfileManagement.setOnClickListener(mCallback201);
            this.btnSettingQuestion.setOnClickListener(mCallback211);
            this.btnSettingService.setOnClickListener(mCallback207);
            this.btnSettings.setOnClickListener(mCallback216);
            this.buttonMyLisExp.setOnClickListener(mCallback220);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same thing, passing the clicked view to onClick when a handler is
        // set, so the handler must tell the views apart by the view it receives; with no handler
        // the click does nothing.
        switch(sourceId) {
            // Source id 1, from mCallback200 on btnAvatarSetting.
            case 1: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                // Testing the local copy rather than mClickHandler means setClickHandler(null)
                // between this test and the call below cannot cause a NullPointerException.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    // The view passed on is the clicked view itself, unchanged.
                    clickHandler.onClick(callbackArg_0);
                }
                // break keeps this case from falling into the next one, which would call onClick
                // again for the same click.
                break;
            }
            // Source id 2, from mCallback201 on btnSettingProfileManagement.
            case 2: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 3, from mCallback202 on btnAccountManagement.
            case 3: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 4, from mCallback203 on btnSettingNotice.
            case 4: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 5, from mCallback204 on btnPrivacyPolicy.
            case 5: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 6, from mCallback205 on btnSettingPrivacyGuide.
            case 6: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 7, from mCallback206 on btnSettingExternalTransmissionRules.
            case 7: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 8, from mCallback207 on btnSettingService.
            case 8: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 9, from mCallback208 on btnPrivacySetting.
            case 9: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 10, from mCallback209 on btnSettingPlayer.
            case 10: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 11, from mCallback210 on btnSettingLicense.
            case 11: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 12, from mCallback211 on btnSettingQuestion.
            case 12: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 13, from mCallback212 on btnLogout.
            case 13: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 14, from mCallback213 on btnFinish.
            case 14: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 15, from mCallback214 on btnAvatar.
            case 15: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 16, from mCallback215 on btnLogin.
            case 16: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 17, from mCallback216 on btnSettings.
            case 17: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 18, from mCallback217 on btnSearchExp.
            case 18: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 19, from mCallback218 on btnProgramListExp.
            case 19: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 20, from mCallback219 on btnMyListExp.
            case 20: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 21, from mCallback220 on buttonMyLisExp.
            case 21: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 22, from mCallback221 on btnHomeExp.
            case 22: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 23, from mCallback222 on btnSearch.
            case 23: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 24, from mCallback223 on btnProgramList.
            case 24: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 25, from mCallback224 on btnMyList.
            case 25: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 26, the highest, from mCallback225 on btnHome; any other id matches no
            // case and is ignored.
            case 26: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
