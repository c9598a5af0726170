/*
 * First-run interest picker: it fetches the tutorial recommendation JSON, shows its interests in a
 * six-column QuestionCategoriesAdapter grid, and on Next saves the checked interest ids for the
 * current profile and reports them to logging and analytics. initView wires both buttons and
 * starts the fetch, and every branch of both fetch callbacks enables the two buttons. Next reads
 * the checked flags back from the adapter's list and refuses to continue with nothing checked.
 * Otherwise it opens the main tabs unless TVerApplication.isLoginWhenFavorite is set, then
 * finishes. Back goes to ProfileActivity with the task cleared.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.firstview;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.config.DefaultInterest;
import jp.co.calsazo.tver.basis.model.config.TutorialRecomment;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.sdk.data.TVerSDKProfile;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityCategoriesBinding;
import jp.co.renmeto.tvapp.ga.FirebaseAnalyticsEvent;
import jp.co.renmeto.tvapp.listener.JsonCallback;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.dialogquestion.QuestionCategoriesAdapter;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.DetailPrivacyActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.preference.TverPreference;
import jp.renmeto.appsdk.TVerApp;

public class CategoriesActivity extends AbsBaseActivity {

    /** The binding. */
    private ActivityCategoriesBinding binding;

    /** The categories adapter. */
    private QuestionCategoriesAdapter categoriesAdapter;

    /** The interests. */
    private List<DefaultInterest> interests;

    /** The interest id list. */
    private List<String> interestIdList = new ArrayList<>();

    @Override
    protected View setLayout() {
        // Kept in a field because the fetch callbacks and onClick reach every view through it.
        binding = ActivityCategoriesBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // The activity itself handles both clicks in onClick, switching on the view id.
        binding.btnNext.setOnClickListener(this);
        binding.btnPrivacy.setOnClickListener(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, not just on creation, so coming back from the privacy screen
        // counts as another view of "/initialize/interest".
        EventLogParams eventLogParams = new EventLogParams()
                .setScreenName("/initialize/interest")
                .setAction("screen_view");
        TVerTag.sendViewLog(eventLogParams);
        FirebaseAnalyticsEvent.getInstance().analyticsView(this, "/initialize/interest", getClass().getSimpleName());
    }

    /**
     * Inits the data.
     */
    private void initData() {
        binding.header1.view2.setVisibility(View.GONE);
        binding.header1.tvCommonHeader.setTextSize(17);
        binding.header1.tvCommonHeader.setText(getString(R.string.category_description));
        // The request completes asynchronously; until success builds it, categoriesAdapter stays
        // null and Next finds nothing selected.
        Utils.getJson(TVerApp.getTutorialRecommendURL(), new JsonCallback() {
            @Override
            public void success(String result) {
                try {
                    TutorialRecomment tutorialRecomment = new TutorialRecomment(result);
                    interests = tutorialRecomment.getInterests();
                    // A null or empty list skips the grid entirely and just enables the buttons.
                    if (interests != null && interests.size() > 0) {
                        // Passing true gives each card the 10dp margin used on this screen.
                        categoriesAdapter = new QuestionCategoriesAdapter(CategoriesActivity.this, interests, true);
                        binding.rcCategories.setLayoutManager(new GridLayoutManager(CategoriesActivity.this, 6));
                        binding.rcCategories.setAdapter(categoriesAdapter);
                        // Posted so the grid has laid out its first child before focus is
                        // requested on it; the buttons are enabled in the same step.
                        binding.rcCategories.post(() -> {
                            binding.rcCategories.getChildAt(0).requestFocus();
                            binding.btnPrivacy.setEnabled(true);
                            binding.btnNext.setEnabled(true);
                        });
                    } else {
                        binding.btnPrivacy.setEnabled(true);
                        binding.btnNext.setEnabled(true);
                    }
                } catch (Exception e) {
                    // A parse failure still enables the buttons so the user can move on.
                    binding.btnPrivacy.setEnabled(true);
                    binding.btnNext.setEnabled(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errorMsg) {
                // On a network error the grid stays empty but the buttons become usable; the
                // message is only logged when present.
                binding.btnPrivacy.setEnabled(true);
                binding.btnNext.setEnabled(true);
                if (errorMsg != null) {
                    Log.w("RecommendUR", errorMsg);
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                // Rebuilds interestIdList from the adapter's current checked flags.
                getListSelected(); //get list select
                // Empty means no card is checked or the grid never loaded; a short toast asks the
                // user to choose and the screen stays open.
                if (interestIdList.size() == 0) {
                    Toast.makeText(CategoriesActivity.this, "興味を選択してください。", Toast.LENGTH_SHORT).show();
                    return;
                }
                TVerSDKProfile currentProfile = TVerTV.getCurrentProfile();
                String id = currentProfile.getId();
                // Ids are stored under the current profile's id, and the interest screen is marked
                // as shown for that same profile.
                TverPreference.saveInterestIds(id, interestIdList);
                FirebaseAnalyticsEvent.getInstance().setUserPropertyInterest(interestIdList);
                TverPreference.saveInterestShow(id, true);
                Utils.sendUserAttributeLog(currentProfile);
                // Joins the ids with commas, unquoted, into the custom payload; ids "3" and "7"
                // give {"interest":[3,7]}.
                String interest1 = "{\"interest\":[" + handleParseString() + "]}";
                EventLogParams eventLogParams = new EventLogParams()
                        .setAction("interests/add")
                        .setCategory("app")
                        .setLabel("")
                        .setCustom(interest1);
                TVerTag.sendEventLog(eventLogParams);

                // When this flag is set the main tabs are not started here; the activity just
                // finishes.
                if (!TVerApplication.isLoginWhenFavorite) {
                    Intent mainTabIntent = new Intent(this, MainTabActivity.class);
                    Utils.addCastParameter(this, mainTabIntent);
                    startActivity(mainTabIntent);
                }
                // The sync log is sent on both paths, before finish.
                Utils.sendSyncLog(this);
                finish();
                break;
            case R.id.btnPrivacy:
                startActivity(DetailPrivacyActivity.class);
                break;
        }
    }

    /**
     * Gets the list selected.
     */
    private void getListSelected() {
        // Cleared first so repeated Next presses do not accumulate duplicate ids.
        interestIdList.clear();
        if (categoriesAdapter != null) {
            if (categoriesAdapter.getInterests().size() > 0) {
                for (DefaultInterest interest : categoriesAdapter.getInterests()) {
                    if (interest.isChecked()) {
                        interestIdList.add(interest.getId());
                    }
                }
            }
        }
    }

    /**
     * Handle parse string.
     *
     * @return the string
     */
    private String handleParseString() {
        String value = "";
        // With no ids the payload built in onClick becomes {"interest":[]}.
        if (interestIdList != null && interestIdList.size() > 0) {
            value = TextUtils.join(",", interestIdList);
        }
        return value;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Starts ProfileActivity with the task cleared, after the default back handling has run.
        startActivityClearTask(ProfileActivity.class);
    }
}
