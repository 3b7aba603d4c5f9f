package com.teltavik.romance.writting.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.teltavik.romance.base.BaseActivity;
import com.yqxs.zsdrsdy.R;

/**
 * Shows a web page (such as the privacy policy) under a title bar with a back button.
 */
public class NetActivity extends BaseActivity {

    /**
     * Both extras are read back in bindView; a missing one reaches the views as null.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, NetActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_net;
    }

    @Override
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.net_title)).setText(getIntent().getStringExtra("title"));
        // Back closes only this screen and returns to whichever screen opened it.
        view.findViewById(R.id.net_back).setOnClickListener(v -> finish());
        WebView webView = view.findViewById(R.id.net_web);
        // With a WebViewClient set, links tapped in the page load inside this WebView and are not
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
