// Stand-in for a TradPlus ADX internal: the MRAID bridge script injected into creatives (a minimal
// bridge whose calls do nothing).
package com.tp.adx.sdk.ui;

public class MraidJavascript {
    public static final String JAVASCRIPT_SOURCE = "(function(){var noop=function(){};window.mraidbridge={"
            + "setSupports:noop,setPlacementType:noop,fireReadyEvent:noop,setIsViewable:noop,setState:noop,"
            + "setScreenSize:noop,setMaxSize:noop,setCurrentPosition:noop,setDefaultPosition:noop,"
            + "notifySizeChangeEvent:noop,notifyReadyEvent:noop,nativeCallComplete:noop};})();";
}
