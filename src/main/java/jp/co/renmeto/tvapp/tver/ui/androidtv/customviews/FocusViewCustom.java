/*
 * Custom TV focus panel that shows details for the focused item in one of two stacked layers, each
 * with its own preview, title, episode, date, end time, ribbon, caption, description and provider
 * views. setData chooses the layer: a left or right focus move switches to the other layer, and
 * any other focus type refills the layer recorded in pageIndex. Each layer filler branches on the
 * item kind (special, series, live or plain episode) and sets text and visibility directly. For
 * special and series items it also starts async requests whose replies fill in the title,
 * description and provider later. The item is stored as the tag on that layer's title view, and
 * each reply checks this tag before writing, so replies for an item no longer shown are dropped.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.Content;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.calsazo.tver.basis.model.episode.epsode_content.EpisodeContent;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.listener.JsonCallback;
import jp.co.renmeto.tvapp.tver.bean.SpecialContentsResult;
import jp.co.renmeto.tvapp.util.ImageLoader;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/**
 * Views come in pairs with suffixes 1 and 2, one set per layer. The two sets are filled by
 * parallel methods and must be kept in step when either is changed.
 */
public class FocusViewCustom extends LinearLayout {
    private AppCompatTextView tvEpisode1;
    private AppCompatTextView tvDateTime1;
    private AppCompatTextView tvMovieEndTime1;
    private AppCompatTextView tvTitle1;
    private AppCompatTextView tvRibbon1;
    private AppCompatTextView tvDescription1;
    private AppCompatTextView tvProvider1;
    private AppCompatImageView imgSpecial1;
    private RelativeLayout frImage1;
    private AppCompatImageView imgPreview1;
    private AppCompatImageView imvLiveOverlay1;
    private ImageView imgCaption1;

    private AppCompatTextView tvEpisode2;
    private AppCompatTextView tvDateTime2;
    private AppCompatTextView tvMovieEndTime2;
    private AppCompatTextView tvTitle2;
    private AppCompatTextView tvRibbon2;
    private AppCompatTextView tvDescription2;
    private AppCompatTextView tvProvider2;
    private AppCompatImageView imgSpecial2;
    private RelativeLayout frImage2;
    private AppCompatImageView imgPreview2;
    private AppCompatImageView imvLiveOverlay2;
    private ImageView imgCaption2;

    private LinearLayout lnInfo1;
    private LinearLayout lnInfo2;

    /**
     * Position from the last setData call. getPosition returns it unchanged, and this class never
     * reads it otherwise.
     */
    private int position = 0;
    private RelativeLayout rlTopFocusItem1, rlTopFocusItem2;

    /**
     * Layer (1 or 2) last made visible by a left or right move. Other setData calls reuse it. It
     * starts at 1.
     */
    private int pageIndex = 1;

    public FocusViewCustom(Context context) {
        super(context);
        initView(context);
    }

    public FocusViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FocusViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this, so every cached view field is set before any public setter
     * can run.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this view as parent with attachToRoot true adds the inflated children directly
        // to this LinearLayout.
        View view = inflater.inflate(R.layout.layout_focus_view, this, true);
        rlTopFocusItem1 = view.findViewById(R.id.rlTopFocusItem1);
        lnInfo1 = view.findViewById(R.id.lnInfo1);
        tvEpisode1 = view.findViewById(R.id.tvEpisode1);
        tvDateTime1 = view.findViewById(R.id.tvDateTime1);
        tvMovieEndTime1 = view.findViewById(R.id.tvMovieEndTime1);
        tvTitle1 = view.findViewById(R.id.tvTitle1);
        imgSpecial1 = view.findViewById(R.id.imgSpecial1);
        frImage1 = view.findViewById(R.id.frImage1);
        imgPreview1 = view.findViewById(R.id.imgPreview1);
        imvLiveOverlay1 = view.findViewById(R.id.imvLiveOverlay1);
        imgCaption1 = view.findViewById(R.id.imgCaption1);
        tvRibbon1 = view.findViewById(R.id.tvRibbon1);
        tvDescription1 = view.findViewById(R.id.tvDescription1);
        tvProvider1 = view.findViewById(R.id.tvProvider1);

        rlTopFocusItem2 = view.findViewById(R.id.rlTopFocusItem2);
        lnInfo2 = view.findViewById(R.id.lnInfo2);
        tvEpisode2 = view.findViewById(R.id.tvEpisode2);
        tvDateTime2 = view.findViewById(R.id.tvDateTime2);
        tvMovieEndTime2 = view.findViewById(R.id.tvMovieEndTime2);
        tvTitle2 = view.findViewById(R.id.tvTitle2);
        imgSpecial2 = view.findViewById(R.id.imgSpecial2);
        frImage2 = view.findViewById(R.id.frImage2);
        imgPreview2 = view.findViewById(R.id.imgPreview2);
        imvLiveOverlay2 = view.findViewById(R.id.imvLiveOverlay2);
        imgCaption2 = view.findViewById(R.id.imgCaption2);
        tvRibbon2 = view.findViewById(R.id.tvRibbon2);
        tvDescription2 = view.findViewById(R.id.tvDescription2);
        tvProvider2 = view.findViewById(R.id.tvProvider2);
    }

    /**
     * Shows a plain title, subtitle and thumbnail on layer 1 without any remote request. pageIndex
     * is not changed.
     */
    public void setDataNoAnimate(String title, String subTitle, String thumbNail) {
        rlTopFocusItem1.setVisibility(View.VISIBLE);
        rlTopFocusItem2.setVisibility(View.GONE);
        ImageLoader.LoadImageFull(getContext(), thumbNail, imgPreview1);
        // Clearing the tag makes any async reply still pending for an earlier item fail its tag
        // check, so it leaves these views alone.
        tvTitle1.setTag(null);
        tvTitle1.setText(title);
        tvTitle1.setVisibility(View.VISIBLE);
        tvEpisode1.setText(subTitle);
        tvEpisode1.setVisibility(View.VISIBLE);
        tvDateTime1.setVisibility(View.GONE);
        tvMovieEndTime1.setVisibility(View.GONE);
    }

    /**
     * Records the position, then hides the description and provider rows on both layers before
     * routing the item. Only the series and special replies reveal those rows again.
     */
    public void setData(Context context, ContentListObject contentList, int offPosition, ClickFocusType clickFocusType) {
        position = offPosition;
        tvDescription1.setVisibility(View.GONE);
        tvProvider1.setVisibility(View.GONE);
        tvDescription2.setVisibility(View.GONE);
        tvProvider2.setVisibility(View.GONE);

        // A left or right move switches based on current visibility. If layer 1 is showing, layer
        // 2 is filled and shown and pageIndex becomes 2. Otherwise layer 1 is filled and pageIndex
        // becomes 1.
        if (clickFocusType == ClickFocusType.TYPE_RIGHT || clickFocusType == ClickFocusType.TYPE_LEFT) {
            if (rlTopFocusItem1.getVisibility() == VISIBLE) {
                pageIndex = 2;
                rlTopFocusItem1.setVisibility(View.GONE);
                rlTopFocusItem2.setVisibility(View.VISIBLE);
                setDataLayer2(contentList);
            } else {
                pageIndex = 1;
                rlTopFocusItem2.setVisibility(View.GONE);
                rlTopFocusItem1.setVisibility(View.VISIBLE);
                setDataLayer1(contentList);
            }
        } else {
            // Any other focus type stays on the recorded layer. For page 1, only layer 2 is hidden
            // and layer 1 keeps its current visibility. For page 2, layer 2 is shown and layer 1
            // is left as it is.
            if(pageIndex == 1){
                rlTopFocusItem2.setVisibility(View.GONE);
                setDataLayer1(contentList);
            }else{
                rlTopFocusItem2.setVisibility(View.VISIBLE);
                setDataLayer2(contentList);
            }

        }
    }

    public int getPosition() {
        return position;
    }

    /**
     * Fills layer 1 for one item. Special items hide every fixed row and wait for
     * getSpecialMainContent. Series items hide the rows and wait for getSeriesContent. Live items
     * go through handleTypeLive. Other items show the episode title, the end date and a
     * provider/date line.
     */
    private void setDataLayer1(ContentListObject contentListObject) {
        DebugLog.d("setDataLayer1", "start " + contentListObject.getType());
        // getContent() must be non-null: these debug lines dereference it before any branch runs.
        DebugLog.d("setDataLayer1", "getSeriesTitle=" + contentListObject.getContent().getSeriesTitle());
        DebugLog.d("setDataLayer1", "getTitle=" + contentListObject.getContent().getTitle());
        // Loads the preview for every kind of item, using the thumbnail URL that Utils derives
        // from the item.
        ImageLoader.LoadImageFull(getContext(), Utils.getThumbnailImageUrl(contentListObject), imgPreview1);
        // The tag must be set before any loader starts, because the async replies compare against
        // it.
        tvTitle1.setTag(contentListObject);
        // The title text is set but kept hidden. It appears only when the special-content reply
        // arrives.
        if (contentListObject.isSpecial()) {
            tvTitle1.setText(contentListObject.getContent().getTitle());
            tvTitle1.setVisibility(View.GONE);
            imgSpecial1.setVisibility(View.GONE);
            tvDateTime1.setVisibility(View.GONE);
            tvEpisode1.setVisibility(View.GONE);
            tvMovieEndTime1.setVisibility(View.GONE);
            imgCaption1.setVisibility(View.GONE);
            tvRibbon1.setVisibility(View.GONE);
            getSpecialMainContent(contentListObject, tvTitle1, tvDescription1, imgSpecial1);
        } else {
            imgSpecial1.setVisibility(View.GONE);
            // The ribbon is decided for every non-special item, whether series, live or episode.
            setRibbonLabel(tvRibbon1, contentListObject, contentListObject.getContent().getRibbonID());
            if (contentListObject.isSeries()) {
                tvDateTime1.setVisibility(View.GONE);
                tvMovieEndTime1.setVisibility(View.GONE);
                tvEpisode1.setVisibility(View.GONE);
                imgCaption1.setVisibility(View.GONE);
                tvTitle1.setVisibility(GONE);
                getSeriesContent(contentListObject, tvTitle1, tvDescription1, tvProvider1);
            } else {
                tvDateTime1.setVisibility(View.VISIBLE);
                tvEpisode1.setVisibility(View.VISIBLE);
                tvTitle1.setText(contentListObject.getContent().getSeriesTitle());
                tvTitle1.setVisibility(View.VISIBLE);

                if (contentListObject.isLive()) {
                    handleTypeLive(contentListObject, true);
                } else {
                    // Restores the episode style, since handleTypeLive or setDataLive may have
                    // resized or recoloured this same view for an earlier live item.
                    tvEpisode1.setTextColor(getResources().getColor(R.color.unfocused));
                    tvEpisode1.setTextSize(16);

                    tvMovieEndTime1.setVisibility(View.VISIBLE);
                    tvEpisode1.setText(contentListObject.getContent().getTitle());
                    tvMovieEndTime1.setText(Utils.getEndDate(contentListObject.getContent().getEndAt()));
                    // A null provider or date label becomes an empty string. The format puts two
                    // spaces between them, so if both are missing the line is just two spaces.
                    String providerName = (contentListObject.getContent().getProductionProviderName() != null) ? contentListObject.getContent().getProductionProviderName() : "";
                    String dateMonth = (contentListObject.getContent().getBroadcastDateLabel() != null) ? contentListObject.getContent().getBroadcastDateLabel() : "";
                    tvDateTime1.setText(String.format("%s  %s", providerName, dateMonth));
                }
                // The caption icon shows only when the content is flagged as subtitled.
                imgCaption1.setVisibility(contentListObject.getContent().isSubtitle() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Mirror of setDataLayer1 for the second set of views. handleTypeLive gets isLayer1 false
     * here, so it writes to the layer-2 views.
     */
    private void setDataLayer2(ContentListObject contentListObject) {
        DebugLog.d("setDataLayer2", "start");
        DebugLog.d("setDataLayer2", "getSeriesTitle=" + contentListObject.getContent().getSeriesTitle());
        DebugLog.d("setDataLayer2", "getTitle=" + contentListObject.getContent().getTitle());
        ImageLoader.LoadImageFull(getContext(), Utils.getThumbnailImageUrl(contentListObject), imgPreview2);
        tvTitle2.setTag(contentListObject);
        if (contentListObject.isSpecial()) {
            tvTitle2.setText(contentListObject.getContent().getTitle());
            tvTitle2.setVisibility(View.GONE);
            imgSpecial2.setVisibility(View.GONE);
            tvDateTime2.setVisibility(View.GONE);
            tvEpisode2.setVisibility(View.GONE);
            tvMovieEndTime2.setVisibility(View.GONE);
            imgCaption2.setVisibility(View.GONE);
            tvRibbon2.setVisibility(View.GONE);
            getSpecialMainContent(contentListObject, tvTitle2, tvDescription2, imgSpecial2);
        } else {
            imgSpecial2.setVisibility(View.GONE);
            setRibbonLabel(tvRibbon2, contentListObject, contentListObject.getContent().getRibbonID());
            if (contentListObject.isSeries()) {
                tvTitle2.setVisibility(GONE);
                tvDateTime2.setVisibility(View.GONE);
                tvMovieEndTime2.setVisibility(View.GONE);
                tvEpisode2.setVisibility(View.GONE);
                imgCaption2.setVisibility(View.GONE);
                getSeriesContent(contentListObject, tvTitle2, tvDescription2, tvProvider2);
            } else {
                tvDateTime2.setVisibility(View.VISIBLE);
                tvEpisode2.setVisibility(View.VISIBLE);
                tvTitle2.setText(contentListObject.getContent().getSeriesTitle());
                tvTitle2.setVisibility(View.VISIBLE);
                if (contentListObject.isLive()) {
                    handleTypeLive(contentListObject, false);
                } else {
                    tvEpisode2.setTextColor(getResources().getColor(R.color.unfocused));
                    tvEpisode2.setTextSize(16);
                    tvMovieEndTime2.setVisibility(View.VISIBLE);
                    tvEpisode2.setText(contentListObject.getContent().getTitle());
                    tvMovieEndTime2.setText(Utils.getEndDate(contentListObject.getContent().getEndAt()));
                    String providerName = (contentListObject.getContent().getProductionProviderName() != null) ? contentListObject.getContent().getProductionProviderName() : "";
                    String dateMonth = (contentListObject.getContent().getBroadcastDateLabel() != null) ? contentListObject.getContent().getBroadcastDateLabel() : "";
                    tvDateTime2.setText(String.format("%s  %s", providerName, dateMonth));
                }
                imgCaption2.setVisibility(contentListObject.getContent().isSubtitle() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Builds the provider/start-time line for a live item and decides whether it is
     * device-limited. The result is stored on the content together with whether the device is a
     * Fire TV. The label is then chosen from the value that isDeviceLimit reads back.
     */
    private void handleTypeLive(ContentListObject contentListObject, boolean isLayer1) {
        String providerName = "";
        String text = "";
        Content content = contentListObject.getContent();
        if (content != null) {
            long curDateGMT = TVerTV.getCurrentTime();
            boolean deviceLimit = false;
            // The item is limited only if the broadcast has ended, a DVR record exists, the DVR
            // window is still open and the DVR flag is set. For example, endAt 100, current time
            // 150, DVR end 200 with the flag set gives true; with a current time of 250 it gives
            // false.
            if ((content.getEndAt() <= curDateGMT) && content.getDvr() != null && (curDateGMT < content.getDvr().getEndAt() && content.getDvr().isDVR())) {
                deviceLimit = true;
            }
            contentListObject.getContent().setDeviceLimit(deviceLimit, Utils.isAmazonfireTV(getContext()));
            providerName = (content.getProductionProviderName() != null) ? content.getProductionProviderName() : "";
            // Provider and formatted start time are joined by one space and trimmed, so a missing
            // provider leaves no leading space.
            text = String.format("%s %s", providerName, Utils.getOnAirStartAt(content.getOnairStartAt())).trim();
        }
        // Device-limited items show the fixed live title at size 15 on the episode row and hide
        // the end time. The date row gets the provider/start line in both branches.
        if (contentListObject.getContent().isDeviceLimit()) {
            String strLiveTitle = tvEpisode1.getContext().getString(R.string.live_title);
            if (isLayer1) {
                tvEpisode1.setTextSize(15);
                tvMovieEndTime1.setVisibility(View.GONE);
                tvEpisode1.setText(strLiveTitle);
                tvDateTime1.setText(text);
            } else {
                tvEpisode2.setTextSize(15);
                tvMovieEndTime2.setVisibility(View.GONE);
                tvEpisode2.setText(strLiveTitle);
                tvDateTime2.setText(text);
            }
        } else {
            // Otherwise the views for the chosen layer are picked, and setDataLive shows the
            // item's own title in place of the fixed live label.
            AppCompatTextView episodeSubTitleLbl = isLayer1 ? tvEpisode1 : tvEpisode2;
            AppCompatTextView episodeTitleLbl = isLayer1 ? tvDateTime1 : tvDateTime2;
            AppCompatTextView movieEndTime = isLayer1 ? tvMovieEndTime1 : tvMovieEndTime2;
            setDataLive(episodeSubTitleLbl, episodeTitleLbl, movieEndTime, contentListObject.getContent().getTitle(), text);
        }
    }

    /**
     * The size 16 and white colour set here stay until setDataLayer1 or setDataLayer2 restore the
     * unfocused style for a non-live item.
     */
    private void setDataLive(TextView episodeSubTitleLbl, TextView episodeTitleLbl, TextView movieEndTime, String title, String detailText) {
        episodeSubTitleLbl.setTextSize(16);
        movieEndTime.setVisibility(View.GONE);
        episodeSubTitleLbl.setText(title);
        episodeSubTitleLbl.setTextColor(getResources().getColor(R.color.white));
        episodeTitleLbl.setText(detailText);
    }

    /**
     * Loads series details for the given views. Responses are async; a reply is ignored when its
     * copy has since been given a different item.
     */
    private void getSeriesContent(ContentListObject contentResultObj, AppCompatTextView tvTitle, AppCompatTextView tvDescription, AppCompatTextView tvProviderName) {
        // The request URL is built from the content id and its version number.
        int version = contentResultObj.getContent().getVersion();
        String jsonStr = TVerApp.getSeriesContentDataURL(contentResultObj.getContent().getId(), version);

        DebugLog.e("rrr", "jsonStr : " + jsonStr);
        // The reply is parsed with Gson into EpisodeContent. Title, description and provider are
        // each shown only when non-empty and hidden otherwise. An error reply changes nothing, so
        // the rows stay hidden as setData left them.
        Utils.getJson(jsonStr, new JsonCallback() {
            @Override
            public void success(String result) {
                // This is an identity check against the object captured for this request, not
                // equals, so another object with equal data still counts as a different item.
                if (tvTitle.getTag() != contentResultObj) {
                    return;
                }
                EpisodeContent episodeContent = new Gson().fromJson(result, EpisodeContent.class);

                String description = episodeContent.getDescription();

                // The reply is expected to contain a broadcast provider object, because it is
                // dereferenced directly.
                String providerName = episodeContent.getBroadcastProviderObject().getName();

                if (episodeContent.getTitle() != null && !episodeContent.getTitle().isEmpty()) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(episodeContent.getTitle());
                } else {
                    tvTitle.setVisibility(View.GONE);
                }

                if (description != null && !description.isEmpty()) {
                    tvDescription.setVisibility(View.VISIBLE);
                    tvDescription.setText(description);
                } else {
                    tvDescription.setVisibility(View.GONE);
                }

                if (providerName != null && !providerName.isEmpty()) {
                    tvProviderName.setVisibility(View.VISIBLE);
                    tvProviderName.setText(providerName);
                } else {
                    tvProviderName.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String error) {

            }
        });
    }

    /**
     * Items of type specialMain first fetch the special contents list and use the id and version
     * of its first entry. Other special items are looked up by their own id and version. The
     * item's type must be non-null.
     */
    private void getSpecialMainContent(ContentListObject item, AppCompatTextView tvTitle, AppCompatTextView tvDescription, ImageView imgSpecial) {
        if (item.getType().equals("specialMain")) {
            TVerApp.callSpecialContents(item.getContent().getId(), new TVerAppCallback<TVerAppResponse, TVerAppError>() {
                private static final String TAG = "callSpecialContentsDetail";

                @Override
                public void onSuccess(TVerAppResponse tVerAppResponse) {
                    // Drops the list reply if the layer's title tag no longer holds this item.
                    if (tvTitle.getTag() != item) {
                        return;
                    }
                    DebugLog.d(TAG, tVerAppResponse.getResult());
                    SpecialContentsResult specialContentsResult = new Gson().fromJson(tVerAppResponse.getResult(), SpecialContentsResult.class);
                    if (specialContentsResult.specialContents != null && specialContentsResult.specialContents.size() > 0) {
                        ContentListObject contentListObject = specialContentsResult.specialContents.get(0);
                        int version = contentListObject.getContent().getVersion();
                        String id = contentListObject.getContent().getId();
                        getSpecialContent(id, version, tvTitle, tvDescription, imgSpecial);
                    } else {
                        tvTitle.setVisibility(View.VISIBLE);
                        imgSpecial.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(TVerAppError tVerAppError) {
                    // On failure only a log line is written, so the title and icon stay hidden.
                    DebugLog.d(TAG, tVerAppError.getMessage());
                }
            });
        } else {
            getSpecialContent(item.getContent().getId(), item.getContent().getVersion(), tvTitle, tvDescription, imgSpecial);
        }
    }

    /**
     * Captures the title tag when the request is made instead of taking the item. This lets the
     * specialMain path, which passes the first list entry's id, still compare against the focused
     * item.
     */
    private void getSpecialContent(String content_id, int version, AppCompatTextView tvTitle, AppCompatTextView tvDescription, ImageView imgSpecial) {
        String jsonStr = TVerApp.getSpecialContentDataURL(content_id, version);
        final Object tag = tvTitle.getTag();

        DebugLog.e("rrr", "jsonStr : " + jsonStr);
        Utils.getJson(jsonStr, new JsonCallback() {
            @Override
            public void success(String result) {
                if (tvTitle.getTag() != tag) {
                    return;
                }
                EpisodeContent episodeContent = new Gson().fromJson(result, EpisodeContent.class);

                String description = episodeContent.getDescription();

                // Title and special icon are shown together once a reply for the still-focused
                // item arrives, whatever the description holds.
                tvTitle.setVisibility(View.VISIBLE);
                imgSpecial.setVisibility(View.VISIBLE);
                if (description != null && !description.isEmpty()) {
                    tvDescription.setVisibility(View.VISIBLE);
                    tvDescription.setText(description);
                } else {
                    tvDescription.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String error) {

            }
        });
    }

    /**
     * A non-zero ribbonID shows the label from Utils.getRibbonLabel. With zero, a live item whose
     * live type is 2 gets the special-edition text and the live status background, and all others
     * hide the ribbon. For example, ribbonID 0, type live and live type 1 hides it.
     */
    public void setRibbonLabel(AppCompatTextView tvRibbon, ContentListObject item, int ribbonID) {
        // リボンあり
        if (ribbonID != 0) {
            tvRibbon.setText(Utils.getRibbonLabel(ribbonID));
            tvRibbon.setVisibility(View.VISIBLE);
            // リボン無し
        } else {
            // SpecialEditionラベル
            if (item.getType() != null && item.getType().equals("live") && item.getContent().getLiveType() == 2) {
                tvRibbon.setText(getResources().getText(R.string.live_special_ribbon));
                tvRibbon.setBackground(getResources().getDrawable(R.drawable.bg_live_status));
                tvRibbon.setVisibility(View.VISIBLE);
            } else {
                tvRibbon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the live ribbon drawable on the overlay view only for items whose type is live, and
     * hides the overlay otherwise. The type must be non-null, since equals is called on it.
     */
    private void setImageOverlay(Context context, ContentListObject item, ImageView overlayItem) {
        if (item.getType().equals("live")) {
            overlayItem.setVisibility(View.VISIBLE);
            ImageLoader.LoadImageForTv(context, R.drawable.live_ribbon_528, overlayItem);
        } else {
            overlayItem.setVisibility(View.GONE);
        }
    }

}
