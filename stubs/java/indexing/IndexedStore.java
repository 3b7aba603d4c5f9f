// Stand-in for an ad SDK internal: an indexed event store; new records wait under key 0 until a
// result files them under its code.
package indexing;

import java.util.Collections;

import config.StoreConfig;
import model.TransferRecord;

public class IndexedStore extends IndexedBucket {
    public final StoreConfig config;
    public final int slot;

    public IndexedStore(StoreConfig config, int slot) {
        this.config = config;
        this.slot = slot;
    }

    public void add(TransferRecord record) {
        putRecords(0, Collections.singletonList(record));
    }
}
