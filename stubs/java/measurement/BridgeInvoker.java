// Stand-in for an OMID SDK internal (Open Measurement): calls a function of the measurement script in
// a session's web view.
package measurement;

import android.webkit.WebView;

public class BridgeInvoker {
    public static final BridgeInvoker INSTANCE = new BridgeInvoker();

    public void invoke(WebView webView, String method, Object value) {
        if (webView != null) {
            webView.loadUrl("javascript: if(window.omidBridge!==undefined){omidBridge." + method + "(" + value + ")}");
        }
    }
}
