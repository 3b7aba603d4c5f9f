// Stand-in for the OMID SDK's ad session (Open Measurement, TradPlus build).
package adsession;

import com.iab.omid.library.tradplus.publisher.AdSessionStatePublisher;

public class AdSession {
    public AdSessionStatePublisher publisher;
    private boolean started;
    private boolean finished;

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }
}
