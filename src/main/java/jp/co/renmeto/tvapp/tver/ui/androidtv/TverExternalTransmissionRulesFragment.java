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
import jp.co.renmeto.tvapp.databinding.FragmentExternalTransmissionRulesBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.ConstTverTag;
import jp.co.renmeto.tvapp.util.TverUtils;

/**
 * The settings menu's external transmission rules page: its description, with the page's URL as text and QR code.
 */
public class TverExternalTransmissionRulesFragment extends AbsBaseFragment {
    public FragmentExternalTransmissionRulesBinding binding;

    public static TverExternalTransmissionRulesFragment newInstance() {
        return new TverExternalTransmissionRulesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExternalTransmissionRulesBinding.inflate(inflater, container, false);
        binding.txtTitle.setText(R.string.setting_external_transmission_title);
        binding.txtDess.setText(R.string.setting_external_transmission_text);
        String url = getString(R.string.setting_external_transmission_url);
        binding.txtUrl.setText(url);
        TverUtils.setQRCode(binding.imgQRcode, url);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        TVerTag.sendViewLog(new EventLogParams().setScreenName(ConstTverTag.TAG_SCREEN_EXTERNAL_TRANSMISSION_RULES).setAction(ConstTverTag.SCREEN_VIEW_ACTION));
    }
}
