// Stand-in for a TradPlus ADX internal: the MRAID controller of a creative.
package mraid;

public class MraidController {
    public void close() {
    }
}
