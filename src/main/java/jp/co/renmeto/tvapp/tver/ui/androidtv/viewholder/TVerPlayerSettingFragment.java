/*
 * Shows one switch bound to the continuous-play preference of whichever profile is current when
 * the view is created.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.viewholder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.databinding.FragmentSettingPlayerBinding;
import jp.co.renmeto.tvapp.util.preference.TverPreference;

/**
 * The settings menu's player settings: the current profile's continuous play switch, kept in the
 * app's preferences.
 */
public class TVerPlayerSettingFragment extends AbsBaseFragment {
    public FragmentSettingPlayerBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingPlayerBinding.inflate(inflater, container, false);
        binding.tvTitle.setText(R.string.setting_player_title);
        binding.tvTitle2.setText(R.string.setting_player_continuous);
        // The profile id is read once, so a profile change while this view exists still saves
        // under the old id. getCurrentProfile must not return null here.
        String profileId = TVerTV.getCurrentProfile().getId();
        // The checked state is set before the listener is attached, so loading the saved value
        // does not write it back.
        binding.swSettingPlayer.setChecked(TverPreference.isPlayContinuous(profileId));
        // Every toggle is saved immediately; there is no separate save step.
        binding.swSettingPlayer.setOnCheckedChangeListener((buttonView, isChecked) -> TverPreference.savePlayContinuous(profileId, isChecked));
        return binding.getRoot();
    }
}
