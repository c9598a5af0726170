package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class TverTermsFragment$1 extends WebViewClient {
    final /* synthetic */ TverTermsFragment this$0;
    
    TverTermsFragment$1(TverTermsFragment fragment) {
        this.this$0 = fragment;
        super();
    }
    
    /**
     * The WebView is shown only after a page finishes, so a blank or partly drawn page is not
     * seen.
     */
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        this.this$0.webView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Every HTTP auth challenge gets the same fixed credentials, whatever the host or realm.
     */
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        httpAuthHandler.proceed("YOUR_USERNAME", "YOUR_PASSWORD");
    }
}
