// Stand-in for an ad SDK internal: an indexed event store; new records wait under key 0 until a
// result files them under its code.
package indexing;

import java.util.Collections;

import config.StoreConfig;
import model.TransferRecord;

public class IndexedStore extends IndexedBucket {
    public IndexedStore(StoreConfig config, int slot) {
    }

    public void add(TransferRecord record) {
        putRecords(0, Collections.singletonList(record));
    }
}
