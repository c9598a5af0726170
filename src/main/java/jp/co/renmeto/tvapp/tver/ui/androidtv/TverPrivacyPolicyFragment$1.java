package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class TverPrivacyPolicyFragment$1 extends WebViewClient {
    final /* synthetic */ TverPrivacyPolicyFragment this$0;
    
    TverPrivacyPolicyFragment$1(TverPrivacyPolicyFragment fragment) {
        this.this$0 = fragment;
        super();
    }
    
    /**
     * Once the page is loaded, moves focus back to the remembered link, then shows the WebView,
     * which stays hidden until the first page has finished.
     */
    public void onPageFinished(WebView webView, String url) {
        if (!this.this$0.linkFocused.isEmpty()) {
            // Restore focus to the link that was focused before the page was loaded
            StringBuilder stringBuilder = new StringBuilder();
            // The selector takes the first anchor whose href matches exactly, so the stored link
            // loses its host prefix first and must match the page's relative href.
            stringBuilder.append("javascript:document.querySelectorAll(\"a[href='");
            stringBuilder.append(this.this$0.linkFocused.replace("https://staging.example", ""));
            stringBuilder.append("']\")[0].focus();");
            webView.loadUrl(stringBuilder.toString());
            // Cleared so later page loads do not move focus again.
            this.this$0.linkFocused = "";
        }
        super.onPageFinished(webView, url);
        this.this$0.webView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Answers every HTTP auth challenge with the same fixed credentials, whatever the host or
     * realm.
     */
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        httpAuthHandler.proceed("YOUR_USERNAME", "YOUR_PASSWORD");
    }
}
