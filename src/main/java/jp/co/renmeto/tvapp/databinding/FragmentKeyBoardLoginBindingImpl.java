/*
 * Wires the views of an inflated layout into the fields of FragmentKeyBoardLoginBinding and routes
 * clicks on 90 of those views to a single IClickHandlerListener. The constructor gets all 113
 * views from mapBindings and clears their tags. It then builds one click listener per clickable
 * view, each carrying its own source id, and calls invalidateAll. That sets dirty flag 0x2, and
 * the next executeBindings pass attaches every listener to its view. A click runs
 * _internalCallbackOnClick with the listener's id, which reads mClickHandler at that moment and
 * passes the clicked View to it, or drops the click when no handler is set. mDirtyFlags is shared
 * between threads and only changed inside synchronized(this); mClickHandler can be replaced at any
 * time through setVariable or setClickHandler.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;

/**
 * Implementing the OnClickListener.Listener interface is what lets each listener built in the
 * constructor, which receives this object, call back into _internalCallbackOnClick with its source
 * id.
 */
public class FragmentKeyBoardLoginBindingImpl extends FragmentKeyBoardLoginBinding implements jp.co.renmeto.tvapp.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts; mapBindings gets it as the
     * includes argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, for views that are found by id
     * rather than by tag; filled once for the whole class in the static block.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots given here run from 91 to 112, right after slots 0 to 90. Those lower slots
        // hold the views found by tag, which include the 90 clickable views. Together they fill
        // the 113-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example the RelativeLayout with id relativeLayout lands in slot 91, and the
        // constructor casts bindings[91] to android.widget.RelativeLayout as the last superclass
        // argument.
        sViewsWithIds.put(R.id.relativeLayout, 91);
        // Slot 92 is the only entry cast to AppCompatEditText in the constructor, so the
        // edt_search_box view must be that type in the layout or construction fails with a
        // ClassCastException.
        sViewsWithIds.put(R.id.edt_search_box, 92);
        sViewsWithIds.put(R.id.constraintLayout22, 93);
        sViewsWithIds.put(R.id.constraintLayout1, 94);
        // ctKeyboardJP at slot 95 and ctKeyboardEN at slot 107 are both cast to LinearLayout when
        // passed to the superclass.
        sViewsWithIds.put(R.id.ctKeyboardJP, 95);
        sViewsWithIds.put(R.id.constraintLayout3, 96);
        sViewsWithIds.put(R.id.constraintLayout4, 97);
        // The emptyN ids (slots 98, 99, 102, 103, 104, 106) are cast to AppCompatTextView, yet
        // none of them receives a click listener.
        sViewsWithIds.put(R.id.empty1, 98);
        sViewsWithIds.put(R.id.empty2, 99);
        sViewsWithIds.put(R.id.constraintLayout5, 100);
        sViewsWithIds.put(R.id.constraintLayout6, 101);
        sViewsWithIds.put(R.id.empty3, 102);
        sViewsWithIds.put(R.id.empty4, 103);
        sViewsWithIds.put(R.id.empty5, 104);
        sViewsWithIds.put(R.id.constraintLayout7, 105);
        sViewsWithIds.put(R.id.empty6, 106);
        sViewsWithIds.put(R.id.ctKeyboardEN, 107);
        sViewsWithIds.put(R.id.constraintLayout18, 108);
        sViewsWithIds.put(R.id.constraintLayout19, 109);
        sViewsWithIds.put(R.id.constraintLayout20, 110);
        sViewsWithIds.put(R.id.constraintLayout23, 111);
        // constraintLayoutHeader takes slot 112, the highest index, which is why mapBindings is
        // asked for 113 slots.
        sViewsWithIds.put(R.id.constraintLayoutHeader, 112);
    }
    /**
     * One final listener field per clickable view, 90 in all. A field named mCallbackN carries
     * source id N minus 109, so mCallback188 carries 79. This field is attached to btnS and
     * reaches case 79 of _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback188;
    private final View.OnClickListener mCallback164;
    private final View.OnClickListener mCallback176;
    private final View.OnClickListener mCallback140;
    private final View.OnClickListener mCallback152;
    private final View.OnClickListener mCallback177;
    private final View.OnClickListener mCallback189;
    private final View.OnClickListener mCallback153;
    private final View.OnClickListener mCallback165;
    private final View.OnClickListener mCallback141;
    /**
     * Carries id 9 (118 − 109) and is attached to button41.
     */
    private final View.OnClickListener mCallback118;
    private final View.OnClickListener mCallback186;
    private final View.OnClickListener mCallback198;
    private final View.OnClickListener mCallback162;
    private final View.OnClickListener mCallback174;
    private final View.OnClickListener mCallback150;
    private final View.OnClickListener mCallback199;
    private final View.OnClickListener mCallback175;
    private final View.OnClickListener mCallback187;
    private final View.OnClickListener mCallback151;
    private final View.OnClickListener mCallback163;
    /**
     * Carries id 10 (119 − 109) and is attached to button46; the button numbers and source ids do
     * not follow each other, so use the executeBindings assignments to find which view owns an id.
     */
    private final View.OnClickListener mCallback119;
    private final View.OnClickListener mCallback168;
    private final View.OnClickListener mCallback144;
    private final View.OnClickListener mCallback156;
    private final View.OnClickListener mCallback120;
    private final View.OnClickListener mCallback132;
    private final View.OnClickListener mCallback157;
    private final View.OnClickListener mCallback169;
    private final View.OnClickListener mCallback133;
    private final View.OnClickListener mCallback145;
    private final View.OnClickListener mCallback121;
    private final View.OnClickListener mCallback166;
    private final View.OnClickListener mCallback178;
    private final View.OnClickListener mCallback142;
    private final View.OnClickListener mCallback154;
    private final View.OnClickListener mCallback130;
    private final View.OnClickListener mCallback179;
    private final View.OnClickListener mCallback155;
    private final View.OnClickListener mCallback167;
    private final View.OnClickListener mCallback131;
    private final View.OnClickListener mCallback143;
    private final View.OnClickListener mCallback148;
    private final View.OnClickListener mCallback124;
    private final View.OnClickListener mCallback136;
    private final View.OnClickListener mCallback112;
    private final View.OnClickListener mCallback180;
    private final View.OnClickListener mCallback192;
    private final View.OnClickListener mCallback137;
    private final View.OnClickListener mCallback149;
    private final View.OnClickListener mCallback113;
    private final View.OnClickListener mCallback125;
    private final View.OnClickListener mCallback193;
    private final View.OnClickListener mCallback181;
    private final View.OnClickListener mCallback146;
    private final View.OnClickListener mCallback158;
    private final View.OnClickListener mCallback122;
    private final View.OnClickListener mCallback134;
    /**
     * Lowest id in the set: 110 − 109 = 1, attached to btnDelete.
     */
    private final View.OnClickListener mCallback110;
    private final View.OnClickListener mCallback159;
    private final View.OnClickListener mCallback135;
    private final View.OnClickListener mCallback147;
    private final View.OnClickListener mCallback111;
    private final View.OnClickListener mCallback123;
    private final View.OnClickListener mCallback191;
    /**
     * Carries id 81 and is attached to btnU; fields are declared in no numeric order, so their
     * position here tells nothing about their id.
     */
    private final View.OnClickListener mCallback190;
    private final View.OnClickListener mCallback128;
    private final View.OnClickListener mCallback116;
    private final View.OnClickListener mCallback184;
    private final View.OnClickListener mCallback196;
    private final View.OnClickListener mCallback160;
    private final View.OnClickListener mCallback172;
    private final View.OnClickListener mCallback117;
    private final View.OnClickListener mCallback129;
    private final View.OnClickListener mCallback197;
    private final View.OnClickListener mCallback173;
    private final View.OnClickListener mCallback185;
    private final View.OnClickListener mCallback161;
    private final View.OnClickListener mCallback126;
    private final View.OnClickListener mCallback138;
    private final View.OnClickListener mCallback114;
    private final View.OnClickListener mCallback182;
    private final View.OnClickListener mCallback194;
    private final View.OnClickListener mCallback170;
    private final View.OnClickListener mCallback139;
    private final View.OnClickListener mCallback115;
    private final View.OnClickListener mCallback127;
    private final View.OnClickListener mCallback195;
    private final View.OnClickListener mCallback171;
    /**
     * Carries id 74 (183 − 109) and is attached to btnN.
     */
    private final View.OnClickListener mCallback183;

    /**
     * Public entry point: asks mapBindings for a 113-element array holding every view the binding
     * needs. Indices 0 to 90 come from tagged views and 91 to 112 from sViewsWithIds. It then
     * hands that array to the private constructor.
     */
    public FragmentKeyBoardLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 113, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the already mapped views, so the casts below depend on each slot holding a view of
     * the expected class; a layout change that alters a view's type or slot breaks construction
     * here.
     */
    private FragmentKeyBoardLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields the binding tracks, which matches
        // onFieldChange always returning false. The arguments after it are the superclass's view
        // fields in its declared order, so their order must not change, although the slot indices
        // inside them jump around. For example the first argument is bindings[60] and the
        // ImageButton passed fifteenth is bindings[1].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[72]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[73]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[74]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[75]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[76]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[77]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[78]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[79]
            , (android.widget.ImageButton) bindings[88]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[87]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[90]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[80]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[81]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[82]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[83]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[84]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[85]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[86]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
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
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[89]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[94]
            , (android.widget.LinearLayout) bindings[108]
            , (android.widget.LinearLayout) bindings[109]
            , (android.widget.LinearLayout) bindings[110]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[111]
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[100]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.LinearLayout) bindings[105]
            , (android.widget.LinearLayout) bindings[112]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[107]
            , (android.widget.LinearLayout) bindings[95]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[92]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[98]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[99]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[102]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[103]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[104]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[106]
            , (android.widget.RelativeLayout) bindings[91]
            );
        // Clearing the tag on each tagged view once it is stored keeps the tag mapBindings used to
        // find it from staying on the view. The views from sViewsWithIds were found by id and are
        // not touched here.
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
        this.btnD.setTag(null);
        // btnDelete is one of the two views cast to ImageButton, from slot 1; the other is
        // btnSwitch from slot 88.
        this.btnDelete.setTag(null);
        this.btnE.setTag(null);
        this.btnF.setTag(null);
        this.btnG.setTag(null);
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
        this.btnSpace.setTag(null);
        // btnSwitch is an ImageButton, unlike the AppCompatTextView keys around it, but tag
        // clearing and click wiring treat both types the same.
        this.btnSwitch.setTag(null);
        this.btnSwitchEN.setTag(null);
        this.btnT.setTag(null);
        this.btnU.setTag(null);
        this.btnV.setTag(null);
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
        // ctKeyboard is the last tagged view cleared and the only one here that never gets a click
        // listener in executeBindings.
        this.ctKeyboard.setTag(null);
        // Links the root view to this binding object; it runs after the views are stored and
        // before the listeners exist.
        setRootTag(root);
        // listeners
        mCallback188 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 79);
        // Each listener gets this binding and a fixed source id; the id is the only thing that
        // tells clicks apart when they reach _internalCallbackOnClick. Here 164 − 109 gives 55,
        // the case btn5 reaches.
        mCallback164 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 55);
        mCallback176 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 67);
        mCallback140 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 31);
        mCallback152 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 43);
        mCallback177 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 68);
        mCallback189 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 80);
        mCallback153 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 44);
        mCallback165 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 56);
        mCallback141 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 32);
        // Id 9 is handled by the case that forwards clicks from button41.
        mCallback118 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 9);
        mCallback186 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 77);
        mCallback198 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 89);
        mCallback162 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 53);
        mCallback174 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 65);
        mCallback150 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 41);
        mCallback199 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 90);
        mCallback175 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 66);
        mCallback187 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 78);
        mCallback151 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 42);
        mCallback163 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 54);
        mCallback119 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 10);
        mCallback168 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 59);
        mCallback144 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 35);
        mCallback156 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 47);
        mCallback120 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 11);
        mCallback132 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 23);
        mCallback157 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 48);
        mCallback169 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 60);
        mCallback133 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 24);
        mCallback145 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 36);
        mCallback121 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 12);
        mCallback166 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 57);
        mCallback178 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 69);
        mCallback142 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 33);
        mCallback154 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 45);
        mCallback130 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 21);
        mCallback179 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 70);
        mCallback155 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 46);
        mCallback167 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 58);
        mCallback131 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 22);
        mCallback143 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 34);
        mCallback148 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 39);
        mCallback124 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 15);
        mCallback136 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 27);
        // 112 − 109 = 3, so button11 clicks arrive as case 3.
        mCallback112 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 3);
        mCallback180 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 71);
        mCallback192 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 83);
        mCallback137 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 28);
        mCallback149 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 40);
        mCallback113 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 4);
        mCallback125 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 16);
        mCallback193 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 84);
        mCallback181 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 72);
        mCallback146 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 37);
        mCallback158 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 49);
        mCallback122 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 13);
        mCallback134 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 25);
        // Id 1, the smallest source id, goes to btnDelete.
        mCallback110 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 1);
        mCallback159 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 50);
        mCallback135 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 26);
        mCallback147 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 38);
        mCallback111 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 2);
        mCallback123 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 14);
        mCallback191 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 82);
        mCallback190 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 81);
        mCallback128 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 19);
        mCallback116 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 7);
        mCallback184 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 75);
        mCallback196 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 87);
        mCallback160 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 51);
        mCallback172 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 63);
        mCallback117 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 8);
        mCallback129 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 20);
        // Id 88 goes to btnSpace, one of the four keys besides the digits and letters that share
        // the single click handler.
        mCallback197 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 88);
        mCallback173 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 64);
        mCallback185 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 76);
        mCallback161 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 52);
        mCallback126 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 17);
        mCallback138 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 29);
        mCallback114 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 5);
        mCallback182 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 73);
        mCallback194 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 85);
        mCallback170 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 61);
        mCallback139 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 30);
        mCallback115 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 6);
        mCallback127 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 18);
        mCallback195 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 86);
        mCallback171 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 62);
        mCallback183 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 74);
        // Must come after every mCallback field is assigned, because the rebind it requests runs
        // executeBindings. That pass passes these fields to setOnClickListener, and a null field
        // would leave the key without a listener. It also replaces the all-ones starting value of
        // mDirtyFlags with 0x2.
        invalidateAll();
    }

    /**
     * Sets 0x2 instead of ORing it in, so a pending 0x1 from setClickHandler is cleared. Nothing
     * is lost, because executeBindings only acts on 0x2 and clicks read mClickHandler when they
     * happen.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules a rebind instead of running one here; until it runs, hasPendingBindings
        // reports true.
        requestRebind();
    }

    /**
     * Any nonzero value counts as pending, so right after construction (0x2) or after
     * setClickHandler (0x1) this returns true until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every write to mDirtyFlags takes, so it never sees a
        // half-finished update from another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when the variable is named by id. Only id 1 is known: setVariable(1,
     * handler) calls setClickHandler and returns true, while setVariable(2, anything) stores
     * nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // The cast accepts null, which clears the handler, but any non-null object that is not
            // an IClickHandlerListener throws ClassCastException before anything is stored.
            setClickHandler((IClickHandlerListener) variable);
        }
        else {
            // An unknown id is reported as not set instead of throwing, so a caller can try this
            // binding and fall back if it returns false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the handler takes effect on the very next click, even before any rebind. Each
     * listener looks up mClickHandler when it fires instead of holding the handler, so no listener
     * needs to be attached again.
     */
    public void setClickHandler(@Nullable IClickHandlerListener ClickHandler) {
        // Written outside the lock; the click path reads this field once into a local before using
        // it.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Flag 0x1 marks the handler as changed; on its own it makes executeBindings run but
            // attach nothing, because only 0x2 triggers listener setup.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same id setVariable matches, so observers registered for property changes on
        // this binding learn the handler was replaced.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Always false because the binding watches no observable fields; the superclass was given 0 of
     * them in the constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs once the rebind requested by invalidateAll or setClickHandler is carried out. After
     * construction the flags are 0x2, so all 90 listeners are attached. After a later
     * setClickHandler the flags are 0x1 and the block below is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a flag set by another thread
        // after this point is kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IClickHandlerListener clickHandler = mClickHandler;

        // Only a full invalidation, bit 0x2, attaches listeners; the attached objects are the
        // final fields from the constructor, so running this again attaches the same instances.
        if ((dirtyFlags & 0x2L) != 0) {

            // btn0 gets mCallback169, which carries id 60 (169 − 109); btn1 to btn9 follow with
            // ids 51 to 59, so btn0 has the highest id among the digits.
            this.btn0.setOnClickListener(mCallback169);
            this.btn1.setOnClickListener(mCallback160);
            this.btn2.setOnClickListener(mCallback161);
            this.btn3.setOnClickListener(mCallback162);
            this.btn4.setOnClickListener(mCallback163);
            this.btn5.setOnClickListener(mCallback164);
            this.btn6.setOnClickListener(mCallback165);
            this.btn7.setOnClickListener(mCallback166);
            this.btn8.setOnClickListener(mCallback167);
            this.btn9.setOnClickListener(mCallback168);
            // Letters btnA to btnZ get mCallback170 to mCallback195 in alphabetical order, which
            // gives btnA id 61 and btnZ id 86 with no gaps.
            this.btnA.setOnClickListener(mCallback170);
            this.btnB.setOnClickListener(mCallback171);
            this.btnC.setOnClickListener(mCallback172);
            this.btnD.setOnClickListener(mCallback173);
            // btnDelete gets mCallback110, id 1.
            this.btnDelete.setOnClickListener(mCallback110);
            this.btnE.setOnClickListener(mCallback174);
            this.btnF.setOnClickListener(mCallback175);
            this.btnG.setOnClickListener(mCallback176);
            this.btnH.setOnClickListener(mCallback177);
            this.btnI.setOnClickListener(mCallback178);
            this.btnJ.setOnClickListener(mCallback179);
            this.btnK.setOnClickListener(mCallback180);
            this.btnL.setOnClickListener(mCallback181);
            this.btnM.setOnClickListener(mCallback182);
            this.btnN.setOnClickListener(mCallback183);
            this.btnO.setOnClickListener(mCallback184);
            this.btnP.setOnClickListener(mCallback185);
            this.btnQ.setOnClickListener(mCallback186);
            this.btnR.setOnClickListener(mCallback187);
            this.btnS.setOnClickListener(mCallback188);
            // btnSpace (id 88), btnSwitch (id 87) and btnSwitchEN (id 90) are kept apart from the
            // letter block; id 89 belongs to button55.
            this.btnSpace.setOnClickListener(mCallback197);
            this.btnSwitch.setOnClickListener(mCallback196);
            this.btnSwitchEN.setOnClickListener(mCallback199);
            this.btnT.setOnClickListener(mCallback189);
            this.btnU.setOnClickListener(mCallback190);
            this.btnV.setOnClickListener(mCallback191);
            this.btnW.setOnClickListener(mCallback192);
            this.btnX.setOnClickListener(mCallback193);
            this.btnY.setOnClickListener(mCallback194);
            this.btnZ.setOnClickListener(mCallback195);
            // button6 to button55 hold the remaining ids 2 to 50 and 89 in no simple order; for
            // example button10 carries id 41 and button11 carries id 3.
            this.button10.setOnClickListener(mCallback150);
            this.button11.setOnClickListener(mCallback112);
            this.button12.setOnClickListener(mCallback123);
            this.button13.setOnClickListener(mCallback132);
            this.button14.setOnClickListener(mCallback143);
            this.button15.setOnClickListener(mCallback151);
            this.button16.setOnClickListener(mCallback113);
            this.button17.setOnClickListener(mCallback124);
            this.button18.setOnClickListener(mCallback133);
            this.button19.setOnClickListener(mCallback144);
            this.button20.setOnClickListener(mCallback152);
            this.button21.setOnClickListener(mCallback114);
            this.button22.setOnClickListener(mCallback125);
            this.button23.setOnClickListener(mCallback134);
            this.button24.setOnClickListener(mCallback145);
            this.button25.setOnClickListener(mCallback153);
            this.button26.setOnClickListener(mCallback115);
            this.button27.setOnClickListener(mCallback126);
            this.button28.setOnClickListener(mCallback135);
            this.button29.setOnClickListener(mCallback146);
            this.button30.setOnClickListener(mCallback154);
            this.button31.setOnClickListener(mCallback116);
            this.button32.setOnClickListener(mCallback127);
            this.button33.setOnClickListener(mCallback136);
            this.button34.setOnClickListener(mCallback147);
            this.button35.setOnClickListener(mCallback155);
            this.button36.setOnClickListener(mCallback117);
            this.button37.setOnClickListener(mCallback128);
            this.button38.setOnClickListener(mCallback137);
            this.button39.setOnClickListener(mCallback148);
            this.button40.setOnClickListener(mCallback156);
            this.button41.setOnClickListener(mCallback118);
            this.button42.setOnClickListener(mCallback138);
            this.button43.setOnClickListener(mCallback157);
            this.button44.setOnClickListener(mCallback121);
            this.button45.setOnClickListener(mCallback130);
            this.button46.setOnClickListener(mCallback119);
            this.button47.setOnClickListener(mCallback129);
            this.button48.setOnClickListener(mCallback139);
            this.button49.setOnClickListener(mCallback149);
            this.button50.setOnClickListener(mCallback158);
            this.button51.setOnClickListener(mCallback120);
            this.button52.setOnClickListener(mCallback140);
            this.button53.setOnClickListener(mCallback159);
            this.button54.setOnClickListener(mCallback141);
            // button55 gets mCallback198, id 89, the only buttonN whose id is above 50.
            this.button55.setOnClickListener(mCallback198);
            // button6 gets mCallback111, id 2, the lowest id among the buttonN views.
            this.button6.setOnClickListener(mCallback111);
            this.button7.setOnClickListener(mCallback122);
            this.button8.setOnClickListener(mCallback131);
            this.button9.setOnClickListener(mCallback142);
        }
    }
    /**
     * Entry point for all 90 listeners, called with the listener's source id and the clicked view.
     * Every case does the same thing: it reads mClickHandler once and, if it is non-null, passes
     * the clicked view to onClick. The id therefore only picks a case, and the handler has to tell
     * keys apart by the View it gets.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 90 each have a case; any other id matches nothing and the click is ignored.
        switch(sourceId) {
            // Reached from btnS through mCallback188 (188 − 109 = 79).
            case 79: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                // The null test is made on the local copy, not on the field. If another thread
                // sets the handler to null after the read, the onClick call below still uses the
                // non-null object it already holds.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // With no handler set the click is dropped silently and no other action is taken.
                if (clickHandlerJavaLangObjectNull) {




                    // The View passed on is the one that was clicked, btnS for this case; it is
                    // the only thing the handler can use to tell keys apart.
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn5 through mCallback164 (164 − 109 = 55).
            case 55: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnG through mCallback176 (176 − 109 = 67).
            case 67: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button52 through mCallback140 (140 − 109 = 31).
            case 31: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button20 through mCallback152 (152 − 109 = 43).
            case 43: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnH through mCallback177 (177 − 109 = 68).
            case 68: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnT through mCallback189 (189 − 109 = 80).
            case 80: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button25 through mCallback153 (153 − 109 = 44).
            case 44: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn6 through mCallback165 (165 − 109 = 56).
            case 56: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button54 through mCallback141 (141 − 109 = 32).
            case 32: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button41 through mCallback118 (118 − 109 = 9).
            case 9: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnQ through mCallback186 (186 − 109 = 77).
            case 77: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button55 through mCallback198 (198 − 109 = 89).
            case 89: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn3 through mCallback162 (162 − 109 = 53).
            case 53: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnE through mCallback174 (174 − 109 = 65).
            case 65: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button10 through mCallback150 (150 − 109 = 41).
            case 41: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnSwitchEN through mCallback199 (199 − 109 = 90), the highest source
            // id.
            case 90: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnF through mCallback175 (175 − 109 = 66).
            case 66: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnR through mCallback187 (187 − 109 = 78).
            case 78: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button15 through mCallback151 (151 − 109 = 42).
            case 42: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn4 through mCallback163 (163 − 109 = 54).
            case 54: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button46 through mCallback119 (119 − 109 = 10).
            case 10: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn9 through mCallback168 (168 − 109 = 59).
            case 59: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button19 through mCallback144 (144 − 109 = 35).
            case 35: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button40 through mCallback156 (156 − 109 = 47).
            case 47: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button51 through mCallback120 (120 − 109 = 11).
            case 11: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button13 through mCallback132 (132 − 109 = 23).
            case 23: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button43 through mCallback157 (157 − 109 = 48).
            case 48: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn0 through mCallback169 (169 − 109 = 60).
            case 60: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button18 through mCallback133 (133 − 109 = 24).
            case 24: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button24 through mCallback145 (145 − 109 = 36).
            case 36: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button44 through mCallback121 (121 − 109 = 12).
            case 12: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn7 through mCallback166 (166 − 109 = 57).
            case 57: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnI through mCallback178 (178 − 109 = 69).
            case 69: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button9 through mCallback142 (142 − 109 = 33).
            case 33: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button30 through mCallback154 (154 − 109 = 45).
            case 45: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button45 through mCallback130 (130 − 109 = 21).
            case 21: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnJ through mCallback179 (179 − 109 = 70).
            case 70: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button35 through mCallback155 (155 − 109 = 46).
            case 46: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn8 through mCallback167 (167 − 109 = 58).
            case 58: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button8 through mCallback131 (131 − 109 = 22).
            case 22: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button14 through mCallback143 (143 − 109 = 34).
            case 34: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button39 through mCallback148 (148 − 109 = 39).
            case 39: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button17 through mCallback124 (124 − 109 = 15).
            case 15: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button33 through mCallback136 (136 − 109 = 27).
            case 27: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button11 through mCallback112 (112 − 109 = 3).
            case 3: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnK through mCallback180 (180 − 109 = 71).
            case 71: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnW through mCallback192 (192 − 109 = 83).
            case 83: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button38 through mCallback137 (137 − 109 = 28).
            case 28: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button49 through mCallback149 (149 − 109 = 40).
            case 40: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button16 through mCallback113 (113 − 109 = 4).
            case 4: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button22 through mCallback125 (125 − 109 = 16).
            case 16: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnX through mCallback193 (193 − 109 = 84).
            case 84: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnL through mCallback181 (181 − 109 = 72).
            case 72: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button29 through mCallback146 (146 − 109 = 37).
            case 37: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button50 through mCallback158 (158 − 109 = 49).
            case 49: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button7 through mCallback122 (122 − 109 = 13).
            case 13: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button23 through mCallback134 (134 − 109 = 25).
            case 25: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnDelete through mCallback110 (110 − 109 = 1); like every other case,
            // it only forwards the view and does no deleting itself.
            case 1: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button53 through mCallback159 (159 − 109 = 50).
            case 50: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button28 through mCallback135 (135 − 109 = 26).
            case 26: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button34 through mCallback147 (147 − 109 = 38).
            case 38: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button6 through mCallback111 (111 − 109 = 2).
            case 2: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button12 through mCallback123 (123 − 109 = 14).
            case 14: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnV through mCallback191 (191 − 109 = 82).
            case 82: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnU through mCallback190 (190 − 109 = 81).
            case 81: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button37 through mCallback128 (128 − 109 = 19).
            case 19: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button31 through mCallback116 (116 − 109 = 7).
            case 7: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnO through mCallback184 (184 − 109 = 75).
            case 75: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnSwitch through mCallback196 (196 − 109 = 87); this switch keeps no
            // keyboard state, so any change is left to the handler.
            case 87: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn1 through mCallback160 (160 − 109 = 51).
            case 51: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnC through mCallback172 (172 − 109 = 63).
            case 63: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button36 through mCallback117 (117 − 109 = 8).
            case 8: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button47 through mCallback129 (129 − 109 = 20).
            case 20: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnSpace through mCallback197 (197 − 109 = 88).
            case 88: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnD through mCallback173 (173 − 109 = 64).
            case 64: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnP through mCallback185 (185 − 109 = 76).
            case 76: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btn2 through mCallback161 (161 − 109 = 52).
            case 52: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button27 through mCallback126 (126 − 109 = 17).
            case 17: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button42 through mCallback138 (138 − 109 = 29).
            case 29: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button21 through mCallback114 (114 − 109 = 5).
            case 5: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnM through mCallback182 (182 − 109 = 73).
            case 73: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnY through mCallback194 (194 − 109 = 85).
            case 85: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnA through mCallback170 (170 − 109 = 61), the first id in the
            // alphabetical run that ends at btnZ with 86.
            case 61: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button48 through mCallback139 (139 − 109 = 30).
            case 30: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button26 through mCallback115 (115 − 109 = 6).
            case 6: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from button32 through mCallback127 (127 − 109 = 18).
            case 18: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnZ through mCallback195 (195 − 109 = 86), the last of the letter ids.
            case 86: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnB through mCallback171 (171 − 109 = 62).
            case 62: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Reached from btnN through mCallback183 (183 − 109 = 74); after this case the switch
            // ends, so an id with no case returns without calling anything.
            case 74: {
                // localize variables for thread safety
                // clickHandler
                IClickHandlerListener clickHandler = mClickHandler;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
