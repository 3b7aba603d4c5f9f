// Stand-in for a Pangle (bytedance) ad SDK internal: the host screen it currently shows ads in (none).
package tracker;

import android.content.Context;

public class ActivityTracker {
    public static final ActivityTracker instance = new ActivityTracker();

    public interface Host {
        Context context();

        int getMode();
    }

    public Host current;
}
