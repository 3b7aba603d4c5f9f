// Stand-in for an ad SDK internal: an event store kept in a database (in memory here).
package storage;

import android.content.Context;

import config.StoreConfig;

public class DatabaseStore extends FileStore {
    public DatabaseStore(Context context, StoreConfig config, int table) {
        super(context, config);
    }
}
