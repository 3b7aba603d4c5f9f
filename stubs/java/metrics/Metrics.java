// Stand-in for an ad SDK internal: its metrics registry.
package metrics;

import counters.CounterKeys;

public class Metrics {
    public static final CounterKeys counterKeys = new CounterKeys();
}
