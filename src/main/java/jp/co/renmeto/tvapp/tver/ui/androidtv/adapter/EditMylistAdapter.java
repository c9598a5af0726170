/*
 * Shows one section of checkable my-list entries in a RecyclerView, and the type passed in selects
 * how rows are labelled and logged. Type 2 rows show the content name and all others show the
 * title. Each bound row flips its entry's checked flag on click, logs a click event for types 1 to
 * 3, swaps its checkbox drawable and background as focus moves, and reports focus to the
 * IEditMylistItemFocusListener. The initFocus, hasProgram and hasTalent flags together let only
 * the first visible section's first row take the initial focus.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.mylist.EditMylistObject;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;

public class EditMylistAdapter extends RecyclerView.Adapter<EditMylistAdapter.CategoriesHolder> {

    private Context context;
    private List<EditMylistObject> interests;
    private int mType;
    /**
     * Set to true once a row has taken the initial focus. Passing true at construction keeps this
     * section from taking it at all.
     */
    private boolean initFocus;
    /**
     * Both default to true, so earlier sections count as present until the setters say otherwise.
     * They must be set before the first bind to affect which row takes focus.
     */
    private boolean hasProgram = true;
    private boolean hasTalent = true;

    private IEditMylistItemFocusListener iFocusListener;

    public EditMylistAdapter(Context mContext, int type, List<EditMylistObject> interests, boolean initFocus) {
        this.context = mContext;
        this.interests = interests;
        this.mType = type;
        this.initFocus = initFocus;
    }

    @Override
    public CategoriesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoriesHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(
                                R.layout.item_edit_mylist,
                                parent,
                                false
                        )
        );
    }

    @Override
    public void onBindViewHolder(CategoriesHolder holder, int position) {
        holder.bind(position, interests.get(position));
    }

    public List<EditMylistObject> getInterests() {
        return interests;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but onBindViewHolder still reads from it, so rows are only
        // bound when the list is non-null.
        return interests == null ? 0 : interests.size();
    }

    public class CategoriesHolder extends RecyclerView.ViewHolder {

        private RadioButton radioButton;
        private View view;
        private CardView parentItem;
        private EditMylistObject item;

        public CategoriesHolder(View view) {
            super(view);
            this.view = view;
            radioButton = (RadioButton) view.findViewById(R.id.cb_item);
            parentItem = (CardView) view.findViewById(R.id.parent_item);
        }

        public void bind(int pos, EditMylistObject item) {
            this.item = item;
            if (mType == 2) radioButton.setText(item.getContent().getName());
            else radioButton.setText(item.getContent().getTitle());
            radioButton.setChecked(item.isChecked());
            radioButton.setTextColor(context.getResources().getColor(R.color.white));

            // The listener is replaced on each bind, so it always refers to the position and entry
            // of the latest bind.
            parentItem.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        if (item.isChecked()) {
                            radioButton.setButtonDrawable(context.getResources().getDrawable(R.drawable.cb_checked_red));
                            radioButton.setCompoundDrawablePadding(10);
                        } else radioButton.setButtonDrawable(context.getResources().getDrawable(R.drawable.cb_highlight));

                        // setiFocusListener must be called before any row can gain focus, because
                        // the listener is called here without a null check.
                        iFocusListener.onItemMyListFocus(mType, pos, parentItem);
                        parentItem.setBackground(context.getResources().getDrawable(R.drawable.background_item_edtit_my_list));
                    } else {
                        radioButton.setButtonDrawable(context.getResources().getDrawable(R.drawable.custom_cb_mylist));
                        parentItem.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            });

            parentItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleSendEvent(item);
                    // The new state comes from the bound entry and is stored in the list entry at
                    // the same position. These are the same object as long as the list has not
                    // changed since the bind.
                    boolean checked = !item.isChecked();
                    interests.get(pos).setChecked(checked);
                    radioButton.setChecked(checked);
                    if (radioButton.isChecked()) {
                        radioButton.setButtonDrawable(context.getResources().getDrawable(R.drawable.cb_checked_red));
                    } else {
                        radioButton.setButtonDrawable(context.getResources().getDrawable(R.drawable.cb_highlight));
                    }
                }
            });

            parentItem.setFocusable(true);
            // Only the first visible section takes the initial focus
            if (pos == 0 && !initFocus) {
                // A type 1 section's first row always qualifies. Type 2 qualifies only when there
                // is no program section, and type 3 only when there is neither a program nor a
                // talent section. For example, with hasProgram false and hasTalent true, type 2
                // takes focus and type 3 does not.
                if (   mType == 1
                    || (!hasProgram && mType == 2)
                    || (!hasProgram && !hasTalent && mType == 3)
                ) {
                    initFocus = true;
                    parentItem.requestFocus();
                }
            }
        }
    }

    /**
     * Maps the section type to an event name and sends a click event whose label holds that name
     * twice plus the entry's content id. For any type other than 1, 2 or 3 the name stays empty
     * and nothing is sent.
     */
    private void handleSendEvent (EditMylistObject item) {
        String type = "";
        switch (mType) {
            case 1:
                type = "episode";
                break;
            case 2:
                type = "talent";
                break;
            case 3:
                type = "specials";
                break;
        }
        if (!type.isEmpty()){
            StringBuilder label = new StringBuilder();
            label.append("/0")
                    .append("/")
                    .append(type)
                    .append("/")
                    .append(item)
                    .append("/")
                    .append(type)
                    .append("/")
                    .append(item.getContent().getId());
            TVerTag.sendEventLog(new EventLogParams().setAction("click").setCategory("app").setLabel(label.toString()));
        }
    }

    public void setHasProgram (boolean hasProgram) {
        this.hasProgram = hasProgram;
    }

    public void setHasTalent (boolean hasTalent) {
        this.hasTalent = hasTalent;
    }

    public void setiFocusListener(IEditMylistItemFocusListener iFocusListener) {
        this.iFocusListener = iFocusListener;
    }

    /**
     * Called with the section type, row position and card each time a row gains focus.
     */
    public interface IEditMylistItemFocusListener {
        void onItemMyListFocus(int mType, int position, View view);
    }
}
