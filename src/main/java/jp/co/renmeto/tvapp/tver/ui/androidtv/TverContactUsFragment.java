/*
 * Fills the contact page once, when its view is created: the fixed title and introduction, then
 * the app version, device model and platform with the OS release formatted into string resources.
 * It also shows the contact URL from the locally stored config as text and as a QR code. Each
 * resume sends a screen view log.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.BuildConfig;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.databinding.FragmentTverContactUsBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.ConstTverTag;
import jp.co.renmeto.tvapp.util.StringUtils;
import jp.co.renmeto.tvapp.util.TverUtils;
import jp.co.renmeto.tvapp.util.Utils;

/**
 * The settings menu's contact and feedback page: the config's contact URL as text and QR code,
 * with the app version, model and platform a user quotes in a message.
 */
public class TverContactUsFragment extends AbsBaseFragment {
    public FragmentTverContactUsBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTverContactUsBinding.inflate(inflater, container, false);
        binding.txtTitle.setText(R.string.setting_contact_title);
        binding.txtIntroduction.setText(R.string.setting_contact_introduction);
        binding.txtAppVersion.setText(getString(R.string.setting_contact_app_version, BuildConfig.VERSION_NAME));
        binding.txtModelName.setText(getString(R.string.setting_contact_model, Build.MODEL));
        binding.txtPlatform.setText(getString(R.string.setting_contact_platform,
                (Utils.isAmazonfireTV(requireContext()) ? "Fire TV " : "Android TV ") + Build.VERSION.RELEASE));
        // Read from local config storage each time the view is created.
        String url = TverConfigLocalStorageManager.getInstance(requireContext()).getContact();
        // With no stored contact URL, the URL text and the QR image keep their layout defaults.
        if (!StringUtils.isNullOrEmpty(url)) {
            binding.tvQRcode.setText(url);
            TverUtils.setQRCode(binding.imgQRcode, url);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        TVerTag.sendViewLog(new EventLogParams().setScreenName(ConstTverTag.TAG_SCREEN_CONTACT_US).setAction(ConstTverTag.SCREEN_VIEW_ACTION));
    }
}
