// Replacement for the outside helper library's WebViewOperation (that library can't be had here):
// loads a page in a web view, keeps the links it follows inside that view, and shows the progress
// view while a page loads.
package com.youyoucy.tanghy.core;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewOperation {
    private final WebView webView;
    private final View progress;

    public WebViewOperation(WebView webView, View progress) {
        this.webView = webView;
        this.progress = progress;
    }

    public void load(String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                return false;
            }

            public void onPageStarted(WebView view, String link, Bitmap favicon) {
                progress.setVisibility(View.VISIBLE);
            }

            public void onPageFinished(WebView view, String link) {
                progress.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(url);
    }
}
