/*
 * Sets all its texts in code and reacts to two buttons. Logout runs a fixed sequence: show
 * loading, SDK logout, then a delayed hand-off posted on the logout button. Cancel delegates to
 * the host. Both paths cast the host activity without a check, so logout needs an AbsBaseActivity
 * and cancel needs a MainTabActivity.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.logout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.databinding.FragmentLogoutBinding;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.ConstTverTag;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;

/**
 * The settings menu's logout page: logout logs this TV out through the SDK and, after a moment
 * with the loading view, opens the profile choice as a new task; cancel goes back to the settings
 * menu.
 */
public class LogoutFragment extends AbsBaseFragment {
    public FragmentLogoutBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLogoutBinding.inflate(inflater, container, false);
        binding.textView15.setText(R.string.setting_logout_title);
        binding.textView16.setText(R.string.setting_logout_message);
        binding.textView17.setText(R.string.setting_logout_note);
        binding.btnLogout.setText(R.string.setting_logout_ok);
        binding.btnCancelLogout.setText(R.string.setting_logout_cancel);
        // The loading view stays hidden until logout is pressed. Nothing here hides it again,
        // because the task is replaced after the delay.
        binding.loadingView.hide();
        binding.btnLogout.setOnClickListener(v -> {
            binding.loadingView.show();
            TVerTV.logout();
            // The SDK removes the profile on its own thread; the profile choice opens after it.
            binding.btnLogout.postDelayed(() -> {
                // getActivity is read only when the delay ends. If the fragment was detached
                // during that second, it returns null and nothing opens.
                AbsBaseActivity activity = (AbsBaseActivity) getActivity();
                if (activity != null) {
                    activity.startActivityClearTask(ProfileActivity.class);
                }
            }, 1000);
        });
        // The cast has no check, so this fragment must be hosted by MainTabActivity or cancel
        // throws ClassCastException.
        binding.btnCancelLogout.setOnClickListener(v -> ((MainTabActivity) requireActivity()).showSettingMenuCancelQuitApp());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is sent on every resume, so returning to this page logs another screen view.
        TVerTag.sendViewLog(new EventLogParams().setScreenName(ConstTverTag.TAG_SCREEN_LOGOUT).setAction(ConstTverTag.SCREEN_VIEW_ACTION));
    }
}
