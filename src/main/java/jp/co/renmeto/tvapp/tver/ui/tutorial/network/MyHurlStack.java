package jp.co.renmeto.tvapp.tver.ui.tutorial.network;

import com.android.volley.toolbox.HurlStack;

/**
 * The HTTP stack of RequestManager's Volley queue: plain HttpURLConnection.
 */
public class MyHurlStack extends HurlStack {
}
