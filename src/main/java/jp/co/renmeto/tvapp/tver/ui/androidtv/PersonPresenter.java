/*
 * Leanback presenter that creates focusable person cards and binds ContentListObject items to
 * them. Binding sets the card's position, row position, name and favourite state, and loads a
 * medium thumbnail. The thumbnail is the talent's own image when getExistsThumbnail is true,
 * otherwise the default talent image. Items of any other type leave the card as it was.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.PersonCardView;
import jp.co.renmeto.tvapp.util.ImageLoader;
import jp.renmeto.appsdk.TVerApp;

public class PersonPresenter extends Presenter {

    private static final String TAG = "CardPresenter";

    /**
     * Optional; set only by the one-argument constructor, and attached to every card created while
     * it is non-null.
     */
    private View.OnFocusChangeListener onFocusChangeListener;

    public PersonPresenter() {
    }

    public PersonPresenter(View.OnFocusChangeListener listener) {
        onFocusChangeListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        DebugLog.d(TAG, "onCreateViewHolder");
        PersonCardView cardView = new PersonCardView(parent.getContext());

        // Focusable in touch mode as well, so the card can take focus whatever the input.
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        if (onFocusChangeListener != null)
            cardView.setOnFocusChangeListener(onFocusChangeListener);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        if (item instanceof ContentListObject) {
            ContentListObject data = (ContentListObject) item;
            PersonCardView cardView = (PersonCardView) viewHolder.view;
            DebugLog.d(TAG, "onBindViewHolder");

            // Copies the item's grid coordinates onto the card.
            cardView.setPosition(data.position);
            cardView.setRowPosition(data.rowPosition);
            if(data.getContent().getExistsThumbnail()) {
                ImageLoader.LoadImage(viewHolder.view.getContext(),
                        TVerApp.getTalentThumbnailURL(data.getContent().getId(), data.getContent().getVersion(), TVerApp.ThumbnailSize.MEDIUM),
                        cardView.getImagePreview(), true);
            } else  {
                ImageLoader.LoadImage(viewHolder.view.getContext(),
                        TVerApp.getTalentDefaultThumbnailURL(TVerApp.ThumbnailSize.MEDIUM),
                        cardView.getImagePreview(), true);
            }
            cardView.setPersonName(data.getContent().getName());
            // A null favourite skips the update, so a recycled card keeps the favourite state from
            // the item it showed before.
            if (data.getFavorite() != null)
                cardView.setImageFavorite(data.getFavorite());
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        DebugLog.d(TAG, "onUnbindViewHolder");
        // The cast holds because every holder comes from onCreateViewHolder.
        PersonCardView cardView = (PersonCardView) viewHolder.view;
        // Remove references to images
        cardView.setImageView(null);
    }
}
