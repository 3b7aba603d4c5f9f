// Stand-in for a Pangle (bytedance) ad SDK internal: per-account network config stores (none are set up).
package tnc;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TncRegistry {
    private static final TncRegistry INSTANCE = new TncRegistry();
    private static final Map<Integer, Entry> ACCOUNTS = new HashMap<>();

    public interface Store {
        void save(Context context, Map<String, String> values);
    }

    public static final class Entry {
        public Store store;
    }

    public static TncRegistry getInstance() {
        return INSTANCE;
    }

    public static synchronized Entry forAccount(int accountId) {
        Entry entry = ACCOUNTS.get(accountId);
        if (entry == null) {
            entry = new Entry();
            ACCOUNTS.put(accountId, entry);
        }
        return entry;
    }
}
