/*
 * Shows a grid of interest cards, one per DefaultInterest, and toggles each card's checked flag on
 * click by writing it straight into the shared list, which callers read back through getInterests.
 * The item whose id equals ID_SELECT_NONE is exclusive: checking it marks every other item
 * disabled and makes their clicks do nothing until it is unchecked, and each toggle of it rebinds
 * the whole list. Constructor flags add uniform card margins. Names containing "・" are measured
 * after layout and broken onto two lines at that mark when they wrap.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.dialogquestion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.config.DefaultInterest;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.util.ImageLoader;
import jp.co.renmeto.tvapp.util.Utils;
import jp.renmeto.appsdk.TVerApp;

/**
 * The Class QuestionCategoriesAdapter.
 */
public class QuestionCategoriesAdapter extends RecyclerView.Adapter<QuestionCategoriesAdapter.CategoryHolder> {

    /** The Constant ID_SELECT_NONE. */
    private static final String ID_SELECT_NONE = "1";

    /** The interests. */
    private List<DefaultInterest> interests;

    /** The is disable all. */
    private boolean isDisableAll = false;

    /** The notify data set changed. */
    private boolean notifyDataSetChanged = false;

    /** The is categories logon. */
    private boolean isCategoriesLogon;

    /** The context. */
    private Context context;

    /** The is live. */
    private boolean isLive = false;


    /**
     * Instantiates a new question categories adapter.
     *
     * @param context the context
     * @param interests the interests
     * @param isCategoriesLogon the is categories logon
     */
    public QuestionCategoriesAdapter(Context context, List<DefaultInterest> interests, boolean isCategoriesLogon) {
        this.interests = interests;
        this.context = context;
        this.isCategoriesLogon = isCategoriesLogon;
    }

    /**
     * Same as the three-argument form but also sets isLive, which gives each card a 5dp margin in
     * bind.
     */
    public QuestionCategoriesAdapter(Context context, List<DefaultInterest> interests, boolean isCategoriesLogon, boolean isLive) {
        this.interests = interests;
        this.context = context;
        this.isCategoriesLogon = isCategoriesLogon;
        this.isLive = isLive;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can attach and recycle the item view
        // itself.
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_catagory, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        // bind sets new click and focus listeners on every call, so a recycled holder does not
        // keep a previous item's handlers.
        holder.bind(interests.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty grid rather than failing.
        return interests == null ? 0 : interests.size();
    }

    /**
     * Holds the card views and, in bind, wires per-item click and focus handling that reads and
     * changes the outer adapter's fields.
     */
    public class CategoryHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tvContent;
        private ImageView imgItem;
        private View viewDisable;
        private RelativeLayout parentItem;
        private CardView cardView;

        public CategoryHolder(@NonNull View itemView) {
            super(itemView);
            parentItem = (RelativeLayout) itemView.findViewById(R.id.parentItem);
            tvContent = (AppCompatTextView) itemView.findViewById(R.id.tvContent);
            imgItem = (ImageView) itemView.findViewById(R.id.imgItem);
            viewDisable = itemView.findViewById(R.id.viewDisable);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
        }

        public void bind(DefaultInterest interest, int position) {
            if (isCategoriesLogon) {
                // The cast requires the card's layout params to be GridLayoutManager.LayoutParams;
                // 10dp is converted to pixels for the device density.
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) cardView.getLayoutParams();
                int margin = (int) Utils.dpToPx(context, 10);
                layoutParams.setMargins(margin, margin, margin, margin);
                cardView.setLayoutParams(layoutParams);
            }

            // Applied after the block above, so when both flags are true the 5dp margin replaces
            // the 10dp one.
            if (isLive) {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) cardView.getLayoutParams();
                int margin = (int) Utils.dpToPx(context, 5);
                layoutParams.setMargins(margin, margin, margin, margin);
                cardView.setLayoutParams(layoutParams);
            }

            parentItem.setFocusable(true);
            // Example: a name "A・B" is first set as one line; if it wraps, it becomes "A・" and "B"
            // on separate lines.
            if (interest.getName().contains("・")) {
                // Hidden while the line count is checked, so the unsplit text is not shown first.
                tvContent.setAlpha(0);
                tvContent.setText(interest.getName());
                // getLineCount is only meaningful after layout, hence the check is posted to run
                // later; alpha is restored in both outcomes.
                tvContent.post(() -> {
                    if (tvContent.getLineCount() > 1) {
                        int index = interest.getName().indexOf("・") + 1;
                        String text = interest.getName().substring(0, index) + "\n" + interest.getName().substring(index);
                        tvContent.setText(text);
                    }
                    tvContent.setAlpha(1);
                });
            } else {
                tvContent.setText(interest.getName());
            }

            // The selected state gives the card its checked look from the item's flag.
            parentItem.setSelected(interest.isChecked());
            if (interest.isDisable()) {
                viewDisable.setVisibility(View.VISIBLE);
            } else {
                viewDisable.setVisibility(View.GONE);
            }
            // The background image is looked up by interest id, not by name.
            String url = TVerApp.getInterestsBackgroundImageURL(interest.getId());
            ImageLoader.LoadImageFull(context, url, imgItem);
            // After the exclusive item triggers a full refresh, focus moves back onto it when it
            // is rebound, and the flag is cleared so only that one rebind takes focus.
            if (notifyDataSetChanged && interest.getId().equals(ID_SELECT_NONE)) {
                notifyDataSetChanged = false;
                parentItem.requestFocus();
            }
            parentItem.setOnClickListener(view -> {
                // While the exclusive item is checked, clicks on other items are ignored; the
                // exclusive item itself can still be toggled.
                if (!interest.getId().equals(ID_SELECT_NONE) && isDisableAll) {
                    return;
                }
                boolean isChecked = !interest.isChecked();
                interest.setChecked(isChecked);
                parentItem.setSelected(isChecked);
                // Toggling the exclusive item sets disabled on every other item to match its new
                // checked state but leaves their checked flags unchanged; the rebind then shows or
                // hides the disable overlays.
                if (interest.getId().equals(ID_SELECT_NONE)) {
                    for (int i = 0; i < interests.size(); i++) {
                        if (!interests.get(i).getId().equals(ID_SELECT_NONE)) {
                            interests.get(i).setDisable(isChecked);
                        }
                    }
                    notifyDataSetChanged = true;
                    isDisableAll = isChecked;
                    notifyDataSetChanged();
                }
            });

            // Focused cards and checked cards get white text; unchecked cards that lose focus turn
            // gray.
            parentItem.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    tvContent.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    if (interest.isChecked()) {
                        tvContent.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        tvContent.setTextColor(context.getResources().getColor(R.color.gray_80));
                    }
                }
            });
        }
    }

    /**
     * Gets the interests.
     *
     * @return the interests
     */
    public List<DefaultInterest> getInterests() {
        // Returns the same list the adapter mutates, so its checked flags reflect the user's
        // clicks.
        return interests;
    }
}
