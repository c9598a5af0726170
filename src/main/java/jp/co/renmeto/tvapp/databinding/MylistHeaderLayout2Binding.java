/*
 * Binds the second mylist header layout, which embeds the filter bar layout and adds an order
 * popup with two order rows and their labels. bind finds the embedded filter root by id and passes
 * it to MylistFilterLayoutBinding.bind, so the nested holder is built before any popup view is
 * looked up. Five more children follow in a fixed order. The first missing one, here or inside the
 * filter bar, ends binding with a NullPointerException naming it.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class MylistHeaderLayout2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holder for the embedded filter bar, not a View. Its views are reached through this field,
     * such as filterLayout.btnAllTab, and its root through filterLayout.getRoot().
     */
    @NonNull
    public final MylistFilterLayoutBinding filterLayout;

    @NonNull
    public final ConstraintLayout filterOrderPopup;

    @NonNull
    public final LinearLayout layoutDeliveryEndOrder;

    @NonNull
    public final LinearLayout layoutNewArrivalOrder;

    @NonNull
    public final AppCompatTextView tvDeliveryEndOrder;

    @NonNull
    public final AppCompatTextView tvNewArrivalOrder;

    private MylistHeaderLayout2Binding(@NonNull RelativeLayout rootView,
            @NonNull MylistFilterLayoutBinding filterLayout,
            @NonNull ConstraintLayout filterOrderPopup,
            @NonNull LinearLayout layoutDeliveryEndOrder,
            @NonNull LinearLayout layoutNewArrivalOrder,
            @NonNull AppCompatTextView tvDeliveryEndOrder,
            @NonNull AppCompatTextView tvNewArrivalOrder) {
        this.rootView = rootView;
        this.filterLayout = filterLayout;
        this.filterOrderPopup = filterOrderPopup;
        this.layoutDeliveryEndOrder = layoutDeliveryEndOrder;
        this.layoutNewArrivalOrder = layoutNewArrivalOrder;
        this.tvDeliveryEndOrder = tvDeliveryEndOrder;
        this.tvNewArrivalOrder = tvNewArrivalOrder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MylistHeaderLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MylistHeaderLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for layout params; addView attaches the root when the
        // flag asks.
        View root = inflater.inflate(R.layout.mylist_header_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MylistHeaderLayout2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.filterLayout;
            // Looked up as a plain View because only the nested bind needs its type, and that call
            // casts it to ConstraintLayout.
            View filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }
            // Runs before any popup lookup, so a child missing inside the filter bar throws from
            // the nested bind with that child's id, and none of the later checks here run.
            // Example: a layout lacking btnTalentTab fails here even if filterOrderPopup is also
            // absent.
            MylistFilterLayoutBinding binding_filterLayout = MylistFilterLayoutBinding.bind(filterLayout);

            // Reached only after the nested holder is complete; from here the same
            // first-missing-id exit applies to this layout's own children.
            id = R.id.filterOrderPopup;
            ConstraintLayout filterOrderPopup = ViewBindings.findChildViewById(rootView, id);
            if (filterOrderPopup == null) {
                break missingId;
            }

            id = R.id.layoutDeliveryEndOrder;
            LinearLayout layoutDeliveryEndOrder = ViewBindings.findChildViewById(rootView, id);
            if (layoutDeliveryEndOrder == null) {
                break missingId;
            }

            id = R.id.layoutNewArrivalOrder;
            LinearLayout layoutNewArrivalOrder = ViewBindings.findChildViewById(rootView, id);
            if (layoutNewArrivalOrder == null) {
                break missingId;
            }

            id = R.id.tvDeliveryEndOrder;
            AppCompatTextView tvDeliveryEndOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryEndOrder == null) {
                break missingId;
            }

            id = R.id.tvNewArrivalOrder;
            // Last lookup; if tvNewArrivalOrder is missing, the message names it even though the
            // four earlier popup views were found.
            AppCompatTextView tvNewArrivalOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvNewArrivalOrder == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, once every child and the nested holder
            // exist.
            return new MylistHeaderLayout2Binding((RelativeLayout) rootView, binding_filterLayout,
                    filterOrderPopup, layoutDeliveryEndOrder, layoutNewArrivalOrder,
                    tvDeliveryEndOrder, tvNewArrivalOrder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
