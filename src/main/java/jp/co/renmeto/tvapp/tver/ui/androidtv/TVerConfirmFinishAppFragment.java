/*
 * Shows the finish-app confirmation inside the settings menu. Quit calls Utils.closeApp, and
 * cancel asks MainTabActivity to show the settings menu again and then focus its finish entry.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.databinding.ActivityTverConfirmFinishAppBinding;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.util.Utils;

/**
 * The settings menu's "finish" page: quit closes the app, cancel goes back to the settings menu
 * with its finish entry focused.
 */
public class TVerConfirmFinishAppFragment extends AbsBaseFragment {
    public ActivityTverConfirmFinishAppBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityTverConfirmFinishAppBinding.inflate(inflater, container, false);
        binding.btnQuit.setOnClickListener(v -> Utils.closeApp(requireActivity()));
        binding.btnCancel.setOnClickListener(v -> {
            // Both calls need the hosting activity to be MainTabActivity; any other host fails at
            // this cast.
            MainTabActivity activity = (MainTabActivity) requireActivity();
            activity.showSettingMenuCancelQuitApp();
            activity.focusButtonFinishApp();
        });
        return binding.getRoot();
    }
}
