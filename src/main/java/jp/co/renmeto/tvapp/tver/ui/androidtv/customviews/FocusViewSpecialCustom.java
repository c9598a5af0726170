/*
 * Drives a two-page focus panel for a TV screen. setDataNoAnimate shows a special's header on page
 * one, with a favourite button whose state is kept in isRegistered, mFavorite and mMainId. setData
 * shows one content item at a time, switching between page one and page two when it gets a left or
 * right focus event. Clicking the favourite button calls the register or unregister API. On
 * success it updates both these fields and the SpecialMain passed in, repaints the button through
 * checkIsMyListRegistered and sends an event log. isClickButtonFavorite ignores further clicks
 * while a request is pending, and pageIndex remembers which page setData last filled.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.Content;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.bean.SpecialContentsResult;
import jp.co.renmeto.tvapp.util.ImageLoader;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/**
 * Keeps a reference to each view of both pages. Page one (the "1" fields) also serves the special
 * header, and page two (the "2" fields) is used only by setData.
 */
public class FocusViewSpecialCustom extends LinearLayout {

    private RelativeLayout rlTopFocusItem1;
    private RelativeLayout btnAddMyList;
    private LinearLayout lnInfo1;
    private AppCompatTextView tvEpisode1;
    private AppCompatTextView tvDateTime1;
    private AppCompatTextView tvMovieEndTime1;
    private AppCompatTextView tvTitle1;
    private AppCompatImageView imgSpecial1;
    private RelativeLayout frImage1;
    private AppCompatImageView imgPreview1;
    private AppCompatImageView imvLiveOverlay1;
    private AppCompatImageView imvLiveOverlay2;
    private AppCompatTextView tvTitleCate;
    private ImageView imgCaption1;
    private AppCompatButton btnShowMore;
    private AppCompatTextView tvRibbon1;
    private RelativeLayout rlTopFocusItem2;
    private LinearLayout lnInfo2;
    private AppCompatTextView tvEpisode2;
    private AppCompatTextView tvDateTime2;
    private AppCompatTextView tvMovieEndTime2;
    private AppCompatTextView tvTitle2;
    private AppCompatImageView imgSpecial2;
    private RelativeLayout frImage2;
    private AppCompatImageView imgPreview2;
    private ImageView imgCaption2;
    private AppCompatTextView tvRibbon2;

    private AppCompatTextView titleBtnAddMyList;
    private AppCompatTextView labelAddMyList;
    private AppCompatTextView favoriteCount;
    private ImageView icFavorite;

    /**
     * Content id of the special, taken from specialMain.content in setDataNoAnimate. It is the key
     * sent to the favourite APIs and part of the event log label.
     */
    private String mMainId ;

    private ImageView ivThumbnail;

    /**
     * Stays -1 until setData stores the caller's position, and getPosition returns it unchanged.
     */
    private int position = -1;
    /**
     * Either 1 or 2: the page setData last filled. It starts at 1, so a first call that is not
     * left or right fills page one.
     */
    private int pageIndex = 1;
    private boolean isSection = false;

    /**
     * Whether the shown special is in favourites. checkIsMyListRegistered, the focus listener and
     * the click handler all read it, and only the API success callbacks change it after
     * setDataNoAnimate.
     */
    private boolean isRegistered = false;
    /**
     * True from a favourite click until its callback clears it, so repeated presses do not send
     * overlapping requests.
     */
    private boolean isClickButtonFavorite = false;
    /**
     * Favourite count, kept as a double because SpecialMain supplies it that way. Success
     * callbacks change it by one, and Utils.formatNumberCount formats it for display.
     */
    private double mFavorite = 0.0;

    public FocusViewSpecialCustom(Context context) {
        super(context);
        initView(context);
    }

    public FocusViewSpecialCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FocusViewSpecialCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so the view fields are looked up before any setter can run.
     * Inflating with attachToRoot true puts the layout's children directly under this
     * LinearLayout, so findViewById on the returned view finds them.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.layout_focus_special_view_custom, this, true);
        rlTopFocusItem1 = (RelativeLayout) v.findViewById(R.id.rlTopFocusItem1);
        btnAddMyList = (RelativeLayout) v.findViewById(R.id.btnAddMyList);
        lnInfo1 = (LinearLayout) v.findViewById(R.id.lnInfo1);
        tvEpisode1 = (AppCompatTextView) v.findViewById(R.id.tvEpisode1);
        tvDateTime1 = (AppCompatTextView) v.findViewById(R.id.tvDateTime1);
        tvMovieEndTime1 = (AppCompatTextView) v.findViewById(R.id.tvMovieEndTime1);
        tvTitle1 = (AppCompatTextView) v.findViewById(R.id.tvTitle1);
        imgSpecial1 = (AppCompatImageView) v.findViewById(R.id.imgSpecial1);
        frImage1 = (RelativeLayout) v.findViewById(R.id.frImage1);
        imgPreview1 = (AppCompatImageView) v.findViewById(R.id.imgPreview1);
        imvLiveOverlay1 = (AppCompatImageView) v.findViewById(R.id.imvLiveOverlay1);
        tvTitleCate = (AppCompatTextView) v.findViewById(R.id.tvTitleCate);
        imgCaption1 = (ImageView) v.findViewById(R.id.imgCaption1);
        btnShowMore = (AppCompatButton) v.findViewById(R.id.btnShowMore);
        tvRibbon1 = (AppCompatTextView) v.findViewById(R.id.tvRibbon1);
        rlTopFocusItem2 = (RelativeLayout) v.findViewById(R.id.rlTopFocusItem2);
        lnInfo2 = (LinearLayout) v.findViewById(R.id.lnInfo2);
        tvEpisode2 = (AppCompatTextView) v.findViewById(R.id.tvEpisode2);
        tvDateTime2 = (AppCompatTextView) v.findViewById(R.id.tvDateTime2);
        tvMovieEndTime2 = (AppCompatTextView) v.findViewById(R.id.tvMovieEndTime2);
        tvTitle2 = (AppCompatTextView) v.findViewById(R.id.tvTitle2);
        imgSpecial2 = (AppCompatImageView) v.findViewById(R.id.imgSpecial2);
        frImage2 = (RelativeLayout) v.findViewById(R.id.frImage2);
        imgPreview2 = (AppCompatImageView) v.findViewById(R.id.imgPreview2);
        imvLiveOverlay2 = (AppCompatImageView) v.findViewById(R.id.imvLiveOverlay2);
        imgCaption2 = (ImageView) v.findViewById(R.id.imgCaption2);
        tvRibbon2 = (AppCompatTextView) v.findViewById(R.id.tvRibbon2);
        titleBtnAddMyList = (AppCompatTextView) v.findViewById(R.id.titleBtnAddMyList);
        labelAddMyList = (AppCompatTextView) v.findViewById(R.id.labelAddMyList);
        favoriteCount = (AppCompatTextView) v.findViewById(R.id.favoriteCount);
        icFavorite = (ImageView) v.findViewById(R.id.ic_favorite);
        ivThumbnail = (ImageView)v.findViewById(R.id.ivThumbnail);
    }

    /**
     * Reads resources from the application-wide context, not from this view's own context.
     * getResources() is still used in the setData path.
     */
    public Resources getResource(){
        return TVerApplication.context.getResources();
    }

    /**
     * Repaints the favourite button from isRegistered and whether the button has focus right now.
     * Registration sets the selected state, the label text and bold or normal weight. Focus
     * chooses the colours: white with the focused icon when focused, otherwise blue highlight when
     * registered or the unfocused grey when not. The count is rewritten on every call.
     */
    public void checkIsMyListRegistered() {
        if (isRegistered) {
            btnAddMyList.setSelected(true);
            titleBtnAddMyList.setText("登録済み");
            titleBtnAddMyList.setTypeface(Typeface.DEFAULT_BOLD);
            if (btnAddMyList.isFocused()) {
                titleBtnAddMyList.setTextColor(getResource().getColor(R.color.white));
                labelAddMyList.setTextColor(getResource().getColor(R.color.white));
                favoriteCount.setTextColor(getResource().getColor(R.color.white));
                icFavorite.setImageDrawable(getResource().getDrawable(R.drawable.ic_fav_focused));
            } else {
                titleBtnAddMyList.setTextColor(getResource().getColor(R.color.color_blue_highlight));
                labelAddMyList.setTextColor(getResource().getColor(R.color.color_blue_highlight));
                favoriteCount.setTextColor(getResource().getColor(R.color.color_blue_highlight));
                icFavorite.setImageDrawable(getResource().getDrawable(R.drawable.ic_fav_blue));
            }
        } else {
            btnAddMyList.setSelected(false);
            titleBtnAddMyList.setText("お気に入り");
            titleBtnAddMyList.setTypeface(Typeface.DEFAULT);

            if (btnAddMyList.isFocused()){
                titleBtnAddMyList.setTextColor(getResource().getColor(R.color.white));
                labelAddMyList.setTextColor(getResource().getColor(R.color.white));
                favoriteCount.setTextColor(getResource().getColor(R.color.white));
                icFavorite.setImageDrawable(getResource().getDrawable(R.drawable.ic_fav_focused));
            } else {
                titleBtnAddMyList.setTextColor(getResource().getColor(R.color.unfocused));
                labelAddMyList.setTextColor(getResource().getColor(R.color.unfocused));
                favoriteCount.setTextColor(getResource().getColor(R.color.unfocused));
                icFavorite.setImageDrawable(getResource().getDrawable(R.drawable.ic_fav_gray));
            }

        }
        // Whichever branch ran, the count shown comes from mFavorite. For example, 12.0 is passed
        // with the flag true to Utils.formatNumberCount, which decides the final text.
        favoriteCount.setText(Utils.formatNumberCount(mFavorite,true));
    }

    /**
     * Fills page one with a special's header and hides page two, without touching pageIndex.
     * Calling it again replaces the more-button, focus and click listeners, and the new ones
     * capture the new title and specialMain.
     */
    public void setDataNoAnimate(final String title, final String subtitle,
                                 String mainImageProxyURL, final String thumbnailUrl,
                                 final SpecialContentsResult.SpecialMain specialMain,
                                 final IClickShowMoreListener iClickShowMoreListener) {

        rlTopFocusItem1.setVisibility(View.VISIBLE);
        btnAddMyList.setVisibility(View.VISIBLE);
        rlTopFocusItem2.setVisibility(View.GONE);

        // Both images load before the texts are set. The main image goes into the preview slot and
        // the thumbnail into ivThumbnail.
        ImageLoader.LoadImageFull(getContext(), mainImageProxyURL, imgPreview1);
        ImageLoader.LoadImageFull(getContext(), thumbnailUrl, ivThumbnail);
        tvTitle1.setText(title);
        tvEpisode1.setVisibility(View.VISIBLE);
        tvEpisode1.setText(subtitle);
        // The subtitle is grey here, while setDataLayer1 sets this same view to white or the
        // unfocused colour when it shows content.
        tvEpisode1.setTextColor(getResource().getColor(R.color.gray_80));
        tvDateTime1.setVisibility(View.GONE);
        tvMovieEndTime1.setVisibility(View.GONE);
        imvLiveOverlay1.setVisibility(View.GONE);
        tvRibbon1.setVisibility(View.GONE);
        // These three fields must be set before checkIsMyListRegistered runs below, because it and
        // the listeners read them. specialMain.content must not be null.
        isRegistered = specialMain.getIsFavorite();
        mFavorite = specialMain.getFavoriteCount();
        mMainId = specialMain.content.getId();

        checkIsMyListRegistered();
        // Line count is only known after tvEpisode1 is laid out with the new text, so the check is
        // posted to run after layout instead of running now.
        tvEpisode1.post(new Runnable() {
            @Override
            public void run() {
                // When the subtitle takes more than three lines, getLineEnd(2) gives the offset
                // just past the third line. One more character is dropped to make room for "...".
                // For example, if the third line ends at 120, the text becomes the first 119
                // characters plus "...". The title is then held to two lines and the special and
                // caption images are hidden to free space.
                if (tvEpisode1.getLineCount() > 3){
                    int position = tvEpisode1.getLayout().getLineEnd(2);
                    String subTitle = subtitle.substring(0,position - 1) + "...";
                    tvEpisode1.setText(subTitle);

                    tvTitle1.setMaxLines(2);
                    imgSpecial1.setVisibility(View.GONE);
                    imgCaption1.setVisibility(View.GONE);
                    // The more button is visible only when text was cut, and isShowMoreShowing
                    // reports that state.
                    btnShowMore.setVisibility(View.VISIBLE);
                } else {
                    btnShowMore.setVisibility(View.GONE);
                }
            }
        });

        // The listener gets the panel title, not the subtitle, so the receiver must look up the
        // full text itself.
        btnShowMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                iClickShowMoreListener.onClickShowMore(title);
            }
        });

        // Uses the same colour rules as checkIsMyListRegistered, so moving focus restyles the
        // button without touching its text. On gaining focus everything turns white whatever the
        // registration state. On losing focus the colour and weight follow isRegistered.
        btnAddMyList.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    titleBtnAddMyList.setTextColor(getResource().getColor(R.color.white));
                    labelAddMyList.setTextColor(getResource().getColor(R.color.white));
                    favoriteCount.setTextColor(getResource().getColor(R.color.white));
                    icFavorite.setImageDrawable(getResource().getDrawable(R.drawable.ic_fav_focused));
                } else {
                    if (isRegistered) {
                        titleBtnAddMyList.setTypeface(Typeface.DEFAULT_BOLD);
                        titleBtnAddMyList.setTextColor(getResource().getColor(R.color.color_blue_highlight));
                        labelAddMyList.setTextColor(getResource().getColor(R.color.color_blue_highlight));
                        favoriteCount.setTextColor(getResource().getColor(R.color.color_blue_highlight));
                        icFavorite.setImageDrawable(getResource().getDrawable(R.drawable.ic_fav_blue));
                    } else {
                        titleBtnAddMyList.setTypeface(Typeface.DEFAULT);
                        titleBtnAddMyList.setTextColor(getResource().getColor(R.color.unfocused));
                        labelAddMyList.setTextColor(getResource().getColor(R.color.unfocused));
                        favoriteCount.setTextColor(getResource().getColor(R.color.unfocused));
                        icFavorite.setImageDrawable(getResource().getDrawable(R.drawable.ic_fav_gray));
                    }
                }
            }
        });
        // Whether to unregister or register is decided from isRegistered at click time. The guard
        // is set before the asynchronous call, so presses made while waiting return at once.
        btnAddMyList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickButtonFavorite) {
                    return;
                }

                isClickButtonFavorite = true;

                if (isRegistered) {
                    TVerApp.callFavoriteSpecialUnregister(mMainId, new TVerAppCallback<TVerAppResponse, TVerAppError>() {
                        @Override
                        public void onSuccess(TVerAppResponse tVerAppResponse) {
                            // Nothing changes unless a response arrives, and then the local fields
                            // and specialMain are updated together. A later setDataNoAnimate with
                            // the same specialMain therefore shows the new state.
                            if (tVerAppResponse != null) {
                                DebugLog.w("FavoriteSpecialUnregister", "TVerAppResponse " + tVerAppResponse.getResult());

                                isRegistered = false;
                                specialMain.setIsFavorite(false);
                                titleBtnAddMyList.setText("お気に入り");
                                btnAddMyList.setSelected(false);

                                // The count never drops below zero: 0.0 stays 0.0, while 5.0
                                // becomes 4.0.
                                if (mFavorite != 0.0) {
                                    mFavorite = mFavorite - 1;
                                }
                                specialMain.setFavoriteCount(mFavorite);
                                // Runs after the fields are updated, so the colours and icon match
                                // the new state and the current focus. The text and selected state
                                // set just above are rewritten with the same values.
                                checkIsMyListRegistered();
                                // The guard is released before logging, so the button accepts
                                // clicks again once the state is final.
                                isClickButtonFavorite = false;
                                sendFavoriteEventLog("fav/remove", mMainId);
                            }
                        }

                        @Override
                        public void onFailure(TVerAppError tVerAppError) {
                            // A failure only releases the guard. isRegistered, the count and the
                            // button keep their previous state.
                            if (tVerAppError != null) {
                                isClickButtonFavorite = false;
                                DebugLog.w("FavoriteSpecialUnregister", "TVerAppError " + tVerAppError.getMessage());
                            }
                        }
                    });
                } else {
                    TVerApp.callFavoriteSpecialRegister(mMainId, new TVerAppCallback<TVerAppResponse, TVerAppError>() {
                        @Override
                        public void onSuccess(TVerAppResponse tVerAppResponse) {
                            if (tVerAppResponse != null) {
                                DebugLog.w("FavoriteSpecialRegister", "TVerAppResponse " + tVerAppResponse.getResult());

                                isRegistered = true;
                                specialMain.setIsFavorite(true);
                                titleBtnAddMyList.setText("登録済み");
                                btnAddMyList.setSelected(true);

                                // Registering adds one with no upper bound, for example 4.0
                                // becomes 5.0.
                                mFavorite = mFavorite + 1;
                                specialMain.setFavoriteCount(mFavorite);
                                checkIsMyListRegistered();
                                isClickButtonFavorite = false;
                                sendFavoriteEventLog("fav/add", mMainId);
                            }
                        }

                        @Override
                        public void onFailure(TVerAppError tVerAppError) {
                            if (tVerAppError != null) {
                                // As with unregistering, a failure leaves the favourite state
                                // untouched and only allows a new click.
                                isClickButtonFavorite = false;
                                DebugLog.w("FavoriteSpecialRegister", "TVerAppError " + tVerAppError.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds one event with the given action, category "app" and a label made from the special's
     * id. For example, id "a1" gives the label "/special/a1".
     */
    private void sendFavoriteEventLog(String action, String id) {
        TVerTag.sendEventLog(new EventLogParams()
            .setAction(action)
            .setCategory("app")
            .setLabel("/special/" + id));
    }

    /**
     * Callback for the more button. It receives the title that setDataNoAnimate was given.
     */
    public interface IClickShowMoreListener {
        void onClickShowMore(String title);
    }

    public void setIsFromSection(boolean isFromSection) {
        this.isSection = isFromSection;
    }

    /**
     * The null check means this returns false rather than failing if the button was not found at
     * inflation.
     */
    public boolean isShowMoreShowing() {
        return btnShowMore != null && btnShowMore.getVisibility() == VISIBLE;
    }

    /**
     * True only when the more button is both visible and focused.
     */
    public boolean isShowMoreFocused() {
        return btnShowMore != null && btnShowMore.getVisibility() == VISIBLE && btnShowMore.isFocused();
    }

    public View getViewShowMore() {
        return btnShowMore;
    }

    public View getViewBtnAddMyList() {
        return btnAddMyList;
    }

    /**
     * Returns -1 until setData has stored a position.
     */
    public int getPosition() {
        return position;
    }

    /**
     * Sets the heading text and shows it.
     */
    public void setTitleCard(String title) {
        tvTitleCate.setText(title);
        tvTitleCate.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the favourite button, since items shown here have none. A left or right event flips
     * pages: if page one is visible, page two is filled and shown, otherwise page one. Any other
     * event refills the page pageIndex names without flipping. For example, after setDataNoAnimate
     * page one is visible. TYPE_RIGHT fills page two and sets pageIndex to 2, a later
     * non-directional call refills page two, and TYPE_LEFT goes back to page one.
     */
    public void setData(Context context, ContentListObject contentListObject, int position, ClickFocusType focusClickEventType) {
        this.position = position;
        btnAddMyList.setVisibility(View.GONE);

        // The flip is decided by page one's current visibility, not by pageIndex. pageIndex only
        // records the result for later non-directional calls.
        if (focusClickEventType == ClickFocusType.TYPE_RIGHT || focusClickEventType == ClickFocusType.TYPE_LEFT) {
            if (rlTopFocusItem1.getVisibility() == VISIBLE) {
                pageIndex = 2;
                rlTopFocusItem1.setVisibility(View.GONE);
                rlTopFocusItem2.setVisibility(View.VISIBLE);
                setDataLayer2(contentListObject);
            } else {
                pageIndex = 1;
                rlTopFocusItem2.setVisibility(View.GONE);
                rlTopFocusItem1.setVisibility(View.VISIBLE);
                setDataLayer1(contentListObject);
            }
        } else {
            if (pageIndex == 1) {
                rlTopFocusItem2.setVisibility(View.GONE);
                rlTopFocusItem1.setVisibility(View.VISIBLE);
                setDataLayer1(contentListObject);
            } else {
                rlTopFocusItem2.setVisibility(View.VISIBLE);
                rlTopFocusItem1.setVisibility(View.GONE);
                setDataLayer2(contentListObject);
            }
        }
    }

    /**
     * Special and series items show only the content title and hide the episode, date, end time,
     * caption and ribbon views. Other items use the series title as the headline and the content
     * title as the episode line. They also get a ribbon, either the live handling or an end date
     * plus a provider and date line, and a caption icon when the content has subtitles.
     */
    private void setDataLayer1(ContentListObject contentListObject) {
        ImageLoader.LoadImageFull(getContext(), Utils.getThumbnailImageUrl(contentListObject), imgPreview1);
        // The episode colour is reset to white first because an earlier non-live call may have
        // left it in the unfocused colour. The live device-limit path does not set the colour
        // itself.
        tvEpisode1.setTextColor(getResource().getColor(R.color.white));

        if (contentListObject.isSpecial()) {
            tvTitle1.setText(contentListObject.getContent().getTitle());
            tvDateTime1.setVisibility(View.GONE);
            tvMovieEndTime1.setVisibility(View.GONE);
            tvEpisode1.setVisibility(View.GONE);
            imgCaption1.setVisibility(View.GONE);
            tvRibbon1.setVisibility(View.GONE);
        } else if (contentListObject.isSeries()) {
            tvDateTime1.setVisibility(View.GONE);
            tvMovieEndTime1.setVisibility(View.GONE);
            tvEpisode1.setVisibility(View.GONE);
            imgCaption1.setVisibility(View.GONE);
            tvRibbon1.setVisibility(View.GONE);
            tvTitle1.setText(contentListObject.getContent().getTitle());
        } else {
            tvTitle1.setText(contentListObject.getContent().getSeriesTitle());
            tvDateTime1.setVisibility(View.VISIBLE);
            tvEpisode1.setVisibility(View.VISIBLE);
            setRibbonLabel(tvRibbon1, contentListObject, contentListObject.getContent().getRibbonID());

            if (contentListObject.isLive()) {
                handleTypeLive(contentListObject, true);
            } else {
                tvEpisode1.setTextColor(getResources().getColor(R.color.unfocused));
                tvEpisode1.setTextSize(16);
                tvEpisode1.setText(contentListObject.getContent().getTitle());
                tvMovieEndTime1.setVisibility(View.VISIBLE);
                tvMovieEndTime1.setText(Utils.getEndDate(contentListObject.getContent().getEndAt()));
                // A null provider or date label becomes an empty string so the format never prints
                // "null". Two spaces separate the parts and are not trimmed. For example, provider
                // "P" with no label gives "P  ".
                String productionProvider = contentListObject.getContent().getProductionProviderName() != null ? contentListObject.getContent().getProductionProviderName() : "";
                String broadcastDateLabel = contentListObject.getContent().getBroadcastDateLabel() != null ? contentListObject.getContent().getBroadcastDateLabel() : "";
                tvDateTime1.setText(String.format("%s  %s", productionProvider, broadcastDateLabel));
            }
            // The caption icon is set only here. The special and series branches always hide it.
            imgCaption1.setVisibility(contentListObject.getContent().isSubtitle() ? VISIBLE : GONE);
        }
    }

    /**
     * Page-two copy of setDataLayer1 that uses the "2" views. Unlike page one, it does not reset
     * the episode colour before branching.
     */
    private void setDataLayer2(ContentListObject contentListObject) {
        ImageLoader.LoadImageFull(getContext(), Utils.getThumbnailImageUrl(contentListObject), imgPreview2);
        if (contentListObject.isSpecial()) {
            tvTitle2.setText(contentListObject.getContent().getTitle());
            tvDateTime2.setVisibility(View.GONE);
            tvMovieEndTime2.setVisibility(View.GONE);
            tvEpisode2.setVisibility(View.GONE);
            imgCaption2.setVisibility(View.GONE);
            tvRibbon2.setVisibility(View.GONE);
        } else if (contentListObject.isSeries()) {
            tvDateTime2.setVisibility(View.GONE);
            tvMovieEndTime2.setVisibility(View.GONE);
            tvEpisode2.setVisibility(View.GONE);
            imgCaption2.setVisibility(View.GONE);
            tvRibbon2.setVisibility(View.GONE);
            tvTitle2.setText(contentListObject.getContent().getTitle());
        } else {
            tvTitle2.setText(contentListObject.getContent().getSeriesTitle());
            tvDateTime2.setVisibility(View.VISIBLE);
            tvEpisode2.setVisibility(View.VISIBLE);
            setRibbonLabel(tvRibbon2, contentListObject, contentListObject.getContent().getRibbonID());

            if (contentListObject.isLive()) {
                handleTypeLive(contentListObject, false);
            } else {
                tvEpisode2.setTextColor(getResources().getColor(R.color.unfocused));
                tvEpisode2.setTextSize(16);
                tvMovieEndTime2.setVisibility(View.VISIBLE);
                tvEpisode2.setText(contentListObject.getContent().getTitle());
                tvMovieEndTime2.setText(Utils.getEndDate(contentListObject.getContent().getEndAt()));
                String productionProvider = contentListObject.getContent().getProductionProviderName() != null ? contentListObject.getContent().getProductionProviderName() : "";
                String broadcastDateLabel = contentListObject.getContent().getBroadcastDateLabel() != null ? contentListObject.getContent().getBroadcastDateLabel() : "";
                tvDateTime2.setText(String.format("%s  %s", productionProvider, broadcastDateLabel));
            }
            imgCaption2.setVisibility(contentListObject.getContent().isSubtitle() ? VISIBLE : GONE);
        }
    }

    /**
     * Fills the episode and date lines of the chosen page for a live item. It first checks whether
     * the broadcast has ended while its DVR window is still open. For example, with end 100, now
     * 150, DVR end 200 and the DVR flag true, the check is true. With now at 250, or with no DVR,
     * it is false.
     */
    private void handleTypeLive(ContentListObject contentListObject, boolean firstLayout) {
        Content content = contentListObject.getContent();
        String strContent = "";
        if (content != null) {
            long currentTime = TVerTV.getCurrentTime();
            boolean isDeviceLimit = content.getEndAt() <= currentTime
                && content.getDvr() != null
                && currentTime < content.getDvr().getEndAt()
                && content.getDvr().isDVR();

            // The computed value and the Utils.isAmazonfireTV result are both handed to the
            // content. The branch below reads isDeviceLimit() back, so the content object's
            // combination of the two decides which layout is used.
            contentListObject.getContent().setDeviceLimit(isDeviceLimit, Utils.isAmazonfireTV(getContext()));

            if (content.getProductionProviderName() != null) {
                strContent = content.getProductionProviderName();
            }
            // With no provider name the format starts with a space, and trim removes it, so only
            // the start-time text remains.
            strContent = String.format("%s %s", strContent,
                Utils.getOnAirStartAt(content.getOnairStartAt()));
            strContent = strContent.trim();
        }

        // In the device-limited case, the live_title string replaces the content title at size 15,
        // the end time is hidden and the provider and start line goes in the date view. Both pages
        // read the string through tvEpisode1's context.
        if (contentListObject.getContent().isDeviceLimit()) {
            String liveLimited = tvEpisode1.getContext().getString(R.string.live_title);
            if (firstLayout) {
                tvEpisode1.setTextSize(15);
                tvMovieEndTime1.setVisibility(View.GONE);
                tvEpisode1.setText(liveLimited);
                tvDateTime1.setText(strContent);
            } else {
                tvEpisode2.setTextSize(15);
                tvMovieEndTime2.setVisibility(View.GONE);
                tvEpisode2.setText(liveLimited);
                tvDateTime2.setText(strContent);
            }
        } else {
            // Otherwise the ternaries pick the three views of the requested page, and setDataLive
            // fills them with the content title and the same provider and start line.
            setDataLive(firstLayout ? tvEpisode1 : tvEpisode2,
                firstLayout ? tvDateTime1 : tvDateTime2,
                firstLayout ? tvMovieEndTime1 : tvMovieEndTime2,
                contentListObject.getContent().getTitle(), strContent);
        }
    }

    /**
     * Sets the live layout on the given views: episode at size 16 in white with the title, end
     * time hidden, and the provider and start line in the date view.
     */
    private void setDataLive(TextView tvEpisode, TextView tvDateTime, TextView tvMovieEndTime, String title, String strContent) {
        tvEpisode.setTextSize(16);
        tvMovieEndTime.setVisibility(View.GONE);
        tvEpisode.setText(title);
        tvEpisode.setTextColor(getResources().getColor(R.color.white));
        tvDateTime.setText(strContent);
    }

    /**
     * A non-zero ribbonID wins and takes its text from Utils.getRibbonLabel. Otherwise a "live"
     * item whose live type is 2 gets the special live ribbon on the live status background. Any
     * other item hides the ribbon. The type null check comes first, so a missing type falls
     * through to hiding.
     */
    public void setRibbonLabel(AppCompatTextView tvRibbon, ContentListObject contentListObject, int ribbonID) {
        if (ribbonID != 0) {
            tvRibbon.setText(Utils.getRibbonLabel(ribbonID));
            tvRibbon.setVisibility(VISIBLE);
        } else if (contentListObject.getType() != null &&
            contentListObject.getType().equals("live") &&
            contentListObject.getContent().getLiveType() == 2) {
            tvRibbon.setText(getResources().getText(R.string.live_special_ribbon));
            tvRibbon.setBackground(getResources().getDrawable(R.drawable.bg_live_status));
            tvRibbon.setVisibility(VISIBLE);
        } else {
            tvRibbon.setVisibility(GONE);
        }
    }

    /**
     * Shows the live ribbon image in the given view for items of type "live" and hides the view
     * for all other types.
     */
    private void setImageOverlay(Context context, ContentListObject contentHome,
                                 ImageView imageView) {
        if (contentHome.getType().equals("live")) {
            imageView.setVisibility(VISIBLE);
            ImageLoader.LoadImageForTv(context, R.drawable.live_ribbon_528, imageView);
        } else {
            imageView.setVisibility(GONE);
        }
    }
}
