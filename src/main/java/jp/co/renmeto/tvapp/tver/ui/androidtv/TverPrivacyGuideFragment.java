package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.databinding.FragmentPrivacyGuideBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.ConstTverTag;
import jp.co.renmeto.tvapp.util.TverUtils;

/**
 * The settings menu's privacy guide page: its description, with the page's URL as text and QR code.
 */
public class TverPrivacyGuideFragment extends AbsBaseFragment {
    public FragmentPrivacyGuideBinding binding;

    public static TverPrivacyGuideFragment newInstance() {
        return new TverPrivacyGuideFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPrivacyGuideBinding.inflate(inflater, container, false);
        binding.txtTitle.setText(R.string.setting_privacy_guide_title);
        binding.txtDess.setText(R.string.setting_privacy_guide_text);
        String url = getString(R.string.setting_privacy_guide_url);
        binding.txtUrl.setText(url);
        TverUtils.setQRCode(binding.imgQRcode, url);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        TVerTag.sendViewLog(new EventLogParams().setScreenName(ConstTverTag.TAG_SCREEN_PRIVACY_GUIDE).setAction(ConstTverTag.SCREEN_VIEW_ACTION));
    }
}
