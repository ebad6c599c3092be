/*
 * Loads one page in a WebView under the shared title bar. onCreate maps the url extra to a bundled
 * asset or uses it as given. onBackPressed walks the WebView history before leaving, and onDestroy
 * destroys the WebView.
 */
package com.melsaren.secondoffice.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melsaren.secondoffice.R;

/**
 * Web page with the shared title bar. Extras: "url" (a web address, or "local" for the bundled
 * user agreement, "loca12" for the bundled privacy policy) and "title".
 */
public class BaseWebActivity extends BaseActivity {
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(v -> exitApp());
        webView = findViewById(R.id.web_view);
        // JavaScript and DOM storage are on for every page this screen loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes links open inside this WebView instead of an external
        // browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Only the two exact keywords are mapped; every other value, including null, goes to
        // loadUrl unchanged.
        if ("local".equals(url)) {
            url = "file:///android_asset/user_agreement.html";
        } else if ("loca12".equals(url)) {
            url = "file:///android_asset/privacy_policy.html";
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through page history; only at the first page does it close the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
