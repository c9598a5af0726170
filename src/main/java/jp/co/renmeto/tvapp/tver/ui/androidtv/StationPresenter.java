/*
 * Leanback presenter for station cards. It creates focusable StationCardView instances, and for
 * Tags items it shows the tag name and mirrors focus into the selected state. Unbinding clears the
 * text so a reused card starts empty.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.channel.Tags;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.StationCardView;

public class StationPresenter extends Presenter {

    private static final String TAG = "CardPresenter";


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        DebugLog.d(TAG, "onCreateViewHolder");
        StationCardView cardView = new StationCardView(parent.getContext());
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        if (item instanceof Tags) {
            Tags data = (Tags) item;
            StationCardView cardView = (StationCardView) viewHolder.view;
            DebugLog.d(TAG, "onBindViewHolder");

            // A null name keeps the card's current text, which on a reused card is the "" set by
            // onUnbindViewHolder.
            if (data.getName() != null)
                cardView.setTextStation(data.getName());
            // Each bind sets a new listener, replacing the previous one; selected follows focus so
            // selector drawables can react.
            cardView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    v.setSelected(hasFocus);
                }
            });
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        DebugLog.d(TAG, "onUnbindViewHolder");
        StationCardView cardView = (StationCardView) viewHolder.view;
        cardView.setTextStation("");
    }
}
