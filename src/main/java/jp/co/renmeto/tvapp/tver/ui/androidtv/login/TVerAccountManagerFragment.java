/*
 * Fills the account page once, when its view is created, with a logged-in or logged-out line, the
 * guide text, and the account URL from resources shown as text and as a QR code. Each resume sends
 * a screen-view log.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login;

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
import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.databinding.FragmentTverAccountManagerBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.ConstTverTag;
import jp.co.renmeto.tvapp.util.TverUtils;

/**
 * The settings menu's account page: whether this TV is logged in (and as which member, as the menu header names it), and the
 * account site's URL as text and QR code.
 */
public class TVerAccountManagerFragment extends AbsBaseFragment {
    /**
     * Public, so code outside the class can reach the views; it is set only in onCreateView.
     */
    public FragmentTverAccountManagerBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTverAccountManagerBinding.inflate(inflater, container, false);
        if (TVerTV.isLoggedIn()) {
            // The login state and user name are read only at view creation, so a later login shows
            // only after the view is rebuilt.
            binding.textView19.setText(getString(R.string.setting_account_logged_in, TVerTV.getCurrentProfile().getUserName()));
        } else {
            binding.textView19.setText(R.string.setting_account_logged_out);
        }
        binding.textView20.setText(R.string.setting_account_guide);
        String url = getString(R.string.setting_account_url);
        binding.tvUrlAccount.setText(url);
        TverUtils.setQRCode(binding.qrCode, url);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logging in onResume counts every return to the page, not just its first creation.
        TVerTag.sendViewLog(new EventLogParams().setScreenName(ConstTverTag.TAG_SCREEN_ACCOUNT_MANAGEMENT).setAction(ConstTverTag.SCREEN_VIEW_ACTION));
    }
}
