// Stand-in for an ad SDK internal: an event store kept in preferences (in memory here, as FileStore).
package storage;

import android.content.Context;

import config.StoreConfig;

public class PrefsStore extends FileStore {
    public PrefsStore(Context context, StoreConfig config) {
        super(context, config);
    }
}
