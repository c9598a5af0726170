/*
 * Shows and edits the SDK's four privacy consents as switches. onCreateView makes each row's click
 * flip its switch, hides the viewing data row for guests and asks the SDK for the current
 * settings. When the settings arrive, setChecked shows each value and only then attaches this
 * fragment as the switches' change listener. Each later change reaches onCheckedChanged, which
 * updates the shared privacySettings object first and then writes the whole object through the
 * SDK. If the write fails, both the object and the switch are set back.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback;
import jp.co.renmeto.sdk.callback.UpdatePrivacySettingsCallback;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.sdk.data.PrivacySettings;
import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.databinding.FragmentSettingPrivacyBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.ConstTverTag;
import jp.co.renmeto.tvapp.util.IntegralcoreUtil;

/**
 * The settings menu's privacy settings: one switch per consent of the SDK's privacy settings
 * (viewing data, personalised ads, content partners, research partners). A row's click toggles
 * its switch, and every change is written back through the SDK; the content partner consent is
 * also sent to Integralcore with the profile's questionnaire.
 */
public class TVerPrivacySettingFragment extends AbsBaseFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Public so the tests can reach the rows and switches; it is assigned in onCreateView before
     * anything else touches it.
     */
    public FragmentSettingPrivacyBinding binding;
    /**
     * Stays null until getPrivacySettings succeeds, and row clicks do nothing while it is null.
     * Each update sends this whole object, so it must always hold all four consents, not only the
     * one that changed.
     */
    private PrivacySettings privacySettings;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingPrivacyBinding.inflate(inflater, container, false);
        binding.tvData.setText(R.string.setting_privacy_data);
        binding.tvAdvertising.setText(R.string.setting_privacy_advertising);
        binding.tvContent.setText(R.string.setting_privacy_content);
        binding.tvResearchPartners.setText(R.string.setting_privacy_research);
        // The rows take the clicks, not the switches. A flip goes through toggle, which calls
        // onCheckedChanged once setChecked has attached the listener.
        bindRow(binding.rlData, binding.swData);
        bindRow(binding.rlAdvertising, binding.swAdvertising);
        bindRow(binding.rlContent, binding.swContent);
        bindRow(binding.rlResearchPartners, binding.swResearchPartners);
        // A guest's settings go through the platform API, which holds no viewing data consent.
        binding.rlData.setVisibility(TVerTV.isLoggedIn() ? View.VISIBLE : View.GONE);
        TVerTV.getPrivacySettings(new GetPrivacySettingsCallback() {
            @Override
            public void onSuccess(PrivacySettings result) {
                // A null result is replaced by a new PrivacySettings, so the switches and any
                // later update still have an object to read and change.
                privacySettings = result != null ? result : new PrivacySettings();
                setChecked(binding.swData, privacySettings.getAcceptTvlog());
                setChecked(binding.swAdvertising, privacySettings.getAcceptPersonalizedAd());
                setChecked(binding.swContent, privacySettings.getAcceptProviding3rdContentPartner());
                setChecked(binding.swResearchPartners, privacySettings.getAcceptProviding3rdResearchPartner());
            }

            @Override
            public void onError(TVerSDKError error) {
                DebugLog.d("TVerPrivacySetting", "getPrivacySettings error " + error);
                // The callback may arrive after the fragment has lost its context, and then no
                // toast is shown. privacySettings stays null in either case, so later clicks
                // change nothing.
                if (getContext() != null) {
                    Toast.makeText(getContext(), R.string.setting_privacy_load_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view each time the page comes to the front, not only when its view is
        // first created.
        TVerTag.sendViewLog(new EventLogParams().setScreenName(ConstTverTag.TAG_SCREEN_PRIVACY).setAction(ConstTverTag.SCREEN_VIEW_ACTION));
    }

    /** Until the settings are loaded there is nothing to change, so a click does not flip the switch. */
    private void bindRow(View row, SwitchCompat sw) {
        row.setOnClickListener(v -> {
            // The change listener is attached only after a load, so this check also keeps
            // onCheckedChanged from running against a null object.
            if (privacySettings != null) {
                sw.toggle();
            }
        });
    }

    /** Shows a loaded value (null counts as not accepted) without writing it back. */
    private void setChecked(SwitchCompat sw, Boolean value) {
        // Detaching first stops this programmatic change from calling onCheckedChanged, which
        // would write the shown value straight back to the SDK.
        sw.setOnCheckedChangeListener(null);
        sw.setChecked(Boolean.TRUE.equals(value));
        sw.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The shared object is changed before the write, so the SDK receives the new value
        // together with the three consents that did not change.
        setConsent(buttonView, isChecked);
        TVerTV.updatePrivacySettings(privacySettings, new UpdatePrivacySettingsCallback() {
            @Override
            public void onSuccess() {
                // Only the content partner consent goes on to the questionnaire, and only after
                // the SDK has accepted the change; isChecked is the value that was just stored.
                if (buttonView == binding.swContent && getContext() != null) {
                    IntegralcoreUtil.updateIntegralCore(getContext(), IntegralcoreUtil.createQuestionnaire(TVerTV.getCurrentProfile(), isChecked));
                }
            }

            @Override
            public void onError(TVerSDKError error) {
                DebugLog.d("TVerPrivacySetting", "updatePrivacySettings error " + error);
                // Undoes the model first and then the screen, and setChecked detaches the
                // listener, so the revert starts no second update. For example, if turning
                // advertising on fails, acceptPersonalizedAd goes back to false and the switch
                // shows off.
                setConsent(buttonView, !isChecked);
                setChecked((SwitchCompat) buttonView, !isChecked);
            }
        });
    }

    /**
     * Finds the consent for the changed switch by object identity. A button that is none of the
     * four switches leaves the settings unchanged.
     */
    private void setConsent(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == binding.swData) {
            privacySettings.setAcceptTvlog(isChecked);
        } else if (buttonView == binding.swAdvertising) {
            privacySettings.setAcceptPersonalizedAd(isChecked);
        } else if (buttonView == binding.swContent) {
            privacySettings.setAcceptProviding3rdContentPartner(isChecked);
        } else if (buttonView == binding.swResearchPartners) {
            privacySettings.setAcceptProviding3rdResearchPartner(isChecked);
        }
    }
}
