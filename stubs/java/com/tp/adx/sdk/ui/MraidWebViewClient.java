// Stand-in for a TradPlus ADX internal: serves the MRAID bridge script for "mraid.js" requests.
package com.tp.adx.sdk.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MraidWebViewClient extends WebViewClient {
    public final InnerMraidWebView mraidWebView;

    public MraidWebViewClient(InnerMraidWebView mraidWebView) {
        this.mraidWebView = mraidWebView;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl() == null ? "" : request.getUrl().toString();
        if (url.endsWith("mraid.js")) {
            return InnerMraidWebView.buildInjectionResponse(mraidWebView);
        }
        return super.shouldInterceptRequest(view, request);
    }
}
