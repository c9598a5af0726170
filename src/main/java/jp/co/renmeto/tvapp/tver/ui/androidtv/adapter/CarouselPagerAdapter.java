/*
 * Supplies the pages of a TV carousel ViewPager from a list of ContentListObject entries. A null
 * entry becomes a CompanionFragment for an ad, and every other entry becomes an ItemFragment built
 * from its Content fields. The adapter is also the pager's page-change listener: onPageSelected
 * records the current page, and getItem uses it to mark the matching new fragment as selected.
 * Menu visibility and ad play or pause commands reach fragments that already exist by scanning the
 * FragmentManager, while the stored isShowMn flag covers fragments created later.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import jp.co.calsazo.tver.basis.model.episode.Content;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.CompanionFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ItemFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.CarouselLinearLayout;
import jp.co.renmeto.tvapp.tver.ui.androidtv.helper.IPlayAdsListener;
import jp.co.renmeto.tvapp.util.Utils;

public class CarouselPagerAdapter extends FragmentStatePagerAdapter
        implements ViewPager.OnPageChangeListener {

    private Context mContext;
    private ArrayList<ContentListObject> contents;
    private FragmentManager fm;
    private float scale;
    public boolean isShowMn;
    /**
     * Page last reported by onPageSelected. It starts at 0, so page 0 counts as selected until the
     * pager reports otherwise.
     */
    private int mPosition;
    private IPlayAdsListener IPlayAdsListener;



    public CarouselPagerAdapter(Context context, FragmentManager fm, ArrayList<ContentListObject> contents, boolean isShowMn,IPlayAdsListener iPlayAdsListener
    ) {
        super(fm);
        this.mContext = context;
        this.fm = fm;
        this.contents = contents;
        this.isShowMn = isShowMn;
        this.IPlayAdsListener = iPlayAdsListener;
    }

    @Override
    public Fragment getItem(int position) {
        ContentListObject contentListObject = contents.get(position);
        // The list may hold null slots, so null is checked before any getContent call below.
        if (contentListObject == null) {
            // An empty slot holds the companion ad
            CompanionFragment companionFragment = CompanionFragment.newInstance(mContext) ;
            companionFragment.setPlayAdsListener(IPlayAdsListener);
            return companionFragment;
        }else {
            try {
                position %= getCount();
            }catch (Exception e) {
                e.printStackTrace();
            }

            final String videoID = contentListObject.getContent().getId();
            final int ver = contentListObject.getContent().getVersion();
            // Episodes and live items use their series title as the main line and their own title
            // as the second line. Any other type uses its own title as the main line and an empty
            // second line.
            final String seriesTitle = contentListObject.isEpisode() || contentListObject.isLive() ? contentListObject.getContent().getSeriesTitle()
                    : contentListObject.getContent().getTitle();
            final String episodeTitle = contentListObject.isEpisode() || (contentListObject.getType() != null && contentListObject.getType().equals("live")) ? contentListObject.getContent().getTitle() : "";

            // Empty only when both the provider name and the broadcast label are null. Otherwise
            // the two are joined by two spaces, with a null label written as "", so provider "A"
            // and label "B" give "A  B".
            final String info = (contentListObject.getContent().getProductionProviderName() == null && contentListObject.getContent().getBroadcastDateLabel() == null)
                    ? ""
                    : String.format("%s  %s", contentListObject.getContent().getProductionProviderName(), contentListObject.getContent().getBroadcastDateLabel() == null ? "" : contentListObject.getContent().getBroadcastDateLabel());
            String liveTime = "";

            if (contentListObject.getType() != null && contentListObject.getType().equals("live")) {
                Content content = contentListObject.getContent();
                if (content != null) {
                    // trim drops the separating space when the provider name is absent, so a
                    // missing provider leaves just the start-time label.
                    liveTime = String.format("%s %s", content.getProductionProviderName() != null ? content.getProductionProviderName() : "",
                            Utils.getOnAirStartAt(content.getOnairStartAt())).trim();
                    long currentTime = TVerTV.getCurrentTime();
                    // True only when the broadcast has ended but its DVR window is still open.
                    // With endAt 100, current time 150 and a DVR-enabled DVR endAt of 200, the
                    // result is true; a current time of 250 gives false.
                    boolean isDeviceLimit = (content.getEndAt() <= currentTime && content.getDvr() != null && currentTime < content.getDvr().getEndAt() && content.getDvr().isDVR());
                    // The value is written back onto the Content, so the isDeviceLimit() read when
                    // building the ItemFragment below sees it.
                    contentListObject.getContent().setDeviceLimit(isDeviceLimit, Utils.isAmazonfireTV(mContext));
                }
            }

            // Compares with the page last reported to onPageSelected, so only a fragment created
            // for that page starts highlighted.
            boolean isSelected = position == mPosition;
            ItemFragment fragment = ItemFragment.newInstance(seriesTitle, videoID, ver, contentListObject.getType(), contentListObject.getContent().getLiveType(),
                    Utils.getThumbnailImageUrl(contentListObject), episodeTitle, info, position, "", isShowMn, isSelected, contentListObject.getContent().getRibbonID(), contentListObject.getContent().isSubtitle(),
                    Utils.getEndDateCarouse(contentListObject.getContent().getEndAt()), contentListObject.getContent().isDeviceLimit(), liveTime);

            return fragment;

        }

    }

    /**
     * Indexes the FragmentManager's own list of added fragments and reads that fragment's viewRoot
     * view, so the fragment must already have a view.
     */
    private CarouselLinearLayout getRootView(int position) {
        return (CarouselLinearLayout)
                fm.getFragments()
                        .get(position)
                        .getView()
                        .findViewById(R.id.viewRoot);
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    /**
     * Every page fragment is therefore dropped and rebuilt through getItem after
     * notifyDataSetChanged, which is how changed contents or flags reach the pages.
     */
    @Override
    public int getItemPosition(Object object) {
        // For the notify dataset changed mechanism
        return POSITION_NONE;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        this.mPosition = position;
    }


    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * getItem passes the stored flag to fragments it makes later. Existing ItemFragments that have
     * a view are updated in place, and those without a view are skipped.
     */
    public void setIsShowMenuAll (boolean isShowMenu) {
        this.isShowMn = isShowMenu ;
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof ItemFragment) {
                if (fragment.getView() != null) {
                    ((ItemFragment) fragment).setIsShowMenu(isShowMn);
                }
            }
        }
    }

    public void setIsShowInfoAll (boolean isShowInfo, int position) {}

    /**
     * Starts the ad in every CompanionFragment that currently has a view; other fragment types
     * held by the FragmentManager are ignored.
     */
    public void setPlayVideoAds() {
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof CompanionFragment) {
                if (fragment.getView() != null) {
                    ((CompanionFragment) fragment).onClickPlayBtn();
                }
            }
        }
    }

    /**
     * Pauses the ad in every CompanionFragment that currently has a view, the counterpart of
     * setPlayVideoAds.
     */
    public void setPausedVideoAds() {
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof CompanionFragment) {
                if (fragment.getView() != null) {
                    ((CompanionFragment) fragment).onClickPauseBtn();
                }
            }
        }
    }

}
