// Stand-in for a TradPlus ADX internal: an ADX ad's listener.
package com.tp.adx.open;

public interface TPInnerAdListener {
    void onVideoStart();

    void onVideoEnd();
}
