/*
 * Shows a welcome screen whose one button stores term acceptance for the current profile and then
 * opens profile registration. initView reads the binding that setLayout creates, so it relies on
 * setLayout having run first. Each resume sends a screen-view event to two analytics calls, and
 * Back opens the close screen rather than finishing.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login;

import android.content.Intent;
import android.view.View;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityWelcomeBinding;
import jp.co.renmeto.tvapp.ga.FirebaseAnalyticsEvent;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.preference.TverPreference;

import kotlin.UninitializedPropertyAccessException;

public class WelcomeActivity extends AbsBaseActivity {

    private ActivityWelcomeBinding binding;

    @Override
    protected View setLayout() {
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        binding.btnNext.setOnClickListener(view -> saveAcceptTerm());
        // Gives the button focus at once, so a remote's select key acts on it without first moving
        // focus.
        binding.btnNext.requestFocus();
    }

    private void saveAcceptTerm() {
        // Acceptance is saved keyed by the current profile's id, before registration is opened.
        TverPreference.saveAcceptTerm(TVerTV.getCurrentProfile().getId());
        Intent intent = new Intent(this, ProfileRegisterActivity.class);
        Utils.addCastParameter(this, intent);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A Kotlin lateinit property read before it is set throws
        // UninitializedPropertyAccessException; catching it here means an analytics object that is
        // not ready only writes a debug line instead of crashing onResume.
        try {
            FirebaseAnalyticsEvent.getInstance().analyticsView(this, "/initialize/walkthrough/free", this.getClass().getSimpleName());
            TVerTag.sendViewLog(new EventLogParams().setScreenName("/initialize/walkthrough/free").setAction("screen_view"));
        } catch (UninitializedPropertyAccessException e) {
            DebugLog.d("WelcomeActivity", e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling never runs; Back always
        // launches the close screen.
        startActivity(CloseTverActivity.class);
    }
}
