// Stand-in for an ad SDK internal: an event store for records bound for a server (kept in memory).
package storage;

import android.content.Context;

import config.StoreConfig;

public class NetworkStore extends PrefsStore {
    public NetworkStore(Context context, StoreConfig config, int channel) {
        super(context, config);
    }
}
