/*
 * Renders a row of tab buttons, one per CardHeader, each showing its title and selected flag and
 * tagged with the header id. Focus and click are reported by position to an IItemTabListener set
 * through setItemTabListener, which must be in place before any tab is focused or clicked, since
 * both callbacks call it directly. While a tab has focus its selected look is cleared, and when
 * focus leaves it is restored from the header's flag.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.firstview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.episode.CardHeader;
import jp.co.renmeto.tvapp.R;

/**
 * The Class TabSpecialAdapter.
 */
public class TabSpecialAdapter extends RecyclerView.Adapter<TabSpecialAdapter.CategoriesHolder> {

    /** The context. */
    private Context context;

    /** The tab list. */
    private List<CardHeader> cardHeaders;

    /** The item tab listener. */
    private IItemTabListener itemTabListener;

    /** The is ranking. */
    private boolean isRanking = false;


    /**
     * Instantiates a new tab special adapter.
     *
     * @param context the context
     * @param cardHeaders the card headers
     */
    public TabSpecialAdapter(Context context, List<CardHeader> cardHeaders) {
        this.context = context;
        this.cardHeaders = cardHeaders;
    }

    /**
     * Sets the checks if is ranking.
     *
     * @param isRanking the new checks if is ranking
     */
    public void setIsRanking(boolean isRanking) {
        // Read only in bind, so it affects tabs bound after the call.
        this.isRanking = isRanking;
    }

    @NonNull
    @Override
    public CategoriesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoriesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesHolder holder, int position) {
        holder.bind(position, cardHeaders.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no tabs.
        return cardHeaders == null ? 0 : cardHeaders.size();
    }

    /**
     * The Interface IItemTabListener.
     */
    public interface IItemTabListener {
        /**
         * Called with the bound position when a tab gains focus.
         */
        void onSelectItem(int pos);
        /**
         * Called with the bound position when a tab is clicked.
         */
        void onClickItem(int pos);
    }

    /**
     * Sets the item tab listener.
     *
     * @param itemTabListener the new item tab listener
     */
    public void setItemTabListener(IItemTabListener itemTabListener) {
        this.itemTabListener = itemTabListener;
    }

    public class CategoriesHolder extends RecyclerView.ViewHolder {
        private AppCompatButton btnSeason;
        private View view;
        private CardHeader item;

        public CategoriesHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            btnSeason = (AppCompatButton) itemView.findViewById(R.id.btnSeason);
        }

        public void bind(int pos, CardHeader item) {
            this.item = item;

            btnSeason.setText(item.getTitle());
            btnSeason.setSelected(item.isSeleted());
            btnSeason.setTag(item.getId());

            // Ranking tabs drop both minimum-width settings so each button can shrink to fit its
            // title.
            if (isRanking) {
                btnSeason.setMinWidth(0);
                btnSeason.setMinimumWidth(0);
            }
            btnSeason.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    // Selection is cleared on focus and restored from item.isSeleted() on blur, so
                    // the header's flag, not the button, holds the lasting state.
                    v.setSelected(false);
                    itemTabListener.onSelectItem(pos);
                } else {
                    v.setSelected(item.isSeleted());
                }
            });
            // pos is the position captured at bind time.
            btnSeason.setOnClickListener(view -> {
                itemTabListener.onClickItem(pos);
            });
        }
    }
}
