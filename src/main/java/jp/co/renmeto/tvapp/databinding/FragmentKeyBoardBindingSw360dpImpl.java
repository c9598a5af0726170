/*
 * Connects a keyboard screen's views to one click handler through Android data binding. The public
 * constructor has mapBindings fill a 116-slot view array and hands the typed views to the
 * superclass. It then clears the keys' tags, creates 94 click listeners with source ids 1 to 94,
 * and marks the binding fully dirty. executeBindings attaches those listeners to the 94 keys only
 * when the invalidate-all bit 0x2 is set, while setClickHandler only stores the handler and sets
 * bit 0x1. On a click, _internalCallbackOnClick gets the listener's source id, reads the current
 * mClickHandler and passes the clicked View to its onClick if a handler is set.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.renmeto.tvapp.R;

/**
 * Binding for one layout variant of the keyboard fragment. It implements the callback Listener
 * interface so that every listener it creates can call back into this same object. Its only
 * variable is the click handler and it observes no fields, so its update cycle is two things:
 * attach the listeners once per full invalidation, and forward clicks to whatever handler is
 * current at click time. The views it touches, such as btn0 or ctKeyboard, are not declared here,
 * so they come from the superclass and are set by the super constructor call.
 */
public class FragmentKeyBoardBindingSw360dpImpl extends FragmentKeyBoardBinding implements jp.co.renmeto.tvapp.generated.callback.OnClickListener.Listener {

    /**
     * Holds layouts brought in through include tags that have bindings of their own; this layout
     * has none, so the value stays null and mapBindings builds no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Table from resource id to slot in the bindings array, for views this class never attaches
     * anything to; mapBindings places them by their id, so their slot numbers are fixed here
     * rather than in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings is handed null and only fills slots for views of
        // this one layout.
        sIncludes = null;
        // SparseIntArray maps int keys to int values without boxing. Each put below pairs an R.id
        // with a slot, and the slots run without gaps from 95 to 115, right after the slots the
        // bound keys use.
        sViewsWithIds = new android.util.SparseIntArray();
        // relativeLayout takes slot 95; the private constructor reads bindings[95] back as a
        // RelativeLayout, so this number and that cast must change together or the wrong view is
        // cast.
        sViewsWithIds.put(R.id.relativeLayout, 95);
        sViewsWithIds.put(R.id.rlSearch, 96);
        // edt_search_box takes slot 97 and is read back as an AppCompatEditText, the only editable
        // view passed to the superclass; nothing in this class attaches a listener to it or reads
        // its text.
        sViewsWithIds.put(R.id.edt_search_box, 97);
        // ctKeyboardJP (slot 98) and ctKeyboardEN (slot 110) are passed to the superclass as
        // LinearLayout containers; neither gets a click listener or a cleared tag here.
        sViewsWithIds.put(R.id.ctKeyboardJP, 98);
        // Despite their names, the views in slots 99, 100, 103, 104 and 108 are cast to
        // android.widget.LinearLayout, so the casts follow the element types in the layout, not
        // these id names.
        sViewsWithIds.put(R.id.constraintLayout3, 99);
        sViewsWithIds.put(R.id.constraintLayout4, 100);
        // The empty1 to empty6 views take slots 101, 102, 105, 106, 107 and 109 and are read back
        // as AppCompatTextView; like every view in this table they are only handed to the
        // superclass.
        sViewsWithIds.put(R.id.empty1, 101);
        sViewsWithIds.put(R.id.empty2, 102);
        sViewsWithIds.put(R.id.constraintLayout5, 103);
        sViewsWithIds.put(R.id.constraintLayout6, 104);
        sViewsWithIds.put(R.id.empty3, 105);
        sViewsWithIds.put(R.id.empty4, 106);
        sViewsWithIds.put(R.id.empty5, 107);
        sViewsWithIds.put(R.id.constraintLayout7, 108);
        sViewsWithIds.put(R.id.empty6, 109);
        sViewsWithIds.put(R.id.ctKeyboardEN, 110);
        // constraintLayout18, 19, 20 and 23 take slots 111 to 114 and are also cast to
        // LinearLayout in the private constructor.
        sViewsWithIds.put(R.id.constraintLayout18, 111);
        sViewsWithIds.put(R.id.constraintLayout19, 112);
        sViewsWithIds.put(R.id.constraintLayout20, 113);
        sViewsWithIds.put(R.id.constraintLayout23, 114);
        // constraintLayoutHeader takes slot 115, the highest index, which is why the public
        // constructor asks mapBindings for 116 slots; an entry with a slot past 115 would also
        // need that count raised.
        sViewsWithIds.put(R.id.constraintLayoutHeader, 115);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback314;
    /**
     * One final OnClickListener per clickable key, 94 in all, each built once in the constructor.
     * The number in a field's name is its source id plus 225: mCallback226 carries id 1 and
     * mCallback319 carries id 94, so a field name tells which case of _internalCallbackOnClick it
     * reaches. The order of these declarations carries no meaning.
     */
    private final android.view.View.OnClickListener mCallback302;
    private final android.view.View.OnClickListener mCallback285;
    private final android.view.View.OnClickListener mCallback297;
    private final android.view.View.OnClickListener mCallback261;
    private final android.view.View.OnClickListener mCallback273;
    private final android.view.View.OnClickListener mCallback229;
    private final android.view.View.OnClickListener mCallback303;
    private final android.view.View.OnClickListener mCallback315;
    private final android.view.View.OnClickListener mCallback298;
    private final android.view.View.OnClickListener mCallback274;
    private final android.view.View.OnClickListener mCallback286;
    private final android.view.View.OnClickListener mCallback250;
    private final android.view.View.OnClickListener mCallback262;
    private final android.view.View.OnClickListener mCallback227;
    private final android.view.View.OnClickListener mCallback239;
    private final android.view.View.OnClickListener mCallback300;
    private final android.view.View.OnClickListener mCallback312;
    private final android.view.View.OnClickListener mCallback283;
    private final android.view.View.OnClickListener mCallback295;
    private final android.view.View.OnClickListener mCallback271;
    private final android.view.View.OnClickListener mCallback228;
    private final android.view.View.OnClickListener mCallback313;
    private final android.view.View.OnClickListener mCallback301;
    private final android.view.View.OnClickListener mCallback296;
    private final android.view.View.OnClickListener mCallback272;
    private final android.view.View.OnClickListener mCallback284;
    private final android.view.View.OnClickListener mCallback260;
    private final android.view.View.OnClickListener mCallback289;
    private final android.view.View.OnClickListener mCallback265;
    private final android.view.View.OnClickListener mCallback277;
    private final android.view.View.OnClickListener mCallback241;
    private final android.view.View.OnClickListener mCallback253;
    private final android.view.View.OnClickListener mCallback318;
    private final android.view.View.OnClickListener mCallback306;
    private final android.view.View.OnClickListener mCallback278;
    private final android.view.View.OnClickListener mCallback254;
    private final android.view.View.OnClickListener mCallback266;
    private final android.view.View.OnClickListener mCallback230;
    private final android.view.View.OnClickListener mCallback242;
    private final android.view.View.OnClickListener mCallback307;
    private final android.view.View.OnClickListener mCallback319;
    private final android.view.View.OnClickListener mCallback304;
    private final android.view.View.OnClickListener mCallback316;
    private final android.view.View.OnClickListener mCallback287;
    private final android.view.View.OnClickListener mCallback299;
    private final android.view.View.OnClickListener mCallback263;
    private final android.view.View.OnClickListener mCallback275;
    private final android.view.View.OnClickListener mCallback251;
    private final android.view.View.OnClickListener mCallback305;
    private final android.view.View.OnClickListener mCallback276;
    private final android.view.View.OnClickListener mCallback288;
    private final android.view.View.OnClickListener mCallback252;
    private final android.view.View.OnClickListener mCallback264;
    private final android.view.View.OnClickListener mCallback240;
    private final android.view.View.OnClickListener mCallback317;
    private final android.view.View.OnClickListener mCallback269;
    private final android.view.View.OnClickListener mCallback245;
    private final android.view.View.OnClickListener mCallback257;
    private final android.view.View.OnClickListener mCallback233;
    private final android.view.View.OnClickListener mCallback258;
    private final android.view.View.OnClickListener mCallback234;
    private final android.view.View.OnClickListener mCallback246;
    private final android.view.View.OnClickListener mCallback290;
    private final android.view.View.OnClickListener mCallback267;
    private final android.view.View.OnClickListener mCallback279;
    private final android.view.View.OnClickListener mCallback243;
    private final android.view.View.OnClickListener mCallback255;
    private final android.view.View.OnClickListener mCallback231;
    private final android.view.View.OnClickListener mCallback308;
    private final android.view.View.OnClickListener mCallback256;
    private final android.view.View.OnClickListener mCallback268;
    private final android.view.View.OnClickListener mCallback232;
    private final android.view.View.OnClickListener mCallback244;
    private final android.view.View.OnClickListener mCallback309;
    private final android.view.View.OnClickListener mCallback249;
    private final android.view.View.OnClickListener mCallback237;
    private final android.view.View.OnClickListener mCallback310;
    private final android.view.View.OnClickListener mCallback281;
    private final android.view.View.OnClickListener mCallback293;
    private final android.view.View.OnClickListener mCallback238;
    private final android.view.View.OnClickListener mCallback226;
    private final android.view.View.OnClickListener mCallback311;
    private final android.view.View.OnClickListener mCallback294;
    private final android.view.View.OnClickListener mCallback270;
    private final android.view.View.OnClickListener mCallback282;
    private final android.view.View.OnClickListener mCallback247;
    private final android.view.View.OnClickListener mCallback259;
    private final android.view.View.OnClickListener mCallback235;
    private final android.view.View.OnClickListener mCallback291;
    private final android.view.View.OnClickListener mCallback236;
    private final android.view.View.OnClickListener mCallback248;
    private final android.view.View.OnClickListener mCallback292;
    /**
     * mCallback280 carries source id 55 and goes to btn1, so btn1 to btn9 use ids 55 to 63 while
     * btn0 comes after them with id 64.
     */
    private final android.view.View.OnClickListener mCallback280;

    /**
     * Public entry point for binding an inflated view tree. It delegates to the private
     * constructor with the array from mapBindings, so every view exists in that array before the
     * superclass stores any of them.
     */
    public FragmentKeyBoardBindingSw360dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 116 slots, indices 0 to 115;
        // the views listed in sViewsWithIds land in 95 to 115. Casting a slot that holds null
        // yields null rather than failing, so a missing view shows up later as a null field, not
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 116, sIncludes, sViewsWithIds));
    }
    /**
     * Private so callers always pass through mapBindings; bindings is indexed by slot number, and
     * the casts below pick each slot out by that number.
     */
    private FragmentKeyBoardBindingSw360dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no observable fields are tracked, which matches
        // onFieldChange returning false. The remaining arguments must follow the superclass
        // constructor's parameter order exactly, and each cast must match the view type in the
        // layout or construction throws ClassCastException; for instance bindings[1] must be an
        // ImageView and bindings[5] an AppCompatButton.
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
        // Resets the tag of each of the 94 keys to null, so app code that calls getTag on a key
        // starts from null rather than from a value the layout gave it. This has to follow the
        // super call, because the fields are only set there.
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
        // btnChannel is cast to AppCompatButton, and btnDelete to ImageButton, so the same
        // listener type works on buttons, image buttons and text views alike; setOnClickListener
        // is defined on View.
        this.btnChannel.setTag(null);
        this.btnD.setTag(null);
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
        // btnVoice is the only key passed as a plain ImageView (slot 1); its tag is cleared like
        // the others and it still gets a listener, since clicks work on any View.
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
        // ctKeyboard is the only view without a listener whose tag is cleared here; the 21 views
        // placed through sViewsWithIds keep whatever tag they had.
        this.ctKeyboard.setTag(null);
        // Records this binding on the root view, so that a later lookup of the binding from root
        // returns this same object instead of binding the tree a second time.
        setRootTag(root);
        // listeners
        mCallback314 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 89);
        // Each listener gets this binding as its Listener plus a fixed source id; a click on its
        // view calls back _internalCallbackOnClick with that id, which is how 94 views share one
        // dispatch method. mCallback314 goes to btnY, so a btnY click arrives as case 89.
        mCallback302 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 77);
        mCallback285 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 60);
        mCallback297 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 72);
        mCallback261 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 36);
        mCallback273 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 48);
        // mCallback229 with id 4 goes to btnGenre; ids 1 to 5 belong to btnVoice, btnDelete,
        // btnSearch, btnGenre and btnChannel, in that order.
        mCallback229 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 4);
        mCallback303 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 78);
        mCallback315 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 90);
        mCallback298 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 73);
        mCallback274 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 49);
        mCallback286 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 61);
        mCallback250 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 25);
        mCallback262 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 37);
        // mCallback227 with id 2 is the listener btnDelete gets in executeBindings.
        mCallback227 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 2);
        mCallback239 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 14);
        mCallback300 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 75);
        mCallback312 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 87);
        mCallback283 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 58);
        mCallback295 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 70);
        mCallback271 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 46);
        // mCallback228 with id 3 is the listener btnSearch gets.
        mCallback228 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 3);
        mCallback313 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 88);
        mCallback301 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 76);
        mCallback296 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 71);
        mCallback272 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 47);
        mCallback284 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 59);
        mCallback260 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 35);
        mCallback289 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 64);
        mCallback265 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 40);
        mCallback277 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 52);
        mCallback241 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 16);
        mCallback253 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 28);
        // mCallback318 with id 93 goes to button55, the one numbered key whose id lies outside the
        // run 6 to 54.
        mCallback318 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 93);
        mCallback306 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 81);
        mCallback278 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 53);
        mCallback254 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 29);
        mCallback266 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 41);
        // mCallback230 with id 5 is the listener btnChannel gets, the last of the five lowest ids.
        mCallback230 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 5);
        mCallback242 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 17);
        mCallback307 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 82);
        // mCallback319 with id 94 goes to btnSwitchEN; 94 is the highest id any listener carries
        // and matches the last case of the switch.
        mCallback319 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 94);
        mCallback304 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 79);
        // mCallback316 with id 91 goes to btnSwitch, just after btnZ's id 90.
        mCallback316 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 91);
        mCallback287 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 62);
        mCallback299 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 74);
        mCallback263 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 38);
        mCallback275 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 50);
        mCallback251 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 26);
        mCallback305 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 80);
        mCallback276 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 51);
        mCallback288 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 63);
        mCallback252 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 27);
        mCallback264 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 39);
        mCallback240 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 15);
        // mCallback317 with id 92 goes to btnSpace.
        mCallback317 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 92);
        mCallback269 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 44);
        mCallback245 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 20);
        mCallback257 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 32);
        mCallback233 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 8);
        mCallback258 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 33);
        mCallback234 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 9);
        mCallback246 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 21);
        mCallback290 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 65);
        mCallback267 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 42);
        mCallback279 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 54);
        mCallback243 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 18);
        mCallback255 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 30);
        mCallback231 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 6);
        mCallback308 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 83);
        mCallback256 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 31);
        mCallback268 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 43);
        mCallback232 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 7);
        mCallback244 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 19);
        mCallback309 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 84);
        mCallback249 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 24);
        mCallback237 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 12);
        mCallback310 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 85);
        mCallback281 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 56);
        mCallback293 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 68);
        mCallback238 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 13);
        // mCallback226 with id 1, the lowest id, goes to btnVoice.
        mCallback226 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 1);
        mCallback311 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 86);
        mCallback294 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 69);
        mCallback270 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 45);
        mCallback282 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 57);
        mCallback247 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 22);
        mCallback259 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 34);
        mCallback235 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 10);
        mCallback291 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 66);
        mCallback236 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 11);
        mCallback248 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 23);
        mCallback292 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 67);
        mCallback280 = new jp.co.renmeto.tvapp.generated.callback.OnClickListener(this, 55);
        // Runs last because it can lead to executeBindings, which passes the listener fields to
        // setOnClickListener; if it ran before they were assigned, those final fields would still
        // read as null. It also replaces the all-ones starting value of mDirtyFlags with only the
        // invalidate-all bit 0x2.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding; here that means the next pass reattaches all 94 listeners.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setClickHandler and executeBindings also change only
        // inside synchronized(this).
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 from setClickHandler is dropped;
                // executeBindings does no work for 0x1, so the result is the same. Example: flags
                // 0x1 become 0x2, and the next pass runs the 0x2 block.
                mDirtyFlags = 0x2L;
        }
        // Asks for a binding pass to run later rather than running executeBindings inline, so
        // repeated calls before that pass only set the same bit again.
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending: right after construction this returns true because of
     * 0x2, and after setClickHandler it returns true because of 0x1, even though that pass
     * attaches nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock the setters use means a bit set on another thread just
            // before this call is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by numeric id. Id 1 is the only one accepted. Example: setVariable(1,
     * handler) stores the handler and returns true; setVariable(2, anything) changes nothing and
     * returns false. A value of the wrong type throws ClassCastException at the cast, while null
     * passes the cast and clears the handler.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same property id that setClickHandler passes to notifyPropertyChanged, so
        // both ways of setting the handler report the same property.
        if (1 == variableId) {
            setClickHandler((jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener) variable);
        }
        else {
            // false reports that this binding has no variable with that id; nothing is stored and
            // no rebind is requested.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler for use at click time. Every case of _internalCallbackOnClick reads
     * mClickHandler when the click happens, so a new handler, or null, applies from the next click
     * on. The flag and rebind request below lead to a pass in which executeBindings finds no 0x2
     * bit and attaches nothing.
     */
    @Override
    public void setClickHandler(@Nullable jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler) {
        // Assigned before taking the lock; the listeners read this field directly, not through the
        // dirty flags.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // ORed so that a pending 0x2 from invalidateAll survives; with only 0x1 set, the next
            // executeBindings clears the flags and leaves the listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that property id 1 changed.
        notifyPropertyChanged(1);
        // Schedules a binding pass; this is the same requestRebind that invalidateAll uses, since
        // this class does not override it.
        super.requestRebind();
    }

    /**
     * The superclass calls this when an observed field changes. The super constructor was given 0
     * local fields, so no field is registered, and returning false reports that nothing needs a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the pending binding work. The flags are read and cleared in one locked step, so a
     * setClickHandler or invalidateAll that happens during this pass sets bits for the next pass
     * instead of being wiped. Only the 0x2 bit has work attached.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the same lock means each dirty bit is taken by
            // exactly one pass. Example: mDirtyFlags 0x3 gives dirtyFlags 0x3 here, leaves
            // mDirtyFlags at 0, and the 0x2 test below passes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
        // Listeners are attached only on a full invalidation. The constructor's invalidateAll
        // ensures one such pass, and later passes set off by setClickHandler alone (0x1) skip this
        // block, leaving the same final listener objects in place.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each key gets its own listener, and the listener's source id picks the case in
            // _internalCallbackOnClick. btn0 gets mCallback289 (id 64), after btn1 to btn9 with
            // ids 55 to 63, so digit order and id order differ for zero.
            this.btn0.setOnClickListener(mCallback289);
            this.btn1.setOnClickListener(mCallback280);
            this.btn2.setOnClickListener(mCallback281);
            this.btn3.setOnClickListener(mCallback282);
            this.btn4.setOnClickListener(mCallback283);
            this.btn5.setOnClickListener(mCallback284);
            this.btn6.setOnClickListener(mCallback285);
            this.btn7.setOnClickListener(mCallback286);
            this.btn8.setOnClickListener(mCallback287);
            this.btn9.setOnClickListener(mCallback288);
            // btnA to btnZ get ids 65 to 90 in alphabetical order: btnA has mCallback290 with id
            // 65, btnZ has mCallback315 with id 90.
            this.btnA.setOnClickListener(mCallback290);
            this.btnB.setOnClickListener(mCallback291);
            this.btnC.setOnClickListener(mCallback292);
            // btnChannel, btnDelete, btnGenre, btnSearch and btnVoice hold ids 5, 2, 4, 3 and 1,
            // the lowest ids on the keyboard.
            this.btnChannel.setOnClickListener(mCallback230);
            this.btnD.setOnClickListener(mCallback293);
            this.btnDelete.setOnClickListener(mCallback227);
            this.btnE.setOnClickListener(mCallback294);
            this.btnF.setOnClickListener(mCallback295);
            this.btnG.setOnClickListener(mCallback296);
            this.btnGenre.setOnClickListener(mCallback229);
            this.btnH.setOnClickListener(mCallback297);
            this.btnI.setOnClickListener(mCallback298);
            this.btnJ.setOnClickListener(mCallback299);
            this.btnK.setOnClickListener(mCallback300);
            this.btnL.setOnClickListener(mCallback301);
            this.btnM.setOnClickListener(mCallback302);
            this.btnN.setOnClickListener(mCallback303);
            this.btnO.setOnClickListener(mCallback304);
            this.btnP.setOnClickListener(mCallback305);
            this.btnQ.setOnClickListener(mCallback306);
            this.btnR.setOnClickListener(mCallback307);
            this.btnS.setOnClickListener(mCallback308);
            this.btnSearch.setOnClickListener(mCallback228);
            // btnSpace (92), btnSwitch (91) and btnSwitchEN (94) sit at the top of the id range
            // along with button55 (93).
            this.btnSpace.setOnClickListener(mCallback317);
            this.btnSwitch.setOnClickListener(mCallback316);
            this.btnSwitchEN.setOnClickListener(mCallback319);
            this.btnT.setOnClickListener(mCallback309);
            this.btnU.setOnClickListener(mCallback310);
            this.btnV.setOnClickListener(mCallback311);
            this.btnVoice.setOnClickListener(mCallback226);
            this.btnW.setOnClickListener(mCallback312);
            this.btnX.setOnClickListener(mCallback313);
            this.btnY.setOnClickListener(mCallback314);
            this.btnZ.setOnClickListener(mCallback315);
            // button6 to button55 use ids 6 to 54 plus 93, but not in numeric order: button10 has
            // id 45 while button11 has id 7. Ids 6 to 15 go to button6, 11, 16, up to 51 in steps
            // of five, so a button's number cannot be turned into its source id by simple
            // subtraction.
            this.button10.setOnClickListener(mCallback270);
            this.button11.setOnClickListener(mCallback232);
            this.button12.setOnClickListener(mCallback243);
            this.button13.setOnClickListener(mCallback252);
            this.button14.setOnClickListener(mCallback263);
            this.button15.setOnClickListener(mCallback271);
            this.button16.setOnClickListener(mCallback233);
            this.button17.setOnClickListener(mCallback244);
            this.button18.setOnClickListener(mCallback253);
            this.button19.setOnClickListener(mCallback264);
            this.button20.setOnClickListener(mCallback272);
            this.button21.setOnClickListener(mCallback234);
            this.button22.setOnClickListener(mCallback245);
            this.button23.setOnClickListener(mCallback254);
            this.button24.setOnClickListener(mCallback265);
            this.button25.setOnClickListener(mCallback273);
            this.button26.setOnClickListener(mCallback235);
            this.button27.setOnClickListener(mCallback246);
            this.button28.setOnClickListener(mCallback255);
            this.button29.setOnClickListener(mCallback266);
            this.button30.setOnClickListener(mCallback274);
            this.button31.setOnClickListener(mCallback236);
            this.button32.setOnClickListener(mCallback247);
            this.button33.setOnClickListener(mCallback256);
            this.button34.setOnClickListener(mCallback267);
            this.button35.setOnClickListener(mCallback275);
            this.button36.setOnClickListener(mCallback237);
            this.button37.setOnClickListener(mCallback248);
            this.button38.setOnClickListener(mCallback257);
            this.button39.setOnClickListener(mCallback268);
            this.button40.setOnClickListener(mCallback276);
            this.button41.setOnClickListener(mCallback238);
            this.button42.setOnClickListener(mCallback258);
            this.button43.setOnClickListener(mCallback277);
            this.button44.setOnClickListener(mCallback241);
            this.button45.setOnClickListener(mCallback250);
            this.button46.setOnClickListener(mCallback239);
            this.button47.setOnClickListener(mCallback249);
            this.button48.setOnClickListener(mCallback259);
            this.button49.setOnClickListener(mCallback269);
            this.button50.setOnClickListener(mCallback278);
            this.button51.setOnClickListener(mCallback240);
            this.button52.setOnClickListener(mCallback260);
            this.button53.setOnClickListener(mCallback279);
            this.button54.setOnClickListener(mCallback261);
            // button55 is the one numbered key outside the run 6 to 54: mCallback318 carries id
            // 93.
            this.button55.setOnClickListener(mCallback318);
            this.button6.setOnClickListener(mCallback231);
            this.button7.setOnClickListener(mCallback242);
            this.button8.setOnClickListener(mCallback251);
            // button9 gets mCallback262 with id 37. This is the last of the 94 calls; ctKeyboard
            // and the views placed through sViewsWithIds get no click listener.
            this.button9.setOnClickListener(mCallback262);
        }
    }
    /**
     * Single entry point for all 94 listeners: sourceId picks the case and callbackArg_0 is the
     * View that was clicked. Every case does the same thing, so a handler has to tell keys apart
     * from that View, for example by its id; the source id itself is never passed on. An id
     * outside 1 to 94 matches no case, and the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClickHandler into a local before the null test, so the object tested
        // and the object called are the same even if setClickHandler runs on another thread in
        // between.
        switch(sourceId) {
            // Case 1 is reached only from btnVoice, through mCallback226.
            case 1: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                // The test is false when no handler has been set yet or setClickHandler was given
                // null; the click is then dropped without an error.
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    // The clicked View is passed to the handler unchanged, so the handler, not
                    // this class, decides what each key does.
                    ClickHandler.onClick(callbackArg_0);
                }
                // Without break the switch would fall into the next case and call onClick a second
                // time for the same click.
                break;
            }
            // Case 2 is reached from btnDelete through mCallback227.
            case 2: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 3 is reached from btnSearch through mCallback228.
            case 3: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 4 is reached from btnGenre through mCallback229.
            case 4: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 5 is reached from btnChannel through mCallback230, the last of the five lowest
            // ids.
            case 5: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 6 is reached from button6 through mCallback231; here the button number and the
            // id match, which is not true for most numbered keys.
            case 6: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 7 comes from button11 via mCallback232, not from button7; button7 has id 17.
            case 7: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 8 comes from button16 via mCallback233, five buttons after button11.
            case 8: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 9 comes from button21 via mCallback234.
            case 9: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 10 comes from button26 via mCallback235.
            case 10: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 11 comes from button31 via mCallback236.
            case 11: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 12 comes from button36 via mCallback237.
            case 12: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 13 comes from button41 via mCallback238.
            case 13: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 14 comes from button46 via mCallback239.
            case 14: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 15 comes from button51 via mCallback240, ending the run that steps by five from
            // button6.
            case 15: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 16 comes from button44 via mCallback241, which breaks the step-of-five pattern
            // of the cases before it.
            case 16: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 17 comes from button7 via mCallback242 and starts the next run: button7, 12,
            // 17, 22, 27, 32, 37 for ids 17 to 23.
            case 17: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 18 comes from button12 via mCallback243.
            case 18: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 19 comes from button17 via mCallback244.
            case 19: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 20 comes from button22 via mCallback245.
            case 20: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 21 comes from button27 via mCallback246.
            case 21: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 22 comes from button32 via mCallback247.
            case 22: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 23 comes from button37 via mCallback248.
            case 23: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 24 comes from button47 via mCallback249, and case 25 from button45 via
            // mCallback250.
            case 24: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 25: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 26 comes from button8 via mCallback251 and starts the run button8, 13, 18, 23,
            // 28, 33, 38 for ids 26 to 32.
            case 26: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 27: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 28: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 29: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 30: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 31: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 32: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 33 comes from button42 via mCallback258; ids 34, 35 and 36 go to button48,
            // button52 and button54.
            case 33: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 34: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 35: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 36: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 37 comes from button9 via mCallback262 and starts the run button9, 14, 19, 24,
            // 29, 34, 39 for ids 37 to 43.
            case 37: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 38: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 39: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 40: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 41: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 42: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 43: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 44 comes from button49 via mCallback269.
            case 44: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 45 comes from button10 via mCallback270 and starts the run button10, 15, 20,
            // 25, 30, 35, 40 for ids 45 to 51.
            case 45: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 46: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 47: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 48: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 49: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 50: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 51: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Cases 52, 53 and 54 come from button43, button50 and button53, the last of the
            // numbered keys in the run 6 to 54.
            case 52: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 53: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 54: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 55: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 56: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 55 comes from btn1 via mCallback280; ids 55 to 63 cover btn1 to btn9.
            case 57: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 58: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 59: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 60: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 61: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 62: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 63: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 64 comes from btn0 via mCallback289, after btn9's id 63.
            case 64: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 65 comes from btnA via mCallback290; each later letter adds one, up to btnZ at
            // 90.
            case 65: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 66: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 67: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 68: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 69: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 70: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 71: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 72: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 73: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 74: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 75: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 76: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 77: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 78: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 79: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 80: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 81: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 82: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 83: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 84: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 85: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 86: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 87: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 88: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 89 comes from btnY via mCallback314, since 89 is 65 plus the 24 letters before
            // Y.
            case 89: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 90 comes from btnZ via mCallback315, the last letter key.
            case 90: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 91 comes from btnSwitch via mCallback316.
            case 91: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 92 comes from btnSpace via mCallback317.
            case 92: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 93 comes from button55 via mCallback318.
            case 93: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            // Case 94 comes from btnSwitchEN via mCallback319; 94 is the highest id any listener
            // carries.
            case 94: {
                // localize variables for thread safety
                jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener ClickHandler = mClickHandler;
                // ClickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;
                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {
                    ClickHandler.onClick(callbackArg_0);
                }
                // There is no default branch, so any sourceId other than 1 to 94 leaves the switch
                // here with no call made.
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ClickHandler
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
