/*
 * Builds focusable header cards for a Leanback row and fills each one from a CardHeader item. Each
 * card is created with the presenter's type. Every bind copies the item's position, title and
 * selected state onto the card. Items of any other class leave the card as it was.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import jp.co.calsazo.tver.basis.model.episode.CardHeader;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.HeaderCardView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IVideoCardSelectedListener;

/**
 * Generates HeaderCardViews and binds CardHeader items to them on demand.
 */
public class CardHeaderPresenter extends Presenter {
    private static final String TAG = "CardPresenter";
    private IVideoCardSelectedListener iVideoCardSelectedListener;
    private int type;

    public CardHeaderPresenter(int type) {
        this.type = type;
    }

    public CardHeaderPresenter(int type, View.OnFocusChangeListener onFocusChangeListener) {
        this.type = type;
    }

    public CardHeaderPresenter(int type, IVideoCardSelectedListener videoCardSelectedListener) {
        this.type = type;
        this.iVideoCardSelectedListener = videoCardSelectedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The type is fixed in the constructor, so every card this presenter creates uses the same
        // layout variant.
        HeaderCardView headerCardView = new HeaderCardView(parent.getContext(), type);
        headerCardView.setFocusable(true);
        headerCardView.setFocusableInTouchMode(true);
        return new ViewHolder(headerCardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        if (item instanceof CardHeader) {
            CardHeader cardData = (CardHeader) item;
            HeaderCardView headerCardView = (HeaderCardView) viewHolder.view;
            headerCardView.setPosition(cardData.getPosition());
            headerCardView.setTitle(cardData.getTitle());
            // The selected flag picks the card background, so rebinding after a selection change
            // updates the highlight.
            headerCardView.setBackground(cardData.isSeleted());
        }
    }

    /**
     * Nothing is reset on unbind, because the next bind of a CardHeader overwrites position, title
     * and background.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
