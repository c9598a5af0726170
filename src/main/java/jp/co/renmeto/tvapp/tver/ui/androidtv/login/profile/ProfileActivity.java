/*
 * Shows the account's profiles in a horizontal list and takes a chosen profile through
 * agreement-version, PIN, privacy-consent and interest checks before opening the main tab screen.
 * It also receives Google Cast loads: load requests and incoming intents become a player deep-link
 * string, stored in schemaUrl and in the "w" extra. Static cast fields on TVerApplication record
 * which member and profile the sender wants, and adapter.selectProfileFromCast picks that profile.
 * Every resume reloads the profiles from the SDK, refreshes each profile's questionnaire answers
 * and rebuilds the shared list, with a trailing null entry as the add-profile tile. Child screens
 * are started for a result, and onActivityResult continues the flow according to the request code.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.tv.CastReceiverContext;
import com.google.android.gms.cast.tv.SenderDisconnectedEventInfo;
import com.google.android.gms.cast.tv.SenderInfo;
import com.google.android.gms.cast.tv.media.MediaException;
import com.google.android.gms.cast.tv.media.MediaLoadCommandCallback;
import com.google.android.gms.cast.tv.media.MediaManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.callback.GetAgreementVersionCallback;
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.sdk.data.PrivacySettings;
import jp.co.renmeto.sdk.data.QuestionAnswer;
import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.sdk.data.TVerSDKProfile;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityProfileBinding;
import jp.co.renmeto.tvapp.ga.FirebaseAnalyticsEvent;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.manager.AdsInfoManager;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.firstview.CategoriesActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.CloseTverActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.PinCodeActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.PrivacyChangedActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.ProfileRegisterActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.ProfileSettingActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.ProfileSettingForLoginUserActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.TermAgreementActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.WelcomeActivity;
import jp.co.renmeto.tvapp.util.StringUtils;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.preference.TverPreference;

import kotlin.UninitializedPropertyAccessException;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends AbsBaseActivity {
    /**
     * Value of TVerApplication.castType that means no cast type was supplied. createUrlScheme
     * falls back to it when the custom data has no castType, and a sender disconnect resets
     * castType to it.
     */
    public static final int DEFAULT_CAST_TYPE = -1;
    /**
     * Request codes passed to startActivityForResult; onActivityResult matches on them to decide
     * the next step.
     */
    private static final int RESULT_PRIVACY_CHANGE = 94;
    private static final int RESULT_ADD = 95;
    private static final int RESULT_PINCODE_SETTING = 96;
    private static final int RESULT_DELETE = 97;
    private static final int RESULT_PINCODE = 98;
    private ActivityProfileBinding binding;
    private ProfileAdapter adapter;
    /**
     * posCurrent is the adapter position to focus. lengthList is the profile count seen by the
     * last updateQuestionnaire, and stays -1 until a non-empty list has been loaded.
     */
    private int posCurrent = 0, lengthList = -1;
    /**
     * isCheckResult is set on return from the add-profile screen so that the next checkFocus keeps
     * the focus chosen there. isImage marks that the add succeeded, which moves focus to index
     * lengthList - 1.
     */
    private boolean isCheckResult = false, isImage = false;
    /**
     * The same list instance is handed to the adapter, so reloadData clears and refills it in
     * place and then notifies the adapter. Replacing the reference would leave the adapter showing
     * the old list.
     */
    private List<TVerSDKProfile> listProfile = new ArrayList<>();
    /**
     * Kept so that onPause can cancel a pending actionCast retry.
     */
    private Handler mCastSelectHandler;
    private Runnable mCastSelectRunnable;
    private CastReceiverContext.EventCallback castEventCallback;
    /**
     * Deep link handed to the main tab screen as the "w" extra. It is set from the launch intent,
     * from a matching new-intent extra, or by createUrlScheme.
     */
    private String schemaUrl = "";
    /**
     * Cleared while a selection or edit flow is running so repeated clicks are ignored. Each
     * branch, callback or delayed task that ends the flow sets it back to true.
     */
    private boolean clickableProfile = true;
    /**
     * Read from the "KEY_FROM_PROFILE" extra, and -1 when absent. onBackPressed handles 0, 2 and
     * 3, and 2 also makes checkFocus focus the last list entry.
     */
    private int fromProfileManager = -1;
    /**
     * Id of the profile that was current when the screen was created; onBackPressed compares it
     * with the current profile to see whether the user switched.
     */
    private String currentProfile = "";

    @Override
    protected View setLayout() {
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.d("CastConnect ProfileActivity", "onCreate");
        // Captured before any click or questionnaire pass changes the SDK's current profile.
        currentProfile = TVerTV.getCurrentProfile().getId();
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            if (getIntent().getStringExtra("w") != null) {
                schemaUrl = getIntent().getStringExtra("w");
            }
            fromProfileManager = getIntent().getIntExtra("KEY_FROM_PROFILE", -1);
        }

        // The cast callbacks may fire before bindView creates the adapter; actionCast copes with
        // that by retrying later.
        initCastConnect();
        bindView();
    }

    private void initCastConnect() {
        // On devices where Utils.isAmazonfireTV is true no cast receiver is set up, and
        // onNewIntent, onStart and onResume skip their cast steps on the same check.
        if (Utils.isAmazonfireTV(getApplicationContext())) return;

        CastReceiverContext castReceiverContext = CastReceiverContext.getInstance();
        if (castReceiverContext != null) {
            // A connected sender shows the cast advice text. A disconnect blanks the stored member
            // hash and profile id (only when they are non-null), clears inputPincode and restores
            // DEFAULT_CAST_TYPE, so later resumes do not auto-select a profile.
            castEventCallback = new CastReceiverContext.EventCallback() {
                @Override
                public void onSenderConnected(SenderInfo senderInfo) {
                    super.onSenderConnected(senderInfo);
                    DebugLog.d("CastConnect", "onSenderConnected");
                    binding.tvAdviceForCast.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSenderDisconnected(SenderDisconnectedEventInfo senderDisconnectedEventInfo) {
                    super.onSenderDisconnected(senderDisconnectedEventInfo);
                    DebugLog.d("ProfileActivity", "onSenderDisconnected");

                    if (TVerApplication.memberIdHashForCast != null) {
                        TVerApplication.memberIdHashForCast = "";
                    }
                    if (TVerApplication.profileIdForCast != null) {
                        TVerApplication.profileIdForCast = "";
                    }
                    TVerApplication.inputPincode = false;
                    TVerApplication.castType = DEFAULT_CAST_TYPE;
                }
            };
            castReceiverContext.registerEventCallback(castEventCallback);

            // Each load request is accepted by storing the deep link from its custom data and
            // running actionCast. The request is then echoed back into the MediaManager and its
            // status is broadcast so the sender sees the load complete.
            castReceiverContext.getMediaManager().setMediaLoadCommandCallback(new MediaLoadCommandCallback() {
                @Override
                public Task<MediaLoadRequestData> onLoad(String senderId, MediaLoadRequestData mediaLoadRequestData) {
                    DebugLog.d("CastConnect MediaLoadCommandCallback", "onLoad");

                    // A null request, or one without media info or custom data, is rejected with
                    // a custom detailed error code, and no intent or global state is touched.
                    if (mediaLoadRequestData == null
                            || mediaLoadRequestData.getMediaInfo() == null
                            || mediaLoadRequestData.getMediaInfo().getCustomData() == null) {
                        return Tasks.forException(new MediaException(new MediaError.Builder()
                                .setDetailedErrorCode(905)
                                .setReason(MediaError.ERROR_REASON_INVALID_REQUEST)
                                .build()));
                    }

                    // Besides returning the deep link, createUrlScheme updates schemaUrl, castType
                    // and possibly the cast member hash, which actionCast reads next.
                    ProfileActivity.this.getIntent()
                            .putExtra("w", createUrlScheme(mediaLoadRequestData.getMediaInfo().getCustomData()));

                    actionCast();

                    // Tasks.call without an executor runs the callable on the main thread, where
                    // the MediaManager is updated.
                    return Tasks.call(new Callable<MediaLoadRequestData>() {
                        @Override
                        public MediaLoadRequestData call() throws Exception {
                            final MediaManager mediaManager = castReceiverContext.getMediaManager();
                            mediaManager.setDataFromLoad(mediaLoadRequestData);
                            mediaManager.broadcastMediaStatus();
                            return mediaLoadRequestData;
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DebugLog.d("CastConnect", "onNewIntent");

        if (Utils.isAmazonfireTV(getApplicationContext())) return;

        // The MediaManager must see the intent first so that cast load intents reach the load
        // callback; the extras are scanned only after that.
        CastReceiverContext.getInstance().getMediaManager().onNewIntent(intent);

        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        // The extras are scanned for the first value that either contains "href" or starts with
        // one of the two deep-link prefixes. A value with "href" is parsed as a cast message
        // shaped like media.customData and also triggers actionCast. A prefixed value only becomes
        // schemaUrl. Non-matching values are skipped, and the loop ends at the first match.
        for (String key : bundle.keySet()) {
            if (StringUtils.isNullOrEmpty(key)) continue;

            String json = intent.getExtras().get(key).toString();
            if (json.contains("href")) {
                getIntent().putExtra("w", createUrlScheme(json));
                actionCast();
            } else if (json.startsWith("tverapp://renmeto.jp") || json.startsWith("https://renmeto.jp/")) {
                schemaUrl = json;
            } else {
                continue;
            }

            break;
        }
    }

    private void actionCast() {
        // The adapter is created in bindView, so until then actionCast reschedules itself every
        // 1000 ms. Each retry overwrites the handler fields, so onPause cancels only the most
        // recently posted runnable.
        if (adapter == null) {
            // The list is not ready yet, so try again a little later
            mCastSelectHandler = new Handler();
            mCastSelectRunnable = new Runnable() {
                @Override
                public void run() {
                    DebugLog.d("CastConnect actionCast", "retry");
                    actionCast();
                }
            };
            mCastSelectHandler.postDelayed(mCastSelectRunnable, 1000);
            return;
        }

        DebugLog.d("CastConnect actionCast", "start");

        DebugLog.d("CastConnect actionCast", "TVerApplication.memberIdHashForCast=" + TVerApplication.memberIdHashForCast);

        // The advice text stays visible when no cast member hash is stored or when no listed
        // profile carries that hash.
        if (StringUtils.isNullOrEmpty(TVerApplication.memberIdHashForCast)
                || !adapter.hasSameMemberId(TVerApplication.memberIdHashForCast)) {
            DebugLog.d("CastConnect actionCast", "not member");
            binding.tvAdviceForCast.setVisibility(View.VISIBLE);
        } else {
            DebugLog.d("CastConnect actionCast", "member");
            binding.tvAdviceForCast.setVisibility(View.GONE);
        }

        // Auto-selection runs when either the member hash or the profile id is non-empty. It is
        // posted to the RecyclerView so it runs after the work already queued on the UI thread,
        // such as a pending list refresh.
        if (!(StringUtils.isNullOrEmpty(TVerApplication.memberIdHashForCast)
                && StringUtils.isNullOrEmpty(TVerApplication.profileIdForCast))
                && adapter != null) {
            binding.rcvListProfile.post(new Runnable() {
                @Override
                public void run() {
                    adapter.selectProfileFromCast();
                }
            });
        }
    }

    /**
     * Expects JSON with a "media" object holding "customData". Any parse failure is logged and
     * returns "", and then no cast field or schemaUrl is changed.
     */
    private String createUrlScheme(String json) {
        try {
            return createUrlScheme(new JSONObject(json)
                    .getJSONObject("media")
                    .getJSONObject("customData"));
        } catch (JSONException e) {
            DebugLog.d("createUrlScheme", e.toString());
            return "";
        }
    }

    /**
     * Builds the deep-link prefix plus href plus "?mode=player", adding "&playheadtime=N" only for
     * N > 0. For example, href "/episodes/a" with playHeadTime 120 gives the prefix followed by
     * "/episodes/a?mode=player&playheadtime=120", and a playHeadTime of 0 adds no parameter.
     */
    private String createUrlScheme(JSONObject jsonObject) {
        String urlScheme = "";
        try {
            String memberIdHash = jsonObject.optString("memberId", "");
            DebugLog.d("CastConnect createUrlScheme", "memberIdHash=" + memberIdHash);

            // A different non-empty member hash replaces the stored one only while no cast profile
            // id is set. The switch also clears inputPincode and the profile id, so the new member
            // must choose a profile and enter its PIN again.
            if (!StringUtils.isNullOrEmpty(memberIdHash)
                    && !memberIdHash.equals(TVerApplication.memberIdHashForCast)) {
                if (!StringUtils.isNullOrEmpty(TVerApplication.profileIdForCast)) {
                    DebugLog.d("CastConnect createUrlScheme", String.format("already connected=%s", TVerApplication.profileIdForCast));
                } else {
                    DebugLog.d("CastConnect createUrlScheme", String.format("changeMemberIdHash=%s to %s", TVerApplication.memberIdHashForCast, memberIdHash));
                    TVerApplication.inputPincode = false;
                    TVerApplication.memberIdHashForCast = memberIdHash;
                    TVerApplication.profileIdForCast = "";
                }
            }
            DebugLog.d("CastConnect createUrlScheme", "TVerApplication.memberIdHashForCast=" + TVerApplication.memberIdHashForCast);
            // castType is stored before href is read, so it is kept even when a later key is
            // missing and the method exits through the catch.
            TVerApplication.castType = jsonObject.optInt("castType", DEFAULT_CAST_TYPE);
            DebugLog.d("CastConnect createUrlScheme", "TVerApplication.castType=" + TVerApplication.castType);

            urlScheme = "tverapp://renmeto.jp" + jsonObject.getString("href") + "?mode=player";

            // getInt throws when playHeadTime is absent; urlScheme already holds the base link at
            // that point and is still returned, but schemaUrl is not updated.
            int playHeadTime = jsonObject.getInt("playHeadTime");
            if (playHeadTime > 0) {
                urlScheme += "&playheadtime=" + playHeadTime;
            }

            schemaUrl = urlScheme;
        } catch (JSONException e) {
            DebugLog.d("createUrlScheme", e.toString());
        }

        return urlScheme;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!Utils.isAmazonfireTV(getApplicationContext())) {
            // Passing the launch intent on every start lets a cast load that arrived with the
            // launching intent reach the load callback.
            CastReceiverContext.getInstance().getMediaManager().onNewIntent(ProfileActivity.this.getIntent());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen view is logged on every resume; FirebaseAnalyticsEvent may not be initialised
        // yet, in which case its exception is only logged.
        TVerTag.sendViewLog(new EventLogParams().setScreenName("/profiles").setAction("screen_view"));
        try {
            FirebaseAnalyticsEvent.getInstance().analyticsView(this, "/profiles",
                    ProfileActivity.this.getClass().getSimpleName());
        } catch (UninitializedPropertyAccessException e) {
            DebugLog.d("ProfileActivity", e.toString());
        }
        // Reloading on every resume keeps the list current after returning from the add, edit or
        // delete screens.
        reloadData();

        if (Utils.isAmazonfireTV(this)) return;

        DebugLog.d("CastConnect", "onResume");

        // The remaining steps only apply while a cast connection is active.
        if (!Utils.isCastConnecting()) return;

        DebugLog.d("CastConnect onResume", "memberIdHashForCast=" + TVerApplication.memberIdHashForCast);
        DebugLog.d("CastConnect onResume", "profileIdForCast=" + TVerApplication.profileIdForCast);

        // Unlike actionCast, this check hides the advice text when the adapter does not exist yet.
        if (adapter == null || adapter.hasSameMemberId(TVerApplication.memberIdHashForCast)) {
            binding.tvAdviceForCast.setVisibility(View.GONE);
        } else {
            binding.tvAdviceForCast.setVisibility(View.VISIBLE);
        }

        // Auto-selection is skipped while TVerApplication.isCastSelecting is set, which
        // checkAgreementVersion and the agreement-version error callback clear. It also needs a
        // castType other than the default and a non-empty member hash or profile id.
        if (!TVerApplication.isCastSelecting
                && DEFAULT_CAST_TYPE != TVerApplication.castType
                && !(StringUtils.isNullOrEmpty(TVerApplication.memberIdHashForCast)
                && StringUtils.isNullOrEmpty(TVerApplication.profileIdForCast))
                && adapter != null) {
            adapter.selectProfileFromCast();
        }

        // After this, castType 0 no longer equals DEFAULT_CAST_TYPE, so later clicks in
        // actionClickItem record the clicked profile as the cast identity.
        if (DEFAULT_CAST_TYPE == TVerApplication.castType) {
            TVerApplication.castType = 0;
        }
    }

    @Override
    protected void onPause() {
        // Stops a pending actionCast retry from firing while the screen is paused.
        if (mCastSelectHandler != null && mCastSelectRunnable != null) {
            mCastSelectHandler.removeCallbacks(mCastSelectRunnable);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the shared CastReceiverContext from calling back into this destroyed
        // activity.
        if (castEventCallback != null) {
            CastReceiverContext castReceiverContext = CastReceiverContext.getInstance();
            if (castReceiverContext != null) {
                castReceiverContext.unregisterEventCallback(castEventCallback);
            }
            castEventCallback = null;
        }
        super.onDestroy();
    }

    /**
     * Reset list
     */
    private void reloadData() {
        // Stays null if the SDK throws; then updateQuestionnaire returns at once and the list is
        // not rebuilt.
        TVerSDKProfile[] listProfileData = null;
        try {
            listProfileData = TVerTV.listProfiles();
        } catch (Exception ex) {
            DebugLog.d("reloadData", ex.toString());
        }

        DebugLog.d("TVERSDK", "Start update questionnaire");
        // This switches the SDK's current profile to each profile in turn and then restores the
        // original one, so it must finish before getCurrentProfile is read below.
        updateQuestionnaire(listProfileData);
        if (TVerTV.isInitialized() && listProfileData != null) {
            TVerSDKProfile currentProfile = TVerTV.getCurrentProfile();
            boolean moveToWelcome = false;
            // The welcome screen opens only when both the current profile and the first listed
            // profile have no name. Otherwise the list is rebuilt, for example 3 profiles plus the
            // add slot give 4 entries, with the null at index 3.
            if (currentProfile.getProfileName() == null
                    || currentProfile.getProfileName().isEmpty()) {
                DebugLog.d("TVERSDK", "getCurrentProfile name is null");
                if (listProfileData[0].getProfileName() == null || listProfileData[0].getProfileName().isEmpty()) {
                    moveToWelcome = true;
                }
            }
            if (!moveToWelcome) {
                listProfile.clear();
                listProfile.addAll(Arrays.asList(listProfileData));
                if (TVerTV.isProfileAddable()) {
                    // The null entry is the add-profile tile; actionClickItem treats a null item
                    // as a request to create a profile.
                    listProfile.add(null);
                }
                checkFocus();
                adapter.setPosCurrent(posCurrent);
                adapter.notifyDataSetChanged();
            } else {
                Intent intent = new Intent(this, WelcomeActivity.class);
                Utils.addCastParameter(this, intent);
                startActivity(intent);
            }

            // One-time migration: every entry of the global search history is copied to every
            // profile's history, and then a flag is saved so this never runs again.
            if (!TverPreference.isHasSyncSearchHistory()) {
                List<String> listHistorySearch = TverPreference.getListHistorySearch();
                if (listHistorySearch != null && listHistorySearch.size() > 0) {
                    for (int i = 0; i < listProfileData.length; i++) {
                        for (String s : listHistorySearch) {
                            TverPreference.saveListHistorySearch(listProfileData[i].getId(), s);
                        }
                    }
                }
                TverPreference.saveHasSyncSearchHistory(true);
            }
        }
    }

    /**
     * setup client data from member
     *
     * @param listProfileData
     */
    private void updateQuestionnaire(TVerSDKProfile[] listProfileData) {
        // A null or empty array leaves lengthList at its previous value.
        if (listProfileData == null || listProfileData.length <= 0) return;
        final String currentId = TVerTV.getCurrentProfile().getId();
        lengthList = listProfileData.length;
        DebugLog.d("TVERSDK", "TVerSDKProfile " + lengthList);
        DebugLog.d("TVERSDK", "Start update questionnaire");
        boolean isEmptyZipCode = false;
        // Each profile is selected, followed by a 300 ms sleep, and then re-read as the current
        // profile so that its full fields are available. Answers are sent only when gender,
        // birthday and zip code are all present. The sleeps block the calling thread, which is the
        // UI thread when called from onResume: about 300 ms per profile plus 250 ms.
        for (int i = 0; i < lengthList; i++) {
            TVerTV.selectProfile(listProfileData[i].getId());
            try {
                Thread.sleep(300);
                TVerSDKProfile tVerSDKProfile = TVerTV.getCurrentProfile();

                // Both zip codes null gives false, and exactly one null gives true; for example a
                // profile zip of "A" with a null account zip gives true.
                if (i == 0) {
                    // true when the profile zip code and the account zip code differ
                    isEmptyZipCode = tVerSDKProfile.getProfileZipCode() != null && !tVerSDKProfile.getProfileZipCode().equals(tVerSDKProfile.getZipCode()) ||
                            tVerSDKProfile.getZipCode() != null && !tVerSDKProfile.getZipCode().equals(tVerSDKProfile.getProfileZipCode());
                }

                if (tVerSDKProfile.getGender() == null
                        || tVerSDKProfile.getBirthday() == null
                        || tVerSDKProfile.getZipCode() == null)
                    continue;

                QuestionAnswer questionAnswer = new QuestionAnswer();
                questionAnswer.setGender(tVerSDKProfile.getGender());
                questionAnswer.setBirthday(tVerSDKProfile.getBirthday());
                questionAnswer.setZipCode(tVerSDKProfile.getZipCode());
                questionAnswer.setType(tVerSDKProfile.getGrossAudience());
                TVerTV.updateQuestionAnswer(questionAnswer);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Restores the selection that was current before the loop.
        TVerTV.selectProfile(currentId);
        try {
            Thread.sleep(250);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        final boolean finalIsEmptyZipCode = isEmptyZipCode;
        // The city-code check for the first profile is delayed by lengthList × 100 ms, so 3
        // profiles give 300 ms.
        new Handler().postDelayed(() -> {
            AdsInfoManager.checkUpdateCityCode(getApplicationContext(), listProfileData[0], finalIsEmptyZipCode);
        }, lengthList * 100L);
    }

    private void checkFocus() {
        // Runs after a return from the add-profile screen. lengthList was just refreshed by this
        // reload's updateQuestionnaire, so after adding a 4th profile it is 4 and focus goes to
        // index 3, the new profile. A cancelled add keeps the position set in onActivityResult.
        if (isCheckResult) {
            if (isImage) {
                isImage = false;
                posCurrent = lengthList - 1;
            }
            isCheckResult = false;
        } else {
            final String currentId = TVerTV.getCurrentProfile().getId();
            if (listProfile == null || listProfile.size() <= 0) return;

            // Value 2 focuses the last entry, which is the add tile when profiles are addable.
            // Otherwise the search stops before the last index, so the null add slot is never
            // dereferenced; with no match, posCurrent keeps its old value.
            if (fromProfileManager == 2) {
                posCurrent = listProfile.size() - 1;
            } else {
                for (int i = 0; i < listProfile.size() - 1; i++) {
                    if (listProfile.get(i).getId().equals(currentId)) {
                        posCurrent = i;
                        break;
                    }
                }
            }
        }
    }

    /**
     * handle event
     */
    private void bindView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rcvListProfile.setLayoutManager(linearLayoutManager);
        binding.rcvListProfile.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The adapter shares listProfile, which reloadData refills on every resume.
        adapter = new ProfileAdapter(listProfile, this);
        binding.rcvListProfile.setAdapter(adapter);
        clickableProfile = true;

        adapter.setClick(new ProfileAdapter.IItemClick() {
            @Override
            public void clickItem(TVerSDKProfile item, int pos) {
                actionClickItem(item, pos);
            }

            @Override
            public void editName(TVerSDKProfile item, int pos) {
                actionEditName(item, pos);
            }
        });
    }

    /**
     * In cast mode the clicked profile becomes the cast identity, and a different member hash
     * clears inputPincode so its PIN is asked again. For the add tile the item is null, so reading
     * its member hash throws; the exception is logged and the cast fields stay unchanged.
     */
    private void actionClickItem(TVerSDKProfile item, int pos) {
        if (!clickableProfile) return;
        clickableProfile = false;
        if (DEFAULT_CAST_TYPE != TVerApplication.castType) {
            try {
                if (!StringUtils.isNullOrEmpty(TVerApplication.memberIdHashForCast)
                        && !TVerApplication.memberIdHashForCast.equals(item.getMemberIdHash())) {
                    TVerApplication.inputPincode = false;
                }
                TVerApplication.memberIdHashForCast = item.getMemberIdHash();
                TVerApplication.profileIdForCast = item.getId();
                DebugLog.d("CastConnect clickItem", "cast=" + TVerApplication.memberIdHashForCast);
                DebugLog.d("CastConnect clickItem", "cast2=" + TVerApplication.profileIdForCast);
            } catch (NullPointerException e) {
                DebugLog.d("CastConnect clickItem create account", e.toString());
            }
        } else {
            DebugLog.d("CastConnect clickItem", "not cast");
        }

        if (item == null) {
            // A new profile is created and selected first. After 600 ms terms are marked accepted
            // for it, and the register screen opens with the cast parameters.
            TVerTV.createAndSelectProfile();
            binding.rcvListProfile.postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveAcceptTerm();
                    Intent intent = new Intent(ProfileActivity.this, ProfileRegisterActivity.class);
                    Utils.addCastParameter(ProfileActivity.this, intent);
                    startActivityForResult(intent, RESULT_ADD);
                    clickableProfile = true;
                }
            }, 600);
        } else {
            TVerTV.selectProfile(item.getId());
            if (TVerTV.accountIsSuspended()) {
                //休会
                clickableProfile = true;
                return;
            }
            TVerTag.sendEventLog(new EventLogParams()
                    .setAction("profiles/select")
                    .setCategory("app")
                    .setLabel("/0/profiles/" + pos + "/profile/profile/" + item.getPlatformUid()));
            posCurrent = pos;
            // A stored login-type value of 1 sends the profile to the register screen with its
            // name prefilled instead of the agreement check.
            if (TverPreference.getHasSelectTypeLogin(item.getId()) == 1) {
                Intent addProfile = new Intent(ProfileActivity.this, ProfileRegisterActivity.class);
                addProfile.putExtra("key_profile_register", item.getProfileName());
                startActivityForResult(addProfile, RESULT_ADD);
                clickableProfile = true;
            } else {
                // The agreement check is asynchronous; clickableProfile is restored in
                // checkAgreementVersion or in the callback's onError.
                checkPrivacyUpdate();
            }
        }
    }

    /**
     * Editing asks for the PIN first when the profile has one; that result
     * (RESULT_PINCODE_SETTING) then opens the settings screen with the PIN. The settings screen
     * depends on whether the profile is logged in.
     */
    private void actionEditName(TVerSDKProfile item, int pos) {
        if (!clickableProfile) return;
        clickableProfile = false;
        TVerTV.selectProfile(item.getId());
        if (TVerTV.accountIsSuspended()) {
            clickableProfile = true;
            //休会のプロファイル
            return;
        }
        posCurrent = pos;
        if (item.hasPinCode()) {
            Intent intent = new Intent(this, PinCodeActivity.class);
            intent.putExtra("FROM_PINCODE", 1);
            startActivityForResult(intent, RESULT_PINCODE_SETTING);
        } else {
            Intent intent = item.isLoggedIn() ? new Intent(this, ProfileSettingForLoginUserActivity.class)
                    : new Intent(this, ProfileSettingActivity.class);
            startActivityForResult(intent, RESULT_DELETE);
        }
        clickableProfile = true;
    }

    //check privacy policy update
    private void checkPrivacyUpdate() {
        TVerTV.getAgreementVersion(new TestGetAgreementVersionCallback());
    }

    /**
     * The server version is compared as an int with the privacy-policy revision from the stored
     * config. If either is empty, no comparison is made: logged-in profiles go to the PIN check
     * and others to the terms screen. For example, server "3" with revision 4 opens the
     * privacy-changed screen, while "4" with 4 goes to the PIN check.
     */
    private void checkAgreementVersion(String agreementApi) {
        String currentVersion = "";
        if (TverPreference.getConfig() != null) {
            currentVersion = String.valueOf(TverPreference.getConfig().privacyPolicy.revision);
        }

        if (agreementApi == null || agreementApi.isEmpty()
                || currentVersion.isEmpty()) {
            if (TverPreference.isHasLogin(TVerTV.getCurrentProfile().getId())) {
                checkPinCode();
            } else {
                Intent intent = new Intent(ProfileActivity.this, TermAgreementActivity.class);
                intent.putExtra("PROFILE_KEY", true);
                startActivity(intent);
            }
        } else {
            if (Integer.parseInt(agreementApi) < Integer.parseInt(currentVersion)) {
                Intent intent = new Intent(ProfileActivity.this, PrivacyChangedActivity.class);
                startActivityForResult(intent, RESULT_PRIVACY_CHANGE);
            } else {
                checkPinCode();
            }
        }
        // Reset on every branch. Clearing isCastSelecting lets a later onResume auto-select from
        // cast again.
        clickableProfile = true;
        TVerApplication.isCastSelecting = false;
    }

    private void checkPinCode() {
        // The PIN screen is skipped once a PIN was entered during this cast session. After the PIN
        // step, term acceptance decides between the privacy-setting check and the interest check.
        if (TVerTV.hasPinCode() && !checkPassPincodeFromCast()) {
            //コード有り
            Intent intent = new Intent(ProfileActivity.this, PinCodeActivity.class);
            intent.putExtra("FROM_PINCODE", 1);
            startActivityForResult(intent, RESULT_PINCODE);
            clickableProfile = true;
        } else {
            //コード無し
            if (!TverPreference.isAcceptTerm(TVerTV.getCurrentProfile().getId())) {
                checkPrivacySetting();
            } else {
                checkInterest();
            }
        }
    }

    private boolean checkPassPincodeFromCast() {
        return TVerApplication.inputPincode;
    }

    /**
     * Called after createAndSelectProfile, so the current profile is the newly created one.
     */
    private void saveAcceptTerm() {
        TverPreference.saveAcceptTerm(TVerTV.getCurrentProfile().getId());
    }

    private void nextScreen(Class source) {
        Intent intent = new Intent(this, source);
        startActivity(intent);
    }

    private void checkInterest() {
        // A logged-in profile whose interests have not been shown goes to the category picker.
        // Otherwise a sync log is sent and the main tab opens with schemaUrl as "w", and this
        // screen finishes.
        if (TverPreference.isHasLogin(TVerTV.getCurrentProfile().getId()) && !TverPreference.isInterestShow(TVerTV.getCurrentProfile().getId())) {
            Intent intent = new Intent(ProfileActivity.this, CategoriesActivity.class);
            Utils.addCastParameter(ProfileActivity.this, intent);
            startActivity(intent);
        } else {
            Utils.sendSyncLog(ProfileActivity.this);
            Intent mainActivity = new Intent(this, MainTabActivity.class);
            Utils.addCastParameter(ProfileActivity.this, mainActivity);
            mainActivity.putExtra("w", schemaUrl);
            startActivityForResult(mainActivity, 0);
            finish();
        }
    }

    /**
     * Check privacy setting
     */
    private void checkPrivacySetting() {
        // If any of the three consents is true, the flow continues to the interest check. Null
        // settings or no consent open the terms screen in reconfirm mode, and an error is only
        // logged.
        TVerTV.getPrivacySettings(new GetPrivacySettingsCallback() {
            private static final String TAG = "getPrivacySettings";

            @Override
            public void onSuccess(PrivacySettings privacySettings) {
                if (privacySettings != null) {
                    DebugLog.d(TAG, "TVerAppResponse " + privacySettings);
                    if ((privacySettings.getAcceptPersonalizedAd() != null && privacySettings.getAcceptPersonalizedAd()) ||
                            (privacySettings.getAcceptProviding3rdContentPartner() != null && privacySettings.getAcceptProviding3rdContentPartner()) ||
                            (privacySettings.getAcceptProviding3rdResearchPartner() != null && privacySettings.getAcceptProviding3rdResearchPartner())
                    ) {
                        checkInterest();
                        return;
                    }
                }
                Intent intent = new Intent(ProfileActivity.this, TermAgreementActivity.class);
                intent.putExtra("PROFILE_KEY", true);
                intent.putExtra("PRIVACY_RECONFIRM_KEY", true);
                startActivity(intent);
            }

            @Override
            public void onError(TVerSDKError tVerSDKError) {
                DebugLog.i(TAG, String.format("onError, error=%s", tVerSDKError));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_PINCODE) {
            if (resultCode == RESULT_OK) {
                // data is read only on RESULT_OK, where the PIN screen is expected to return it.
                String pincode = data.getStringExtra("pincode");
                data.getStringExtra("agreementVersion");
                DebugLog.d("VerifyPinCode", "return profile setting " + pincode);

                // In cast mode the PIN is remembered as entered, so checkPassPincodeFromCast skips
                // the PIN screen on later selections.
                if (DEFAULT_CAST_TYPE != TVerApplication.castType) {
                    TVerApplication.inputPincode = true;
                }

                if (!TverPreference.isAcceptTerm(TVerTV.getCurrentProfile().getId())) {
                    checkPrivacySetting();
                } else {
                    checkInterest();
                }
            }
        } else if (requestCode == RESULT_PINCODE_SETTING) {
            if (resultCode == RESULT_OK) {
                String pinCode = data.getStringExtra("pincode");
                DebugLog.d("VerifyPinCode", "return profile setting " + pinCode);

                Intent intent;
                if (TVerTV.getCurrentProfile().isLoggedIn()) {
                    intent = new Intent(this, ProfileSettingForLoginUserActivity.class);
                } else {
                    intent = new Intent(this, ProfileSettingActivity.class);
                }
                intent.putExtra("KEY_PINCODE", pinCode);
                startActivityForResult(intent, RESULT_DELETE);
            }
        } else if (requestCode == RESULT_PRIVACY_CHANGE) {
            if (resultCode == RESULT_OK) {
                checkPinCode();
            }
        } else if (requestCode == RESULT_DELETE) {
            if (resultCode == RESULT_OK) {
                nextScreen(WelcomeActivity.class);
                finish();
            }
        } else if (requestCode == RESULT_ADD) {
            // The flag is consumed by checkFocus in the reload of the next onResume. On cancel,
            // posCurrent becomes the old profile count, which is the index of the add tile: with 3
            // profiles the add slot is at index 3.
            isCheckResult = true;
            if (resultCode == RESULT_OK) {
                isImage = true;
            } else {
                if (lengthList != -1) posCurrent = lengthList;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The close screen opens when this screen was not opened from the profile manager or when
        // the current profile has changed. Otherwise 0 reopens the main tab with the deep link, 2
        // and 3 set TVerApplication.isFromProfileManager, and every value then finishes.
        if (fromProfileManager == -1 || !currentProfile.equals(TVerTV.getCurrentProfile().getId())) {
            startActivity(CloseTverActivity.class);
        } else {
            switch (fromProfileManager) {
                case 0:
                    Intent intentMain = new Intent(this, MainTabActivity.class);
                    Utils.addCastParameter(this, intentMain);
                    intentMain.putExtra("w", schemaUrl);
                    startActivity(intentMain);
                    break;
                case 2:
                case 3:
                    TVerApplication.isFromProfileManager = true;
                    break;
            }
            finish();
        }
    }

    /**
     * Forwards the server agreement version to checkAgreementVersion. On error the cast-selecting
     * flag and click guard are reset so another selection can start.
     */
    private class TestGetAgreementVersionCallback implements GetAgreementVersionCallback {
        private static final String TAG = "TGetAgreementVersion";

        @Override
        public void onSuccess(String agreement_version) {
            DebugLog.i(TAG, String.format("onSuccess, agreement_version=%s", agreement_version));
            checkAgreementVersion(agreement_version);
        }

        @Override
        public void onError(TVerSDKError tVerSDKError) {
            DebugLog.i(TAG, String.format("onError, error=%s", tVerSDKError));
            TVerApplication.isCastSelecting = false;
            clickableProfile = true;
        }
    }
}
