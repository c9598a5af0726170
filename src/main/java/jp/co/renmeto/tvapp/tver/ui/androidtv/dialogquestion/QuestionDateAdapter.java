package jp.co.renmeto.tvapp.tver.ui.androidtv.dialogquestion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.renmeto.tvapp.R;

/**
 * The Class QuestionDateAdapter.
 */
public class QuestionDateAdapter extends RecyclerView.Adapter<QuestionDateAdapter.ItemHolder> {

    /** The list data. */
    private List<Integer> listData;

    /** The i anketo click. */
    private IAnketoClick iAnketoClick;

    /** The current position. */
    private int currentPosition;


    /**
     * The Interface IAnketoClick.
     */
    public interface IAnketoClick {

        /**
         * On click item.
         *
         * @param item the clicked item value
         */
        void onClickItem(int item);
    }

    /**
     * Instantiates a new question date adapter.
     *
     * @param listData the list data
     * @param iAnketoClick the listener
     * @param currentPosition the current position
     */
    public QuestionDateAdapter(List<Integer> listData, IAnketoClick iAnketoClick, int currentPosition) {
        this.listData = listData;
        this.iAnketoClick = iAnketoClick;
        this.currentPosition = currentPosition;
    }


    /**
     * Gets the current position.
     *
     * @return the current position
     */
    public int getCurrentPosition() {
        return currentPosition;
    }


    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_textview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // The position is captured at bind time, so focus stores the adapter position the row had
        // when it was last bound.
        holder.bindView(listData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tvItem;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            tvItem = (AppCompatTextView) itemView.findViewById(R.id.tvItem);
        }

        private void bindView(int item, int position) {
            tvItem.setText(item + "");
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iAnketoClick != null) {
                        // The callback receives the displayed value, not its position in the list.
                        iAnketoClick.onClickItem(item);
                    }
                }
            });

            tvItem.setOnFocusChangeListener((view, b) -> {
                if (b) {
                    // currentPosition changes only on focus gain, so it holds the last focused row
                    // rather than the clicked one.
                    currentPosition = position;
                }
            });
        }
    }
}
