package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.view.View;

/**
 * Shows the activity's WebView; posted with a delay by the page-finished handler.
 */
class WebViewActivity$1$1 implements Runnable {
    final /* synthetic */ WebViewActivity$1 this$1;
    
    WebViewActivity$1$1(WebViewActivity$1 client) {
        this.this$1 = client;
    }
    
    public void run() {
        this.this$1.this$0.webView.setVisibility(View.VISIBLE);
    }
}
