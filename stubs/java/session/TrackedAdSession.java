// Stand-in for an OMID SDK internal (Open Measurement): an ad session and its state publisher.
package session;

import com.iab.omid.library.tradplus.publisher.AdSessionStatePublisher;

public class TrackedAdSession {
    public final AdSessionStatePublisher statePublisher;

    public TrackedAdSession(AdSessionStatePublisher statePublisher) {
        this.statePublisher = statePublisher;
    }
}
