// Stand-in for the TradPlus ad SDK's HTTP request (com.tradplus.ads.base.network.BaseHttpRequest):
// a() runs a queued request; the stand-in's requests send nothing.
package com.tradplus.ads.base.network;

public class BaseHttpRequest {
    public static void a(BaseHttpRequest request) {
        request.send();
    }

    protected void send() {
    }
}
