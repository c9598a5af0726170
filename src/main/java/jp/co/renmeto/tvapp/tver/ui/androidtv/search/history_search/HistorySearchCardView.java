/*
 * Leanback card that shows one search-history entry as text with an icon; its inner container is
 * drawn at half opacity until the card is selected.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.BaseCardView;

import jp.co.renmeto.tvapp.R;

public class HistorySearchCardView extends BaseCardView {
    AppCompatTextView tvHistorySearch;
    RelativeLayout ctItemHistorySearch;
    ImageView icon;
    public HistorySearchCardView(Context context) {
        this(context, null);
    }

    public HistorySearchCardView(Context context, AttributeSet attrs) {
        // The shorter constructors chain to here, with the leanback image card style as the
        // default.
        this(context, attrs, R.style.Widget_Leanback_ImageCardView);
    }

    public HistorySearchCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with this card as parent, so the layout is attached directly inside it.
        View view = inflater.inflate(R.layout.item_history_search, this);
        tvHistorySearch = view.findViewById(R.id.tvItemHistory);
        ctItemHistorySearch = view.findViewById(R.id.ctItemHistorySearch);
        icon = view.findViewById(R.id.imgIconSearch);
        // Starts dimmed, matching what setSelected(false) would set.
        ctItemHistorySearch.setAlpha(0.5f);

    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The selected state is copied to the container so its state-dependent drawables follow
        // the card, and opacity switches between 1 and 0.5.
        ctItemHistorySearch.setSelected(selected);
        if (selected) {
            ctItemHistorySearch.setAlpha(1f);
        } else {
            ctItemHistorySearch.setAlpha(0.5f);
        }
    }

    public void setContentText(String text) {
        tvHistorySearch.setText(text);
    }

    public void setIcon(int res){
        icon.setImageResource(res);
    }
}
