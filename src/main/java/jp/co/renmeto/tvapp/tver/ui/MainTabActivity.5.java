package jp.co.renmeto.tvapp.tver.ui;

import android.content.res.Resources;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.util.List;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.Tab;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.listener.FragmentEventListener;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.manager.SchemeManager;
import jp.co.renmeto.tvapp.tver.ui.androidtv.EditMyListFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.EditMyListLaterFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.HomeTabFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.MyListWatchLateFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ProgramDeliveryEndSoonFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ProgramLineUpFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TVerMyListRootFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.area.AreaListFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.details.CatchupDetailsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.details.PersonDetailsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.details.SeriesDetailsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.error.DialogErrorFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.helper.CatchupHelper;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;
import jp.co.renmeto.tvapp.tver.ui.androidtv.live.LiveContentStatusFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.live.LiveRootFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.section.SectionListFragment;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.enumerates.ClickMenuType;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

public class MainTabActivity extends AbsBaseActivity implements FragmentEventListener, IClickHandlerListener {

    private static final String TAG = MainTabActivity.class.getSimpleName();

    private Fragment fragment = null;
    private FragmentManager fm;

    private boolean mIsClickItem;

    public int frameId = 0;

    private String receivedHref = "";

    private boolean autoPlay = false;

    private boolean isWatchNext = false;
    private int playHeadTime = 0;

    private ClickMenuType mClickMenuType;
    private List<Tab> itemsHome;

    private int homeItemPostion = 0;


    private boolean isFromUrl = false;
    private boolean isShortcut;
    private boolean isFromRankingAtHome;
    private boolean isMenuSetting;

    private Resources resources;

    /**
     * add action of click shortcut button will move fragment to have these title
     */
    public void changeFragmentClick(AppCompatButton buttonClick) {

        //  曜日別
        if (buttonClick.getText().toString().equals(resources.getString(R.string.menu_day_of_week))) {
            ProgramLineUpFragment newFragment = ProgramLineUpFragment.newInstance();
            fragment = newFragment;
            if (newFragment != null) {
                FragmentUtils.replaceFragment(fm, newFragment, frameId);
            }
        }

        //  新着順
        else if (buttonClick.getText().toString().equals(resources.getString(R.string.menu_program_new))) {
            fragment = getFragmentNewArrivalOrder();
            if (fragment != null) {
                FragmentUtils.replaceFragment(fm, fragment, frameId);
            }
        }

        //  配信期限が近い順
        else if (buttonClick.getText().toString().equals(resources.getString(R.string.menu_delivery_soon))) {
            ProgramDeliveryEndSoonFragment newFragment = ProgramDeliveryEndSoonFragment.newInstance();
            fragment = newFragment;
            if (newFragment != null) {
                FragmentUtils.replaceFragment(fm, newFragment, frameId);
            }
        }

        // 編集
        else if (buttonClick.getText().toString().equals(resources.getString(R.string.txt_edit))) {
            EditMyListFragment newFragment = new EditMyListFragment();
            fragment = newFragment;
            // The edit screen is pushed onto the back stack, unlike the other menu targets, which
            // replace the content. Back therefore returns to the list being edited.
            FragmentUtils.addFragmentToBackStack(fm, newFragment, frameId);
        }


        // 編集 後で見る
        else if (buttonClick.getText().toString().equals(resources.getString(R.string.txt_edit_late))) {
            EditMyListLaterFragment newFragment = new EditMyListLaterFragment();
            fragment = newFragment;
            FragmentUtils.replaceFragment(fm, newFragment, frameId);
        }


        // 後で見る
        else if (buttonClick.getText().toString().equals(resources.getString(R.string.btn_my_list_see_later))) {
            MyListWatchLateFragment newFragment = MyListWatchLateFragment.newInstance();
            fragment = newFragment;
            // When the screen was reached as a shortcut, the top back-stack entry is popped before
            // the new fragment is added. Back then returns past the shortcut screen instead of to
            // it. Without a shortcut, the content is replaced and no entry is added.
            if (isShortcut) {
                fm.popBackStack();
                FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
            } else {
                FragmentUtils.replaceFragment(fm, newFragment, frameId);
            }
        }


        //  お気に入り
        else if (buttonClick.getText().toString().equals(resources.getString(R.string.btn_mylist_favorite))) {
            TVerMyListRootFragment newFragment = TVerMyListRootFragment.newInstance();
            fragment = newFragment;
            if (isShortcut) {
                fm.popBackStack();
                FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
            } else {
                FragmentUtils.replaceFragment(fm, newFragment, frameId);
            }
        }
    }

    public void addMyListRootFragment(FavoriteType favoriteType) {
        TVerMyListRootFragment newFragment = TVerMyListRootFragment.newInstance(favoriteType);
        // The flags are set before the push so the my-list screen is treated as reached by a
        // shortcut and not from the menu or an item click.
        isShortcut = true;
        isMenuSetting = false;
        mIsClickItem = false;
        fragment = newFragment;
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    public void handleButtonShortcut(int position,AppCompatButton appCompatButton) {
        // The favourite button is recognised by its literal Japanese label, not by a string
        // resource. A change to the label text stops this branch from matching.
        if (appCompatButton.getText().toString().equals("お気に入り")) {
            isShortcut = true;
            logTverTagClickShortcut(position, "fav");
            isMenuSetting = false;
            mIsClickItem = false;
            mClickMenuType = ClickMenuType.TYPE_MYLIST;
            viewBadgeMyList(false);
            final Fragment currentFragment = fragment;
            fragment = getFragmentMyListRoot();
            FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);

            // The previous fragment is hidden 100 ms after the add, not at once, so the new
            // fragment is already in the container before the old one disappears. The old
            // reference is captured in currentFragment first because the fragment field is
            // overwritten on the next line.
            new Handler().postDelayed(() -> FragmentUtils.hideFragment(fm,currentFragment),100);

        } else {
            // The home tabs may not be loaded yet. If the cached tabs exist they are used at once;
            // otherwise a request is sent, but its result only reaches Utils.setHomeTabs after
            // this method has already returned below. A first click can therefore do nothing,
            // while a later click can find the tabs.
            if (itemsHome == null && TVerApplication.sTabs != null)
                initHomeTabs(TVerApplication.sTabs, false);
            else if (itemsHome == null && TVerApplication.sTabs == null) {
                TVerApp.callTVMenuTab(new TVerAppCallback<TVerAppResponse, TVerAppError>() {
                    private final String TAG = "callTVMenuTab";
                    @Override
                    public void onSuccess(TVerAppResponse response) {
                        if (response != null && response.getResult() != null) {
                            DebugLog.d(TAG, "onSuccess=" + response.getResult());
                            Utils.setHomeTabs(response.getResult());
                        }
                    }

                    @Override
                    public void onFailure(TVerAppError error) {
                        DebugLog.d(TAG, "onFailure=" + error.getMessage());
                    }
                });
            }
            // Without home tabs no title can be matched, so the click is ignored.
            if (itemsHome == null)
                return;
            for (int i = 0; i < itemsHome.size(); i++) {
                if (appCompatButton.getText().toString().equals(itemsHome.get(i).getTitle())) {
                    String href = itemsHome.get(i).getHref();
                    String titleTab = itemsHome.get(i).getTitle();
                    homeItemPostion = i;
                    // The ranking tab opens at start page 3 and every other tab at 0. The same
                    // value 3 is used for ranking in buttonBannerClick.
                    if (appCompatButton.getText().toString().equals("ランキング")) {
                        fragment = getFragmentHomeTab(href, 3, titleTab);
                    } else {
                        fragment = getFragmentHomeTab(href, 0, titleTab);
                    }
                    logTverTagClickShortcut(position,href);
                    isShortcut = true;
                    if (fragment != null) {
                        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
                    }
                    break;
                }
            }
        }
    }

    public void buttonBannerClick(String urlBanner) {
        if (urlBanner != null) {
            final String href = SchemeManager.extractHref(urlBanner);
            if (SchemeManager.isEpisodeHref(href)) {
                checkParams(href);
                // checkParams runs first so that autoPlay, isWatchNext and playHeadTime, which are
                // read from fields, reflect this href. Those fields are not reset between calls.
                receivedHref = getId(handleUrl(href));
                toCatchupDetail("episode", receivedHref, autoPlay, isWatchNext, playHeadTime);
            } else if (SchemeManager.isSeriesHref(href)) {
                checkParams(href);
                receivedHref = getId(handleUrl(href));
                toSeriesDetail("series", receivedHref, autoPlay, isWatchNext, playHeadTime);
            } else if (SchemeManager.isLiveHref(href)) {
                if (SchemeManager.isLiveSpecialHref(href))
                    goToLiveRootFragment();
                else if (SchemeManager.isLiveDetailHref(href) || SchemeManager.isDvrDetailHref(href) || SchemeManager.isScheduleDetailHref(href)) {
                    String titleLiveStatusFragment = "";
                    String tagLiveStatusFragment = "";
                    if (SchemeManager.isLiveDetailHref(href)) {
                        tagLiveStatusFragment = "live";
                        titleLiveStatusFragment = getString(R.string.live_row_title);
                    } else if (SchemeManager.isDvrDetailHref(href)) {
                        tagLiveStatusFragment = "dvr";
                        titleLiveStatusFragment = getString(R.string.live_type_lived);
                    } else if (SchemeManager.isScheduleDetailHref(href)) {
                        tagLiveStatusFragment = "schedule";
                        titleLiveStatusFragment = getString(R.string.live_type_plan);
                    }
                    // The live, dvr and schedule detail links all open the status list with a null
                    // episode list, a tag and a matching title, and with focus set.
                    CatchupHelper.addLiveStatusFragment(this, null, titleLiveStatusFragment, tagLiveStatusFragment, true);
                } else {
                    checkParams(href);
                    receivedHref = getId(handleUrl(href));
                    toCatchupDetail("live", receivedHref, autoPlay, isWatchNext, playHeadTime);
                }
            } else if(SchemeManager.isRankingHref(href)){

                isFromRankingAtHome = true;
                // itemsHome must already be loaded. If no tab is titled "ランキング", fragment keeps
                // its previous value, and that previous fragment is added to the back stack again.
                for (int i = 0; i < itemsHome.size(); i++) {
                    if (itemsHome.get(i).getTitle().equals("ランキング")) {
                        fragment = HomeTabFragment.newInstance(
                                3,
                                itemsHome.get(i).getHref(),
                                "top",
                                itemsHome.get(i).getTitle(),
                                "all"
                        );
                        break;
                    }
                }
                FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);

            }else if(SchemeManager.isFavHref(href)){
                isFromUrl = true;
                isShortcut = true;
                isMenuSetting = false;
                mIsClickItem = false;
                fragment = getFragmentMyListRoot();
                FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
            }else if(SchemeManager.isLaterHref(href)){
                isFromUrl = true;
                isShortcut = true;
                isMenuSetting = false;
                mIsClickItem = false;
                fragment = getFragmentMyListLate();
                FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
            }else if (SchemeManager.isConfigHref(href)) {
                // Settings links are opened after a 200 ms delay rather than immediately.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handleUrlToSetting(href);
                    }
                },200);

            } else if (SchemeManager.isTalentHref(href)) {
                receivedHref = getId(handleUrl(href));
                addPersonDetailFragment(receivedHref, 0, true,null);
            } else if(SchemeManager.isSpecialsHref(href))
            {
                String segments = handleUrl(href);


                // substring(1) drops the leading character, expected to be a slash. For example,
                // "/specials/abc/x" gives the parts ["specials","abc","x"], so receivedHref
                // becomes "abc" and part3 becomes "x". An empty result from handleUrl would throw
                // here.
                segments = segments.substring(1);

                String[] parts = segments.split("/");

                // With fewer than two segments, receivedHref keeps its previous value.
                if (parts.length >= 2) {
                    receivedHref = parts[1];
                }


                String part3 = null; // Biến lưu phần tử thứ 3

                // A fourth path segment or more leaves part3 null, so the area list then gets an
                // empty category.
                if (parts.length == 3) {
                    part3 = parts[2]; // 3rd element
                }
                if(part3 != null && !part3.isEmpty()) {
                    changeAreaList(null, null, true, "special", part3, receivedHref, 0, null);
                }else {
                    changeAreaList(null, null, true, "special",  "", receivedHref, 0, null);
                }

            }
            else if (SchemeManager.isSpecialHref(href)) {
                String segments = handleUrl(href);


                segments = segments.substring(1);

                String[] parts = segments.split("/");


                if (parts.length >= 2) {
                    receivedHref = parts[1];
                }
                openSpecial(href);
            } else if (SchemeManager.isSettingTermsOfServiceHref(href) || SchemeManager.isSettingPrivacyHref(href)) {
                new Handler().postDelayed(() -> handleUrlToSetting(href),200);

            }
        }
    }

    public void goToLiveRootFragment() {
        fragment = LiveRootFragment.newInstance();
        if (fragment != null) {
            FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
        }
    }

    /**
     * The genre search href must match a tab href exactly. With no match nothing opens, and
     * itemsHome must not be null.
     */
    public void handleGenreSearchButton(String searchHref) {

        for (int i = 0; i < itemsHome.size(); i++) {
            String href = itemsHome.get(i).getHref();
            if (searchHref.equals(href)) {
                String title = itemsHome.get(i).getTitle();
                homeItemPostion = i;
                fragment = getFragmentHomeTab(href, 0, title);
                isShortcut = true;
                if (fragment != null) {
                    FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
                }
                break;
            }
        }
    }


    public void changeAreaList(boolean isChangeText, String textClick) {
        fragment = AreaListFragment.newInstance(isChangeText, textClick);
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    public void changeAreaList(String areaAbbr, String hrefSeries, boolean isChangeText, String textClick, String type,String category, int page, String  title) {
        fragment = AreaListFragment.newInstance(areaAbbr, hrefSeries, isChangeText, textClick, type, category,  page, title);
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    public void addCatchupDetailFragment(String idEntity, String type, boolean autoPlay, boolean isWatchNext, int playHeadTime) {
        CatchupDetailsFragment catchupDetailFragment = CatchupDetailsFragment.newInstance(idEntity, type, autoPlay, isWatchNext, playHeadTime);
        fragment = catchupDetailFragment;
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    public void addCatchupDetailFragment(String idEntity, String type, String categoryFromRelated, boolean autoPlay, boolean isWatchNext, int playHeadTime) {
        CatchupDetailsFragment catchupDetailFragment = CatchupDetailsFragment.newInstance(idEntity, type, categoryFromRelated, autoPlay, isWatchNext, playHeadTime);
        fragment = catchupDetailFragment;
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    public void addSeriesDetailFragment(String idEntity, String type, boolean autoPlay, boolean isWatchNext, int playHeadTime) {
        SeriesDetailsFragment seriesDetailsFragment = SeriesDetailsFragment.newInstance(idEntity, type, autoPlay, isWatchNext, playHeadTime, "");
        fragment = seriesDetailsFragment;
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    public void addSeriesDetailFragment(String idEntity, String type, boolean autoPlay, boolean isWatchNext, int playHeadTime,String  contentType) {
        SeriesDetailsFragment seriesDetailsFragment = SeriesDetailsFragment.newInstance(idEntity, type, autoPlay, isWatchNext, playHeadTime, contentType);
        fragment = seriesDetailsFragment;
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    public void addPersonDetailFragment(String creatorId, int indexStartPage, boolean isCreatorId, String href) {
        // If a person detail screen is already current, it is reloaded in place instead of pushing
        // a second one.
        if (fragment instanceof PersonDetailsFragment) {
            ((PersonDetailsFragment) fragment).loadData(creatorId, indexStartPage);
        } else {
            fragment = PersonDetailsFragment.newInstance(creatorId, indexStartPage, isCreatorId, href);
            FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
        }
    }


    public void addLiveStatusFragment(List<ContentListObject> liveCatchupEpisodeList, String liveTitle, String liveType, boolean isOnFocus) {
        fragment = LiveContentStatusFragment.newInstance(liveCatchupEpisodeList, liveTitle, liveType, isOnFocus);
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    public void changeSectionList(String idComment, String type_list, int indexStartPage, String hasDelivery) {
        fragment = SectionListFragment.newInstance(idComment, type_list, indexStartPage, hasDelivery);
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }
    public void changeRankingList(String type, int indexStartPage) {
        isFromRankingAtHome = true;

        // The same rule as the ranking banner applies: without a ranking tab, the current fragment
        // is re-added. itemsHome must not be null.
        for (int i = 0; i < itemsHome.size(); i++) {
            if (itemsHome.get(i).getTitle().equals("ランキング")) {
                fragment = HomeTabFragment.newInstance(
                        indexStartPage,
                        itemsHome.get(i).getHref(),
                        "top",
                        itemsHome.get(i).getTitle(),
                        type
                );
                break;
            }
        }

        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    @Override
    public void showDialogErrorFragment(int error_code, String message) {
        dialogErrorFragment(error_code, message, false);
    }

    public void dialogErrorFragment(int error_code, String message, boolean isOnKeyBack) {
        // On a detail screen the first "finish posting" message is swapped for the second string;
        // every other message is shown unchanged. The message must not be null, because equals is
        // called on it.
        DialogErrorFragment dialogErrorFragment = DialogErrorFragment.newInstance(error_code, (isOnDetailFragment() && message.equals(getString(R.string.error_finish_posting_content1)) ? getString(R.string.error_finish_posting_content2) : message));
        dialogErrorFragment.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogErrorFragment.dismiss();

                // Error codes 70201 and 70101 skip all fragment-specific recovery below and close
                // the app instead; any other code, including 0, takes the recovery branch.
                if(error_code!=70201 && error_code!=70101){
                    if (fragment instanceof CatchupDetailsFragment) {
                        // A non-zero code leaves the detail screen by a delayed back press. Code 0
                        // keeps the screen and only reacts to the two known message texts; any
                        // other text with code 0 does nothing here.
                        if (error_code != 0) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onBackPressed();
                                }
                            }, 100);
                        } else {
                            if (message.equals(getResources().getString(R.string.live_broadcast_ended))) {
                                ((CatchupDetailsFragment) fragment).reloadLiveEpisode();
                            } else if (message.equals(getResources().getString(R.string.delivery_has_ended))) {
                                goToLiveRootFragment();
                            }
                        }
                    }
                    // After the dialog closes on the home tab, the left-edge selection is set 100
                    // ms later.
                    if (fragment instanceof HomeTabFragment) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((HomeTabFragment) fragment).setIsSelectingLeftEdge(true);
                            }
                        }, 100);
                    }
                    // On the live status list, only code 1 navigates back; other codes leave the
                    // list open.
                    if (fragment instanceof LiveContentStatusFragment && error_code == 1) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onBackPressed();
                            }
                        }, 100);
                    }
                }else{
                    Utils.closeApp(MainTabActivity.this);
                }


            }
        });
        if (isOnKeyBack) {
            // The listener returns false even after handling Back, so the key event is not marked
            // as consumed.
            dialogErrorFragment.setOnKeyListener((dialog, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogErrorFragment.dismiss();
                    new Handler().postDelayed(() -> onBackPressed(), 100);
                }
                return false;
            });
        }
        // The dialog is shown with an empty tag, so it cannot be found later by tag.
        dialogErrorFragment.show(fm, "");
    }

    /**
     * Only the catchup detail screen counts as a detail screen here; series and person details do
     * not.
     */
    public boolean isOnDetailFragment() {
        return fragment instanceof CatchupDetailsFragment;
    }
}
