/*
 * Builds focusable VideoCardView cards for Leanback rows and grids, and fills them from three
 * kinds of item. For ContentListObject items, the presenter's integer type picks one branch, which
 * sets position, title, subtitle, thumbnail and badges. String[] and TopData items turn the card
 * into a list or load-more button with column -1. The type, tab name, sort key and listener are
 * fixed by the constructor, so one presenter serves one row style. After every bind the card is
 * measured, and its height goes into a static field shared by all instances.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.Presenter;

import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.bean.TopData;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.VideoCardView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IVideoCardSelectedListener;
import jp.co.renmeto.tvapp.util.ImageLoader;
import jp.co.renmeto.tvapp.util.Utils;
import jp.renmeto.appsdk.TVerApp;

/**
 * A CardPresenter is used to generate Views and bind Objects to them on demand.
 */
public class CardPresenter extends Presenter {
    private static final String TAG = "CardPresenter";
    /**
     * Grid width in columns. Types 16 and 22, and type 17 on the "all" tab, split a flat item
     * index into column = index % 5 and row = index / 5.
     */
    public static final int NUM_COLUMNS = 5;
    /**
     * Overwritten at the end of every bind with the last measured card height, whichever presenter
     * instance did the binding.
     */
    public static int itemHeight;
    private int type;
    private IVideoCardSelectedListener iVideoCardSelectedListener;
    private String mNameTab;
    private String mSortKey;
    private boolean isSection;
    /**
     * These default to empty strings because only one constructor sets them, yet
     * onCreateViewHolder passes them to every VideoCardView it creates.
     */
    private String mComponentType = "";
    private String mFragment = "";
    private List<Integer> mViewTypes = null;

    public CardPresenter(int type) {
        this.type = type;
    }

    public CardPresenter(int type, View.OnFocusChangeListener onFocusChangeListener) {
        this.type = type;
    }

    public CardPresenter(int type, IVideoCardSelectedListener videoCardSelectedListener) {
        this.type = type;
        this.iVideoCardSelectedListener = videoCardSelectedListener;
    }

    /**
     * Type 17 reads both mNameTab and mSortKey during binding, and only this constructor sets
     * them.
     */
    public CardPresenter(int type, String nameTab, String sortKey,IVideoCardSelectedListener videoCardSelectedListener) {
        this.type = type;
        this.mSortKey = sortKey;
        this.mNameTab = nameTab;
        this.iVideoCardSelectedListener = videoCardSelectedListener;
    }

    public CardPresenter(int type, boolean isSection) {
        this.type = type;
        this.isSection = isSection;
    }

    public CardPresenter(int type, IVideoCardSelectedListener videoCardSelectedListener, String componentType, String fragment) {
        this.type = type;
        this.iVideoCardSelectedListener = videoCardSelectedListener;
        this.mComponentType = componentType;
        this.mFragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Component type and fragment name are given at creation, so they stay the same for every
        // item this view holder later shows.
        VideoCardView videoCardView = new VideoCardView(parent.getContext(), type, mComponentType, mFragment);
        videoCardView.setFocusable(true);
        videoCardView.setFocusableInTouchMode(true);
        return new ViewHolder(videoCardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        if (item instanceof ContentListObject) {
            ContentListObject cardData = (ContentListObject) item;
            VideoCardView videoCardView = (VideoCardView) viewHolder.view;
            // A recycled view may last have been a button card, so the list button is cleared
            // before content is bound.
            videoCardView.unsetListButton();
            // Set on each content bind. The card receives null when the presenter was built by a
            // constructor that takes no listener.
            videoCardView.setVideoCardSelectedListener(iVideoCardSelectedListener);
            if (type == 1 || type == 12) {
                videoCardView.setRowPosition(cardData.rowPosition);
                videoCardView.setPosition(cardData.position);
                setTitleView(cardData, videoCardView);

                loadImageView(viewHolder.view.getContext(), cardData, videoCardView.getImagePreview());
                setImageOverlay(viewHolder.view.getContext(), cardData, videoCardView.getImageOverlay());
                // Types 1 and 12 show the rank through setRanking. Types 4, 6 and 21 use the
                // ranking image instead.
                videoCardView.setRanking(cardData.getRank());
                videoCardView.visibleNewState(cardData.isNew() ? View.VISIBLE : View.GONE);
            } else if (type == 2) {
                videoCardView.setRowPosition(cardData.rowPosition);
                videoCardView.setPosition(cardData.position);
                String title = cardData.getContent().getSeriesTitle();
                // A missing series title becomes an empty string, so the recycled card does not
                // keep the previous item's title.
                if (title != null) {
                    videoCardView.setTitle(title);
                } else {
                    videoCardView.setTitle("");
                }
                videoCardView.setSubtitle(cardData.getContent().getTitle());


                // Unavailable content shows the bundled na_image_dark drawable instead of
                // requesting its thumbnail URL.
                if (!cardData.getContent().getIsAvailable()) {
                    ImageLoader.LoadImageForTv(viewHolder.view.getContext(), R.drawable.na_image_dark, videoCardView.getImagePreview());
                } else {
                    loadImageView(viewHolder.view.getContext(), cardData, videoCardView.getImagePreview());
                }
                setImageOverlay(viewHolder.view.getContext(), cardData, videoCardView.getImageOverlay());

                // The expiry label is built from the content's end time by Utils.getEndDate.
                videoCardView.setExpire(Utils.getEndDate(cardData.getContent().getEndAt()));
            } else if (type == 3) {
                videoCardView.setRowPosition(cardData.rowPosition);
                videoCardView.setPosition(cardData.position);
                String title = cardData.getContent().getSeriesTitle();
                if (title != null) {
                    videoCardView.setTitle(title);
                } else {
                    videoCardView.setTitle("");
                }
                videoCardView.setSubtitle(cardData.getContent().getTitle());

                loadImageView(viewHolder.view.getContext(), cardData, videoCardView.getImagePreview());
                setImageOverlay(viewHolder.view.getContext(), cardData, videoCardView.getImageOverlay());

                videoCardView.setDate(cardData.getContent().getBroadcastDateLabel());
                // Type 3 cards show the broadcast date label and hide the time field.
                videoCardView.hiddenTime();
            } else if (type == 4 || type == 6) {
                videoCardView.setRowPosition(cardData.rowPosition);
                videoCardView.setPosition(cardData.position);
                setTitleView(cardData, videoCardView);

                loadImageView(viewHolder.view.getContext(), cardData, videoCardView.getImagePreview());
                setImageOverlay(viewHolder.view.getContext(), cardData, videoCardView.getImageOverlay());
                // Ranking cards always bind with multiple catch-up off and the ranking image
                // visible, with the rank taken from the item.
                videoCardView.setMultipleCatchup(false);
                videoCardView.visibleNewState(cardData.isNew() ? View.VISIBLE : View.GONE);
                videoCardView.setImgRanking(cardData.getRank(), false);
                videoCardView.showImgRanking(true);
            } else if (type == 5 || type == 18) {
                videoCardView.setRowPosition(cardData.rowPosition);
                videoCardView.setPosition(cardData.position);
                setTitleView(cardData, videoCardView);

                // Only type 5 with a series ID loads the series thumbnail. Type 18, or a null
                // series ID, falls back to the card thumbnail from loadImageView.
                if (type == 5 && cardData.getContent().getSeriesID() != null) {
                    int idVersion = cardData.getContent().getVersion();
                    String url = TVerApp.getSeriesThumbnailURL(cardData.getContent().getSeriesID(), idVersion, TVerApp.ThumbnailSize.SMALL);
                    ImageLoader.LoadImage(viewHolder.view.getContext(), url, videoCardView.getImagePreview());
                } else {
                    loadImageView(viewHolder.view.getContext(), cardData, videoCardView.getImagePreview());
                }
                setImageOverlay(viewHolder.view.getContext(), cardData, videoCardView.getImageOverlay());
                videoCardView.visibleNewState(cardData.isNew() ? View.VISIBLE : View.GONE);
            } else if (type == 7) {
                // Type 7 cards always report row 0 and column 0, whatever position the item
                // carries.
                videoCardView.setRowPosition(0);
                videoCardView.setPosition(0);
                // Series items show their own title with an empty subtitle. Any other type shows
                // series title over content title. getType() must be non-null here.
                if (cardData.getType().equals("series")) {
                    videoCardView.setTitle(cardData.getContent().getTitle());
                    videoCardView.setSubtitle("");
                } else {
                    videoCardView.setTitle(cardData.getContent().getSeriesTitle());
                    videoCardView.setSubtitle(cardData.getContent().getTitle());
                }
                loadImageView(viewHolder.view.getContext(), cardData, videoCardView.getImagePreview());
                setImageOverlay(viewHolder.view.getContext(), cardData, videoCardView.getImageOverlay());

            } else if (type == 10 || type == 19) {
                videoCardView.setRowPosition(cardData.rowPosition);
                videoCardView.setPosition(cardData.position);
                DebugLog.d("syncColumnPosition ", videoCardView.getRowPosition() + ":" + videoCardView.getPosition());

                String title = cardData.getContent().getSeriesTitle();
                if (title != null) {
                    videoCardView.setTitle(title);
                } else {
                    videoCardView.setTitle("");
                }
                videoCardView.setSubtitle(cardData.getContent().getTitle());

                loadImageView(viewHolder.view.getContext(), cardData, videoCardView.getImagePreview());

                videoCardView.visibleNewState(cardData.isNew() ? View.VISIBLE : View.GONE);

                // These types show the on-air start formatted by Utils rather than the broadcast
                // date label, plus the device-limit flag.
                videoCardView.setBroadcastDate(Utils.getOnAirStartAt(cardData.getContent().getOnairStartAt()));

                videoCardView.setTvDeviceLimit(cardData.getContent().isDeviceLimit());
            }else if(type == 16) {
                // Example: posItem 12 gives column 12 % 5 = 2 and row 12 / 5 = 2. posItem 0 gives
                // column 0, row 0, the same as the formula would.
                videoCardView.setPosition(cardData.getPosItem() != 0 ? cardData.getPosItem() % NUM_COLUMNS : 0);
                videoCardView.setRowPosition(cardData.getPosItem() != 0 ? cardData.getPosItem() / NUM_COLUMNS : 0);
                if (cardData.getType().equals("series")) {
                    videoCardView.setTitle(cardData.getContent().getTitle());
                } else {
                    videoCardView.setTitle(cardData.getContent().getSeriesTitle());
                    videoCardView.setSubtitle(cardData.getContent().getTitle());
                }
                // Edge tags for grid navigation: index 0 gets both tags, 1–4 get the top tag, and
                // 5, 10, 15… get the left tag. Other indices, such as 7, get no tag from this
                // branch.
                if (cardData.getPosItem() == 0) {
                    videoCardView.setTag("TAG_LEFT_EDGE,TAG_TOP_EDGE");
                } else if (1 <= cardData.getPosItem() && cardData.getPosItem() < NUM_COLUMNS) {
                    videoCardView.setTag("TAG_TOP_EDGE");
                } else if (cardData.getPosItem() % NUM_COLUMNS == 0) {
                    videoCardView.setTag("TAG_LEFT_EDGE");
                }
                // Called after the title and subtitle are set.
                videoCardView.initTextSizeTitle();
                loadImageView(viewHolder.view.getContext(), cardData, videoCardView.getImagePreview());
                setImageOverlay(viewHolder.view.getContext(), cardData, videoCardView.getImageOverlay());
            } else if (type == 17) {
                // On the "all" tab the flat index is split into grid column and row. Other tabs
                // use the row and column the item already carries.
                if (mNameTab != null && mNameTab.equals("all")) {
                    videoCardView.setPosition(cardData.getPosItem() != 0 ? cardData.getPosItem() % NUM_COLUMNS : 0);
                    videoCardView.setRowPosition(cardData.getPosItem() != 0 ? cardData.getPosItem() / NUM_COLUMNS : 0);
                } else {
                    videoCardView.setRowPosition(cardData.rowPosition);
                    videoCardView.setPosition(cardData.position);
                }
                // Tags are derived from the values just set on the card, so the same rules cover
                // both position sources.
                if (videoCardView.getPosition() == 0 && videoCardView.getRowPosition() == 0) {
                    videoCardView.setTag("TAG_LEFT_EDGE,TAG_TOP_EDGE");
                } else if (videoCardView.getPosition() == 0) {
                    videoCardView.setTag("TAG_LEFT_EDGE");
                } else if (videoCardView.getRowPosition() == 0) {
                    videoCardView.setTag("TAG_TOP_EDGE");
                }
                // The "series" tab shows only the content title. Other tabs show series title
                // (empty if missing) over content title.
                if (mNameTab.equals("series")) {
                    videoCardView.setTitle(cardData.getContent().getTitle());
                } else {
                    String title = cardData.getContent().getSeriesTitle();
                    if (title != null) {
                        videoCardView.setTitle(title);
                    } else {
                        videoCardView.setTitle("");
                    }
                    videoCardView.setSubtitle(cardData.getContent().getTitle());
                }
                loadImageView(viewHolder.view.getContext(), cardData, videoCardView.getImagePreview());
                setImageOverlay(viewHolder.view.getContext(), cardData, videoCardView.getImageOverlay());

                videoCardView.visibleNewState(cardData.isNew() ? View.VISIBLE : View.GONE);
                // The sort key picks the date line. open_at shows the broadcast label. close_at
                // shows expiry, except for a live item whose content is in DVR at the current
                // time. Other keys show neither.
                if (mSortKey.equals("open_at")) {
                    videoCardView.setBroadcastDate(cardData.getContent().getBroadcastDateLabel());
                } else if (mSortKey.equals("close_at")) {
                    if (!(cardData.isLive() && cardData.getContent().isDVR(TVerTV.getCurrentTime()))) {
                        videoCardView.setExpire(Utils.getEndDate(cardData.getContent().getEndAt()));
                    }
                }
                if (cardData.getResume() != null) {
                    try {
                        // Integer percentage, with the multiplication done first. Example: 300
                        // viewed of 1200 gives 300*100/1200 = 25, whereas 300/1200*100 would be 0.
                        // A zero duration throws ArithmeticException, which is swallowed, so no
                        // progress is set.
                        int rate = cardData.getResume().getLastViewedDuration() * 100 / cardData.getResume().getContentDuration();
                        videoCardView.setProgress(rate);
                    } catch (Exception e) {
                    }
                }
            } else if (type == 22) {
                // Same index-to-grid split and edge tags as type 16, with the availability check
                // and expiry of type 2.
                videoCardView.setPosition(cardData.getPosItem() != 0 ? cardData.getPosItem() % NUM_COLUMNS : 0);
                videoCardView.setRowPosition(cardData.getPosItem() != 0 ? cardData.getPosItem() / NUM_COLUMNS : 0);

                if (cardData.getPosItem() == 0) {
                    videoCardView.setTag("TAG_LEFT_EDGE,TAG_TOP_EDGE");
                } else if (1 <= cardData.getPosItem() && cardData.getPosItem() < NUM_COLUMNS) {
                    videoCardView.setTag("TAG_TOP_EDGE");
                } else if (cardData.getPosItem() % NUM_COLUMNS == 0) {
                    videoCardView.setTag("TAG_LEFT_EDGE");
                }

                String title = cardData.getContent().getSeriesTitle();
                if (title != null) {
                    videoCardView.setTitle(title);
                } else {
                    videoCardView.setTitle("");
                }
                videoCardView.setSubtitle(cardData.getContent().getTitle());

                if (!cardData.getContent().getIsAvailable()) {
                    ImageLoader.LoadImageForTv(viewHolder.view.getContext(), R.drawable.na_image_dark, videoCardView.getImagePreview());
                } else {
                    loadImageView(viewHolder.view.getContext(), cardData, videoCardView.getImagePreview());
                }
                setImageOverlay(viewHolder.view.getContext(), cardData, videoCardView.getImageOverlay());

                videoCardView.setExpire(Utils.getEndDate(cardData.getContent().getEndAt()));
            } else if (type == 8) {
                videoCardView.setRowPosition(cardData.rowPosition);
                videoCardView.setPosition(cardData.position);
                // Edge tags come straight from the item's own row and column: column 0 gives left,
                // row 0 gives top, and both give both.
                if ((cardData.position == 0) && (cardData.rowPosition == 0)) {
                    videoCardView.setTag("TAG_LEFT_EDGE,TAG_TOP_EDGE");
                } else if (cardData.position == 0) {
                    videoCardView.setTag("TAG_LEFT_EDGE");
                } else if (cardData.rowPosition == 0) {
                    videoCardView.setTag("TAG_TOP_EDGE");
                }

                setTitleView(cardData, videoCardView);

                String title = cardData.getContent().getSeriesTitle();
                if (title != null) {
                    videoCardView.setTitle(title);
                } else {
                    videoCardView.setTitle("");
                }
                // The series title and content title set here take the final values on the card,
                // after setTitleView above.
                videoCardView.setSubtitle(cardData.getContent().getTitle());

                loadImageView(viewHolder.view.getContext(), cardData, videoCardView.getImagePreview());
                setImageOverlay(viewHolder.view.getContext(), cardData, videoCardView.getImageOverlay());

                videoCardView.visibleNewState(cardData.isNew() ? View.VISIBLE : View.GONE);

                if (cardData.getResume() != null) {
                    int progress = 0;
                    // A zero or negative duration leaves progress at 0 instead of dividing.
                    // Example: 90 viewed of 360 gives 25.
                    if(cardData.getResume().getContentDuration() > 0) {
                        progress = cardData.getResume().getLastViewedDuration() * 100 / cardData.getResume().getContentDuration();
                    }
                    videoCardView.setProgress(progress);
                }
            } else if (type == 21) {
                videoCardView.setRowPosition(cardData.rowPosition);
                videoCardView.setPosition(cardData.position);
                setTitleView(cardData, videoCardView);

                int idVersion = cardData.getContent().getVersion();
                // Type 21 always builds the series thumbnail URL from the series ID and version.
                // It has no fallback to loadImageView and no overlay step.
                String url = TVerApp.getSeriesThumbnailURL(cardData.getContent().getSeriesID(), idVersion, TVerApp.ThumbnailSize.SMALL);
                ImageLoader.LoadImage(viewHolder.view.getContext(), url, videoCardView.getImagePreview());
                videoCardView.visibleNewState(cardData.isNew() ? View.VISIBLE : View.GONE);
                videoCardView.setImgRanking(cardData.getRank(), false);
                videoCardView.showImgRanking(true);
            } else {
                videoCardView.setRowPosition(cardData.rowPosition);
                videoCardView.setPosition(cardData.position);
                if (cardData.getType().equals("series")) {
                    videoCardView.setTitle(cardData.getContent().getTitle());
                } else {
                    videoCardView.setTitle(cardData.getContent().getSeriesTitle());
                    videoCardView.setSubtitle(cardData.getContent().getTitle());
                }
                loadImageView(viewHolder.view.getContext(), cardData, videoCardView.getImagePreview());
                // Type 20 skips setImageOverlay. Every other type reaching this branch has its
                // overlay hidden.
                if (type != 20) {
                    setImageOverlay(viewHolder.view.getContext(), cardData, videoCardView.getImageOverlay());
                }
            }
        } else if (item instanceof String[]) {
            String[] data = (String[]) item;
            VideoCardView videoCardView = (VideoCardView) viewHolder.view;
            if (type == 6) {
                videoCardView.setVideoCardSelectedListener(iVideoCardSelectedListener);
            }
            // A third element, when present, is parsed as the row. Text that is not numeric makes
            // parseInt throw NumberFormatException.
            if (2 < data.length) {
                videoCardView.setRowPosition(Integer.parseInt(data[2]));
            }
            // Column -1 marks the card as a button rather than content.
            videoCardView.setPosition(-1);
            videoCardView.setListButton("一覧へ");
            videoCardView.showImgRanking(false);
        } else if (item instanceof TopData) {
            TopData topData = (TopData) item;
            VideoCardView videoCardView = (VideoCardView) viewHolder.view;
            // Only type 6 attaches the listener to button cards built from TopData.
            if (type == 6) {
                videoCardView.setVideoCardSelectedListener(iVideoCardSelectedListener);
            } else if (type == 10 || type == 19) {
                videoCardView.setPosition(topData.getPosition());
            }
            if (topData != null) {
                videoCardView.setRowPosition(topData.getPosition());
            }
            // Every TopData card leaves this method with column -1, the same button marker that
            // String[] items get.
            videoCardView.setPosition(-1);
            // A label of "next" gives the two-line load-more text. Any other label gives the list
            // text. getLabel() must be non-null.
            if (topData.getLabel().equals("next")) {
                videoCardView.setListButton("続きを\n読み込む");
            } else {
                videoCardView.setListButton("一覧へ");
            }
            // Ranking row types hide the ranking image on their button card.
            if (type == 6 || type == 4 || type == 21) {
                videoCardView.showImgRanking(false);
            }
        }
        //height of item
        viewHolder.view.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs with size 0, so the stored height is the card's
        // natural height, unconstrained by its parent.
        itemHeight = viewHolder.view.getMeasuredHeight();
    }

    /**
     * Maps item type to title: series uses the title, episode and live use the series title,
     * talent uses the name, and anything else uses the title. Subtitles are left alone.
     */
    private void setTitleView(ContentListObject cardData, VideoCardView videoCardView) {
        if (cardData.getType().equals("series")) {
            videoCardView.setTitle(cardData.getContent().getTitle());
        } else if (cardData.getType().equals("episode")) {
            videoCardView.setTitle(cardData.getContent().getSeriesTitle());
        } else if (cardData.getType().equals("live")) {
            videoCardView.setTitle(cardData.getContent().getSeriesTitle());
        } else if (cardData.getType().equals("talent")) {
            videoCardView.setTitle(cardData.getContent().getName());
        } else {
            videoCardView.setTitle(cardData.getContent().getTitle());
        }
    }

    private void loadImageView(Context context, ContentListObject cardData, ImageView imageView) {
        // A version of 0 is sent as 1. Example: version 0 builds the URL with 1, and version 3
        // builds it with 3.
        int idVersion = cardData.getContent().getVersion() != 0 ? cardData.getContent().getVersion() : 1;
        String url = Utils.getThumbnailImageUrlCard(cardData.getType(), cardData.getContent().getId(), idVersion);
        DebugLog.d("LoadImage", url);

        ImageLoader.LoadImage(context, url, imageView);
    }

    private void setImageOverlay(Context context, ContentListObject cardData, ImageView target) {
        // Context and item are ignored, so every branch that calls this ends with the overlay
        // hidden.
        target.setVisibility(View.GONE);
    }

    /**
     * Clears the card before the view holder is recycled for another item.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ((VideoCardView) viewHolder.view).clear();
    }
}
