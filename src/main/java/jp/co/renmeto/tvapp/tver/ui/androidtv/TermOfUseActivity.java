/*
 * Opens a WebView on the URL passed under KEY_URL, or on the platform's terms of use page when
 * none is given, with JavaScript enabled and the return button focused; the close, focus and
 * WebView client helpers each receive this activity.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityTermOfUseBinding;
import jp.co.renmeto.tvapp.util.StringUtils;
import jp.co.renmeto.tvapp.util.Utils;

/**
 * A web page (by default the terms of use) with a return button; the return button and BACK
 * close it.
 */
public class TermOfUseActivity extends AbsBaseActivity {
    public static final String KEY_URL = "KEY_URL";

    ActivityTermOfUseBinding binding;
    AppCompatButton btnReturn;
    /**
     * Host part of the URL loaded at start; Uri.getHost gives null when the URL has none.
     */
    String pageHost;

    @Override
    protected View setLayout() {
        binding = ActivityTermOfUseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        btnReturn = binding.btnReturn;
        btnReturn.setOnClickListener(new TermOfUseCloseClickListener(this));
        binding.wvTermOfUse.setOnFocusChangeListener(new TermOfUseReturnFocusListener(this));
        binding.wvTermOfUse.setWebViewClient(new TermOfUseAuthWebViewClient(this));
        binding.wvTermOfUse.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra(KEY_URL);
        if (StringUtils.isNullOrEmpty(url)) {
            // A missing or empty extra falls back to the Fire TV or the Android TV address, chosen
            // by the device.
            url = getString(Utils.isAmazonfireTV(this) ? R.string.term_of_use_url_fire_tv : R.string.term_of_use_url_android_tv);
        }
        pageHost = Uri.parse(url).getHost();
        binding.wvTermOfUse.loadUrl(url);
        btnReturn.setSelected(true);
        // Selecting and focusing the button lets D-pad input start on it rather than inside the
        // page.
        btnReturn.requestFocus();
    }
}
