// Stand-in for the OMID SDK's ad session (Open Measurement, TradPlus build).
package adsession;

import com.iab.omid.library.tradplus.publisher.AdSessionStatePublisher;

public class AdSession {
    public final AdSessionStatePublisher publisher;
    private boolean started;
    private boolean finished;

    public AdSession(AdSessionStatePublisher publisher) {
        this.publisher = publisher;
    }

    public void start() {
        started = true;
    }

    public void finish() {
        finished = true;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }
}
