/*
 * Routes clicks from 94 views of an inflated layout to a single IClickHandlerListener. The
 * constructor maps the layout into a 116-slot array, passes the views to the superclass, clears
 * their tags and creates one numbered OnClickListener per clickable view. It then calls
 * invalidateAll, which sets dirty bit 0x2 so that the next executeBindings attaches those
 * listeners. At click time each listener reports its number to _internalCallbackOnClick, which
 * reads the current mClickHandler and hands it the clicked view. Because the handler is looked up
 * on every click, setClickHandler can swap or clear it without reattaching anything. mDirtyFlags
 * is the only shared mutable state, and every access to it is guarded by synchronized(this).
 */
package jp.co.renmeto.tvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.generated.callback.OnClickListener;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;

/**
 * The class acts as the OnClickListener.Listener for all of its own callbacks, so each click on a
 * bound view comes back into this instance. That sends it through _internalCallbackOnClick before
 * it reaches the click handler.
 */
public class FragmentKeyBoardBindingImpl extends FragmentKeyBoardBinding implements OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for this argument and fills no
     * slots from includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 21 view resource ids to slots 95 through 115 of the bindings array. Slots 0 to 94 are
     * not listed here, so the views in them are located some other way during mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id slots continue directly after 94. The highest slot, 115, is why the public
        // constructor asks mapBindings for 116 entries, so adding an id here means raising that
        // size as well.
        sViewsWithIds.put(R.id.relativeLayout, 95);
        sViewsWithIds.put(R.id.rlSearch, 96);
        // edt_search_box lands in slot 97, which the private constructor casts to
        // AppCompatEditText. If the view type in the layout differs, that cast throws
        // ClassCastException.
        sViewsWithIds.put(R.id.edt_search_box, 97);
        // ctKeyboardJP goes to slot 98 and is cast to LinearLayout. Each slot number here must
        // match the index that the constructor reads for the same view.
        sViewsWithIds.put(R.id.ctKeyboardJP, 98);
        sViewsWithIds.put(R.id.constraintLayout3, 99);
        sViewsWithIds.put(R.id.constraintLayout4, 100);
        sViewsWithIds.put(R.id.empty1, 101);
        sViewsWithIds.put(R.id.empty2, 102);
        sViewsWithIds.put(R.id.constraintLayout5, 103);
        sViewsWithIds.put(R.id.constraintLayout6, 104);
        sViewsWithIds.put(R.id.empty3, 105);
        sViewsWithIds.put(R.id.empty4, 106);
        sViewsWithIds.put(R.id.empty5, 107);
        sViewsWithIds.put(R.id.constraintLayout7, 108);
        sViewsWithIds.put(R.id.empty6, 109);
        // ctKeyboardEN takes slot 110, which is also cast to LinearLayout in the private
        // constructor.
        sViewsWithIds.put(R.id.ctKeyboardEN, 110);
        sViewsWithIds.put(R.id.constraintLayout18, 111);
        sViewsWithIds.put(R.id.constraintLayout19, 112);
        sViewsWithIds.put(R.id.constraintLayout20, 113);
        sViewsWithIds.put(R.id.constraintLayout23, 114);
        // constraintLayoutHeader takes slot 115, the last index of the 116-entry array.
        sViewsWithIds.put(R.id.constraintLayoutHeader, 115);
    }

    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * There are 94 listener fields, one for each clickable view. The number in each name is the
     * sourceId that the listener reports back, and the order of the declarations has no effect.
     */
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback94;
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback82;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback83;
    private final View.OnClickListener mCallback71;
    private final View.OnClickListener mCallback49;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback92;
    private final View.OnClickListener mCallback80;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback81;
    private final View.OnClickListener mCallback93;
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback59;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback90;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback91;
    private final View.OnClickListener mCallback69;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback57;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback34;
    private final View.OnClickListener mCallback46;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback67;
    private final View.OnClickListener mCallback79;
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback55;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback56;
    private final View.OnClickListener mCallback68;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback89;
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback77;
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback78;
    private final View.OnClickListener mCallback54;
    private final View.OnClickListener mCallback66;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback53;
    private final View.OnClickListener mCallback87;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback74;
    private final View.OnClickListener mCallback86;
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback62;
    private final View.OnClickListener mCallback76;
    private final View.OnClickListener mCallback88;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback75;
    private final View.OnClickListener mCallback51;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback72;
    private final View.OnClickListener mCallback84;
    private final View.OnClickListener mCallback60;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback85;
    private final View.OnClickListener mCallback61;
    private final View.OnClickListener mCallback73;

    // Give the update value a default, for cases where the first listener might get called
    // immediately and there is no valid update value.
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and fills a 116-entry array, using sViewsWithIds
     * for the views that have ids. The private constructor then does the rest of the setup. For
     * example, R.id.rlSearch is stored in slot 96 and later cast to RelativeLayout.
     */
    public FragmentKeyBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 116, sIncludes, sViewsWithIds));
    }

    /**
     * The 0 passed to super is the number of observable fields this binding tracks, which is why
     * onFieldChange has nothing to handle. The casts must follow the superclass constructor's
     * parameter order exactly: a swapped index hands a view to the wrong field, or throws if the
     * types differ.
     */
    private FragmentKeyBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
                , (android.widget.ImageButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[72]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[73]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[74]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[76]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[77]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[78]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[79]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[80]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[81]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[82]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[83]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (android.widget.ImageButton) bindings[92]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[91]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[94]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[84]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[85]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[86]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[87]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[88]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[89]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[90]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[93]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (android.widget.LinearLayout) bindings[111]
                , (android.widget.LinearLayout) bindings[112]
                , (android.widget.LinearLayout) bindings[113]
                , (android.widget.LinearLayout) bindings[114]
                , (android.widget.LinearLayout) bindings[99]
                , (android.widget.LinearLayout) bindings[100]
                , (android.widget.LinearLayout) bindings[103]
                , (android.widget.LinearLayout) bindings[104]
                , (android.widget.LinearLayout) bindings[108]
                , (android.widget.LinearLayout) bindings[115]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[110]
                , (android.widget.LinearLayout) bindings[98]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[97]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[101]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[102]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[105]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[106]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[107]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[109]
                , (android.widget.RelativeLayout) bindings[95]
                , (android.widget.RelativeLayout) bindings[96]
        );
        // Each tag left on a mapped view is reset to null once mapping is done. The 94 views
        // cleared from btn0 to button9 are the same ones that get a click listener in
        // executeBindings.
        this.btn0.setTag(null);
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.btn3.setTag(null);
        this.btn4.setTag(null);
        this.btn5.setTag(null);
        this.btn6.setTag(null);
        this.btn7.setTag(null);
        this.btn8.setTag(null);
        this.btn9.setTag(null);
        this.btnA.setTag(null);
        this.btnB.setTag(null);
        this.btnC.setTag(null);
        // btnChannel is an AppCompatButton read from slot 5 rather than a text view, but it is
        // cleared and later wired the same way as the text keys.
        this.btnChannel.setTag(null);
        this.btnD.setTag(null);
        // btnDelete is an ImageButton read from slot 2. Its tag is reset here like all the others.
        this.btnDelete.setTag(null);
        this.btnE.setTag(null);
        this.btnF.setTag(null);
        this.btnG.setTag(null);
        this.btnGenre.setTag(null);
        this.btnH.setTag(null);
        this.btnI.setTag(null);
        this.btnJ.setTag(null);
        this.btnK.setTag(null);
        this.btnL.setTag(null);
        this.btnM.setTag(null);
        this.btnN.setTag(null);
        this.btnO.setTag(null);
        this.btnP.setTag(null);
        this.btnQ.setTag(null);
        this.btnR.setTag(null);
        this.btnS.setTag(null);
        this.btnSearch.setTag(null);
        this.btnSpace.setTag(null);
        this.btnSwitch.setTag(null);
        this.btnSwitchEN.setTag(null);
        this.btnT.setTag(null);
        this.btnU.setTag(null);
        this.btnV.setTag(null);
        this.btnVoice.setTag(null);
        this.btnW.setTag(null);
        this.btnX.setTag(null);
        this.btnY.setTag(null);
        this.btnZ.setTag(null);
        this.button10.setTag(null);
        this.button11.setTag(null);
        this.button12.setTag(null);
        this.button13.setTag(null);
        this.button14.setTag(null);
        this.button15.setTag(null);
        this.button16.setTag(null);
        this.button17.setTag(null);
        this.button18.setTag(null);
        this.button19.setTag(null);
        this.button20.setTag(null);
        this.button21.setTag(null);
        this.button22.setTag(null);
        this.button23.setTag(null);
        this.button24.setTag(null);
        this.button25.setTag(null);
        this.button26.setTag(null);
        this.button27.setTag(null);
        this.button28.setTag(null);
        this.button29.setTag(null);
        this.button30.setTag(null);
        this.button31.setTag(null);
        this.button32.setTag(null);
        this.button33.setTag(null);
        this.button34.setTag(null);
        this.button35.setTag(null);
        this.button36.setTag(null);
        this.button37.setTag(null);
        this.button38.setTag(null);
        this.button39.setTag(null);
        this.button40.setTag(null);
        this.button41.setTag(null);
        this.button42.setTag(null);
        this.button43.setTag(null);
        this.button44.setTag(null);
        this.button45.setTag(null);
        this.button46.setTag(null);
        this.button47.setTag(null);
        this.button48.setTag(null);
        this.button49.setTag(null);
        this.button50.setTag(null);
        this.button51.setTag(null);
        this.button52.setTag(null);
        this.button53.setTag(null);
        this.button54.setTag(null);
        this.button55.setTag(null);
        this.button6.setTag(null);
        this.button7.setTag(null);
        this.button8.setTag(null);
        this.button9.setTag(null);
        // ctKeyboard's tag is cleared as well, although executeBindings sets no click listener on
        // it.
        this.ctKeyboard.setTag(null);
        // Records this binding on the root view, so the binding can later be looked up again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 27);
        // Each listener is built with this binding and a fixed number, and that number picks the
        // case in _internalCallbackOnClick. For example, mCallback39 is attached to button19 in
        // executeBindings, so a click there runs case 39.
        mCallback39 = new OnClickListener(this, 39);
        mCallback15 = new OnClickListener(this, 15);
        mCallback94 = new OnClickListener(this, 94);
        mCallback70 = new OnClickListener(this, 70);
        mCallback82 = new OnClickListener(this, 82);
        mCallback16 = new OnClickListener(this, 16);
        mCallback28 = new OnClickListener(this, 28);
        mCallback9 = new OnClickListener(this, 9);
        mCallback83 = new OnClickListener(this, 83);
        mCallback71 = new OnClickListener(this, 71);
        mCallback49 = new OnClickListener(this, 49);
        mCallback25 = new OnClickListener(this, 25);
        mCallback37 = new OnClickListener(this, 37);
        mCallback13 = new OnClickListener(this, 13);
        mCallback8 = new OnClickListener(this, 8);
        mCallback92 = new OnClickListener(this, 92);
        mCallback80 = new OnClickListener(this, 80);
        mCallback38 = new OnClickListener(this, 38);
        mCallback14 = new OnClickListener(this, 14);
        mCallback26 = new OnClickListener(this, 26);
        mCallback7 = new OnClickListener(this, 7);
        mCallback81 = new OnClickListener(this, 81);
        mCallback93 = new OnClickListener(this, 93);
        mCallback47 = new OnClickListener(this, 47);
        mCallback59 = new OnClickListener(this, 59);
        mCallback23 = new OnClickListener(this, 23);
        mCallback35 = new OnClickListener(this, 35);
        mCallback11 = new OnClickListener(this, 11);
        mCallback90 = new OnClickListener(this, 90);
        mCallback36 = new OnClickListener(this, 36);
        mCallback48 = new OnClickListener(this, 48);
        mCallback12 = new OnClickListener(this, 12);
        mCallback24 = new OnClickListener(this, 24);
        mCallback91 = new OnClickListener(this, 91);
        mCallback69 = new OnClickListener(this, 69);
        mCallback45 = new OnClickListener(this, 45);
        mCallback57 = new OnClickListener(this, 57);
        mCallback21 = new OnClickListener(this, 21);
        mCallback33 = new OnClickListener(this, 33);
        mCallback20 = new OnClickListener(this, 20);
        mCallback58 = new OnClickListener(this, 58);
        mCallback34 = new OnClickListener(this, 34);
        mCallback46 = new OnClickListener(this, 46);
        mCallback10 = new OnClickListener(this, 10);
        mCallback22 = new OnClickListener(this, 22);
        mCallback67 = new OnClickListener(this, 67);
        mCallback79 = new OnClickListener(this, 79);
        mCallback43 = new OnClickListener(this, 43);
        mCallback55 = new OnClickListener(this, 55);
        mCallback2 = new OnClickListener(this, 2);
        mCallback30 = new OnClickListener(this, 30);
        mCallback42 = new OnClickListener(this, 42);
        mCallback56 = new OnClickListener(this, 56);
        mCallback68 = new OnClickListener(this, 68);
        mCallback32 = new OnClickListener(this, 32);
        mCallback44 = new OnClickListener(this, 44);
        // mCallback1 carries number 1 and is attached to btnVoice, so a click on that view runs
        // case 1.
        mCallback1 = new OnClickListener(this, 1);
        mCallback31 = new OnClickListener(this, 31);
        mCallback89 = new OnClickListener(this, 89);
        mCallback65 = new OnClickListener(this, 65);
        mCallback77 = new OnClickListener(this, 77);
        mCallback52 = new OnClickListener(this, 52);
        mCallback64 = new OnClickListener(this, 64);
        mCallback40 = new OnClickListener(this, 40);
        mCallback78 = new OnClickListener(this, 78);
        mCallback54 = new OnClickListener(this, 54);
        mCallback66 = new OnClickListener(this, 66);
        mCallback41 = new OnClickListener(this, 41);
        mCallback53 = new OnClickListener(this, 53);
        mCallback87 = new OnClickListener(this, 87);
        mCallback19 = new OnClickListener(this, 19);
        mCallback6 = new OnClickListener(this, 6);
        mCallback74 = new OnClickListener(this, 74);
        mCallback86 = new OnClickListener(this, 86);
        mCallback50 = new OnClickListener(this, 50);
        mCallback62 = new OnClickListener(this, 62);
        mCallback76 = new OnClickListener(this, 76);
        mCallback88 = new OnClickListener(this, 88);
        mCallback5 = new OnClickListener(this, 5);
        mCallback63 = new OnClickListener(this, 63);
        mCallback75 = new OnClickListener(this, 75);
        mCallback51 = new OnClickListener(this, 51);
        mCallback17 = new OnClickListener(this, 17);
        mCallback29 = new OnClickListener(this, 29);
        mCallback4 = new OnClickListener(this, 4);
        mCallback72 = new OnClickListener(this, 72);
        mCallback84 = new OnClickListener(this, 84);
        mCallback60 = new OnClickListener(this, 60);
        mCallback18 = new OnClickListener(this, 18);
        mCallback3 = new OnClickListener(this, 3);
        mCallback85 = new OnClickListener(this, 85);
        mCallback61 = new OnClickListener(this, 61);
        mCallback73 = new OnClickListener(this, 73);
        // This runs only after all 94 callback fields are assigned, so the first executeBindings
        // never attaches a null listener. It also overwrites the all-ones starting value of
        // mDirtyFlags with exactly 0x2.
        invalidateAll();
    }

    /**
     * Replaces mDirtyFlags with 0x2 instead of OR-ing into it, so a pending 0x1 is dropped. That
     * loses nothing, because bit 0x1 alone triggers no work in executeBindings. Trace: mDirtyFlags
     * is set to 0x2, requestRebind runs, executeBindings sees bit 0x2 and attaches all 94
     * listeners again, then the flags return to 0.
     */
    @Override
    public void invalidateAll() {
        // The lock pairs with the read-and-clear in executeBindings, so a bit set here cannot be
        // wiped out between that method's read and its reset.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock, so scheduling the rebind never holds the monitor on this
        // binding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports a pending rebind while any dirty bit is set. Right after construction this is
        // true because of 0x2. After executeBindings has reset the flags to 0 it is false until
        // invalidateAll or setClickHandler sets a bit again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is handled, and it is treated as the click handler. For example,
     * setVariable(1, handler) stores the handler and returns true, while any other id changes
     * nothing and returns false. A non-null value of the wrong type throws ClassCastException at
     * the cast, and null passes through, which clears the handler.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickHandler((IClickHandlerListener) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable IClickHandlerListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Sets bit 0x1 without touching 0x2. executeBindings acts only on 0x2, so this bit
            // makes a rebind pending but reattaches no listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding that property 1 has
        // changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings. With only bit 0x1 set, that pass clears the flags and does no
        // other work.
        super.requestRebind();
    }

    /**
     * Always returns false: the superclass was told there are 0 observable fields, so no field
     * change can call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, then works from the local
     * copy. A bit set by another thread after the clear stays in mDirtyFlags for the next pass.
     * Trace: after construction the snapshot is 0x2 and all listeners are attached; after
     * setClickHandler it is 0x1, and 0x1 & 0x2 is 0, so nothing is attached.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IClickHandlerListener clickHandler = mClickHandler;
        // Flag 1 (0x2) is the only bit that leads to any work, and it is set by invalidateAll.
        // Each time this branch runs it reattaches the same 94 listener instances.
        if ((dirtyFlags & 0x2L) != 0) {

            // The numbers do not follow the order of the views: btn0 gets 64, while btn1 through
            // btn9 get 55 through 63.
            this.btn0.setOnClickListener(mCallback64);
            this.btn1.setOnClickListener(mCallback55);
            this.btn2.setOnClickListener(mCallback56);
            this.btn3.setOnClickListener(mCallback57);
            this.btn4.setOnClickListener(mCallback58);
            this.btn5.setOnClickListener(mCallback59);
            this.btn6.setOnClickListener(mCallback60);
            this.btn7.setOnClickListener(mCallback61);
            this.btn8.setOnClickListener(mCallback62);
            this.btn9.setOnClickListener(mCallback63);
            // The btnA to btnZ run uses 65 through 90 in alphabetical order, apart from the
            // btnChannel, btnDelete, btnGenre, btnSearch, btnSpace, btnSwitch, btnSwitchEN and
            // btnVoice lines mixed in between them.
            this.btnA.setOnClickListener(mCallback65);
            this.btnB.setOnClickListener(mCallback66);
            this.btnC.setOnClickListener(mCallback67);
            // btnChannel uses number 5, one of the five lowest ids along with btnVoice 1,
            // btnDelete 2, btnSearch 3 and btnGenre 4.
            this.btnChannel.setOnClickListener(mCallback5);
            this.btnD.setOnClickListener(mCallback68);
            this.btnDelete.setOnClickListener(mCallback2);
            this.btnE.setOnClickListener(mCallback69);
            this.btnF.setOnClickListener(mCallback70);
            this.btnG.setOnClickListener(mCallback71);
            this.btnGenre.setOnClickListener(mCallback4);
            this.btnH.setOnClickListener(mCallback72);
            this.btnI.setOnClickListener(mCallback73);
            this.btnJ.setOnClickListener(mCallback74);
            this.btnK.setOnClickListener(mCallback75);
            this.btnL.setOnClickListener(mCallback76);
            this.btnM.setOnClickListener(mCallback77);
            this.btnN.setOnClickListener(mCallback78);
            this.btnO.setOnClickListener(mCallback79);
            this.btnP.setOnClickListener(mCallback80);
            this.btnQ.setOnClickListener(mCallback81);
            this.btnR.setOnClickListener(mCallback82);
            this.btnS.setOnClickListener(mCallback83);
            this.btnSearch.setOnClickListener(mCallback3);
            // btnSpace uses 92 and btnSwitch uses 91, while btnSwitchEN at 94 is the highest
            // number of all.
            this.btnSpace.setOnClickListener(mCallback92);
            this.btnSwitch.setOnClickListener(mCallback91);
            this.btnSwitchEN.setOnClickListener(mCallback94);
            this.btnT.setOnClickListener(mCallback84);
            this.btnU.setOnClickListener(mCallback85);
            this.btnV.setOnClickListener(mCallback86);
            this.btnVoice.setOnClickListener(mCallback1);
            this.btnW.setOnClickListener(mCallback87);
            this.btnX.setOnClickListener(mCallback88);
            this.btnY.setOnClickListener(mCallback89);
            this.btnZ.setOnClickListener(mCallback90);
            // From button6 to button55 the numbers run from 6 to 54 in a scattered order, with
            // button55 taking 93. For example, button10 gets 45 and button11 gets 7.
            this.button10.setOnClickListener(mCallback45);
            this.button11.setOnClickListener(mCallback7);
            this.button12.setOnClickListener(mCallback18);
            this.button13.setOnClickListener(mCallback27);
            this.button14.setOnClickListener(mCallback38);
            this.button15.setOnClickListener(mCallback46);
            this.button16.setOnClickListener(mCallback8);
            this.button17.setOnClickListener(mCallback19);
            this.button18.setOnClickListener(mCallback28);
            this.button19.setOnClickListener(mCallback39);
            this.button20.setOnClickListener(mCallback47);
            this.button21.setOnClickListener(mCallback9);
            this.button22.setOnClickListener(mCallback20);
            this.button23.setOnClickListener(mCallback29);
            this.button24.setOnClickListener(mCallback40);
            this.button25.setOnClickListener(mCallback48);
            this.button26.setOnClickListener(mCallback10);
            this.button27.setOnClickListener(mCallback21);
            this.button28.setOnClickListener(mCallback30);
            this.button29.setOnClickListener(mCallback41);
            this.button30.setOnClickListener(mCallback49);
            this.button31.setOnClickListener(mCallback11);
            this.button32.setOnClickListener(mCallback22);
            this.button33.setOnClickListener(mCallback31);
            this.button34.setOnClickListener(mCallback42);
            this.button35.setOnClickListener(mCallback50);
            this.button36.setOnClickListener(mCallback12);
            this.button37.setOnClickListener(mCallback23);
            this.button38.setOnClickListener(mCallback32);
            this.button39.setOnClickListener(mCallback43);
            this.button40.setOnClickListener(mCallback51);
            this.button41.setOnClickListener(mCallback13);
            this.button42.setOnClickListener(mCallback33);
            this.button43.setOnClickListener(mCallback52);
            this.button44.setOnClickListener(mCallback16);
            this.button45.setOnClickListener(mCallback25);
            this.button46.setOnClickListener(mCallback14);
            this.button47.setOnClickListener(mCallback24);
            this.button48.setOnClickListener(mCallback34);
            this.button49.setOnClickListener(mCallback44);
            this.button50.setOnClickListener(mCallback53);
            this.button51.setOnClickListener(mCallback15);
            this.button52.setOnClickListener(mCallback35);
            this.button53.setOnClickListener(mCallback54);
            this.button54.setOnClickListener(mCallback36);
            // button55 is the only buttonN view numbered above 54; it reports 93.
            this.button55.setOnClickListener(mCallback93);
            this.button6.setOnClickListener(mCallback6);
            this.button7.setOnClickListener(mCallback17);
            this.button8.setOnClickListener(mCallback26);
            // button9 reports 37, which completes the 94 attachments. Any view that is added needs
            // its own callback field, a matching setTag line, a line here and a case in the
            // switch.
            this.button9.setOnClickListener(mCallback37);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case from 1 to 94 has the same body, so the number only decides which case block
        // runs, not what happens next. A sourceId outside 1 to 94 matches no case and the click is
        // ignored.
        switch(sourceId) {
            // Reached from btnVoice through mCallback1.
            case 1: {
                // The field is read at click time rather than when listeners are attached, so a
                // handler set after binding is still reached.
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                // If no handler has been set, or it was cleared with null, the click does nothing
                // and no exception is thrown.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    // Only the clicked view is passed on, not the number. The handler has to tell
                    // the views apart through that View argument.
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnDelete (mCallback2). If the handler is null, the click is dropped
            // just as in case 1.
            case 2: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnSearch. Trace: a click makes mCallback3 report 3, this case reads
            // mClickHandler, and if it is non-null onClick receives the btnSearch view.
            case 3: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // btnGenre reports 4 through mCallback4, and its click is forwarded with that view.
            case 4: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // btnChannel reports 5 through mCallback5.
            case 5: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // button6 reports 6, one of the few views whose number matches the digit in its name.
            case 6: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button11 through mCallback7.
            case 7: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button16 through mCallback8.
            case 8: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button21 (mCallback9).
            case 9: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button26 (mCallback10).
            case 10: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button31 (mCallback11).
            case 11: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button36 (mCallback12).
            case 12: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button41 (mCallback13).
            case 13: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button46 (mCallback14).
            case 14: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button51 (mCallback15).
            case 15: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button44 (mCallback16), so the run from 7 to 15 does not go on to
            // button56.
            case 16: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button7 (mCallback17).
            case 17: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button12 (mCallback18).
            case 18: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button17 (mCallback19).
            case 19: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button22 (mCallback20).
            case 20: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button27 (mCallback21).
            case 21: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button32 (mCallback22).
            case 22: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button37 (mCallback23).
            case 23: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button47 (mCallback24), not button42, which reports 33.
            case 24: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button45 (mCallback25).
            case 25: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button8 (mCallback26).
            case 26: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button13 (mCallback27).
            case 27: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button18 (mCallback28).
            case 28: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button23 (mCallback29).
            case 29: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button28 (mCallback30).
            case 30: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button33 (mCallback31).
            case 31: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button38 (mCallback32).
            case 32: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button42 (mCallback33).
            case 33: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button48 (mCallback34).
            case 34: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button52 (mCallback35).
            case 35: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button54 (mCallback36).
            case 36: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button9 (mCallback37).
            case 37: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button14 (mCallback38).
            case 38: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button19 (mCallback39).
            case 39: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button24 (mCallback40).
            case 40: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button29 (mCallback41).
            case 41: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button34 (mCallback42).
            case 42: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button39 (mCallback43).
            case 43: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button49 (mCallback44).
            case 44: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button10 (mCallback45).
            case 45: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button15 (mCallback46).
            case 46: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button20 (mCallback47).
            case 47: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button25 (mCallback48).
            case 48: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button30 (mCallback49).
            case 49: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button35 (mCallback50).
            case 50: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button40 (mCallback51).
            case 51: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button43 (mCallback52).
            case 52: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button50 (mCallback53).
            case 53: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button53 (mCallback54), the last of the buttonN views numbered below
            // 55.
            case 54: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn1 (mCallback55). The digit views btn1 to btn9 map to 55 to 63.
            case 55: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn2 (mCallback56).
            case 56: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn3 (mCallback57).
            case 57: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn4 (mCallback58).
            case 58: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn5 (mCallback59).
            case 59: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn6 (mCallback60).
            case 60: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn7 (mCallback61).
            case 61: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn8 (mCallback62).
            case 62: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn9 (mCallback63).
            case 63: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn0 (mCallback64), which comes after btn9 in the numbering.
            case 64: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnA (mCallback65). The letters A to Z map to 65 to 90 in order, so
            // btnB reports 66.
            case 65: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnB (mCallback66).
            case 66: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnC (mCallback67).
            case 67: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnD (mCallback68).
            case 68: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnE (mCallback69).
            case 69: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnF (mCallback70).
            case 70: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnG (mCallback71).
            case 71: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnH (mCallback72).
            case 72: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnI (mCallback73).
            case 73: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnJ (mCallback74).
            case 74: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnK (mCallback75).
            case 75: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnL (mCallback76).
            case 76: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnM (mCallback77).
            case 77: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnN (mCallback78).
            case 78: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnO (mCallback79).
            case 79: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnP (mCallback80).
            case 80: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnQ (mCallback81).
            case 81: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnR (mCallback82).
            case 82: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnS (mCallback83).
            case 83: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnT (mCallback84).
            case 84: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnU (mCallback85).
            case 85: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnV (mCallback86).
            case 86: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnW (mCallback87).
            case 87: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnX (mCallback88).
            case 88: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnY (mCallback89).
            case 89: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnZ (mCallback90): 65 plus 25 gives 90 for the twenty-sixth letter.
            case 90: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnSwitch (mCallback91).
            case 91: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnSpace (mCallback92).
            case 92: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button55 (mCallback93).
            case 93: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnSwitchEN (mCallback94), the highest number the switch handles. A
            // listener built with 95 or more would reach no case.
            case 94: {
                IClickHandlerListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
