/*
 * Shows details of the focused content item in one of two stacked, identically built layers. It
 * switches layers when focus moves left or right and refills the current layer otherwise. setData
 * picks the layer from pageIndex and layer 1's current visibility. setDataLayer1 or setDataLayer2
 * then loads the thumbnail, hides every text view and re-shows those the item's kind needs. Items
 * that are neither special, ranked nor live get their texts from a series JSON request, whose
 * reply is applied only if contentGeneration has not moved on. setDataNoAnimate fills layer 1
 * directly from plain strings.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.calsazo.tver.basis.model.episode.epsode_content.EpisodeContent;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.listener.JsonCallback;
import jp.co.renmeto.tvapp.util.ImageLoader;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.renmeto.appsdk.TVerApp;

public class FocusViewCustomNew extends LinearLayout {

    /**
     * Layer 1 views, looked up once in initView; tvTitleCate is the one heading view and has no
     * layer-2 twin.
     */
    private RelativeLayout rlTopFocusItem1;
    private LinearLayout lnInfo1;
    private AppCompatTextView tvEpisode1;
    private AppCompatTextView tvDateTime1;
    private AppCompatTextView tvMovieEndTime1;
    private AppCompatTextView tvTitle1;
    private AppCompatImageView imgSpecial1;
    private RelativeLayout frImage1;
    private AppCompatImageView imgPreview1;
    private AppCompatImageView imvLiveOverlay1;
    private AppCompatTextView tvTitleCate;
    private ImageView imgCaption1;
    private AppCompatTextView tvRibbon1;
    private AppCompatTextView tvDescription1;

    /**
     * Layer 2 holds the same views as layer 1, so setDataLayer2 can repeat setDataLayer1 step for
     * step on the other layer.
     */
    private RelativeLayout rlTopFocusItem2;
    private LinearLayout lnInfo2;
    private AppCompatTextView tvEpisode2;
    private AppCompatTextView tvDateTime2;
    private AppCompatTextView tvMovieEndTime2;
    private AppCompatTextView tvTitle2;
    private AppCompatImageView imgSpecial2;
    private RelativeLayout frImage2;
    private AppCompatImageView imgPreview2;
    private AppCompatImageView imvLiveOverlay2;
    private ImageView imgCaption2;
    private AppCompatTextView tvRibbon2;
    private AppCompatTextView tvDescription2;

    /**
     * Index handed in by the last setData call and returned by getPosition; setDataNoAnimate
     * leaves it unchanged.
     */
    private int position = 0;
    /**
     * Which layer, 1 or 2, receives updates that are not left or right moves; only left/right
     * moves in setData change it.
     */
    private int pageIndex = 1;
    private boolean isSpecial = false;
    /**
     * Copied from each setData call before the layer is filled, so the layer fill sees the ranking
     * flag passed with the current item.
     */
    private boolean mIsRanking = false;
    /**
     * Counts content changes so a series reply for an item that is no longer shown is ignored.
     */
    private int contentGeneration = 0;
    public FocusViewCustomNew(Context context) {
        super(context);
        initView(context);
    }

    public FocusViewCustomNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FocusViewCustomNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true makes rootView this view, so the lookups below find the
     * layout's children; every constructor runs this before any setter can touch the fields.
     */
    private void initView(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.layout_focus_view_custom, this, true);

        rlTopFocusItem1 = rootView.findViewById(R.id.rlTopFocusItem1);
        lnInfo1 = rootView.findViewById(R.id.lnInfo1);
        tvEpisode1 = rootView.findViewById(R.id.tvEpisode1);
        tvDateTime1 = rootView.findViewById(R.id.tvDateTime1);
        tvMovieEndTime1 = rootView.findViewById(R.id.tvMovieEndTime1);
        tvTitle1 = rootView.findViewById(R.id.tvTitle1);
        imgSpecial1 = rootView.findViewById(R.id.imgSpecial1);
        frImage1 = rootView.findViewById(R.id.frImage1);
        imgPreview1 = rootView.findViewById(R.id.imgPreview1);
        imvLiveOverlay1 = rootView.findViewById(R.id.imvLiveOverlay1);
        tvTitleCate = rootView.findViewById(R.id.tvTitleCate);
        imgCaption1 = rootView.findViewById(R.id.imgCaption1);
        tvRibbon1 = rootView.findViewById(R.id.tvRibbon1);
        tvDescription1 = rootView.findViewById(R.id.tvDescription1);


        rlTopFocusItem2 = rootView.findViewById(R.id.rlTopFocusItem2);
        lnInfo2 = rootView.findViewById(R.id.lnInfo2);
        tvEpisode2 = rootView.findViewById(R.id.tvEpisode2);
        tvDateTime2 = rootView.findViewById(R.id.tvDateTime2);
        tvMovieEndTime2 = rootView.findViewById(R.id.tvMovieEndTime2);
        tvTitle2 = rootView.findViewById(R.id.tvTitle2);
        imgSpecial2 = rootView.findViewById(R.id.imgSpecial2);
        frImage2 = rootView.findViewById(R.id.frImage2);
        imgPreview2 = rootView.findViewById(R.id.imgPreview2);
        imvLiveOverlay2 = rootView.findViewById(R.id.imvLiveOverlay2);
        imgCaption2 = rootView.findViewById(R.id.imgCaption2);
        tvRibbon2 = rootView.findViewById(R.id.tvRibbon2);
        tvDescription2 = rootView.findViewById(R.id.tvDescription2);

    }

    /**
     * Shows a plain title, text and image URL on layer 1 and hides layer 2 without touching
     * pageIndex. The text goes into tvEpisode1, not tvDescription1. Only date and end time are
     * hidden here; the other views keep the visibility a previous setData left.
     */
    public void setDataNoAnimate(String title,String description,String imageUrl){
        rlTopFocusItem1.setVisibility(VISIBLE);
        rlTopFocusItem2.setVisibility(GONE);

        // Bumping the generation makes any series reply still in flight for an earlier item drop
        // itself instead of overwriting these texts.
        contentGeneration++;
        ImageLoader.LoadImageFull(getContext(),imageUrl,imgPreview1);

        tvTitle1.setText(title);
        tvEpisode1.setText(description);

        tvDateTime1.setVisibility(GONE);
        tvMovieEndTime1.setVisibility(GONE);

    }

    /**
     * Routes the item to a layer. Example: with pageIndex 1 and layer 1 visible, TYPE_RIGHT sets
     * pageIndex 2, shows only layer 2 and fills it; a following TYPE_LEFT finds layer 1 GONE, so
     * it returns to layer 1 with pageIndex 1. Any other type refills the layer pageIndex names.
     */
    public void setData(Context context, ContentListObject item, int position, ClickFocusType type,boolean mIsRanking) {
        this.position = position;
        this.mIsRanking = mIsRanking;
        // Incremented before the layer is filled so the generation captured inside
        // getSeriesContent belongs to this item.
        contentGeneration++;

        if (type != ClickFocusType.TYPE_RIGHT && type != ClickFocusType.TYPE_LEFT) {
            // Non-left/right moves keep the current layer; in the pageIndex 2 case only layer 2 is
            // made visible and layer 1's visibility is left as it is.
            if(pageIndex == 1){
                rlTopFocusItem2.setVisibility(GONE);
                setDataLayer1(item);
            }else{
                rlTopFocusItem2.setVisibility(VISIBLE);
                setDataLayer2(item);
            }
        } else if(rlTopFocusItem1.getVisibility() == VISIBLE){
            pageIndex = 2;
            rlTopFocusItem1.setVisibility(GONE);
            rlTopFocusItem2.setVisibility(VISIBLE);
            setDataLayer2(item);
        }else{
            pageIndex = 1;
            rlTopFocusItem2.setVisibility(GONE);
            rlTopFocusItem1.setVisibility(VISIBLE);
            setDataLayer1(item);
        }

    }

    public int getPosition(){
        return this.position;
    }

    public void setTitleCard(String title) {
        tvTitleCate.setText(title);
    }

    /**
     * Fills layer 1. Nothing changes when the item has no content, so the previous item's image
     * and texts remain. Branch order matters: a special item shows only its title even in ranking
     * mode, ranking comes next, then live, and all remaining items wait for the series request.
     */
    private void setDataLayer1(@NonNull ContentListObject item) {
        if (item.getContent() != null) {
            //set image
            loadImageView(imgPreview1.getContext(), item, imgPreview1);

            // clear
            tvTitle1.setVisibility(View.GONE);
            tvDescription1.setVisibility(View.GONE);
            tvEpisode1.setVisibility(View.GONE);
            tvDateTime1.setVisibility(View.GONE);
            tvMovieEndTime1.setVisibility(View.GONE);
            imgCaption1.setVisibility(View.GONE);
            tvRibbon1.setVisibility(View.GONE);
            // Each branch below makes visible only the views it fills, relying on the hides above
            // so no field from the previous item shows through.
            if (item.isSpecial()) {
                tvTitle1.setVisibility(View.VISIBLE);
                tvTitle1.setText(item.getContent().getTitle());
            } else {
                // Ranking mode shows title, date line, episode line and end time together; series
                // items put their own title on top, other items the series title with the episode
                // title beneath.
                if (mIsRanking) {
                    tvTitle1.setVisibility(View.VISIBLE);
                    tvDateTime1.setVisibility(View.VISIBLE);
                    tvEpisode1.setVisibility(View.VISIBLE);
                    tvMovieEndTime1.setVisibility(View.VISIBLE);
                    imgCaption1.setVisibility(item.getContent().isSubtitle() ? View.VISIBLE : View.GONE);

                    setRibbonLabel(tvRibbon1, item.getContent().getRibbonID());

                    if (item.isSeries()) {
                        tvTitle1.setText(item.getContent().getTitle());
                    } else {
                        tvTitle1.setText(item.getContent().getSeriesTitle());
                        // Live items swap the episode text for the live_title string at size 15
                        // and hide the end time just shown; the size stays on the view afterwards,
                        // as no branch here sets another size.
                        if (item.isLive()) {
                            tvEpisode1.setTextSize(15);
                            tvMovieEndTime1.setVisibility(View.GONE);
                            tvEpisode1.setText(tvEpisode1.getContext().getString(R.string.live_title));
                        } else {
                            tvEpisode1.setText(item.getContent().getTitle());
                        }
                    }

                    // A missing provider or broadcast label becomes an empty string, so the line
                    // never reads null; e.g. provider "A" with no label gives "A" followed by two
                    // spaces.
                    String productionProviderName = item.getContent().getProductionProviderName() != null ? item.getContent().getProductionProviderName() : "";
                    String broadcastDateLabel = item.getContent().getBroadcastDateLabel() != null ? item.getContent().getBroadcastDateLabel() : "";
                    tvDateTime1.setText(String.format("%s  %s", productionProviderName, broadcastDateLabel));
                    tvMovieEndTime1.setText(Utils.getEndDate(item.getContent().getEndAt()));
                } else if (item.isLive()) {
                    imgCaption1.setVisibility(item.getContent().isSubtitle() ? View.VISIBLE : View.GONE);
                    setRibbonLabel(tvRibbon1, item.getContent().getRibbonID());

                    tvTitle1.setVisibility(View.VISIBLE);
                    tvEpisode1.setVisibility(View.VISIBLE);
                    tvDateTime1.setVisibility(View.VISIBLE);

                    tvTitle1.setText(item.getContent().getSeriesTitle());
                    tvEpisode1.setTextSize(15);
                    tvEpisode1.setText(tvEpisode1.getContext().getString(R.string.live_title));

                    String productionProviderName = item.getContent().getProductionProviderName() != null ? item.getContent().getProductionProviderName() : "";
                    String broadcastDateLabel = item.getContent().getBroadcastDateLabel() != null ? item.getContent().getBroadcastDateLabel() : "";
                    tvDateTime1.setText(String.format("%s  %s", productionProviderName, broadcastDateLabel));
                } else {
                    // Until the series reply arrives, all text views of this layer stay hidden and
                    // only the thumbnail shows.
                    getSeriesContent(item, tvTitle1, tvDescription1, tvMovieEndTime1, tvDateTime1, imgCaption1, tvRibbon1);
                }
            }

        }
    }

    /**
     * Does for layer 2 what setDataLayer1 does for layer 1, with the same branch order and the
     * same hidden-until-reply case.
     */
    private void setDataLayer2(@NonNull ContentListObject item) {
        if (item.getContent() != null) {
            //set image
            loadImageView(imgPreview2.getContext(), item, imgPreview2);

            // clear
            tvTitle2.setVisibility(View.GONE);
            tvDescription2.setVisibility(View.GONE);
            tvEpisode2.setVisibility(View.GONE);
            tvDateTime2.setVisibility(View.GONE);
            tvMovieEndTime2.setVisibility(View.GONE);
            imgCaption2.setVisibility(View.GONE);
            tvRibbon2.setVisibility(View.GONE);

            if (item.isSpecial()) {
                tvTitle2.setVisibility(View.VISIBLE);
                tvTitle2.setText(item.getContent().getTitle());
            }else {
                if (mIsRanking) {
                    tvTitle2.setVisibility(View.VISIBLE);
                    tvDateTime2.setVisibility(View.VISIBLE);
                    tvEpisode2.setVisibility(View.VISIBLE);
                    tvMovieEndTime2.setVisibility(View.VISIBLE);
                    imgCaption2.setVisibility(item.getContent().isSubtitle() ? View.VISIBLE : View.GONE);

                    setRibbonLabel(tvRibbon2, item.getContent().getRibbonID());

                    if (item.isSeries()) {
                        tvTitle2.setText(item.getContent().getTitle());
                    } else {
                        tvTitle2.setText(item.getContent().getSeriesTitle());
                        if (item.isLive()) {
                            tvEpisode2.setTextSize(15);
                            tvMovieEndTime2.setVisibility(View.GONE);
                            tvEpisode2.setText(tvEpisode2.getContext().getString(R.string.live_title));
                        } else {
                            tvEpisode2.setText(item.getContent().getTitle());
                        }
                    }

                    String productionProviderName = item.getContent().getProductionProviderName() != null ? item.getContent().getProductionProviderName() : "";
                    String broadcastDateLabel = item.getContent().getBroadcastDateLabel() != null ? item.getContent().getBroadcastDateLabel() : "";
                    tvDateTime2.setText(String.format("%s  %s", productionProviderName, broadcastDateLabel));
                    tvMovieEndTime2.setText(Utils.getEndDate(item.getContent().getEndAt()));
                } else if (item.isLive()) {
                    imgCaption2.setVisibility(item.getContent().isSubtitle() ? View.VISIBLE : View.GONE);
                    setRibbonLabel(tvRibbon2, item.getContent().getRibbonID());

                    tvTitle2.setVisibility(View.VISIBLE);
                    tvEpisode2.setVisibility(View.VISIBLE);
                    tvDateTime2.setVisibility(View.VISIBLE);

                    tvTitle2.setText(item.getContent().getSeriesTitle());
                    tvEpisode2.setTextSize(15);
                    tvEpisode2.setText(tvEpisode1.getContext().getString(R.string.live_title));

                    String productionProviderName = item.getContent().getProductionProviderName() != null ? item.getContent().getProductionProviderName() : "";
                    String broadcastDateLabel = item.getContent().getBroadcastDateLabel() != null ? item.getContent().getBroadcastDateLabel() : "";
                    tvDateTime2.setText(String.format("%s  %s", productionProviderName, broadcastDateLabel));
                } else {
                    getSeriesContent(item, tvTitle2, tvDescription2, tvMovieEndTime2, tvDateTime2, imgCaption2, tvRibbon2);
                }
            }

        }
    }

    /**
     * Loads series data for the item and fills the given views when it arrives. If focus has moved
     * on by then, the reply is ignored. On
     * error the views stay hidden.
     */
    private void getSeriesContent(@NonNull ContentListObject contentObject, AppCompatTextView title, AppCompatTextView description, AppCompatTextView movieEndTime, AppCompatTextView dateTime, ImageView imgCaption, AppCompatTextView tvRibbon) {
        // Every value the callback uses is read now, before the request, so the reply is shown
        // with the item's fields as they were when requested.
        long endAt = contentObject.getContent().getEndAt();

        String productionProviderName = contentObject.getContent().getProductionProviderName() != null ? contentObject.getContent().getProductionProviderName() : "";
        String broadcastDateLabel = contentObject.getContent().getBroadcastDateLabel() != null ? contentObject.getContent().getBroadcastDateLabel() : "";
        // The raw version goes into the series URL; unlike loadImageView, a version of 0 is not
        // raised to 1 here.
        int ver = contentObject.getContent().getVersion();
        // Snapshot of the generation at request time, compared in success to detect that the shown
        // item changed.
        final int generation = contentGeneration;

        Utils.getJson(TVerApp.getSeriesContentDataURL(contentObject.getContent().getSeriesID(), ver), new JsonCallback() {
            @Override
            public void success(String json) {
                // Example: the request is sent at generation 4, then setData runs for the next
                // item and makes it 5; the reply sees 4 != 5 and returns without touching views
                // that now belong to another item.
                if (generation != contentGeneration) {
                    return;
                }
                Gson gson = new Gson();
                // Parses the reply with Gson, through the instrumentation wrapper, into an
                // EpisodeContent.
                EpisodeContent episodeContent = GsonInstrumentation.fromJson(gson, json, EpisodeContent.class);

                //setData
                String descriptions = episodeContent.getDescription();
                // Title and description from the reply each show only when non-null and non-empty;
                // otherwise they are hidden.
                if (episodeContent.getTitle() != null && !episodeContent.getTitle().isEmpty()) {
                    title.setVisibility(View.VISIBLE);
                    title.setText(episodeContent.getTitle());
                } else {
                    title.setVisibility(View.GONE);
                }

                if (descriptions != null && !descriptions.isEmpty()) {
                    description.setVisibility(View.VISIBLE);
                    description.setText(descriptions);
                } else {
                    description.setVisibility(View.GONE);
                }

                // End time and date line are always shown once a reply is accepted, using the
                // values captured before the request.
                movieEndTime.setVisibility(View.VISIBLE);
                dateTime.setVisibility(View.VISIBLE);

                movieEndTime.setText(Utils.getEndDate(endAt));
                dateTime.setText(String.format("%s  %s", productionProviderName, broadcastDateLabel));

                // Caption and ribbon come from the list item's content, not from the reply.
                imgCaption.setVisibility(contentObject.getContent().isSubtitle() ? View.VISIBLE : View.GONE);
                setRibbonLabel(tvRibbon, contentObject.getContent().getRibbonID());
            }

            @Override
            public void error(String errorMsg) {
            }
        });
    }

    /**
     * Picks the thumbnail URL builder from the item's type string and loads the result into
     * imageView. A version of 0 becomes 1, so version 0 loads version 1 and version 3 loads 3.
     * Live items use the MEDIUM size and the rest LARGE; any other type string loads nothing,
     * leaving the previous image in place.
     */
    private void loadImageView(@NonNull Context context, ContentListObject item, ImageView imageView) {
        int ver = 1;
        if (item.getContent().getVersion() != 0) {
            ver = item.getContent().getVersion();
        }
        if (item.getType().equals("series")) {
            //show large image
            String url = TVerApp.getSeriesThumbnailURL(item.getContent().getId(), ver, TVerApp.ThumbnailSize.LARGE);
            DebugLog.d("LoadImage", url);
            ImageLoader.LoadImage(context, url, imageView);
        } else if (item.getType().equals("episode")) {
            String url = TVerApp.getEpisodeThumbnailURL(item.getContent().getId(), ver, TVerApp.ThumbnailSize.LARGE);
            DebugLog.d("LoadImage", url);
            ImageLoader.LoadImage(context, url, imageView);
        } else if (item.getType().equals("talent")) {
            String url = TVerApp.getTalentThumbnailURL(item.getContent().getId(), ver, TVerApp.ThumbnailSize.LARGE);
            DebugLog.d("LoadImage", url);
            ImageLoader.LoadImage(context, url, imageView);
        } else if (item.getType().equals("specialMain")) {
            String url = TVerApp.getSpecialMainThumbnailURL(item.getContent().getId(), ver, TVerApp.ThumbnailSize.LARGE);
            DebugLog.d("LoadImage", url);
            ImageLoader.LoadImage(context, url, imageView);
        } else if (item.getType().equals("live")) {
            String url = TVerApp.getLiveEpisodeThumbnailURL(item.getContent().getId(), ver, TVerApp.ThumbnailSize.MEDIUM);
            DebugLog.d("LoadImage", url);
            ImageLoader.LoadImage(context, url, imageView);
        }
    }

    /**
     * Ribbon ID 0 means no ribbon and hides the view; any other ID shows the text
     * Utils.getRibbonLabel returns for it.
     */
    public void setRibbonLabel(AppCompatTextView textView, int ribbonID) {
        if (ribbonID != 0) {
            textView.setText(Utils.getRibbonLabel(ribbonID));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the live ribbon drawable on imageView for items typed "live" and hides the view for
     * every other type.
     */
    private void setImageOverlay(@NonNull Context context, ContentListObject item, ImageView imageView){
        if(item.getType().equals("live")){
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.LoadImageForTv(context, R.drawable.live_ribbon_528, imageView);
        }else{
            imageView.setVisibility(View.GONE);
        }
    }

}
