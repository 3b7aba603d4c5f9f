// Stand-in for an ad SDK internal: the counters its event router bumps.
package counters;

import java.util.concurrent.atomic.AtomicLong;

public class CounterKeys {
    public final AtomicLong db1IndexHit = new AtomicLong();
    public final AtomicLong filesIndexHit = new AtomicLong();
    public final AtomicLong prefsIndexHit = new AtomicLong();
    public final AtomicLong apiIndexHit = new AtomicLong();
    public final AtomicLong db1Loaded = new AtomicLong();
    public final AtomicLong filesLoaded = new AtomicLong();
    public final AtomicLong prefsLoaded = new AtomicLong();
    public final AtomicLong apiLoaded = new AtomicLong();
    public final AtomicLong batchReported = new AtomicLong();
    public final AtomicLong batchFailed = new AtomicLong();
    public final AtomicLong insertError = new AtomicLong();
    public final AtomicLong db1Pending = new AtomicLong();
    public final AtomicLong filesPending = new AtomicLong();
    public final AtomicLong prefsPending = new AtomicLong();
    public final AtomicLong apiPending = new AtomicLong();
    public final AtomicLong db1Taken = new AtomicLong();
    public final AtomicLong filesTaken = new AtomicLong();
    public final AtomicLong prefsTaken = new AtomicLong();
    public final AtomicLong apiTaken = new AtomicLong();
}
