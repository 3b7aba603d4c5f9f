// Stand-in for an ad SDK internal: an event store kept in files (in memory here), oldest record first.
package storage;

import android.content.Context;

import java.util.LinkedList;
import java.util.List;

import config.StoreConfig;
import model.TransferRecord;

public class FileStore {
    protected final LinkedList<TransferRecord> records = new LinkedList<>();

    public FileStore(Context context, StoreConfig config) {
    }

    public synchronized void insert(TransferRecord record) {
        records.add(record);
    }

    /** A copy of every record held. */
    public synchronized LinkedList<TransferRecord> loadAll() {
        return new LinkedList<>(records);
    }

    /** Whether at least count records wait here. */
    public synchronized boolean hasRecords(int count) {
        return !records.isEmpty() && records.size() >= count;
    }

    /** The oldest records, at most max of them; they stay held until deleteAll. */
    public synchronized LinkedList<TransferRecord> take(int max) {
        LinkedList<TransferRecord> batch = new LinkedList<>();
        for (TransferRecord record : records) {
            if (batch.size() >= max) {
                break;
            }
            batch.add(record);
        }
        return batch;
    }

    public synchronized void deleteAll(List<?> done) {
        records.removeAll(done);
    }
}
