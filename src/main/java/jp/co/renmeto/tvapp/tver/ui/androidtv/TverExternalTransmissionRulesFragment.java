/*
 * Inflates its own layout and passes the root, together with its title, text and URL strings and
 * its screen tag, to the inherited showPage, whose result becomes the fragment's view.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.FragmentExternalTransmissionRulesBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.ConstTverTag;

/**
 * The settings menu's external transmission rules page: the privacy guide's page over its own layout and strings.
 */
public class TverExternalTransmissionRulesFragment extends TverPrivacyGuideFragment {
    /**
     * This fragment's own layout binding, set in onCreateView.
     */
    public FragmentExternalTransmissionRulesBinding binding;

    public static TverExternalTransmissionRulesFragment newInstance() {
        return new TverExternalTransmissionRulesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExternalTransmissionRulesBinding.inflate(inflater, container, false);
        // The view returned by showPage is what the fragment displays, so the page's content comes
        // entirely from that call.
        return showPage(binding.getRoot(), R.string.setting_external_transmission_title, R.string.setting_external_transmission_text,
                R.string.setting_external_transmission_url, ConstTverTag.TAG_SCREEN_EXTERNAL_TRANSMISSION_RULES);
    }
}
