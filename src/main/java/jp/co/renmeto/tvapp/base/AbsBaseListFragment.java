/*
 * Base list fragment that takes its hosting context as a FragmentEventListener when attached and
 * reads the origin, type and position from its arguments on create. It builds its adapter when the
 * view is created and drops the listener on destroy. The getters expose the argument values, and
 * the no-data helpers toggle whichever view is passed in.
 */
package jp.co.renmeto.tvapp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import jp.co.renmeto.tvapp.listener.FragmentEventListener;

public abstract class AbsBaseListFragment extends AbsBaseFragment {

    /**
     * Bundle keys that onCreate reads; a caller sets them in the arguments before the fragment is
     * created.
     */
    public static String ITEM_FR = "item_from";
    public static String ITEM_TY = "item_type";
    public static String ITEM_PO = "item_position";

    /*
     * 戻るParam
     * */
    private String ITEM_FROM = "";
    private int ITEM_TYPE = 0;
    private int ITEM_POSITION = 0;

    public FragmentEventListener eventListener;
    public RelativeLayout fragment_no_data;

    /**
     * 初期化処理
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement the interface leaves eventListener null, so code using
        // it must check for null.
        if (context instanceof FragmentEventListener) {
            eventListener = (FragmentEventListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //get data from bundle
        if (getArguments() != null) {
            // Bundle.getString gives null and getInt gives 0 for a missing key. With no arguments
            // at all, the defaults stay as "" and 0.
            ITEM_FROM = getArguments().getString(ITEM_FR);
            ITEM_TYPE = getArguments().getInt(ITEM_TY);
            ITEM_POSITION = getArguments().getInt(ITEM_PO);
        }
    }

    /**
     * view初期化後の処理
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter is created before the parent's view setup runs, so that setup already sees
        // it.
        initAdapter();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void onDestroy() {
        super.onDestroy();
        // Clearing the reference stops the fragment from holding the host context after it is
        // destroyed.
        eventListener = null;
    }

    /**
     * 他の画面を表示
     *
     * @param fragment
     */
    @Override
    public void showFragment(Fragment fragment) {

    }

    /**
     * アダプターの初期化処理
     */
    protected abstract void initAdapter();

    /**
     * 戻るArgIt
     */
    public int getItemType() {
        return ITEM_TYPE;
    }

    public int getItemPosition() {
        return ITEM_POSITION;
    }

    public String getItemFrom() {
        return ITEM_FROM;
    }

    /**
     * Unlike hideNoDataFragment, this does not accept a null layout.
     */
    protected void showNoDataFragment(View layout) {
        layout.setVisibility(View.VISIBLE);
    }

    protected void hideNoDataFragment(View layout) {
        if (null != layout) {
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
