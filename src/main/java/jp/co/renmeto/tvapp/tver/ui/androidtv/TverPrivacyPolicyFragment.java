/*
 * Takes the privacy policy URL from stored config, or from a Fire TV or Android TV string resource
 * when the config has none. It records that URL's host and opens the URL in a JavaScript-enabled
 * WebView that stays hidden until loading finishes. The WebView client works from two fields.
 * pageHost decides which HTTP auth challenges get the built-in credentials. linkFocused, when
 * non-empty, makes the next finished page run a script that focuses the matching anchor; the field
 * is then cleared. onResume logs the privacy screen view.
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
import jp.co.renmeto.tvapp.databinding.FragmentPrivacyPolicyLicenceBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.ConstTverTag;
import jp.co.renmeto.tvapp.util.StringUtils;
import jp.co.renmeto.tvapp.util.Utils;

/**
 * The settings menu's privacy policy page: the config's privacy policy page in a WebView. A link
 * remembered in linkFocused gets the focus back once the page has loaded.
 */
public class TverPrivacyPolicyFragment extends AbsBaseFragment {
    public FragmentPrivacyPolicyLicenceBinding binding;
    WebView webView;
    /**
     * Empty means there is no link to restore. It starts empty and is reset to empty after one
     * restore, so at most one page load acts on each value.
     */
    String linkFocused = "";
    /**
     * Host of the loaded URL, compared case-insensitively with each auth challenge's host. It is
     * set before loadUrl, so it is ready when the first challenge arrives.
     */
    String pageHost;

    public static TverPrivacyPolicyFragment newInstance() {
        return new TverPrivacyPolicyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPrivacyPolicyLicenceBinding.inflate(inflater, container, false);
        webView = binding.webView;
        // Hidden until onPageFinished so a half-drawn page is never seen.
        webView.setVisibility(View.INVISIBLE);
        // Needed for the javascript: URL that moves focus after the page loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            /**
             * Once the page is loaded, moves focus back to the remembered link, then shows the WebView,
             * which stays hidden until the first page has finished.
             */
            public void onPageFinished(WebView webView, String url) {
                if (!TverPrivacyPolicyFragment.this.linkFocused.isEmpty()) {
                    // Restore focus to the link that was focused before the page was loaded
                    StringBuilder stringBuilder = new StringBuilder();
                    // The selector takes the first anchor whose href matches exactly, so the stored link
                    // loses its host prefix first and must match the page's relative href.
                    stringBuilder.append("javascript:document.querySelectorAll(\"a[href='");
                    stringBuilder.append(TverPrivacyPolicyFragment.this.linkFocused.replace("https://staging.example", ""));
                    stringBuilder.append("']\")[0].focus();");
                    // Loading a javascript: URL runs the script against the current page instead
                    // of navigating away.
                    webView.loadUrl(stringBuilder.toString());
                    // Cleared so later page loads do not move focus again.
                    TverPrivacyPolicyFragment.this.linkFocused = "";
                }
                super.onPageFinished(webView, url);
                // Made visible after every finished page, including pages reached by following a
                // link.
                TverPrivacyPolicyFragment.this.webView.setVisibility(View.VISIBLE);
            }

            /**
             * Answers an HTTP auth challenge with the same fixed credentials only when it comes from the
             * host of the privacy policy page; other challenges get the default handling.
             */
            public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
                // A null challenge host never matches. A null pageHost, from a URL with no host,
                // never matches either, because equalsIgnoreCase(null) is false. Either way the
                // default handling runs.
                if (host != null && host.equalsIgnoreCase(TverPrivacyPolicyFragment.this.pageHost)) {
                    httpAuthHandler.proceed("YOUR_USERNAME", "YOUR_PASSWORD");
                } else {
                    // The base WebViewClient cancels the auth request.
                    super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
                }
            }
        });
        String url = TverConfigLocalStorageManager.getInstance(requireContext()).getPrivacyPolicy();
        if (StringUtils.isNullOrEmpty(url)) {
            // The fallback resource is chosen by device platform.
            url = getString(Utils.isAmazonfireTV(requireContext()) ? R.string.privacy_policy_url_fire_tv : R.string.privacy_policy_url_android_tv);
        }
        // Uri.getHost returns null for a URL with no host part; that value then matches no auth
        // challenge.
        pageHost = Uri.parse(url).getHost();
        webView.loadUrl(url);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, independent of whether the page has loaded.
        TVerTag.sendViewLog(new EventLogParams().setScreenName(ConstTverTag.TAG_SCREEN_SETTING_PRIVACY).setAction(ConstTverTag.SCREEN_VIEW_ACTION));
    }
}
