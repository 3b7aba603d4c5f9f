/*
 * Full-screen activity that opens a URL from its intent in a layout-defined WebView and reports
 * the ad as opened once loading settles. `onCreate` reads the URL, request id, pid and payload
 * extras, and finishes at once if there is no URL. The WebView client counts page loads in flight
 * and sends a single open event when the count returns to zero. The shared `opened` flag stops any
 * repeat. Back presses walk the WebView history before closing the activity.
 */
package com.tp.adx.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.util.InnerLog;
import com.tradplus.ads.common.util.ResourceUtils;

import java.lang.reflect.Method;

public class InnerWebViewActivity extends Activity {
    public static final String TAG = "InnerSDK";
    /**
     * Intent extra keys; the launching code must use these same keys.
     */
    public static final String INNER_ACTIVITY_URL_KEY = "inner_adx_url";
    public static final String INNER_ACTIVITY_REQUEST_ID_KEY = "inner_adx_request_id";
    public static final String INNER_ACTIVITY_PID_KEY = "inner_adx_pid";
    public static final String INNER_ACTIVITY_TP_KEY = "inner_adx_tp";
    /**
     * Set on the first settled load, so the open event is sent at most once per activity instance.
     */
    public boolean opened = false;

    /**
     * Payload read from a serializable extra and forwarded with the open event; null when the
     * extra is missing or reading it failed.
     */
    public TPPayloadInfo payloadInfo;

    @SuppressWarnings("deprecation")
    public final void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            settings.setAppCacheEnabled(true);
            settings.setAppCacheMaxSize(1024 * 1024);
            settings.setAppCachePath(getCacheDir().getAbsolutePath());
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
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        settings.setMediaPlaybackRequiresUserGesture(false);

        try {
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
        } catch (Throwable th) {
            th.printStackTrace();
        }

        try {
            settings.setMixedContentMode(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            @SuppressWarnings("JavaReflectionMemberAccess")
            Method method = WebSettings.class.getDeclaredMethod("setDisplayZoomControls", boolean.class);
            method.setAccessible(true);
            method.invoke(settings, false);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        InnerLog.v("onBackPressed");
        // The WebView is looked up by resource name; back goes through its history first and only
        // closes the activity when there is none.
        WebView webView = findViewById(ResourceUtils.getViewIdByName(this, "tp_inner_activity_webview"));
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // `requestWindowFeature` must run before `setContentView`, which is why it sits ahead of
        // the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(ResourceUtils.getLayoutIdByName(this, "tp_activity_inner_web_view"));

        Intent intent = getIntent();

        String url = null;
        String requestId = null;
        String pid = null;
        if (intent != null) {
            // The extras are read in order inside a single try, so a failure leaves the later
            // values null; the URL is read first and survives that.
            try {
                url = intent.getStringExtra(INNER_ACTIVITY_URL_KEY);
                requestId = intent.getStringExtra(INNER_ACTIVITY_REQUEST_ID_KEY);
                pid = intent.getStringExtra(INNER_ACTIVITY_PID_KEY);
                payloadInfo = (TPPayloadInfo) intent.getSerializableExtra(INNER_ACTIVITY_TP_KEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        InnerLog.v("onCreate url:" + url + " requestId:" + requestId + " pid:" + pid);
        // Without a url there is nothing to open: the activity closes without loading.
        if (url == null) {
            finish();
            return;
        }

        WebView webView = findViewById(ResourceUtils.getViewIdByName(this, "tp_inner_activity_webview"));

        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.requestFocus();
        configureWebView(webView);
        webView.loadUrl(url);

        // Final copies so the anonymous client below can capture them.
        final String capturedRequestId = requestId;
        final String capturedPid = pid;

        webView.setWebViewClient(new WebViewClient() {

            // Number of page loads still in progress; the open event is sent once it drops to zero
            int page = 0;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A start lifts the count to at least 1 without adding to it, so a load already
                // counted in `shouldOverrideUrlLoading` is not counted twice.
                page = Math.max(page, 1);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A redirect during the first load goes 1 (start) → 2 (override) → 1 (finish) → 0
                // (finish), and only the last finish sends the event.
                page++;
                // `super` returns false, so the WebView itself loads the new URL.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                page--;
                if (page == 0) {
                    if (opened) {
                        return;
                    }
                    opened = true;
                    // The event is sent only when both ids are present; either way `opened` is
                    // already true, so no later retry happens.
                    if (capturedRequestId != null && capturedPid != null) {
                        InnerSendEventMessage.sendOpenAd(InnerWebViewActivity.this.getApplicationContext(), capturedRequestId, capturedPid, 1, payloadInfo);
                    }
                }
            }
        });

    }
}
