/*
 * Binds the program menu layout and gives typed access to its three AppCompatButton children,
 * btnDayWeek, btnDeliverySoon and btnProgramNew. inflate creates the layout under an optional
 * parent and passes the root to bind. bind looks the buttons up in that order and builds the
 * holder only when all three exist. A missing button makes bind throw a NullPointerException
 * naming its id, so a partly filled holder is never returned.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class MenuProgramBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the view a caller adds to a container or shows.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnDayWeek;

    @NonNull
    public final AppCompatButton btnDeliverySoon;

    @NonNull
    public final AppCompatButton btnProgramNew;

    private MenuProgramBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnDayWeek, @NonNull AppCompatButton btnDeliverySoon,
            @NonNull AppCompatButton btnProgramNew) {
        this.rootView = rootView;
        this.btnDayWeek = btnDayWeek;
        this.btnDeliverySoon = btnDeliverySoon;
        this.btnProgramNew = btnProgramNew;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuProgramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment happens separately through
        // addView when attachToParent is true.
        View root = inflater.inflate(R.layout.menu_program, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuProgramBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.btnDayWeek;
            AppCompatButton btnDayWeek = ViewBindings.findChildViewById(rootView, id);
            if (btnDayWeek == null) {
                break missingId;
            }

            id = R.id.btnDeliverySoon;
            AppCompatButton btnDeliverySoon = ViewBindings.findChildViewById(rootView, id);
            if (btnDeliverySoon == null) {
                break missingId;
            }

            // Example: with btnDayWeek and btnDeliverySoon present but btnProgramNew absent, the
            // block exits here with id set to R.id.btnProgramNew, and the message ends with
            // id/btnProgramNew.
            id = R.id.btnProgramNew;
            AppCompatButton btnProgramNew = ViewBindings.findChildViewById(rootView, id);
            if (btnProgramNew == null) {
                break missingId;
            }

            // The cast runs only after every button is found, so a wrong root type shows up as a
            // ClassCastException rather than a missing-view message.
            return new MenuProgramBinding((RelativeLayout) rootView, btnDayWeek, btnDeliverySoon,
                    btnProgramNew);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
