package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Answers every HTTP auth challenge with the same fixed credentials, whatever the host or realm.
 */
class TermOfUseAuthWebViewClient extends WebViewClient {
    final TermOfUseActivity activity;

    TermOfUseAuthWebViewClient(TermOfUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view,
                                          HttpAuthHandler handler, String host, String realm) {
        handler.proceed("tver", "YOUR_PASSWORD");
    }
}
