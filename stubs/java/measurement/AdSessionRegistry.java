// Stand-in for an OMID SDK internal (Open Measurement): the live ad sessions.
package measurement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import session.TrackedAdSession;

public class AdSessionRegistry {
    public static final AdSessionRegistry INSTANCE = new AdSessionRegistry();
    private final List<TrackedAdSession> sessions = new ArrayList<>();

    public synchronized void add(TrackedAdSession session) {
        sessions.add(session);
    }

    public synchronized void remove(TrackedAdSession session) {
        sessions.remove(session);
    }

    public synchronized Collection<TrackedAdSession> getAdSessions() {
        return new ArrayList<>(sessions);
    }
}
