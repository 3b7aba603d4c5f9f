// Stand-in for a TradPlus ADX internal: the MRAID controller of a creative.
package mraid;

public class MraidController {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
