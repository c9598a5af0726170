/*
 * Confirmation screen for leaving the app. The layout comes from view binding, and both buttons
 * route to this activity's onClick. Yes calls Utils.closeApp; no only finishes this screen. Each
 * resume sends a "/close" screen-view log.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login;

import android.view.View;

import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityCloseTverBinding;
import jp.co.renmeto.tvapp.util.Utils;

public class CloseTverActivity extends AbsBaseActivity {

    private ActivityCloseTverBinding binding;

    @Override
    protected View setLayout() {
        binding = ActivityCloseTverBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // Both buttons share the activity as their listener, so onClick tells them apart by view
        // ID.
        binding.btnYes.setOnClickListener(this);
        binding.btnNo.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TVerTag.sendViewLog(new EventLogParams().setScreenName("/close").setAction("screen_view"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                Utils.closeApp(this);
                break;
            case R.id.btn_no:
                finish();
                break;
        }
    }
}
