/*
 * Runs an Android TV search screen that places a keyboard, a history or suggestion list,
 * recommendations and a result list in child containers, and swaps them as the keyboard reports
 * genre, channel, search, suggestion and empty-text events. A search-filter request made in
 * onCreate fills the channel tag list and sets the suggestion dictionary URL, which later
 * suggestion lookups use. The search box text is redrawn on a 500 ms loop while focus sits outside
 * the card views, and onPause stops that loop. A single `fragment` field records which child
 * should regain focus, and the public query methods update it as a side effect so
 * requestCurrentFocus can return there. Item clicks either open detail screens through the host
 * activity or start searches in the result container, logging events and saving history for the
 * current profile.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.HistorySearch;
import jp.co.calsazo.tver.basis.model.channel.Tags;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.FragmentCustomSearchBinding;
import jp.co.renmeto.tvapp.ga.FirebaseAnalyticsEvent;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.StationCardView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.VideoCardSearchView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.helper.CatchupHelper;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.ChannelFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.GenreFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.HistorySearchCardView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.HistorySearchFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.RecommendFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.keyboard.KeyBoardFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.result_search.ResultSearchFragment;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.preference.TverPreference;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives video-item click notices through OnClickCatchupDetail, and the host activity polls its
 * public check and focus methods to drive remote-control navigation between the child fragments.
 */
public class CustomSearchFragment extends Fragment implements ICatchupDetailListener {

    private FragmentCustomSearchBinding binding;
    /**
     * True while focus is outside the card views; mBlinkRunnable reposts only while this holds, so
     * clearing it ends the loop at the next tick.
     */
    private boolean isBlink=false;
    /**
     * Set when a channel item starts a channel search, and reset only through
     * setIsItemChanelClick.
     */
    private boolean isClickChanelItem = false;
    /**
     * Set by OnClickCatchupDetail and cleared again in setFocusResultSearch.
     */
    private boolean isClickVideoItem = false;
    private HistorySearchFragment historySearchFragment;
    private RecommendFragment recommendFragment;
    private KeyBoardFragment keyBoardFragment;
    private GenreFragment genreFragment;
    private ChannelFragment channelFragment;
    private ResultSearchFragment resultSearchFragment;
    /**
     * Starts as the version-1 dictionary URL and is replaced with the server's suggestVersion URL
     * once the filter call succeeds, so suggestions made before that reply use version 1.
     */
    private String mUrlSuggestion = "";
    /**
     * Cursor offset that blink() reapplies after redrawing; setSelection keeps it at 0 or at the
     * text length.
     */
    private int mCursorPosition = 0;
    /**
     * Filled asynchronously by the filter callback; ChannelFragment gets this same list reference,
     * so its contents then depend on whether the reply has arrived.
     */
    private List<Tags> channelTags = new ArrayList<>();
    /**
     * Created lazily by the first blink() call and kept afterwards so onPause can remove the
     * pending tick.
     */
    private Handler mBlinkHandler = null;
    public static final String KEY_KEYWORD = "KEY_KEYWORD";
    public static final String KEY_STATION = "KEY_STATION";
    /**
     * Child that requestCurrentFocus returns focus to; it stays null until a focus or click path
     * sets it, and then requestCurrentFocus does nothing.
     */
    private Fragment fragment;

    /**
     * Each tick calls blink(), which posts the next tick, so the loop runs until isBlink turns
     * false or onPause removes the callback.
     */
    private Runnable mBlinkRunnable = new Runnable() {
        @Override
        public void run() {
            if (isBlink) {
                blink();
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view binding is kept in a field because nearly every listener reads the search box
        // and containers from it.
        binding = FragmentCustomSearchBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child fragments are built once here and reused by every later replace and remove, so
        // their isVisible() state reflects what is on screen.
        keyBoardFragment = new KeyBoardFragment();
        keyBoardFragment.setOnButtonClickListener(buttonFocusListener);
        resultSearchFragment = new ResultSearchFragment();

        //history search
        historySearchFragment = new HistorySearchFragment();
        historySearchFragment.setOnItemClickListener(new ItemHistorySearchClick());

        //recommend
        recommendFragment = new RecommendFragment();
        recommendFragment.setOnClickListener(this);

        // Initial layout: keyboard, history list in the content area and recommendations in the
        // channel container; the result container stays empty until a search.
        Utils.addFragment(getChildFragmentManager(),R.id.fr_keyboard,keyBoardFragment);
        Utils.addFragment(getChildFragmentManager(),R.id.fr_content_search,historySearchFragment);
        Utils.addFragment(getChildFragmentManager(),R.id.fr_content_result_channel,recommendFragment);

        mUrlSuggestion = TVerApp.getSuggestDictionaryURL(1);

        //fetch channels
        TVerApp.callSearchFilter(new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse tVerAppResponse) {
                DebugLog.d("callSearchFilter onSuccess", tVerAppResponse.getResult());
                try {
                    // Parses the reply as JSON; any JSONException skips the rest, leaving
                    // mUrlSuggestion at version 1 and keeping any tags already added.
                    JSONObject root = new JSONObject(tVerAppResponse.getResult());

                    JSONArray contents = root.getJSONArray("contents");
                    for (int i = 0; i < contents.length(); i++) {
                        JSONObject content = contents.getJSONObject(i);
                        // Only the first entry whose id and name both match is used; the inner
                        // loop ends with break.
                        if (content.getString("id").equals("tvnetwork") && content.getString("name").equals("テレビ局")) {
                            for (int j = 0; j < content.getJSONArray("tags").length(); j++) {
                                Gson gson = new Gson();
                                // Each tag object is mapped with Gson and given its position j in
                                // the array, so the first tag gets index 0.
                                Tags tag = gson.fromJson(String.valueOf(content.getJSONArray("tags").getJSONObject(j)),Tags.class);
                                tag.setIndex(j);
                                channelTags.add(tag);

                            }
                            break;
                        }


                    }

                    // Read after the tag loop, so a failure while parsing tags also leaves the
                    // version-1 URL in place.
                    mUrlSuggestion = TVerApp.getSuggestDictionaryURL(root.getInt("suggestVersion"));
                    DebugLog.w("mUrlSuggestion", "mUrlSuggestion: " + mUrlSuggestion);
                } catch (JSONException e) {
                    DebugLog.d("callSearchFilter onSuccess", e.toString());
                }
            }

            @Override
            public void onFailure(TVerAppError tVerAppError) {
                DebugLog.d("callSearchFilter onFailure", tVerAppError.getMessage());
            }

        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting defers the focus choice to a later message on the UI thread, after the current
        // setup returns; history gets focus only when it is visible and holds data, otherwise the
        // keyboard's first key does.
        binding.frContentSearch.post(() -> {
            // Here getDataSize() yields a boolean meaning the history list is not empty.
            if(historySearchFragment.isVisible() && historySearchFragment.getDataSize()) {
                historySearchFragment.setFirstFocus();
                historySearchFragment.showShadowView(false);
                fragment = historySearchFragment;
            } else
                keyBoardFragment.focusItemFirst();
        });
        // Every focus move on the screen passes through here to switch the search box between
        // dimmed and full alpha and to start or stop the blink loop.
        binding.ctCustomSearch.getViewTreeObserver().addOnGlobalFocusChangeListener((oldFocus, newFocus) -> {
            if (binding.edtSearchBox == null) {
                return;
            }
            DebugLog.d("TAG", "onGlobalFocusChanged: oldFocus: " + oldFocus + "\n" +
                    " newFocus: " + newFocus);

            // Example: focus moves from a keyboard key to a StationCardView, so isBlink turns
            // false and alpha 0.5 differs from 1.0; blink() then does nothing and the next pending
            // tick stops the loop.
            float alpha;
            if (newFocus instanceof HistorySearchCardView
                    || newFocus instanceof VideoCardSearchView
                    || newFocus instanceof StationCardView) {
                // 以下のViewにFocusが移動した場合、日本語スペルの点滅を停止
                isBlink = false;
                alpha = 0.5f;
            } else {
                isBlink = true;
                alpha = 1.0f;
            }
            // Restarting only when alpha changes, or before any handler exists, keeps focus moves
            // between keys from resetting the loop on every move.
            if (alpha != binding.edtSearchBox.getAlpha() || mBlinkHandler == null) {
                binding.edtSearchBox.setAlpha(alpha);
                blink();
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        // The screen view is not logged while TVerApplication.isPlayEpisode is set.
        if (!TVerApplication.isPlayEpisode) logTagScreenView();
        // Restarts the blink that onPause stopped.
        if (isBlink) blink();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The handler survives so blink() can reuse it when onResume restarts the loop.
        if (mBlinkHandler != null) {
            mBlinkHandler.removeCallbacks(mBlinkRunnable);
        }
    }

    /**
     * Keyboard events arrive here and decide which child fragments fill the content, result and
     * channel containers.
     */
    private KeyBoardFragment.OnButtonClickListener buttonFocusListener = new KeyBoardFragment.OnButtonClickListener() {

        @Override
        public void onButtonGenreClick() {
            // A new GenreFragment is built on each click, replacing any earlier one in the content
            // container.
            genreFragment = new GenreFragment();
            fragment = genreFragment;
            Utils.replaceFragment(getChildFragmentManager(),R.id.fr_content_search,genreFragment);
            genreFragment.setOnItemGenreClickListener(new ItemGenreClickListener());

            // Recommendations and results are removed so only the genre list shows beside the
            // keyboard.
            Utils.removeFragment(getChildFragmentManager(),recommendFragment);
            Utils.removeFragment(getChildFragmentManager(),resultSearchFragment);

            // The search box is emptied and hidden; onFocusSearchBox and onSuggestSearch make it
            // visible again.
            clearGoneEditText();
            keyBoardFragment.clearTextKeyBoard();
        }

        @Override
        public void onButtonChannelClick() {
            // The channel list is built from channelTags as they stand at click time.
            channelFragment = new ChannelFragment(channelTags);
            fragment = channelFragment;
            Utils.replaceFragment(getChildFragmentManager(), R.id.fr_content_search, channelFragment);
            channelFragment.setOnItemChannelClickListener(new ItemChannelClickListener());

            Utils.removeFragment(getChildFragmentManager(), recommendFragment);
            Utils.removeFragment(getChildFragmentManager(),resultSearchFragment);

            clearGoneEditText();
            keyBoardFragment.clearTextKeyBoard();
        }

        @Override
        public void onButtonSearchClick(String keySearch) {
            // When results are showing, the history list returns to the content area with
            // suggestions for the typed text, and the old results are removed before the new
            // search.
            if(resultSearchFragment != null && resultSearchFragment.isVisible()) {
                HistorySearchFragment fragment = (HistorySearchFragment) Utils.replaceFragmentWithTagExcutePending(getChildFragmentManager(), R.id.fr_content_search, historySearchFragment, "HISTORY_SEARCH");
                if(fragment != null) fragment.getSuggestData(keySearch, mUrlSuggestion);
                Utils.removeFragment(getChildFragmentManager(),resultSearchFragment);
            }
            // The result fragment is placed in a later message, after the transactions above; a
            // null return skips both the event log and the search.
            new Handler().post(()->{
                ResultSearchFragment fragment = (ResultSearchFragment) Utils.replaceFragmentWithTagExcutePending(getChildFragmentManager(), R.id.fr_content_result_search, resultSearchFragment, "RESULT_SEARCH");
                if (fragment != null) {

                    //EventLog TVerTag here
                    TVerTag.sendEventLog(new EventLogParams()
                            .setAction("search")
                            .setCategory("app")
                            .setLabel("/0/query/" + keySearch));

                    // Example: keySearch "news" was logged with label "/0/query/news" before this
                    // search starts.
                    fragment.actionSearch(keySearch, CustomSearchFragment.this);
                }
            });

        }
        @Override
        public void onEditSearchEmpty() {
            DebugLog.d("onEditSearchEmpty", "start");
            // Clears the box and moves the stored cursor to 0 so blink() restores offset 0.
            binding.edtSearchBox.setText("");
            setSelection(0);
            // getChildFragmentManager throws when the fragment is not attached, so the history
            // swap and reload only run while added.
            if(isAdded()) {
                HistorySearchFragment fragment = (HistorySearchFragment) Utils.replaceFragmentWithTagExcutePending(getChildFragmentManager(), R.id.fr_content_search, historySearchFragment, "HISTORY_SEARCH");
                if(fragment != null) fragment.getHistorySearchData();
            }
        }

        @Override
        public void onFocusSearchBox() {
            DebugLog.d("onFocusSearchBox", "start");
            // Coming back from the channel or genre list counts as a new search screen view.
            if((channelFragment != null && channelFragment.isVisible()) || (genreFragment != null && genreFragment.isVisible())) logTagScreenView();
            binding.edtSearchBox.setVisibility(View.VISIBLE);
            Utils.replaceFragment(getChildFragmentManager(),R.id.fr_content_search,historySearchFragment);

            if(resultSearchFragment != null && resultSearchFragment.isVisible()){
                Utils.removeFragment(getChildFragmentManager(),resultSearchFragment);
            }
            // Recommendations return only when the box is empty; typed text keeps the channel
            // container as it is.
            if (binding.edtSearchBox.getText().length() < 1) {
                if (recommendFragment != null && !recommendFragment.isVisible()) {
                    Utils.replaceFragment(getChildFragmentManager(), R.id.fr_content_result_channel, recommendFragment);
                }
            }
        }

        @Override
        public void onSuggestSearch(String keyword, AppCompatTextView textSuggest) {
            binding.edtSearchBox.setVisibility(View.VISIBLE);
            DebugLog.d("onSuggestSearch", "keyword=" + keyword);
            if((channelFragment != null && channelFragment.isVisible()) || (genreFragment != null && genreFragment.isVisible())) logTagScreenView();
            // A null or empty keyword changes nothing beyond showing the box and the possible log.
            if (keyword!=null && !keyword.equals("")) {
                // This fixed keyword is shown in white with no suggestion fetch, and blink() skips
                // restoring the cursor while the box holds it.
                if (keyword.equals("音声入力中")) {
                    binding.edtSearchBox.setText(keyword);
                    binding.edtSearchBox.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.edtSearchBox.setTextColor(getResources().getColor(R.color.color_blue_highlight));
                    // With a suggestion view its text is appended to the current box text;
                    // otherwise the keyword replaces it, e.g. box "ne" plus suggestion text "ws"
                    // gives "news".
                    if (textSuggest != null) {
                        binding.edtSearchBox.append(textSuggest.getText());
                    } else {
                        binding.edtSearchBox.setText(keyword);
                    }
                    binding.edtSearchBox.setPressed(true);
                    // The cursor goes to the end of the new text, e.g. 4 for "news", and blink()
                    // keeps it there.
                    setSelection(binding.edtSearchBox.getText().length());
                    // Suggestions are fetched for keyword, not for the box text, using the current
                    // dictionary URL.
                    HistorySearchFragment fragment = (HistorySearchFragment) Utils.replaceFragmentWithTagExcutePending(getChildFragmentManager(), R.id.fr_content_search, historySearchFragment, "HISTORY_SEARCH");
                    if(fragment != null) fragment.getSuggestData(keyword, mUrlSuggestion);
                    if (recommendFragment != null && recommendFragment.isVisible()) {
                        Utils.removeFragment(getChildFragmentManager(), recommendFragment);
                    }
                }
            }
        }

    };
    /**
     * Sends the same "/search" screen view to Firebase Analytics, tagged with this class's simple
     * name, and to TVerTag.
     */
    public void logTagScreenView(){
        FirebaseAnalyticsEvent.getInstance().analyticsView(this.getActivity(),"/search",this.getClass().getSimpleName());
        TVerTag.sendViewLog(new EventLogParams()
                .setScreenName("/search")
                .setAction("screen_view"));
    }

    /**
     * Reads the flag that ItemChannelClickListener sets after starting a channel search.
     */
    public boolean checkIsItemChanelClick() {
        return isClickChanelItem;
    }

    /**
     * The only way to clear the channel-click flag; nothing in this class resets it.
     */
    public void setIsItemChanelClick(boolean isItemChanelClick){
        isClickChanelItem = isItemChanelClick;
    }

    /**
     * This and the next two checks delegate to the result fragment only while it is visible, and
     * report false otherwise.
     */
    public boolean checkIsKeywordSearch(){
        if(resultSearchFragment.isVisible()){
            return resultSearchFragment.checkIsKeywordSearch();
        }
        return false;
    }

    public boolean checkIsChanelSearch(){
        if(resultSearchFragment.isVisible()){
            return resultSearchFragment.checkIsChanelSearch();
        }
        return false;
    }

    public  boolean checkResultFocused(){
        if(resultSearchFragment.isVisible()){
            return resultSearchFragment.checkResultFocused();
        }
        return false;
    }

    /**
     * Removes the results without restoring recommendations; callers choose the focus afterwards.
     */
    public void removeResultSearch(){
        Utils.removeFragment(getChildFragmentManager(),resultSearchFragment);
    }

    public boolean checkIsItemVideoClick() {
        return isClickVideoItem;
    }

    /**
     * Emptying the box before hiding it also resets the stored cursor, so a later blink() does not
     * reuse an old offset.
     */
    private void clearGoneEditText() {
        //renew ui
        binding.edtSearchBox.setText("");
        setSelection(0);
        binding.edtSearchBox.setVisibility(View.GONE);
    }

    /**
     * Stores the offset for blink() as well as applying it; EditText.setSelection rejects offsets
     * past the text end, so callers pass 0 or the length.
     */
    private void setSelection(int cursorPosition) {
        mCursorPosition = cursorPosition;
        binding.edtSearchBox.setSelection(mCursorPosition);
    }

    /**
     * Redraws the box and posts the next tick 500 ms later; it does nothing while isBlink is
     * false.
     */
    private void blink() {
        if (isBlink) {
            // Setting the text to itself replaces the text and with it the selection, so the
            // stored cursor offset is reapplied below.
            binding.edtSearchBox.setText(binding.edtSearchBox.getText());
            binding.edtSearchBox.setPressed(true);
            String keyword = binding.edtSearchBox.getText().toString();
            // The cursor is restored for any text except the fixed voice-input string.
            if (!keyword.equals("音声入力中")) {
                binding.edtSearchBox.setSelection(mCursorPosition);
            }
            // One Handler is reused and any pending tick is removed before posting, so only one
            // blink loop runs and onPause can remove it.
            if (mBlinkHandler == null) mBlinkHandler = new Handler();
            mBlinkHandler.removeCallbacks(mBlinkRunnable);
            mBlinkHandler.postDelayed(mBlinkRunnable, 500);
        }
    }


    /**
     * Each of these focus queries also records the matching child in `fragment` when it answers
     * true, so requestCurrentFocus can return there later.
     */
    public boolean isFocusButtonFirst() {
        if(keyBoardFragment.isFirstButtonFocus()) {
            fragment = keyBoardFragment;
            return true;
        }
        return false;
    }

    public boolean isFocusHistory() {
        if(historySearchFragment != null && historySearchFragment.isVisible() && historySearchFragment.isFocus()) {
            fragment = historySearchFragment;
            return true;
        }
        return false;
    }

    /**
     * While history is visible the answer comes only from its final-focus check.
     */
    public boolean isSelectingBottomHistory() {
        if (historySearchFragment != null && historySearchFragment.isVisible())
            return historySearchFragment.isFinalFocus();
        // Otherwise it is true only when the channel list holds final focus and the channel list
        // is focused while a non-empty result list is showing.
        if (channelFragment != null && channelFragment.isVisible() &&
                channelFragment.isFinalFocus() && channelFragment.checkChanelFocused() &&
                (resultSearchFragment != null && resultSearchFragment.isVisible()) && resultSearchFragment.getDataSize() > 0)
            return true;
        return false;
    }

    /**
     * False whenever the keyboard is not visible, whatever its button focus.
     */
    public boolean isSelectingBottomKeyboard() {
        if (keyBoardFragment != null && keyBoardFragment.isVisible())
            return keyBoardFragment.isBottomButtonFocus();
        return false;
    }

    /**
     * Tries history (only when it has data), then channel, then genre; with none of them visible,
     * focus and `fragment` stay unchanged.
     */
    public void setFocusSearchHistory(){
        if (historySearchFragment.isVisible() && historySearchFragment.getDataSize()) {
            DebugLog.d("setFocusSearchHistory", "historySearchFragment");
            historySearchFragment.setFirstFocus();
            fragment = historySearchFragment;
        } else if (channelFragment != null && channelFragment.isVisible()) {
            channelFragment.setRecentFocus();
            fragment = channelFragment;
        } else if (genreFragment != null && genreFragment.isVisible()) {
            genreFragment.setRecentFocus();
            fragment = genreFragment;
        }
    }


    /**
     * Clears the video-click flag before focusing the results, so it reports only clicks made
     * after this call.
     */
    public void setFocusResultSearch(){
        isClickVideoItem = false;
        if(resultSearchFragment.isVisible()){
            resultSearchFragment.requestCurrentFocus();
        }
    }

    /**
     * Recommendations take priority; results get focus only when recommendations are hidden or
     * empty.
     */
    public void setFocusRecommend() {
        if (recommendFragment.isVisible() && recommendFragment.getDataSize() > 0) {
            recommendFragment.setFirstFocus();
            fragment = recommendFragment;
        } else if (resultSearchFragment.isVisible() && resultSearchFragment.getDataSize() > 0) {
            resultSearchFragment.setFirstFocus();
            fragment = resultSearchFragment;
        }
    }

    /**
     * Edge checks for the recommendation list; reaching the top edge also moves keyboard focus to
     * its last item.
     */
    public boolean isSelectingLeftEdge() {
        if(recommendFragment!=null && recommendFragment.isVisible() && recommendFragment.isSelectingLeftEdge()) {
            fragment = recommendFragment;
            return true;
        }
        return false;
    }

    public boolean isSelectingTopEdge() {
        if(recommendFragment!=null && recommendFragment.isVisible() && recommendFragment.isSelectingTopEdge()) {
            fragment = recommendFragment;
            keyBoardFragment.focusItemLast();
            return true;
        }
        return false;
    }


    /**
     * At the history list's right edge focus wraps to the keyboard's first key.
     */
    public boolean isSelectingRightEdge() {
        if(historySearchFragment != null && historySearchFragment.isVisible() && historySearchFragment.isSelectingRightEdge()) {
            keyBoardFragment.focusItemFirst();
            fragment = keyBoardFragment;
            return true;
        }
        return false;
    }

    /**
     * True when the visible history has no entries or the visible result list has zero items.
     */
    public boolean noDataHistory() {
        return ((historySearchFragment.isVisible() && !historySearchFragment.getDataSize()) ||
                (resultSearchFragment.isVisible() && resultSearchFragment.getDataSize() == 0));
    }

    /**
     * A recorded genre list sends focus to the keyboard's first key rather than back into the
     * genre list.
     */
    public void requestCurrentFocus() {
        if(fragment instanceof RecommendFragment) recommendFragment.requestCurrentFocus();
        else if (fragment instanceof ResultSearchFragment) resultSearchFragment.requestCurrentFocus();
        else if (fragment instanceof ChannelFragment ) channelFragment.requestCurrentFocus();
        else if (fragment instanceof GenreFragment) keyBoardFragment.focusItemFirst();
        else if (fragment instanceof KeyBoardFragment) keyBoardFragment.focusItemFirst();
        else if (fragment instanceof HistorySearchFragment) historySearchFragment.requestCurrentFocus();
    }

    /**
     * These left-edge checks record the result, channel or genre child when its left edge is
     * selected.
     */
    public boolean isResultSearch() {
        if(resultSearchFragment!= null && resultSearchFragment.isVisible() && resultSearchFragment.isSelectingLeftEdge()) {
            fragment = resultSearchFragment;
            return true;
        }
        return false;
    }

    public boolean isLeftChanel() {
        if(channelFragment != null && channelFragment.isVisible() && channelFragment.isSelectingLeftEdge()) {
            fragment = channelFragment;
            return true;
        }
        return false;
    }

    public boolean isLeftGenre() {
        if(genreFragment != null && genreFragment.isVisible() && genreFragment.isSelectingLeftEdge()) {
            fragment = genreFragment;
            return true;
        }
        return false;
    }

    public boolean checkIsFocusRecommend() {
        return (recommendFragment.isVisible() && recommendFragment.checkRecommendFocused());
    }

    /**
     * Focus in either the result container or the channel container counts, so focused
     * recommendations also yield true.
     */
    public boolean checkIsResultSearchFocus() {
        return binding.frContentResultSearch.hasFocus() || binding.frContentResultChannel.hasFocus();
    }

    /**
     * Sends focus to the keyboard's first key and records the keyboard as the child to return to.
     */
    public void setKeyboardFocus() {
        keyBoardFragment.focusItemFirst();
        fragment = keyBoardFragment;
    }

    /**
     * Marks that a video item was clicked.
     */
    @Override
    public void OnClickCatchupDetail() {
        // Read through checkIsItemVideoClick and cleared by setFocusResultSearch.
        isClickVideoItem = true;
    }

    //On Click Search Item
    private class ItemHistorySearchClick implements HistorySearchFragment.OnItemHistorySearchClickListener{
        @Override
        public void onItemClick(HistorySearch historySearchModel) {
            // Entries where getT() is "talent" or "series" open a detail screen through the host
            // activity and are logged as clicks; any other entry runs a keyword search in the
            // result container.
            String keyword = historySearchModel.getName();
            if(historySearchModel.getT() != null && historySearchModel.getT().equals("talent")){ // go to performer page
                logTVerTagAndSaveHistory(historySearchModel, false);
                ((MainTabActivity) getActivity()).addPersonDetailFragment(historySearchModel.getId(), 0, historySearchModel.getExistsThumbnail(),null);
            } else if(historySearchModel.getT() != null && historySearchModel.getT().equals("series"))  { // go to series page
                logTVerTagAndSaveHistory(historySearchModel, false);
                CatchupHelper.toSeriesDetails(getActivity(), "series",historySearchModel.getId(), null);
            } else {
                // The keyword path removes recommendations whether or not the result fragment
                // comes back, but logging and the search need a non-null fragment.
                ResultSearchFragment fragment = (ResultSearchFragment) Utils.replaceFragmentWithTagExcutePending(getChildFragmentManager(), R.id.fr_content_result_search, resultSearchFragment, "RESULT_SEARCH");
                Utils.removeFragment(getChildFragmentManager(), recommendFragment);
                if (fragment != null) {

                    //EventLog TVerTag here
                    logTVerTagAndSaveHistory(historySearchModel, true);

                    fragment.actionSearch(keyword, CustomSearchFragment.this);

                    // After the search starts, the keyboard is given its dummy focus.
                    if(keyBoardFragment != null) keyBoardFragment.setDummyFocus();
                }
            }
        }

        @Override
        public void onItemDelete(String keyword) {
            // Deletion is stored under the current profile's id in preferences.
            TverPreference.removeListHistorySearch(TVerTV.getCurrentProfile().getId(), keyword);
            // When the history list reports no entries, focus moves to the keyboard's first key.
            if(!historySearchFragment.getDataSize()) keyBoardFragment.focusItemFirst();
        }
    }

    //On Click Item Genre
    private class ItemGenreClickListener implements GenreFragment.OnItemGenreClick {

        @Override
        public void onItemClick(String keyword) {
            // Records the genre list as the focus target, then hands the keyword to the host
            // activity, which must be a MainTabActivity.
            fragment = genreFragment;
            ((MainTabActivity) getActivity()).handleGenreSearchButton(keyword);
        }
    }

    //On Click Item Chanel
    private class ItemChannelClickListener implements ChannelFragment.OnItemChannelClick {

        @Override
        public void onItemClick(String chanelId, String chanelName) {
            // The result fragment is placed in the result container; the flag is set and the
            // channel search starts only when it comes back non-null.
            ResultSearchFragment fragment = (ResultSearchFragment) Utils.replaceFragmentWithTagExcutePending(getChildFragmentManager(), R.id.fr_content_result_search, resultSearchFragment, "RESULT_SEARCH");
            if (fragment != null) {
                // Checked later by the host through checkIsItemChanelClick.
                isClickChanelItem = true;
                fragment.actionCatchupChanel(chanelId, chanelName, CustomSearchFragment.this);
                if(keyBoardFragment != null) keyBoardFragment.setDummyFocus();
            }
        }
    }

    private void logTVerTagAndSaveHistory(HistorySearch historySearch, boolean isKeywordSearch) {
        String profileId = TVerTV.getCurrentProfile().getId();
        String keyword = historySearch.getName();
        // The name is saved to the profile's search history on every call.
        TverPreference.saveListHistorySearch(profileId, historySearch.getName());
        // Only non-history entries opened as talent or series pages also save the whole model to
        // the series list.
        if (!historySearch.isHistory() && !isKeywordSearch) TverPreference.saveListSearchHaveSeriesId(profileId, historySearch);
        // Example: a suggestion named "Foo" at position 2 with getT() "series" and id "abc" logs
        // action "click" with label "/0/suggest/Foo/2/series/abc", while a keyword search from
        // history logs "search" with "/0/history/Foo".
        String action = isKeywordSearch ? "search" : "click",
                label = isKeywordSearch ? ((historySearch.isHistory() ? "/0/history/" : "/0/suggest/") + keyword) :
                        ((historySearch.isHistory() ? "/0/history/" : "/0/suggest/") + keyword + "/" +
                        historySearch.getPosition() + "/" + historySearch.getT() + "/" + historySearch.getId());
        TVerTag.sendEventLog(new EventLogParams()
                .setAction(action)
                .setCategory("app")
                .setLabel(label));

    }
}
