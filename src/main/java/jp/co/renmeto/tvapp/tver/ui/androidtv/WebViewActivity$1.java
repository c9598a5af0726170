package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewActivity$1 extends WebViewClient {
    final /* synthetic */ WebViewActivity this$0;
    
    WebViewActivity$1(WebViewActivity activity) {
        this.this$0 = activity;
        super();
    }
    
    /**
     * Clears the body background with injected script, then waits 300 ms before showing the view,
     * so the restyled page appears instead of the old background.
     */
    public void onPageFinished(WebView view, String url) {
        WebViewActivity webViewActivity = this.this$0;
        webViewActivity.webView.loadUrl("javascript:(function(){document.getElementsByTagName(\"body\")[0].style = 'background: none'})()");
        webViewActivity.webView.postDelayed(new WebViewActivity$1$1(this), 300);
    }
}
