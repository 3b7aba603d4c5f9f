// Stand-in for a TradPlus ADX internal: the chrome client of MRAID creatives.
package com.tp.adx.sdk.ui;

import android.webkit.WebChromeClient;

public class MraidWebChromeClient extends WebChromeClient {
}
