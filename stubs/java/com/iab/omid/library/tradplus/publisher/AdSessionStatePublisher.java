// Stand-in for the OMID SDK's session publisher (Open Measurement, TradPlus build): the session's
// owner and the web view its measurement script runs in.
package com.iab.omid.library.tradplus.publisher;

import android.webkit.WebView;

import com.iab.omid.library.tradplus.adsession.Owner;

public class AdSessionStatePublisher {
    public Owner owner;
    private final WebView webView;

    public AdSessionStatePublisher(Owner owner, WebView webView) {
        this.owner = owner;
        this.webView = webView;
    }

    /** The session's web view. */
    public WebView i() {
        return webView;
    }
}
