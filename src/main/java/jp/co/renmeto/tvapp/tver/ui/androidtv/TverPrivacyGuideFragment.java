/*
 * Inflates the guide layout and passes its root to showPage. showPage fills the fixed title,
 * description and URL from string resources and draws a QR code of that URL. It also stores the
 * screen name that onResume later reports. onCreateView always runs before onResume, so
 * mScreenName is set by the time the view log is sent.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
    /**
     * Set by showPage and read by onResume for the view log.
     */
    private String mScreenName;

    public static TverPrivacyGuideFragment newInstance() {
        return new TverPrivacyGuideFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPrivacyGuideBinding.inflate(inflater, container, false);
        return showPage(binding.getRoot(), R.string.setting_privacy_guide_title, R.string.setting_privacy_guide_text,
                R.string.setting_privacy_guide_url, ConstTverTag.TAG_SCREEN_PRIVACY_GUIDE);
    }

    /** Fills the page's title, description and URL with the URL's QR code (screenName is logged on resume); returns root. */
    View showPage(View root, int title, int text, int urlId, String screenName) {
        mScreenName = screenName;
        ((TextView) root.findViewById(R.id.txtTitle)).setText(title);
        ((TextView) root.findViewById(R.id.txtDess)).setText(text);
        // The same string feeds both the visible text and the QR code, so the two always match.
        String url = getString(urlId);
        ((TextView) root.findViewById(R.id.txtUrl)).setText(url);
        TverUtils.setQRCode(root.findViewById(R.id.imgQRcode), url);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        TVerTag.sendViewLog(new EventLogParams().setScreenName(mScreenName).setAction(ConstTverTag.SCREEN_VIEW_ACTION));
    }
}
