/*
 * Chooses the generated binding class for six layouts. Two lookup steps work together:
 * INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id into a code from 1 to 6, and the view's tag
 * string then picks the implementation inside that code, with the two keyboard variants sharing
 * one layout. getLayoutId runs the reverse direction from tag to layout resource, and
 * convertBrIdToString maps BR ids to names. collectDependencies adds the library's base-adapters
 * mapper alongside this one.
 */
package jp.co.renmeto.tvapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.renmeto.tvapp.databinding.ActivityProfileRegisterBindingImpl;
import jp.co.renmeto.tvapp.databinding.FragmentKeyBoardBindingImpl;
import jp.co.renmeto.tvapp.databinding.FragmentKeyBoardBindingSw360dpImpl;
import jp.co.renmeto.tvapp.databinding.FragmentKeyBoardLoginBindingImpl;
import jp.co.renmeto.tvapp.databinding.FragmentKeyBoardNumberBindingImpl;
import jp.co.renmeto.tvapp.databinding.LayoutDialogRegistrationLoginBindingImpl;
import jp.co.renmeto.tvapp.databinding.LayoutMenuBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYPROFILEREGISTER = 1;
    private static final int LAYOUT_FRAGMENTKEYBOARD = 2;
    private static final int LAYOUT_FRAGMENTKEYBOARDLOGIN = 3;
    private static final int LAYOUT_FRAGMENTKEYBOARDNUMBER = 4;
    private static final int LAYOUT_LAYOUTDIALOGREGISTRATIONLOGIN = 5;
    private static final int LAYOUT_LAYOUTMENU = 6;
    /**
     * Keys are R.layout ids and values are the LAYOUT_ codes; SparseIntArray.get returns 0 for an
     * absent key, which is why callers test for a value of 0 or less.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_register, 1);



        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_board, 2);



        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_board_login, 3);



        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_board_number, 4);



        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_registration_login, 5);



        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu, 6);



    }

    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int internalId) {
        // Despite its name, internalId is used as the R.layout key, so a layout outside the six
        // gives 0 here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
        // A layout this mapper does not know yields null rather than an exception.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag alone decides the binding class, so an inflated root view without one cannot be
        // bound and raises an error.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Inside each case, a tag that does not match the layout's known tag raises
        // IllegalArgumentException naming the layout and the received tag.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/activity_profile_register_0".equals(tag)) {
                    return new ActivityProfileRegisterBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_register is invalid. Received: " + tag);
            case 2:
                if ("layout/fragment_key_board_0".equals(tag)) {
                    return new FragmentKeyBoardBindingImpl(dataBindingComponent, view);
                }
                // Same layout resource but a different qualifier folder: the tag
                // "layout-sw360dp/fragment_key_board_0" gives FragmentKeyBoardBindingSw360dpImpl,
                // while "layout/fragment_key_board_0" gives FragmentKeyBoardBindingImpl.
                if ("layout-sw360dp/fragment_key_board_0".equals(tag)) {
                    return new FragmentKeyBoardBindingSw360dpImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_key_board is invalid. Received: " + tag);
            case 3:
                if ("layout/fragment_key_board_login_0".equals(tag)) {
                    return new FragmentKeyBoardLoginBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_key_board_login is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_key_board_number_0".equals(tag)) {
                    return new FragmentKeyBoardNumberBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_key_board_number is invalid. Received: " + tag);
            case 5:
                if ("layout/layout_dialog_registration_login_0".equals(tag)) {
                    return new LayoutDialogRegistrationLoginBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_dialog_registration_login is invalid. Received: " + tag);
            case 6:
                if ("layout/layout_menu_0".equals(tag)) {
                    return new LayoutMenuBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_menu is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    /**
     * For a multi-view root, only the first view's tag is checked; every path ends in null or an
     * exception, because no case here builds a binding from several views.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int internalId) {
        if (views != null && views.length != 0) {
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
            if (localizedLayoutId <= 0) {
                return null;
            }
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    /**
     * Null or unknown tags give 0. Both keyboard tags resolve to R.layout.fragment_key_board.
     */
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    /**
     * SparseArray.get returns null for an id without an entry, so only 0 and 1 give names.
     */
    public String convertBrIdToString(int id) {
        return InnerBrLookup.sKeys.get(id);
    }

    /**
     * One dependency is added, so the list is sized 1.
     */
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerLayoutIdLookup {
        /**
         * Sized for the seven tag entries below.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(7);

        static {
            sKeys.put("layout/activity_profile_register_0", Integer.valueOf(R.layout.activity_profile_register));
            sKeys.put("layout/fragment_key_board_0", Integer.valueOf(R.layout.fragment_key_board));
            sKeys.put("layout-sw360dp/fragment_key_board_0", Integer.valueOf(R.layout.fragment_key_board));
            sKeys.put("layout/fragment_key_board_login_0", Integer.valueOf(R.layout.fragment_key_board_login));
            sKeys.put("layout/fragment_key_board_number_0", Integer.valueOf(R.layout.fragment_key_board_number));
            sKeys.put("layout/layout_dialog_registration_login_0", Integer.valueOf(R.layout.layout_dialog_registration_login));
            sKeys.put("layout/layout_menu_0", Integer.valueOf(R.layout.layout_menu));
        }
    }

    private static class InnerBrLookup {
        /**
         * Indexed by the BR constants, so 0 gives "_all" and 1 gives "clickHandler".
         */
        static final SparseArray<String> sKeys = new SparseArray<>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "clickHandler");
        }
    }
}
