// Stand-in for a TradPlus ADX internal: the web view ADX creatives run in.
package com.tp.adx.sdk.ui;

import android.content.Context;
import android.webkit.WebView;

public class BaseWebView extends WebView {
    public interface HtmlLoadListener {
        void onVisibilityChanged(boolean viewable);

        void onClicked();
    }

    public HtmlLoadListener htmlLoadListener;
    public boolean mIsDestroyed;

    public BaseWebView(Context context) {
        super(context);
    }

    public void loadHtmlResponse(String htmlResponse) {
        loadDataWithBaseURL(null, htmlResponse, "text/html", "utf-8", null);
    }

    @Override
    public void destroy() {
        mIsDestroyed = true;
        super.destroy();
    }
}
