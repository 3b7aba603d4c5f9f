// Stand-in for an ad SDK internal: records grouped under an int key (the result code they came back with).
package indexing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.TransferRecord;

public class IndexedBucket {
    protected final Map<Integer, ArrayList<TransferRecord>> buckets = new HashMap<>();

    public synchronized boolean contains(int key) {
        return buckets.containsKey(key);
    }

    public synchronized ArrayList getRecords(int key) {
        return buckets.get(key);
    }

    @SuppressWarnings("unchecked")
    public synchronized void putRecords(int key, List records) {
        ArrayList<TransferRecord> bucket = buckets.get(key);
        if (bucket == null) {
            bucket = new ArrayList<>();
            buckets.put(key, bucket);
        }
        bucket.addAll(records);
    }
}
