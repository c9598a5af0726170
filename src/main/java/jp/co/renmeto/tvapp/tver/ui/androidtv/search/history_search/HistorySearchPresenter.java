/*
 * Leanback presenter that renders HistorySearch objects as focusable cards. Each card shows the
 * entry's name with a history icon for stored history or a search icon for suggestions. Objects of
 * any other type are left unbound, and unbinding does nothing.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import jp.co.calsazo.tver.basis.model.HistorySearch;
import jp.co.renmeto.tvapp.R;

public class HistorySearchPresenter extends Presenter {
    private static final String TAG = "HistorySearchPresenter";

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        HistorySearchCardView cardView = new HistorySearchCardView(viewGroup.getContext());
        // Both focus flags are set so the card can take focus by remote and in touch mode.
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object o) {
        if (o instanceof HistorySearch) {
            HistorySearch row = (HistorySearch) o;
            HistorySearchCardView cardView = (HistorySearchCardView) viewHolder.view;
            cardView.setContentText(row.getName());
            if (row.isHistory()) {
                cardView.setIcon(R.drawable.icon_history);
            } else {
                cardView.setIcon(R.drawable.icon_search);

            }
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
