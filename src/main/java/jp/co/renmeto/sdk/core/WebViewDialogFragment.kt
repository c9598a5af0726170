/*
 * Shows a URL in a JavaScript-enabled WebView inside a dialog fragment and reports back when
 * navigation reaches the callback scheme. newInstance packs the URL, script and callback into the
 * arguments Bundle. onCreateView reads them back, builds the WebView, installs its client and
 * starts loading. The script runs after every finished page, and a navigation whose scheme equals
 * WEB_VIEW__CALLBACK_SCHEME goes to onResult instead of being loaded, then the dialog closes.
 */
package jp.co.renmeto.sdk.core

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment

/**
 * Bundle keys that newInstance writes and onCreateView reads, so both must use the same names.
 */
private const val PARAMS_launchURL = "launchURL"
private const val PARAMS_script = "script"
private const val PARAMS_callback = "callback"

/**
 * Full-screen web view of the platform's login/settings pages: runs the start script once the page
 * has loaded and hands the URL of the WEB_VIEW__CALLBACK_SCHEME back to the callback, then closes.
 */
internal class WebViewDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(url: String, script: String, fragmentCallback: WebViewDialogFragmentCallback): WebViewDialogFragment {
            return WebViewDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAMS_launchURL, url)
                    putString(PARAMS_script, script)
                    putParcelable(PARAMS_callback, fragmentCallback)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // A missing script becomes an empty string, which is still evaluated after each load.
        val script = args.getString(PARAMS_script) ?: ""
        val callback = args.getParcelable<WebViewDialogFragmentCallback>(PARAMS_callback)
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                view.evaluateJavascript(script, null)
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val uri: Uri = request.url
                // Returning false lets the WebView load every other scheme itself.
                if (uri.scheme != WEB_VIEW__CALLBACK_SCHEME) return false
                callback?.onResult?.invoke(uri)
                // This variant does not throw if the host has already saved its state.
                dismissAllowingStateLoss()
                // Returning true keeps the WebView from trying to load the callback URL.
                return true
            }
        }
        webView.loadUrl(args.getString(PARAMS_launchURL) ?: "")
        return webView
    }
}
