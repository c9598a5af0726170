/*
 * Sets the two button labels and binds each button to openProfiles with a different origin key.
 * openProfiles starts ProfileActivity with that key as an int extra. The activity is started
 * normally, not for a result, so this fragment's activity remains underneath and is shown again
 * when ProfileActivity closes. Unlike the other settings pages, this fragment sends no view log.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.databinding.FragmentProfileManagementBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.Const;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;

/**
 * The settings menu's profile management: both buttons open the profile list, "add" with the add
 * tile focused, "change" with the current profile focused; leaving it comes back to the settings
 * menu.
 */
public class TverProfileManagementFragment extends AbsBaseFragment {
    public FragmentProfileManagementBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProfileManagementBinding.inflate(inflater, container, false);
        binding.btnAddProfile.setText(R.string.setting_profile_add);
        binding.btnChangeProfile.setText(R.string.setting_profile_change);
        binding.btnAddProfile.setOnClickListener(v -> openProfiles(Const.KEY_FROM_ADD_PROFILE_MANAGER));
        binding.btnChangeProfile.setOnClickListener(v -> openProfiles(Const.KEY_FROM_EDIT_PROFILE_MANAGER));
        return binding.getRoot();
    }

    /**
     * from is one of Const's profile-manager keys and is passed unchanged under the
     * KEY_FROM_PROFILE extra.
     */
    private void openProfiles(int from) {
        Intent intent = new Intent(requireContext(), ProfileActivity.class);
        intent.putExtra(Const.KEY_FROM_PROFILE, from);
        startActivity(intent);
    }
}
