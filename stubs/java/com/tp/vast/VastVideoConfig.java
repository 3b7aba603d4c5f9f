// Stand-in for a TradPlus ADX internal: a VAST video ad's config (its video URL).
package com.tp.vast;

public class VastVideoConfig {
}
