/*
 * Overrides setSelection so that a call with the position already selected, which the base spinner
 * does not report as a change, invokes the extra listener right after the base call. A change to a
 * new position goes only through the ordinary OnItemSelectedListener.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner for the year and month of birth that also reports a choice of the item already shown
 * (a plain Spinner stays silent then), so picking the preset value still moves on.
 */
public class BirthSpinner extends AppCompatSpinner {
    private AdapterView.OnItemSelectedListener listener;

    public BirthSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedEvenIfUnchangedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelection(int position) {
        // Compared before super.setSelection, since after that call the position would match.
        boolean unchanged = position == getSelectedItemPosition();
        super.setSelection(position);
        if (unchanged && listener != null) {
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
