// Stand-in for a TradPlus ADX internal: the web view client of an MRAID creative.
package com.tp.adx.sdk.ui;

import android.webkit.WebViewClient;

public class MraidWebViewClient extends WebViewClient {
    public MraidWebViewClient(InnerMraidWebView mraidWebView) {
    }
}
