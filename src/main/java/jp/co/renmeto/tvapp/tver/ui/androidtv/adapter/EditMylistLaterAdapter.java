/*
 * Lists content entries in a RecyclerView as checkable rows showing the series title and the
 * episode title. Clicking a row flips the entry's checked flag, and focus changes swap the
 * checkbox drawable and background and are reported to the listener given at construction.
 * setListData replaces the list, rebinds every row and decides whether row 0 grabs focus on its
 * next bind. The isFocus flag is then cleared so later rebinds of row 0 do not pull focus back.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.renmeto.tvapp.R;

public class EditMylistLaterAdapter extends RecyclerView.Adapter<EditMylistLaterAdapter.CategoriesHolder> {

    private Context context;
    private List<ContentListObject> list;
    private IEditMylistItemFocusListener iFocusListener;
    /**
     * Starts true, so the first bind of row 0 after construction requests focus.
     */
    private boolean isFocus = true;

    public EditMylistLaterAdapter(Context mContext, List<ContentListObject> list, IEditMylistItemFocusListener iFocusListener) {
        this.context = mContext;
        this.list = list;
        this.iFocusListener = iFocusListener;
    }

    /**
     * Passing true lets row 0 take focus again once the new data is bound; false leaves focus
     * where it is.
     */
    public void setListData(List<ContentListObject> list, boolean isFocus) {
        this.list = list;
        this.isFocus = isFocus;
        notifyDataSetChanged();
    }

    @Override
    public CategoriesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoriesHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(
                                R.layout.item_edit_mylist_late,
                                parent,
                                false
                        )
        );
    }

    @Override
    public void onBindViewHolder(CategoriesHolder holder, int position) {
        holder.bind(position,list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setListData(null, ...) shows no rows.
        return list == null ? 0 : list.size();
    }

    public class CategoriesHolder extends RecyclerView.ViewHolder {

        private RadioButton radioButton;
        private AppCompatTextView tvTitle;
        private AppCompatTextView tvSubTitle;
        private View view;
        private CardView parentItem;
        private ContentListObject item;

        @SuppressLint("WrongViewCast")
        public CategoriesHolder(View view) {
            super(view);
            this.view  = view;
            radioButton = (RadioButton) view.findViewById(R.id.radioButton);
            tvTitle = (AppCompatTextView) view.findViewById(R.id.tvTitle);
            tvSubTitle = (AppCompatTextView) view.findViewById(R.id.tvSubTitle);
            parentItem = (CardView) view.findViewById(R.id.parent_item);
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        public void bind(int pos, ContentListObject item) {
            this.item  = item;
            parentItem.setFocusable(true);
            tvTitle.setText(item.getContent().getSeriesTitle());
            tvSubTitle.setText(item.getContent().getTitle());
            radioButton.setChecked(item.isChecked());

            // While focused, checked rows show the red checked drawable and unchecked rows the
            // highlight drawable. Losing focus restores the default drawable and a transparent
            // background.
            parentItem.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        if (item.isChecked()){
                            radioButton.setButtonDrawable(context.getResources().getDrawable(R.drawable.cb_checked_red));
                        } else {
                            radioButton.setButtonDrawable(context.getResources().getDrawable(R.drawable.cb_highlight));
                        }
                        // The listener from the constructor is called without a null check, so it
                        // must not be null once rows can gain focus.
                        iFocusListener.onItemMyListFocus(pos,parentItem);
                        parentItem.setBackground(context.getResources().getDrawable(R.drawable.background_item_edtit_my_list));
                    } else {
                        radioButton.setButtonDrawable(context.getResources().getDrawable(R.drawable.custom_cb_mylist));
                        parentItem.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            });

            parentItem.setOnClickListener(v -> {
                boolean checked = !item.isChecked();
                // The new state is written to the list entry at the bound position, which is the
                // bound item as long as the list has not been replaced since the bind.
                list.get(pos).setChecked(checked);
                radioButton.setChecked(checked);
                if (radioButton.isChecked()) {
                    radioButton.setButtonDrawable(context.getResources().getDrawable(R.drawable.cb_checked_red));
                } else {
                    radioButton.setButtonDrawable(context.getResources().getDrawable(R.drawable.cb_highlight));
                }
            });

            // Clearing isFocus first means only the first bind of row 0 after construction or
            // setListData requests focus and paints the focused background.
            if (pos == 0 && isFocus) {
                isFocus = false;
                parentItem.requestFocus();
                parentItem.setBackground(context.getResources().getDrawable(R.drawable.background_item_edtit_my_list));
            }

        }
    }

    public interface IEditMylistItemFocusListener {
        void onItemMyListFocus(int position, View view);
    }
}
