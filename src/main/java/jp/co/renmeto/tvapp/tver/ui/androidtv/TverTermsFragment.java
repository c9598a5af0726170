/*
 * Fills the terms title, a display URL and a QR code from string resources. It then loads the
 * terms page into a JavaScript-enabled WebView that stays hidden until a page finishes. The loaded
 * URL comes from stored config, with a per-platform string resource as the fallback. Its host is
 * kept in termsHost so that the auth handler answers only challenges from that host. The displayed
 * URL and the QR code come from their own resources, term_url and term_url_qr, independent of the
 * URL the WebView loads.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.databinding.FragmentTverTermsBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.ConstTverTag;
import jp.co.renmeto.tvapp.util.StringUtils;
import jp.co.renmeto.tvapp.util.TverUtils;
import jp.co.renmeto.tvapp.util.Utils;

/**
 * The settings menu's terms of use page: the terms (the config's user policy page) in a WebView,
 * with the terms URL as text and QR code.
 */
public class TverTermsFragment extends AbsBaseFragment {
    public FragmentTverTermsBinding binding;
    WebView webView;
    /**
     * Read by the auth callback, so it must be set before loadUrl starts the first request.
     */
    private String termsHost;

    public static TverTermsFragment newInstance() {
        return new TverTermsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTverTermsBinding.inflate(inflater, container, false);
        binding.txtTitle.setText(R.string.setting_terms_title);
        binding.txtUrl.setText(getString(R.string.term_url));
        // The QR code encodes term_url_qr, which may differ from the term_url text shown above it.
        TverUtils.setQRCode(binding.imgQRcode, getString(R.string.term_url_qr));
        webView = binding.webViewTerms;
        webView.setVisibility(View.INVISIBLE);
        // JavaScript is enabled for the terms page itself; this fragment injects no script of its
        // own.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            /**
             * The WebView is shown only after a page finishes, so a blank or partly drawn page is not
             * seen.
             */
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                TverTermsFragment.this.webView.setVisibility(View.VISIBLE);
            }

            /**
             * Only an HTTP auth challenge from the terms page's host gets the fixed credentials; others are cancelled.
             */
            public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
                // When the URL had no host, termsHost is null and equalsIgnoreCase is always
                // false, so every challenge is cancelled.
                if (host == null || !host.equalsIgnoreCase(termsHost)) {
                    httpAuthHandler.cancel();
                    return;
                }
                httpAuthHandler.proceed("YOUR_USERNAME", "YOUR_PASSWORD");
            }
        });
        String url = TverConfigLocalStorageManager.getInstance(requireContext()).getUserPolicy();
        if (StringUtils.isNullOrEmpty(url)) {
            url = getString(Utils.isAmazonfireTV(requireContext()) ? R.string.term_of_use_url_fire_tv : R.string.term_of_use_url_android_tv);
        }
        // Taken from the final URL, after the fallback, so the stored host always belongs to the
        // page actually loaded.
        termsHost = Uri.parse(url).getHost();
        webView.loadUrl(url);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so returning to this page logs another view.
        TVerTag.sendViewLog(new EventLogParams().setScreenName(ConstTverTag.TAG_SCREEN_SETTING_TERM).setAction(ConstTverTag.SCREEN_VIEW_ACTION));
    }
}
