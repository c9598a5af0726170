/*
 * Builds focusable VideoCardSearchView cards for search results and fills them from
 * ContentListObject items, ignoring items of any other class. Type 15 gives a series card that
 * shows only the title and a series thumbnail. Every other type gives an episode card with series
 * title, episode title, broadcast date and an episode thumbnail. The View passed to the
 * constructor is handed to each card when it is created.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.VideoCardSearchView;
import jp.co.renmeto.tvapp.util.ImageLoader;
import jp.renmeto.appsdk.TVerApp;

public class CardSearchPresenter extends Presenter {
    private static final String TAG = "CardPresenter";
    private int type;
    private View view;

    public CardSearchPresenter(int type,View view) {
        this.type = type;
        this.view = view;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        VideoCardSearchView videoCardSearchView = new VideoCardSearchView(parent.getContext(),view);
        videoCardSearchView.setFocusable(true);
        videoCardSearchView.setFocusableInTouchMode(true);
        return new ViewHolder(videoCardSearchView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        if (item instanceof ContentListObject) {
            ContentListObject cardData = (ContentListObject) item;
            VideoCardSearchView videoCardSearchView = (VideoCardSearchView) viewHolder.view;
            // Clears any list button left from an earlier bind of this recycled view.
            videoCardSearchView.unsetListButton();
            if (type == 15) {
                videoCardSearchView.setRowPosition(cardData.rowPosition);
                videoCardSearchView.setPosition(cardData.position);
                videoCardSearchView.setTitle(cardData.getContent().getTitle());

                // The series thumbnail URL is built from the content's own ID and version at small
                // size. The series ID field is not used.
                String url = TVerApp.getSeriesThumbnailURL(cardData.getContent().getId(), cardData.getContent().getVersion(), TVerApp.ThumbnailSize.SMALL);
                ImageLoader.LoadImage(viewHolder.view.getContext(), url, videoCardSearchView.getImagePreview());
            } else {
                videoCardSearchView.setRowPosition(cardData.rowPosition);
                videoCardSearchView.setPosition(cardData.position);
                videoCardSearchView.setTitle(cardData.getContent().getSeriesTitle());
                videoCardSearchView.setSubtitle(cardData.getContent().getTitle());
                videoCardSearchView.setBroadcastDate(cardData.getContent().getBroadcastDateLabel());

                // Episode thumbnails use the content's own version.
                String url = TVerApp.getEpisodeThumbnailURL(cardData.getContent().getId(), cardData.getContent().getVersion(), TVerApp.ThumbnailSize.SMALL);
                ImageLoader.LoadImage(viewHolder.view.getContext(), url, videoCardSearchView.getImagePreview());
            }
        }
    }

    /**
     * Clears the card before its view holder is reused for another result.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ((VideoCardSearchView) viewHolder.view).clear();
    }
}
