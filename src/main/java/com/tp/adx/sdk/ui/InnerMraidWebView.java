/*
 * Hosts MRAID ad HTML in a WebView and drives the page through the `mraidbridge` JavaScript
 * object. The constructor sets up the view and attaches `MraidWebViewClient` and
 * `MraidWebChromeClient`. Every call into the page goes through `injectJavaScript`, which passes a
 * `javascript:` URL to the null-filtering `loadUrl`. `handlePageLoad` pushes the starting bridge
 * state in a fixed order. Visibility changes and taps are reported to the inherited
 * `htmlLoadListener`, and `destroy` closes the controller and drops that listener.
 */
package com.tp.adx.sdk.ui;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import com.tp.adx.sdk.util.InnerLog;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;

import mraid.MraidController;

import org.json.JSONObject;

public class InnerMraidWebView extends BaseWebView {
    /**
     * The `MraidJavascript` source with the `javascript:` scheme in front.
     * `buildInjectionResponse` serves these same bytes as a script resource.
     */
    public static final String injectionScript = "javascript:" + MraidJavascript.JAVASCRIPT_SOURCE;

    public MraidController controller;
    /**
     * On API 22 and below this is seeded in the constructor. On newer versions it starts false and
     * changes only through `onVisibilityChanged`.
     */
    public boolean viewable;
    /**
     * Pointer position at the last `ACTION_DOWN`, used to measure how far the finger has moved
     * since.
     */
    public int touchDownX = 0;
    public int touchDownY = 0;
    /**
     * Armed on `ACTION_DOWN`; cleared by a large move, by cancel, or once consumed on `ACTION_UP`.
     */
    public boolean clickPending = false;

    public final boolean interstitial;
    /**
     * `loadHtmlResponse` resets this to false before it loads the markup.
     */
    public boolean htmlLoadPending = false;

    public InnerMraidWebView(Context context, boolean isInterstitial) {
        super(context);
        this.interstitial = isInterstitial;

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            viewable = (getVisibility() == VISIBLE);
        }

        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        setVerticalScrollBarEnabled(false);
        setVerticalScrollbarOverlay(false);

        requestFocus();
        configureWebSettings();
        // Colour 0 is fully transparent, so whatever sits behind the view shows through empty
        // parts of the ad.
        setBackgroundColor(0);
        setWebViewClient(new MraidWebViewClient(this));
        setWebChromeClient(new MraidWebChromeClient());
    }

    /**
     * A new stream is built on each call, because a `WebResourceResponse` body can be read only
     * once.
     */
    public static WebResourceResponse buildInjectionResponse(InnerMraidWebView innerMraidWebView) {
        ByteArrayInputStream injection = new ByteArrayInputStream(injectionScript.getBytes());
        InnerLog.v("createMraidInjectionResponse");
        return new WebResourceResponse("text/javascript", "UTF-8", injection);
    }

    private void setMraidViewable(boolean viewable) {
        // Repeated reports of the same state are dropped, so the listener hears each transition
        // only once.
        if (this.viewable == viewable) {
            return;
        }
        this.viewable = viewable;

        if (htmlLoadListener != null) {
            htmlLoadListener.onVisibilityChanged(viewable);
        }
    }

    @SuppressWarnings("deprecation")
    public final void configureWebSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // The app-cache setters were removed in API 33, so they are called only below it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            settings.setAppCacheEnabled(true);
            // Cache limit of 1 MiB (1024 × 1024 bytes).
            settings.setAppCacheMaxSize(1024 * 1024);
            settings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        }
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setSavePassword(false);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setMediaPlaybackRequiresUserGesture(false);

        // Each group of settings has its own try, so a failure in one does not skip the settings
        // after it.
        try {
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
        } catch (Throwable th) {
            th.printStackTrace();
        }

        try {
            // 0 is `WebSettings.MIXED_CONTENT_ALWAYS_ALLOW`, so http resources can load inside an
            // https page.
            settings.setMixedContentMode(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // `setDisplayZoomControls(false)` is called through reflection. Any failure is swallowed
        // and the control display stays at the WebView default.
        try {
            @SuppressWarnings("JavaReflectionMemberAccess")
            Method method = WebSettings.class.getDeclaredMethod("setDisplayZoomControls", boolean.class);
            method.setAccessible(true);
            method.invoke(settings, false);
        } catch (Exception ignored) {
        }
    }

    public void commandCompleteEvent(String command) {
        // `JSONObject.quote` escapes the command into a JS string literal; for example, `close`
        // becomes `window.mraidbridge.nativeCallComplete("close")`.
        String script = "window.mraidbridge.nativeCallComplete(" + JSONObject.quote(command) + ")";
        injectJavaScript(script);
    }

    public final void injectJavaScript(String script) {
        InnerLog.i("injectJavaScript: " + script);
        // The call returns no result; the script runs asynchronously in the page.
        loadUrl("javascript:" + script);
    }

    @Override
    public void destroy() {
        // The controller is nulled after `close`, so a second `destroy` does not close it again.
        // Clearing the listener stops later visibility and click callbacks.
        super.destroy();
        if (controller != null) {
            controller.close();
            controller = null;
        }
        htmlLoadListener = null;
    }

    public void handlePageLoad(MraidScreenMetrics metrics) {
        // All five support flags are reported as false to the creative.
        injectJavaScript("mraidbridge.setSupports(false,false,false,false,false)");

        // `viewable` is read once here, so the value logged is the one sent in `setIsViewable`.
        boolean currentViewable = viewable;
        InnerLog.i("handlePageLoad viewable: " + currentViewable);

        injectJavaScript("mraidbridge.setPlacementType(" + JSONObject.quote("inline") + ")");
        injectJavaScript("mraidbridge.fireReadyEvent()");
        injectJavaScript("mraidbridge.setIsViewable(" + currentViewable + ")");

        // The state is switched to expanded before the metrics are sent and back to default
        // afterwards. The creative therefore receives the sizes and ends in the default state.
        injectJavaScript("mraidbridge.setState(" + JSONObject.quote("expanded") + ")");
        notifyScreenMetrics(metrics);

        injectJavaScript("mraidbridge.setState(" + JSONObject.quote("default") + ")");

        // Sent last, after the placement type, visibility, state and sizes are already set.
        injectJavaScript("mraidbridge.notifyReadyEvent();");
    }

    public boolean isMraidViewable() {
        return viewable;
    }

    @Override
    public void loadHtmlResponse(String htmlResponse) {
        htmlLoadPending = false;
        // With a null base URL the page has no origin to resolve relative links against.
        loadDataWithBaseURL(
                null,
                htmlResponse,
                "text/html",
                "utf-8",
                null
        );
    }

    @Override
    public void loadUrl(String url) {
        // A null URL is ignored instead of being handed to the WebView.
        if (url == null) {
            return;
        }
        super.loadUrl(url);
    }

    public void notifyScreenMetrics(MraidScreenMetrics metrics) {
        // Each getter's text is pasted unchanged as the argument list of its call, so the fields
        // must already hold valid JS arguments; a null field appears as the literal `null`.
        String script = "mraidbridge.setScreenSize(" + metrics.getScreenRectDips()
                + ");mraidbridge.setMaxSize(" + metrics.getRootViewRectDips() + ");"
                + "mraidbridge.setCurrentPosition(" + metrics.getCurrentAdRectDips() + ");"
                + "mraidbridge.setDefaultPosition(" + metrics.getDefaultAdRectDips() + ")";
        injectJavaScript(script);
        // The size-change event goes out in a separate call, after all four positions have been
        // set.
        injectJavaScript("mraidbridge.notifySizeChangeEvent(" + metrics.getCurrentAdRectDips() + ")");
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = (int) event.getX();
            touchDownY = (int) event.getY();
            clickPending = true;
        }

        //如果手指移动
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int mx = (int) event.getX();
            int my = (int) event.getY();
            // A move of more than 100 px on either axis from the down point cancels the tap; for
            // example, down at (50,50) then a move to (120,160) gives dy = 110, so no click is
            // reported.
            if (Math.abs(mx - touchDownX) > 100 || Math.abs(my - touchDownY) > 100) {
                clickPending = false;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (clickPending) {
                clickPending = false;
                // The listener fires before the WebView sees the `ACTION_UP`; the event is still
                // passed to `super`, so the page gets the touch as well.
                if (htmlLoadListener != null) {
                    htmlLoadListener.onClicked();
                }
            }
        }
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            clickPending = false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only `VISIBLE` counts as viewable; both `INVISIBLE` and `GONE` report false.
        setMraidViewable(visibility == VISIBLE);
    }

    /**
     * Plain holder whose four strings the caller sets directly; `notifyScreenMetrics` reads them
     * back through the getters.
     */
    public static class MraidScreenMetrics {
        public String defaultAdRectDips;
        public String screenRectDips;
        public String rootViewRectDips;
        public String currentAdRectDips;

        public String getCurrentAdRectDips() {
            return currentAdRectDips;
        }

        public String getDefaultAdRectDips() {
            return defaultAdRectDips;
        }

        public String getRootViewRectDips() {
            return rootViewRectDips;
        }

        public String getScreenRectDips() {
            return screenRectDips;
        }
    }

    @Override
    public void stopLoading() {
        // Returns early once the inherited `mIsDestroyed` flag is set, or when there are no
        // settings.
        if (mIsDestroyed) {
            return;
        }
        WebSettings settings = getSettings();
        if (settings == null) {
            return;
        }
        // JavaScript is turned off only for the duration of `super.stopLoading()` and then turned
        // back on, so it ends up enabled.
        settings.setJavaScriptEnabled(false);
        super.stopLoading();
        settings.setJavaScriptEnabled(true);
    }

}
