/*
 * Binds the mylist empty-result layout: a nested ConstraintLayout, an ImageView and three text
 * views, plus ctNoResult, which is the root itself. bind checks constraintLayout13 first, assigns
 * the root to ctNoResult, then checks the image and the three text views in order. The first
 * missing child stops binding with a NullPointerException naming its id. Otherwise bind returns
 * one holder with all six references.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class MylistNoResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout13;

    /**
     * Refers to the same ConstraintLayout as rootView and getRoot().
     */
    @NonNull
    public final ConstraintLayout ctNoResult;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatTextView titleRecommendContent;

    @NonNull
    public final AppCompatTextView tvContentNoData1;

    @NonNull
    public final AppCompatTextView tvContentNoData2;

    private MylistNoResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout13,
            @NonNull ConstraintLayout ctNoResult, @NonNull ImageView imageView,
            @NonNull AppCompatTextView titleRecommendContent,
            @NonNull AppCompatTextView tvContentNoData1,
            @NonNull AppCompatTextView tvContentNoData2) {
        this.rootView = rootView;
        this.constraintLayout13 = constraintLayout13;
        this.ctNoResult = ctNoResult;
        this.imageView = imageView;
        this.titleRecommendContent = titleRecommendContent;
        this.tvContentNoData1 = tvContentNoData1;
        this.tvContentNoData2 = tvContentNoData2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MylistNoResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MylistNoResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for layout params; attachment waits for the addView
        // below.
        View root = inflater.inflate(R.layout.mylist_no_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MylistNoResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.constraintLayout13;
            // First lookup; if constraintLayout13 is absent, no later child is checked and the
            // message names constraintLayout13.
            ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout13 == null) {
                break missingId;
            }

            // Taken between lookups but needs no id, so id still holds R.id.constraintLayout13
            // here and is reassigned before the next check; the cast fails with ClassCastException
            // if the root is not a ConstraintLayout.
            ConstraintLayout ctNoResult = (ConstraintLayout) rootView;

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.titleRecommendContent;
            AppCompatTextView titleRecommendContent = ViewBindings.findChildViewById(rootView, id);
            if (titleRecommendContent == null) {
                break missingId;
            }

            // Example: if titleRecommendContent is found but tvContentNoData1 is missing, id is
            // R.id.tvContentNoData1 at the break, and tvContentNoData2 is never searched.
            id = R.id.tvContentNoData1;
            AppCompatTextView tvContentNoData1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContentNoData1 == null) {
                break missingId;
            }

            id = R.id.tvContentNoData2;
            AppCompatTextView tvContentNoData2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContentNoData2 == null) {
                break missingId;
            }

            // The root is cast again here for rootView; it is the same object already held in
            // ctNoResult.
            return new MylistNoResultBinding((ConstraintLayout) rootView, constraintLayout13,
                    ctNoResult, imageView, titleRecommendContent, tvContentNoData1, tvContentNoData2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the full name that getResourceName gives for the
        // missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
