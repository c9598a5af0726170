package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Answers an HTTP auth challenge with the fixed credentials only for the host of the page the
 * activity loaded; other challenges are cancelled.
 */
class TermOfUseAuthWebViewClient extends WebViewClient {
    final TermOfUseActivity activity;

    TermOfUseAuthWebViewClient(TermOfUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view,
                                          HttpAuthHandler handler, String host, String realm) {
        if (host == null || !host.equalsIgnoreCase(activity.pageHost)) {
            handler.cancel();
            return;
        }
        handler.proceed("tver", "YOUR_PASSWORD");
    }
}
