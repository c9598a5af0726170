/*
 * Shows the terms of use in a WebView next to a QR code and the terms URL text, for remote-control
 * navigation. The QR code is drawn from a string resource, the page URL depends on the device
 * type, and the page becomes visible once a load finishes. Key handling follows the privacy
 * screen, except that back always leaves without walking WebView history. Reaching the page bottom
 * moves focus back to the close button.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityDetailTermBinding;
import jp.co.renmeto.tvapp.util.TverUtils;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.widget.EulaWebView;

public class DetailTermActivity extends AbsBaseActivity implements EulaWebView.OnBottomReachedListener {

    ActivityDetailTermBinding binding;

    @Override
    protected View setLayout() {
        binding = ActivityDetailTermBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        binding.txtUrl.setText(getString(R.string.term_url));
        String urlQRCodeStr = getString(R.string.term_url_qr);
        // Any failure while building the QR bitmap is printed and ignored. A null bitmap leaves
        // the image view untouched, so the screen still opens without a code.
        try {
            Bitmap qrBitmap = TverUtils.encodeAsBitmap(urlQRCodeStr, 300);
            if(qrBitmap!=null){
                ImageView qrCode = (ImageView) findViewById(R.id.qrCode);
                qrCode.setImageBitmap(qrBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.webView.setVisibility(View.VISIBLE);
            }
        });
        binding.webView.setVerticalScrollBarEnabled(true);
        // This activity is the bottom-reached listener, and onBottomReached below re-selects and
        // focuses the close button.
        binding.webView.setOnBottomReachedListener(this, 50);
        binding.webView.setInitialScale(1);
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true); // 両方を合わせて画面の幅にあう様拡大してくれる
        binding.webView.loadUrl(getWebUrl());

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Close starts selected and focused, and drops the selected look when focus first leaves
        // it; onBottomReached restores both.
        binding.btnClose.setSelected(true);
        binding.btnClose.requestFocus();
        binding.btnClose.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    binding.btnClose.setSelected(false);
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        TVerTag.sendViewLog(new EventLogParams().setScreenName("/tos").setAction("screen_view"));

    }
    private String getWebUrl(){
        // Chooses the device-specific terms URL resource from what Utils.isAmazonfireTV reports.
        if (Utils.isAmazonfireTV(this)) {
            return  getResources().getString(R.string.term_of_use_url_fire_tv);
        }else{
            return getResources().getString(R.string.term_of_use_url_android_tv);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter or key code 23 on the close button finishes the screen, yet the event still
        // reaches super, because this branch does not return.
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
            onBackPressed();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void onBottomReached(View webView) {
        binding.btnClose.setSelected(true);
        binding.btnClose.requestFocus();
    }
}
