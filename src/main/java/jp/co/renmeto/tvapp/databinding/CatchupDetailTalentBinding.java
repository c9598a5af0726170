/*
 * Wraps the catchup_detail_talent layout in a typed holder. The inflate overloads build the view
 * tree and pass its root to bind. Bind looks up each required child by ID and either returns an
 * instance holding those references or throws naming the first missing child. The root is a
 * LinearLayout, reachable through both getRoot and llTalent, which are the same object.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class CatchupDetailTalentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final LinearLayout llTalent;

    @NonNull
    public final AppCompatTextView tvTalentTitle;

    private CatchupDetailTalentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer, @NonNull LinearLayout llTalent, @NonNull AppCompatTextView tvTalentTitle) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.llTalent = llTalent;
        this.tvTalentTitle = tvTalentTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CatchupDetailTalentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CatchupDetailTalentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; a non-null parent still
        // supplies layout params, and the addView below does any attaching, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.catchup_detail_talent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CatchupDetailTalentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id holds the last ID assigned before a break, so the code after this block reports
        // exactly the first child that was not found; with flContainer present but tvTalentTitle
        // absent, the exception names tvTalentTitle.
        missingId: {
            id = R.id.flContainer;;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            // llTalent needs no lookup because it is the root itself; the cast throws
            // ClassCastException if the inflated root is not a LinearLayout.
            LinearLayout llTalent = (LinearLayout) rootView;

            id = R.id.tvTalentTitle;;
            AppCompatTextView tvTalentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTalentTitle == null) {
                break missingId;
            }

            return new CatchupDetailTalentBinding((LinearLayout) rootView, flContainer, llTalent,
                    tvTalentTitle);
        }
        // Reached only through a break, so id here is never a view that was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
