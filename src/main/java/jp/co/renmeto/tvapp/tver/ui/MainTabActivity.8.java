package jp.co.renmeto.tvapp.tver.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityMainTvBinding;
import jp.co.renmeto.tvapp.listener.FragmentEventListener;
import jp.co.renmeto.tvapp.receiver.NetWorkChangeBroadcastReceiver;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.manager.SchemeManager;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TopFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.details.SeriesDetailsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.CustomSearchFragment;
import jp.co.renmeto.tvapp.util.StringUtils;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.enumerates.ClickMenuType;
import jp.co.renmeto.tvapp.widget.CustomDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 画面共通メインActivity
 * ・メニュー/サイドメニュー等
 */
public class MainTabActivity extends AbsBaseActivity implements FragmentEventListener, IClickHandlerListener {

    private static final String TAG;

    private ActivityMainTvBinding binding;
    private Fragment fragment = null;

    public int frameId = 0;
    private FragmentManager fm;
    private ClickMenuType mClickMenuType;
    private boolean mIsClickItem;
    private String receivedHref = "";
    private boolean autoPlay = false;
    private boolean isWatchNext = false;
    private int playHeadTime = 0;

    private int homeItemPostion = 0;


    private boolean isFromUrl = false;

    private Handler mFocusHandler;

    private Runnable mFocusRunnable;

    private ConnectivityManager mConnectivityManager;

    private ConnectivityManager.NetworkCallback networkCallback;

    private NetWorkChangeBroadcastReceiver netWorkChangeBroadcastReceiver;

    private float vSettingScale;
    private boolean isMenuSetting;

    private boolean isErrorDialogShowing;

    double mLastClickTime;

    @Override
    protected void onResume() {
        super.onResume();
        callMyBadge();

        if(TVerApplication.isBackFromPlayer){

            TVerApplication.isBackFromPlayer = false;
        }

        // A pending next-video ID is consumed only when the top fragment is a
        // SeriesDetailsFragment. Otherwise the ID stays set for a later resume.
        if (!TVerApplication.nextVideoPlayerID.isEmpty()) {
            //次の動画に遷移する
            for (int i = fm.getFragments().size() - 1; i >= 0; i--) {
                Fragment fragmentView = fm.getFragments().get(i);
                if (fragmentView instanceof SeriesDetailsFragment) {
                    if (i == fm.getFragments().size() - 1) {
                        addCatchupDetailFragment("episode", TVerApplication.nextVideoPlayerID, "", false, false, 0);
                        TVerApplication.nextVideoPlayerID = "";
                        break;
                    }
                }
            }
        }

        loadUserInfo();
    }

    @Override
    protected void onPause() {
        // Pending focus work is dropped so it cannot run while the activity is paused.
        mFocusHandler.removeCallbacks(mFocusRunnable);
        super.onPause();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        DebugLog.d("MainTab", "onNewIntent");

        // Handling is delayed by 200 ms instead of running at once inside onNewIntent.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                checkUrlFromIntent(intent);
            }
        };
        handler.postDelayed(runnable, 200);
    }

    /**
     * Resolves a launch intent to one scheme URL: the "w" extra wins, then the data URI of an
     * ACTION_VIEW intent, then a cast payload found in the extras. An ACTION_VIEW intent with no
     * data returns at once, so nothing is navigated and the intent is not cleared.
     */
    private void checkUrlFromIntent(final Intent intent) {
        String urlScheme = null;
        if (intent != null) {
            urlScheme = intent.getStringExtra("w");
            DebugLog.d("checkUrlFromIntent", "urlScheme=" + urlScheme);
            // アプリ経由から来たかチェック
            if (urlScheme == null) {
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    Uri uri = intent.getData();
                    if (uri == null) {
                        return;
                    }
                    urlScheme = uri.toString();
                }

                //Chromecastから起動したのか
                if (urlScheme == null) {
                    urlScheme = setCastTvActionLoadInfo(intent);
                }
            }
        }

        // checkUrl ignores null, so an intent that yields no URL changes no screen.
        checkUrl(urlScheme);

        // Data, action and the consumed extras are cleared so that a later re-read of the same
        // intent does not navigate a second time. This line dereferences the intent even when it
        // is null, so callers must pass a non-null intent.
        intent.setData(null);
        intent.setAction(null);
        intent.removeExtra("w");
        intent.removeExtra("appvisor_push");
    }

    private String setCastTvActionLoadInfo(Intent intent) {
        String urlScheme = null;
        Bundle temp = intent.getExtras();
        if (temp != null) {
            for (String key : temp.keySet()) {
                if (!StringUtils.isNullOrEmpty(key)) {
                    // An extra whose value is null throws here, because toString is called on it.
                    String value = intent.getExtras().get(key).toString();
                    if (value.contains("href")) {
                        JSONObject jsonObject;
                        try {
                            JSONObject jsonMedia = new JSONObject(value);
                            jsonObject = jsonMedia.getJSONObject("media").getJSONObject("customData");

                            // castType is stored globally even before href and playHeadTime have
                            // been read, so it stays set when a later getString or getInt throws.
                            int castType = jsonObject.optInt("castType", -1);
                            TVerApplication.castType = castType;
                            DebugLog.d("TVerApplication.castType", "="+TVerApplication.castType );


                            urlScheme = "tverapp://renmeto.jp" + jsonObject.getString("href") + "?mode=player";
                            // playHeadTime set here is overwritten by checkParams for episode,
                            // series and live hrefs.
                            playHeadTime = jsonObject.getInt("playHeadTime");
                            if (playHeadTime > 0) {
                                urlScheme += "&watchnext=true";
                            }
                            break;
                        } catch (JSONException e) {
                            DebugLog.d(TAG, e.toString());
                        }
                    }
                }

            }
        }
        return urlScheme;
    }

    /**
     * Dispatches on the href kind; the order of the checks decides which screen wins when more
     * than one predicate matches. A null url does nothing.
     */
    public void checkUrl(String url) {
        DebugLog.d(TAG, "url : " + url);
        if (url != null) {
            final String href = SchemeManager.extractHref(url);
            String[] strings;
            String channelHref = null;
            String id = "";
            if (SchemeManager.isEpisodeHref(href)) {
                // checkParams must run before handleUrl, because handleUrl drops the query that
                // holds mode, watchnext and playheadtime.
                checkParams(href);
                url = handleUrl(href);
                id = getId(url);
                receivedHref = id;
                toCatchupDetail("episode", id, autoPlay, isWatchNext, playHeadTime);

            } else if (SchemeManager.isSeriesHref(href)) {
                checkParams(href);
                url = handleUrl(href);
                id = getId(url);
                receivedHref = id;
                toSeriesDetail("series", id, autoPlay, isWatchNext, playHeadTime);

            } else if (SchemeManager.isLiveHref(href)) {
                checkParams(href);
                url = handleUrl(href);
                id = getId(url);
                receivedHref = id;
                toCatchupDetail("live", id, autoPlay, isWatchNext, playHeadTime);

            } else if (SchemeManager.isRankingHref(href)) {
                resetImageButton();
                binding.layoutMenu.btnHome.setImageResource(R.drawable.ic_home_tv);
                resetSelected();

                checkResizeContent();
                //「ランキング」のTypeは3
                fragment = getFragmentHomeTab("ranking", 3, "ランキング");
                mIsClickItem = true;
                mClickMenuType = ClickMenuType.TYPE_HOME;
                FragmentUtils.replaceFragment(fm, fragment, frameId);

            } else if (SchemeManager.isProgramHref(href)) {
                buttonProgramListExpClick(true);
            } else if (SchemeManager.isFavHref(href)) {

                isFromUrl = true;

                buttonMyListExpClick(true, true);
            } else if (SchemeManager.isLaterHref(href)) {
                isFromUrl = true;
                buttonMyListExpClick(false, true);
            } else if (SchemeManager.isConfigHref(href)) {
                backFromCategory();
                // Settings are opened 200 ms after backFromCategory instead of in the same step.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        buttonSettingsClick(href);
                    }
                };
                handler.postDelayed(runnable, 200);

            } else if (SchemeManager.isTalentHref(href)) {
                url = handleUrl(href);
                id = getId(url);
                receivedHref = id;
                addPersonDetailFragment(id, 0, true, null);

            } else if (SchemeManager.isSpecialsHref(href)) {
                url = handleUrl(href);
                // For "/specials/ch/sp" the split gives ["specials","ch","sp"]: index 1 becomes
                // receivedHref and index 2 the special href. A path with only two segments passes
                // an empty special href.
                strings = url.substring(1).split("/");
                if (strings.length >= 2) {
                    channelHref = strings[1];
                    receivedHref = channelHref;
                }
                String specialHref = null;
                if (strings.length == 3) {
                    specialHref = strings[2];
                }
                if (specialHref != null && !specialHref.isEmpty()) {
                    changeAreaList(null, null, true, "special", specialHref, receivedHref, 0, null);
                } else {
                    changeAreaList(null, null, true, "special", "", receivedHref, 0, null);
                }
            } else if (SchemeManager.isSpecialHref(href)) {
                url = handleUrl(href);
                strings = url.substring(1).split("/");
                if (strings.length >= 2) {
                    channelHref = strings[1];
                    receivedHref = channelHref;
                }
                openSpecial(href);
            } else if (SchemeManager.isSettingTermsOfServiceHref(href) || SchemeManager.isSettingPrivacyHref(href)) {
                backFromCategory();

                Handler handler = new Handler();
                Runnable runnable = () -> buttonSettingsClick(href);
                handler.postDelayed(runnable, 200);
            }
        }
    }

    private void openSpecial(String url) {
        if (!SchemeManager.isMainSpecialHref(url)) {
            changeAreaList(null, null, true, "special", receivedHref, "", 0, null);
        } else {
            changeAreaList(null, null, true, "special", "", receivedHref, 0, null);
        }
    }

    // クエリ部分（'?'以降）を取り除く
    private String handleUrl(final String url) {
        String idUrl;
        for (int i = 0; i < url.length() - 1; i++) {
            if (url.charAt(i) == '?') {
                idUrl = url.substring(0, i);
                return idUrl;
            }
        }
        return url;
    }

    /**
     * Returns the last path segment without any query: "/episodes/abc?x=1" gives "abc". With no
     * '/' the whole string is taken.
     */
    private String getId(final String url) {
        int index = url.lastIndexOf("/");
        String id = url.substring(index + 1);
        if (id.contains("?")) {
            String[] strings = id.split("\\?");
            return strings[0];
        }
        return id;
    }

    //CasttvのAutoplayは常にTrue
    private String checkParams(String url) {
        if (url.contains("mode=player")) {
            autoPlay = true;
        } else {
            autoPlay = false;
        }

        if (url.contains("watchnext=true")) {
            isWatchNext = true;
        } else {
            isWatchNext = false;
        }

        if (url.contains("playheadtime=")) {
            // The value is read after the last '=' in the whole URL, so playheadtime must be the
            // last parameter. A non-numeric tail throws NumberFormatException.
            int index = url.lastIndexOf("=");
            playHeadTime = Integer.parseInt(url.substring(index + 1));
            isWatchNext = true;
        } else {
            playHeadTime = 0;
        }

        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }

        return url;
    }

    public boolean isBflMenuShown() {
        if (binding.bflMenu.isShown()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * From API 24 onward, connection loss is watched with a NetworkCallback. Older APIs, or an
     * UnsupportedOperationException, fall back to a CONNECTIVITY_CHANGE broadcast receiver.
     */
    private void initNetWorkChangeReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                mConnectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                // The callback must exist before requestNetwork is called, or a null callback
                // would be passed.
                networkChangeReceiverHigherN();
                NetworkRequest request = new NetworkRequest.Builder().build();
                mConnectivityManager.requestNetwork(request, networkCallback);
            } catch (UnsupportedOperationException op) {
                networkChangeReceiverBelowN();
            }
        } else {
            networkChangeReceiverBelowN();
        }
    }

    private void networkChangeReceiverHigherN() {

        networkCallback = new ConnectivityManager.NetworkCallback() {

            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                // The flag keeps repeated onLost calls from stacking error dialogs; either dialog
                // button clears it.
                if (isErrorDialogShowing) {
                    return;
                }

                isErrorDialogShowing = true;
                CustomDialog.showErrorConnectDialog(MainTabActivity.this, TVerApplication.context.getString(R.string.no_network_connection_message), new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        isErrorDialogShowing = false;
                    }

                    @Override
                    public void cancel() {
                        isErrorDialogShowing = false;
                    }
                });
            }
        };

    }

    private void networkChangeReceiverBelowN() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        netWorkChangeBroadcastReceiver = new NetWorkChangeBroadcastReceiver();
        registerReceiver(netWorkChangeBroadcastReceiver, intentFilter);
    }

    /**
     * Hiding slides rlMain's left margin from 0 to -230dp over 250 ms. Showing waits 250 ms, the
     * length of a hide, and then slides it back over 200 ms.
     */
    private void setBflMenuVisibility(final int visibility) {
        if (fragment instanceof TopFragment) {
            ((TopFragment) fragment).notifyChangeMenuVisibility(visibility);
        }
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            final ValueAnimator removeAnimator = ValueAnimator.ofInt(0, (int) Utils.dpToPx(this, -230));
            removeAnimator.setDuration(250);
            removeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    FrameLayout.LayoutParams lm = (FrameLayout.LayoutParams) binding.rlMain.getLayoutParams();
                    lm.leftMargin = (int) animation.getAnimatedValue();
                    binding.rlMain.setLayoutParams(lm);

                    binding.bflMenu.setVisibility(View.INVISIBLE);
                }
            });

            removeAnimator.start();
        } else {

            binding.bflMenu.setVisibility(View.VISIBLE);
            if (!(fragment instanceof CustomSearchFragment)) {
                // homeItemPostion must be a valid child index of lnItem, or getChildAt returns
                // null and requestFocus throws.
                binding.layoutMenu.lnItem.getChildAt(homeItemPostion).requestFocus();
            }

            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    final ValueAnimator animator2 = ValueAnimator.ofInt((int) Utils.dpToPx(MainTabActivity.this, -230), 0);
                    animator2.setDuration(200);
                    animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.bflMenu.setVisibility(View.VISIBLE);

                            final FrameLayout.LayoutParams lm = (FrameLayout.LayoutParams) binding.rlMain.getLayoutParams();
                            lm.leftMargin = (int) animation.getAnimatedValue();
                            binding.rlMain.setLayoutParams(lm);
                        }
                    });
                    animator2.start();
                }
            };
            handler.postDelayed(runnable, 250);

        }
    }

    private void showShortMenu() {

        // Calls within 1 s of the last menu action are dropped; mLastClickTime is shared with
        // hideFullMenu, so each one debounces the other.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        binding.layoutMenu.lnFullMenu.setVisibility(View.GONE);
        if (!TVerApplication.isFromProfileManager && isMenuSetting == false) {
            binding.layoutMenu.rlMenu.setVisibility(View.VISIBLE);
            Utils.showShortMenu(this, binding.layoutMenu.btnSearch, binding.layoutMenu.btnProgramList, binding.layoutMenu.frMyList, binding.layoutMenu.btnHome);
        } else {
            TVerApplication.isFromProfileManager = false;
            Utils.showSettingMenu(this, binding.layoutMenu.rlMenuSetting);
            collapContentView();
            setSeletedMenuSetting();

        }
    }

    private void showShortMenuAnimation() {

        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        Animation slideOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left);
        slideOut.setDuration(300);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.layoutMenu.lnFullMenu.setVisibility(View.GONE);
                if (!TVerApplication.isFromProfileManager && isMenuSetting == false) {
                    binding.layoutMenu.rlMenu.setVisibility(View.VISIBLE);
                    Utils.showShortMenu(MainTabActivity.this, binding.layoutMenu.btnSearch, binding.layoutMenu.btnProgramList, binding.layoutMenu.frMyList, binding.layoutMenu.btnHome);
                } else {
                    TVerApplication.isFromProfileManager = false;
                    Utils.showSettingMenu(MainTabActivity.this, binding.layoutMenu.rlMenuSetting);
                    collapContentView();
                    setSeletedMenuSetting();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.layoutMenu.lnFullMenu.startAnimation(slideOut);
    }

    private void hideFullMenu() {
        hideFullMenu(false);
    }

    private void hideFullMenu(boolean isFromTouchEvent) {

        // Key-driven hides use a 1.5 s debounce; touch-driven hides skip it but still reset the
        // timestamp.
        if (!isFromTouchEvent && SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();
        DebugLog.d("dispatchKeyEvent", "hideFullMenu");

        Animation slideOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left);
        slideOut.setDuration(800);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.layoutMenu.lnFullMenu.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.layoutMenu.lnFullMenu.startAnimation(slideOut);
    }

    private void checkResizeContent() {
        if(mClickMenuType == ClickMenuType.TYPE_SETTING){
            defaultContentView();
        }
    }

    private void defaultContentView() {

        // The scale is pivoted at the right edge (pivot 1, 1 relative to self). It grows width
        // from vSettingScale back to 1 while the margin is restored to margin_content_main.
        ScaleAnimation scaleAnimation = new ScaleAnimation(vSettingScale, 1, 1, 1,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
        scaleAnimation.setDuration(600);
        binding.content.startAnimation(scaleAnimation);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins((int) getResources().getDimension(R.dimen.margin_content_main), 0, 0, 0);
        binding.content.setLayoutParams(lp);
    }

    private void collapContentView() {

        // Pushes content right by 238dp over 800 ms to make room for the settings menu. The layout
        // params must already be RelativeLayout params.
        final ValueAnimator collapSetting = ValueAnimator.ofInt(0, (int) Utils.dpToPx(this, 238));
        collapSetting.setDuration(800);
        collapSetting.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                RelativeLayout.LayoutParams lm = (RelativeLayout.LayoutParams) binding.content.getLayoutParams();
                lm.leftMargin = (int) animation.getAnimatedValue();
                binding.content.setLayoutParams(lm);
            }
        });

        collapSetting.start();
    }

    private void fullContentView() {

        ScaleAnimation scaleAnimation = new ScaleAnimation(vSettingScale, 1, 1, 1,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
        scaleAnimation.setDuration(600);
        binding.content.startAnimation(scaleAnimation);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 0, 0);
        binding.content.setLayoutParams(lp);
    }

    private void caculateViewSettingScale() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mWidth = metrics.widthPixels;

        // Ratio of the content width to the screen width. For example, 1500 px content on a 1920
        // px screen gives about 0.78. This is 0 if it runs before the content has been laid out.
        vSettingScale = (binding.content.getWidth() * 1.0f) / mWidth;
    }

    private void showPopupConfirmClose() {
        CustomDialog.showConfirmCloseDialog(this, new CustomDialog.DialogClickListener() {
            @Override
            public void confirm() {
                Utils.closeApp(MainTabActivity.this);
            }

            @Override
            public void cancel() {

            }
        });
    }

    public void showSettingMenuCancelQuitApp() {
        Utils.showSettingMenu(this, binding.layoutMenu.rlMenuSetting);
        collapContentView();
        setSeletedMenuSetting();
    }
}
