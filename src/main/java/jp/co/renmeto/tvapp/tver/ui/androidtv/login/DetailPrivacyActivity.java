/*
 * Shows the privacy policy in a WebView with a close button, for remote-control navigation. The
 * URL depends on the device type, and the page is made visible once a load finishes.
 * dispatchKeyEvent handles the keys. Enter or key code 23 on the close button finishes the screen.
 * Right moves focus from the button into the page. Back walks the WebView history before leaving,
 * storing the URL being left in linkFocused so the next finished load can focus the matching link.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityDetailPrivacyBinding;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.widget.EulaWebView;

public class DetailPrivacyActivity extends AbsBaseActivity implements EulaWebView.OnBottomReachedListener {

    /**
     * Site prefixes stripped from linkFocused to leave a relative href for the link selector. This
     * activity's client strips PRD_TVER, while DetailPrivacyWebViewClient strips DEV_TVER.
     */
    public static final String DEV_TVER = "https://dev.video-portal.example";
    public static final String PRD_TVER = "https://video-portal.example";


    ActivityDetailPrivacyBinding binding;

    /**
     * URL of the page left by a back press; empty means there is nothing to refocus. It is set
     * only while empty and cleared once used.
     */
    String linkFocused = "";

    @Override
    protected View setLayout() {
        binding = ActivityDetailPrivacyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    protected void initView() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Example: backing out of a page whose URL is the site prefix plus /a runs, on the
                // next load, a script focusing the first link with href '/a'. The link that opened
                // the page just left thus regains focus.
                if(!linkFocused.isEmpty()) {
                    view.loadUrl("javascript:document.querySelectorAll(\"a[href='" + linkFocused.replace(PRD_TVER,"") + "']\")[0].focus();");
                    linkFocused = "";
                }
                super.onPageFinished(view, url);
                binding.webView.setVisibility(View.VISIBLE);
            }
        });
        binding.webView.setVerticalScrollBarEnabled(true);
        binding.webView.setOnBottomReachedListener(this, 0);
        binding.webView.setInitialScale(1);
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);// 表示画面を広くする
        binding.webView.getSettings().setUseWideViewPort(true); // 両方を合わせて画面の幅にあう様拡大してくれる

        binding.webView.getSettings().setNeedInitialFocus(false);
        binding.webView.loadUrl(getWebUrl());

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The close button starts selected and focused, and drops the selected look the first time
        // focus leaves it.
        binding.btnClose.setSelected(true);
        binding.btnClose.requestFocus();
        binding.btnClose.setFocusable(true);
        binding.btnClose.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    binding.btnClose.setSelected(false);
                }
            }
        });
    }

    private String getWebUrl(){
        String url = "";
        if (Utils.isAmazonfireTV(this)) {
            url =  getResources().getString(R.string.privacy_policy_url_fire_tv);
        }else{
            url =  getResources().getString(R.string.privacy_policy_url_android_tv);
        }

       return url;
    }

    @Override
    protected void onResume() {
        super.onResume();
        TVerTag.sendViewLog(new EventLogParams().setScreenName("/config/privacy").setAction("screen_view"));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter on the close button finishes the screen, but the event still reaches super, since
        // this branch does not return.
        if (event.getAction() == KeyEvent.ACTION_DOWN && (KeyEvent.KEYCODE_ENTER == event.getKeyCode() || 23 == event.getKeyCode())) {
            if (binding.btnClose.isFocused()) {
                finish();
            }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode()) {
            if (binding.btnClose.isFocused()) {
                binding.webView.requestFocus();
                return true;
            } else if (binding.webView.isFocused()) {
                return true;
            }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            if (binding.webView.canGoBack()) {
                if(linkFocused.isEmpty()) linkFocused = binding.webView.getUrl();
                binding.webView.goBack();
            }else{
                onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBottomReached(View webView) {
    }
}
