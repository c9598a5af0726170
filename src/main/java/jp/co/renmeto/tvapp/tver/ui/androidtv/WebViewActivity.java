/*
 * initView reads the binding created in setLayout, so it depends on setLayout having run first.
 * initView prepares a transparent, hidden WebView and then calls loadNotice with the id from the
 * intent. loadNotice fetches that notice's detail JSON and parses it with Gson into NewsDetail. It
 * fills the title, label and thumbnail, then loads either the target URL or the inline HTML body.
 * When a page finishes, a script clears the page background and the WebView is revealed after a
 * short delay.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import jp.co.calsazo.tver.basis.constant.ServerInfo;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityWebviewBinding;
import jp.co.renmeto.tvapp.listener.JsonCallback;
import jp.co.renmeto.tvapp.tver.ui.setting.NewsDetail;
import jp.co.renmeto.tvapp.util.ImageLoader;
import jp.co.renmeto.tvapp.util.StringUtils;
import jp.co.renmeto.tvapp.util.Utils;

/**
 * One notice's page: its title, label and thumbnail, and its body (or its target page) in the
 * WebView, which is shown once the page has loaded. BACK returns to the notice list.
 */
public class WebViewActivity extends AbsBaseActivity {
    /**
     * Intent extra carrying the notice id as an int. When the extra is missing, id 0 is requested.
     */
    public static final String KEY_NOTICE_ID = "KEY_NOTICE_ID";

    ActivityWebviewBinding binding;
    WebView webView;

    @Override
    protected View setLayout() {
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        webView = binding.webView;
        webView.setVisibility(View.INVISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        // Color value 0 is fully transparent, so once the page's own background is cleared, the
        // activity's background shows through.
        webView.setBackgroundColor(0);
        webView.setWebViewClient(new WebViewClient() {
            /**
             * Clears the body background with injected script, then waits 300 ms before showing the view,
             * so the restyled page appears instead of the old background.
             */
            public void onPageFinished(WebView view, String url) {
                WebViewActivity webViewActivity = WebViewActivity.this;
                // Runs against the page just loaded. Clearing the body background lets the
                // transparent WebView background take effect.
                webViewActivity.webView.loadUrl("javascript:(function(){document.getElementsByTagName(\"body\")[0].style = 'background: none'})()");
                // Posted to the WebView's UI-thread queue, so visibility changes on the main
                // thread 300 ms later. This happens after every finished page.
                webViewActivity.webView.postDelayed(new Runnable() {
                    public void run() {
                        WebViewActivity.this.webView.setVisibility(View.VISIBLE);
                    }
                }, 300);
            }
        });
        // Called after the WebViewClient is set, so the first page load already gets the
        // background script and the delayed reveal.
        loadNotice(getIntent().getIntExtra(KEY_NOTICE_ID, 0));
    }

    /** The notice's detail sits beside the notice list: notice.json -> notice/{id}.json. */
    private void loadNotice(int id) {
        // String.replace changes every ".json" in the URL. For id 12, .../notice.json becomes
        // .../notice/12.json.
        String url = ServerInfo.TVER_NOTICE_JSON_URL.replace(".json", "/" + id + ".json");
        Utils.getJson(url, new JsonCallback() {
            @Override
            public void success(String result) {
                // Gson returns null for an empty response, which the check below stops on.
                NewsDetail detail = new Gson().fromJson(result, NewsDetail.class);
                if (detail == null) {
                    return;
                }
                binding.tvTitle.setText(detail.title);
                binding.tvDescription.setText(detail.label);
                if (!StringUtils.isNullOrEmpty(detail.thumbnailURL)) {
                    ImageLoader.LoadImage(WebViewActivity.this, detail.thumbnailURL, binding.ivThumbnail);
                }
                // A non-empty target URL takes precedence over the inline body.
                if (!StringUtils.isNullOrEmpty(detail.targetURL)) {
                    webView.loadUrl(detail.targetURL);
                } else {
                    // With a null base URL the body loads as about:blank, so relative links in the
                    // body have nothing to resolve against.
                    webView.loadDataWithBaseURL(null, detail.body, "text/html", "UTF-8", null);
                }
            }

            @Override
            public void error(String errorMsg) {
                // On failure only a debug log is written. No page loads, so onPageFinished never
                // runs and the WebView stays invisible.
                DebugLog.d("WebViewActivity", "notice detail: " + errorMsg);
            }
        });
    }
}
