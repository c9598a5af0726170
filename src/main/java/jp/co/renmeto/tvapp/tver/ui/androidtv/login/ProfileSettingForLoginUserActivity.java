/*
 * Shows a logged-in profile's user name and avatar and offers only deletion; the confirm dialog,
 * the delete flow and the loading view come from ProfileSettingBaseActivity.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.ActivityProfileSettingForLoginUserBinding;
import jp.co.renmeto.tvapp.ga.FirebaseAnalyticsEvent;
import jp.co.renmeto.tvapp.util.ImageLoader;

public class ProfileSettingForLoginUserActivity extends ProfileSettingBaseActivity {

    private ActivityProfileSettingForLoginUserBinding binding;

    @Override
    protected View setLayout() {
        binding = ActivityProfileSettingForLoginUserBinding.inflate(getLayoutInflater());
        // Gives the base class its loading view before any delete can call setLoadingProgress.
        loadingView = binding.loadingView;
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        binding.btnDelete.setOnClickListener(this);
        // Same extra and count as in ProfileSettingActivity; after a deletion the base class uses
        // them to choose between returning RESULT_OK and opening ProfileActivity.
        fromProfileManager = getIntent().getIntExtra("FROM_SETTINGPROFILE", -1);
        profileSize = TVerTV.listProfiles().length;
        // A null user name is shown as an empty string.
        String userName = TVerTV.getCurrentProfile().getUserName() != null ? TVerTV.getCurrentProfile().getUserName() : "";
        binding.tvLoginName.setText(userName);
        if (TVerTV.getProfileImage() != null) {
            ImageLoader.LoadImageFull(this, TVerTV.getProfileImage(), binding.imgAvatar);
        } else {
            // Fallback avatar looked up by drawable name from the profile's image number; a name
            // with no drawable gives resource id 0.
            String imageProfileName = "bg_button_profile" + TVerTV.getCurrentProfile().getProfileImageNo();
            int resID =
                    getResources().getIdentifier(imageProfileName, "drawable", getPackageName());
            binding.imgAvatar.setImageResource(resID);
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        TVerTag.sendViewLog(new EventLogParams().setScreenName("/profiles/settings").setAction("screen_view"));
        FirebaseAnalyticsEvent.getInstance().analyticsView(this,  "/profiles/settings", this.getClass().getSimpleName());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Only the delete button has this activity as its click listener.
            case R.id.btnDelete:
                dialogConfirmDeleteAccount();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a RESULT_DELETE request comes back OK, RESULT_OK is passed up and the screen
        // closes.
        if (requestCode == RESULT_DELETE) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }
}
