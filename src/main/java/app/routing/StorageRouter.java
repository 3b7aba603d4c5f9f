/*
 * Routes transfer records to up to six backing stores: the no-argument constructor builds
 * database, file, preference and network stores (mode 0), and the int constructor builds indexed
 * stores (mode 1). A store is created only when its AppUtils flag is on at construction, and every
 * method checks that flag again before using the field. Writes, batch results and batch takes pick
 * a single store from the record's type and priority pair, while reads and pending checks probe
 * the stores in the fixed order db1, db2, files, prefs, api, dev and stop at the first one with
 * data. Several of these paths bump Metrics counters.
 */
package app.routing;

import android.content.Context;
import android.text.TextUtils;

import core.AppContainer;

import storage.DatabaseStore;
import storage.FileStore;
import storage.NetworkStore;
import storage.PrefsStore;

import indexing.IndexedBucket;
import indexing.IndexedStore;

import app.util.AppUtils;

import metrics.Metrics;

import counters.CounterKeys;

import model.TransferRecord;

import config.StoreConfig;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class StorageRouter {

    // Hold storage.* instances in mode 0 and IndexedStore instances in mode 1.
    public Object db1Store;
    /**
     * Like db1Store, each store field stays null when its flag is off at construction, so the flag
     * must still be on whenever a method reaches it.
     */
    public Object db2Store;
    public Object filesStore;
    public Object prefsStore;
    public Object apiStore;
    public Object devStore;
    /**
     * Each config field is set together with its store and stays null when that store's flag is
     * off; in mode 1, hasPending skips a store whose config is null.
     */
    public StoreConfig db1Config;
    public StoreConfig db2Config;
    public StoreConfig filesConfig;
    public StoreConfig prefsConfig;
    public StoreConfig apiConfig;
    public StoreConfig devConfig;
    // 0: backed by the storage classes, 1: backed by indexed stores
    public final int mode;

    /**
     * Builds mode 0. The database and network stores also receive an integer, 1 or 0, as their
     * last argument, so db1 and db2 (and likewise api and dev) differ by that value as well as by
     * their config.
     */
    public StorageRouter() {
        this.mode = 0;
        // The Android context is read once and passed to every store created below.
        Context context = AppContainer.getInstance().context;
        if (AppUtils.isDb1Enabled()) {
            StoreConfig config = AppContainer.getInstance().mainConfig;
            this.db1Config = config;
            this.db1Store = new DatabaseStore(context, config, 1);
        }
        if (AppUtils.isDb2Enabled()) {
            // db2, files and prefs all share the container's sharedConfig, so a change to that
            // object affects all three.
            StoreConfig config = AppContainer.getInstance().sharedConfig;
            this.db2Config = config;
            this.db2Store = new DatabaseStore(context, config, 0);
        }
        if (AppUtils.isFilesEnabled()) {
            StoreConfig config = AppContainer.getInstance().sharedConfig;
            this.filesConfig = config;
            this.filesStore = new FileStore(context, config);
        }
        if (AppUtils.isPrefsEnabled()) {
            StoreConfig config = AppContainer.getInstance().sharedConfig;
            this.prefsConfig = config;
            this.prefsStore = new PrefsStore(context, config);
        }
        if (AppUtils.isApiEnabled()) {
            StoreConfig config = AppContainer.getInstance().apiConfig;
            this.apiConfig = config;
            this.apiStore = new NetworkStore(context, config, 1);
        }
        if (AppUtils.isDevEnabled()) {
            StoreConfig config = AppContainer.getInstance().devConfig;
            this.devConfig = config;
            this.devStore = new NetworkStore(context, config, 0);
        }
    }

    /**
     * Builds mode 1, with no Android context involved; the variant argument does not influence
     * what is built.
     */
    public StorageRouter(int variant) {
        this.mode = 1;
        // getClass() on the container instance throws NullPointerException if getInstance()
        // returns null, so construction fails before any store is built.
        AppContainer.getInstance().getClass();
        if (AppUtils.isDb1Enabled()) {
            this.db1Config = AppContainer.getInstance().mainConfig;
            // Each indexed store gets a distinct integer from 0 to 5 along with its config.
            this.db1Store = new IndexedStore(this.db1Config, 3);
        }
        if (AppUtils.isDb2Enabled()) {
            this.db2Config = AppContainer.getInstance().sharedConfig;
            this.db2Store = new IndexedStore(this.db2Config, 1);
        }
        if (AppUtils.isFilesEnabled()) {
            this.filesConfig = AppContainer.getInstance().sharedConfig;
            this.filesStore = new IndexedStore(this.filesConfig, 0);
        }
        if (AppUtils.isPrefsEnabled()) {
            this.prefsConfig = AppContainer.getInstance().sharedConfig;
            this.prefsStore = new IndexedStore(this.prefsConfig, 5);
        }
        if (AppUtils.isApiEnabled()) {
            this.apiConfig = AppContainer.getInstance().apiConfig;
            this.apiStore = new IndexedStore(this.apiConfig, 2);
        }
        if (AppUtils.isDevEnabled()) {
            this.devConfig = AppContainer.getInstance().devConfig;
            this.devStore = new IndexedStore(this.devConfig, 4);
        }
    }

    // Removes records whose key is listed in excludedKeys; returns whether any records remain.
    public static boolean filterExcluded(AbstractList records, ArrayList excludedKeys) {
        // An empty list returns false at once; a null or empty excludedKeys removes nothing, and
        // the result reports whether the list is non-empty.
        if (!records.isEmpty()) {
            if (excludedKeys != null) {
                if (!excludedKeys.isEmpty()) {
                    try {
                        // Removal goes through the iterator, so records must support
                        // Iterator.remove; a list that does not throws, and the exception is
                        // caught below.
                        Iterator iterator = records.iterator();
                        while (iterator.hasNext()) {
                            TransferRecord record = (TransferRecord) iterator.next();
                            if (record != null) {
                                String key = record.getKey();
                                // Null records and records with a null or empty key are always
                                // kept. For example, with excludedKeys ["a"] and records with keys
                                // a, b and an empty key, only the record keyed a is removed and
                                // the method returns true.
                                if (!TextUtils.isEmpty(key) && excludedKeys.contains(key)) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    catch (Throwable th) {
                        // Any failure, such as a record that is not a TransferRecord, stops the
                        // loop and is logged, leaving whatever removals already happened in place.
                        th.getMessage();
                        AppUtils.logError();
                    }
                }
            }
        }
        // The result is computed after filtering, so a list emptied completely by exclusions
        // counts as having nothing.
        return !records.isEmpty();
    }

    /**
     * Returns the first non-empty record list found in probe order, or null when every enabled
     * store comes up empty.
     */
    public final List fetchItems(int key, ArrayList excludedKeys) {
        // In mode 1, records are looked up by key in the indexed stores, and only a non-empty list
        // counts as a hit; excludedKeys plays no part in this branch.
        if (this.mode != 0) {
            IndexedBucket bucket;
            ArrayList records;
            if (AppUtils.isDb1Enabled()) {
                bucket = (IndexedStore) this.db1Store;
                if (bucket.contains(key)) {
                    records = bucket.getRecords(key);
                    if (records != null && records.size() != 0) {
                        // Hit counters exist here for db1, files, prefs and api; a hit in db2 or
                        // dev returns without counting.
                        AppUtils.addCount(Metrics.counterKeys.db1IndexHit, 1);
                        return records;
                    }
                }
            }

            if (AppUtils.isDb2Enabled()) {
                bucket = (IndexedStore) this.db2Store;
                if (bucket.contains(key)) {
                    records = bucket.getRecords(key);
                    if (records != null && records.size() != 0) {
                        return records;
                    }
                }
            }

            if (AppUtils.isFilesEnabled()) {
                bucket = (IndexedStore) this.filesStore;
                if (bucket.contains(key)) {
                    records = bucket.getRecords(key);
                    if (records != null && records.size() != 0) {
                        AppUtils.addCount(Metrics.counterKeys.filesIndexHit, 1);
                        return records;
                    }
                }
            }

            if (AppUtils.isPrefsEnabled()) {
                bucket = (IndexedStore) this.prefsStore;
                if (bucket.contains(key)) {
                    records = bucket.getRecords(key);
                    if (records != null && records.size() != 0) {
                        AppUtils.addCount(Metrics.counterKeys.prefsIndexHit, 1);
                        return records;
                    }
                }
            }

            if (AppUtils.isApiEnabled()) {
                bucket = (IndexedStore) this.apiStore;
                if (bucket.contains(key)) {
                    records = bucket.getRecords(key);
                    if (records != null && records.size() != 0) {
                        AppUtils.addCount(Metrics.counterKeys.apiIndexHit, 1);
                        return records;
                    }
                }
            }

            if (AppUtils.isDevEnabled()) {
                bucket = (IndexedStore) this.devStore;
                if (bucket.contains(key)) {
                    records = bucket.getRecords(key);
                    if (records != null && records.size() != 0) {
                        return records;
                    }
                }
            }

            // Null rather than an empty list means no indexed store holds records for this key.
            return null;
        }

        // In mode 0, each enabled store's full contents are loaded and filtered by excludedKeys,
        // and the key argument is not consulted.
        AbstractList records;
        if (AppUtils.isDb1Enabled()) {
            records = ((DatabaseStore) this.db1Store).loadAll();
            // If excluded records were the only ones in a store, filterExcluded returns false and
            // the search moves on to the next store.
            if (filterExcluded(records, excludedKeys)) {
                records.size();
                AppUtils.logDebug();
                // The loaded list has already been filtered in place, so the caller receives it
                // without the excluded records.
                AppUtils.addCount(Metrics.counterKeys.db1Loaded, 1);
                return records;
            }
        }

        if (AppUtils.isDb2Enabled()) {
            records = ((DatabaseStore) this.db2Store).loadAll();
            if (filterExcluded(records, excludedKeys)) {
                records.size();
                AppUtils.logDebug();
                return records;
            }
        }

        if (AppUtils.isFilesEnabled()) {
            records = ((FileStore) this.filesStore).loadAll();
            if (filterExcluded(records, excludedKeys)) {
                records.size();
                AppUtils.logDebug();
                AppUtils.addCount(Metrics.counterKeys.filesLoaded, 1);
                return records;
            }
        }

        if (AppUtils.isPrefsEnabled()) {
            records = ((PrefsStore) this.prefsStore).loadAll();
            if (filterExcluded(records, excludedKeys)) {
                records.size();
                AppUtils.logDebug();
                AppUtils.addCount(Metrics.counterKeys.prefsLoaded, 1);
                return records;
            }
        }

        if (AppUtils.isApiEnabled()) {
            records = ((NetworkStore) this.apiStore).loadAll();
            if (filterExcluded(records, excludedKeys)) {
                records.size();
                AppUtils.logDebug();
                AppUtils.addCount(Metrics.counterKeys.apiLoaded, 1);
                return records;
            }
        }

        if (AppUtils.isDevEnabled()) {
            records = ((NetworkStore) this.devStore).loadAll();
            if (filterExcluded(records, excludedKeys)) {
                records.size();
                AppUtils.logDebug();
                return records;
            }
        }

        // Reached only when no enabled store yields a record after filtering.
        return null;
    }

    /**
     * The batch is routed by its first record alone, so every record in it is taken to share that
     * record's type and priority; an empty list, or one whose first element is null, is ignored.
     */
    public final void onBatchResult(int code, List records) {
        if (this.mode != 0) {
            if (records != null) {
                if (records.size() != 0) {
                    if (records.get(0) != null) {
                        TransferRecord first = (TransferRecord) records.get(0);
                        byte priority = first.getPriority();
                        byte type = first.getType();
                        // In mode 1 the result code is passed through to the indexed store with
                        // the records, whatever its value.
                        if (((type == 0) && (priority == 1)) && (AppUtils.isDb1Enabled())) {
                            ((IndexedStore) this.db1Store).putRecords(code, records);
                            return;
                        }

                        if (((type == 3) && (priority == 2)) && (AppUtils.isDb2Enabled())) {
                            ((IndexedStore) this.db2Store).putRecords(code, records);
                            return;
                        }

                        if (((type == 0) && (priority == 2)) && (AppUtils.isFilesEnabled())) {
                            ((IndexedStore) this.filesStore).putRecords(code, records);
                            return;
                        }

                        if (((type == 1) && (priority == 2)) && (AppUtils.isPrefsEnabled())) {
                            ((IndexedStore) this.prefsStore).putRecords(code, records);
                            return;
                        }

                        if (((type == 1) && (priority == 3)) && (AppUtils.isApiEnabled())) {
                            ((IndexedStore) this.apiStore).putRecords(code, records);
                            return;
                        }

                        if (((type == 2) && (priority == 3)) && (AppUtils.isDevEnabled())) {
                            ((IndexedStore) this.devStore).putRecords(code, records);
                        }
                    }
                }
            }
        }
        else {
            // In mode 0 the batch is only logged unless the code is 200 or -1.
            AppUtils.logDebug();
            if (records != null) {
                if (records.size() != 0) {
                    if (records.get(0) != null) {
                        TransferRecord first = (TransferRecord) records.get(0);
                        // Both codes lead to deletion below, so a batch is dropped from its store
                        // whether it succeeded (200) or failed (-1); any other code leaves the
                        // records stored for a later attempt.
                        if ((code == 200) || (code == -1)) {
                            CounterKeys keys = Metrics.counterKeys;
                            AppUtils.addCount(keys.batchReported, records.size());
                            // For example, code -1 with 5 records adds 5 to batchReported and 5 to
                            // batchFailed, while code 200 adds only the 5 to batchReported.
                            if (code != 200) {
                                AppUtils.addCount(keys.batchFailed, records.size());
                            }

                            byte type = first.getType();
                            byte priority = first.getPriority();
                            // These type and priority pairs are the same ones addRecord and
                            // takeBatch use: (0,1) db1, (3,2) db2, (0,2) files, (1,2) prefs, (1,3)
                            // api, (2,3) dev.
                            if ((type == 0) && (priority == 1)) {
                                if (AppUtils.isDb1Enabled()) {
                                    ((DatabaseStore) this.db1Store).deleteAll(records);
                                }
                            }
                            else if ((type == 3) && (priority == 2)) {
                                if (AppUtils.isDb2Enabled()) {
                                    ((DatabaseStore) this.db2Store).deleteAll(records);
                                }
                            }
                            else if ((type == 0) && (priority == 2)) {
                                if (AppUtils.isFilesEnabled()) {
                                    ((FileStore) this.filesStore).deleteAll(records);
                                }
                            }
                            else if ((type == 1) && (priority == 2)) {
                                if (AppUtils.isPrefsEnabled()) {
                                    ((PrefsStore) this.prefsStore).deleteAll(records);
                                }
                            }
                            else if ((type == 1) && (priority == 3)) {
                                if (AppUtils.isApiEnabled()) {
                                    ((NetworkStore) this.apiStore).deleteAll(records);
                                }
                            }
                            else if ((type == 2) && (priority == 3) && (AppUtils.isDevEnabled())) {
                                ((NetworkStore) this.devStore).deleteAll(records);
                            }
                        }
                    }
                }
            }

            AppUtils.logDebug();
        }
    }

    /**
     * Stores one record in the store chosen by its type and priority. A pair outside the six known
     * ones, or one whose store flag is off, stores nothing and reports nothing.
     */
    public final void addRecord(TransferRecord record, int hint) {
        if (this.mode != 0) {
            try {
                // The mode 1 path does not set a timestamp. Failures, including a null record, are
                // only printed.
                byte type = record.getType();
                byte priority = record.getPriority();
                if ((type == 0) && (priority == 1)) {
                    if (AppUtils.isDb1Enabled()) {
                        ((IndexedStore) this.db1Store).add(record);
                    }

                    return;
                }

                if ((type == 3) && (priority == 2)) {
                    if (AppUtils.isDb2Enabled()) {
                        ((IndexedStore) this.db2Store).add(record);
                    }

                    return;
                }

                if ((type == 0) && (priority == 2)) {
                    if (AppUtils.isFilesEnabled()) {
                        ((IndexedStore) this.filesStore).add(record);
                    }

                    return;
                }

                if ((type == 1) && (priority == 2)) {
                    if (AppUtils.isPrefsEnabled()) {
                        ((IndexedStore) this.prefsStore).add(record);
                    }

                    return;
                }

                if ((type == 1) && (priority == 3)) {
                    if (AppUtils.isApiEnabled()) {
                        ((IndexedStore) this.apiStore).add(record);
                    }

                    return;
                }

                if ((type == 2) && (priority == 3)) {
                    if (AppUtils.isDevEnabled()) {
                        ((IndexedStore) this.devStore).add(record);
                    }
                }
            }
            catch (Throwable th) {
                th.printStackTrace();
            }

            return;
        }

        try {
            // In mode 0 the timestamp is overwritten with the current time before insertion, even
            // when no store ends up taking the record.
            record.setTimestamp(System.currentTimeMillis());
            byte type = record.getType();
            byte priority = record.getPriority();
            if ((type == 0) && (priority == 1)) {
                if (AppUtils.isDb1Enabled()) {
                    ((DatabaseStore) this.db1Store).insert(record);
                }

                return;
            }

            if ((type == 3) && (priority == 2)) {
                if (AppUtils.isDb2Enabled()) {
                    ((DatabaseStore) this.db2Store).insert(record);
                }

                return;
            }

            if ((type == 0) && (priority == 2)) {
                if (AppUtils.isFilesEnabled()) {
                    ((FileStore) this.filesStore).insert(record);
                }

                return;
            }

            if ((type == 1) && (priority == 2)) {
                if (AppUtils.isPrefsEnabled()) {
                    ((PrefsStore) this.prefsStore).insert(record);
                }

                return;
            }

            if ((type == 1) && (priority == 3)) {
                if (AppUtils.isApiEnabled()) {
                    ((NetworkStore) this.apiStore).insert(record);
                }

                return;
            }

            if ((type == 2) && (priority == 3)) {
                if (AppUtils.isDevEnabled()) {
                    ((NetworkStore) this.devStore).insert(record);
                }
            }
        }
        catch (Throwable th) {
            // Mode 0 failures also increment insertError, so the metrics show insert problems such
            // as a null record or a store exception.
            th.printStackTrace();
            AppUtils.addCount(Metrics.counterKeys.insertError, 1);
        }
    }

    /**
     * Reports whether any enabled store holds records for the key, probing in the same order as
     * fetchItems; the flag argument does not affect the result.
     */
    public final boolean hasPending(int key, boolean flag) {
        if (this.mode == 0) {
            if (AppUtils.isDb1Enabled()) {
                FileStore db1 = (DatabaseStore) this.db1Store;
                // The null checks skip a store field that was left unset at construction instead
                // of throwing.
                if ((db1 != null) && (db1.hasRecords(key))) {
                    // Pending counters exist for db1, files, prefs and api only.
                    AppUtils.addCount(Metrics.counterKeys.db1Pending, 1);
                    return true;
                }
            }

            if (AppUtils.isDb2Enabled()) {
                FileStore db2 = (DatabaseStore) this.db2Store;
                if ((db2 != null) && (db2.hasRecords(key))) {
                    return true;
                }
            }

            if (AppUtils.isFilesEnabled()) {
                FileStore files = (FileStore) this.filesStore;
                if ((files != null) && (files.hasRecords(key))) {
                    AppUtils.addCount(Metrics.counterKeys.filesPending, 1);
                    return true;
                }
            }

            if (AppUtils.isPrefsEnabled()) {
                PrefsStore prefs = (PrefsStore) this.prefsStore;
                if ((prefs != null) && (prefs.hasRecords(key))) {
                    AppUtils.addCount(Metrics.counterKeys.prefsPending, 1);
                    return true;
                }
            }

            if (AppUtils.isApiEnabled()) {
                PrefsStore api = (NetworkStore) this.apiStore;
                if ((api != null) && (api.hasRecords(key))) {
                    AppUtils.addCount(Metrics.counterKeys.apiPending, 1);
                    return true;
                }
            }

            if (AppUtils.isDevEnabled()) {
                PrefsStore dev = (NetworkStore) this.devStore;
                if ((dev != null) && (dev.hasRecords(key))) {
                    return true;
                }
            }

            return false;
        }

        // In mode 1 a store counts only if both the store and its config are set and the store
        // contains the key.
        if (AppUtils.isDb1Enabled()) {
            IndexedBucket db1 = (IndexedStore) this.db1Store;
            if (((db1 != null) && (this.db1Config != null)) && (db1.contains(key))) {
                return true;
            }
        }

        if (AppUtils.isDb2Enabled()) {
            IndexedBucket db2 = (IndexedStore) this.db2Store;
            if (((db2 != null) && (this.db2Config != null)) && (db2.contains(key))) {
                return true;
            }
        }

        if (AppUtils.isFilesEnabled()) {
            IndexedBucket files = (IndexedStore) this.filesStore;
            if (((files != null) && (this.filesConfig != null)) && (files.contains(key))) {
                return true;
            }
        }

        if (AppUtils.isPrefsEnabled()) {
            IndexedBucket prefs = (IndexedStore) this.prefsStore;
            if (((prefs != null) && (this.prefsConfig != null)) && (prefs.contains(key))) {
                return true;
            }
        }

        if (AppUtils.isApiEnabled()) {
            IndexedBucket api = (IndexedStore) this.apiStore;
            if (((api != null) && (this.apiConfig != null)) && (api.contains(key))) {
                return true;
            }
        }

        if (AppUtils.isDevEnabled()) {
            IndexedBucket dev = (IndexedStore) this.devStore;
            if (((dev != null) && (this.devConfig != null)) && (dev.contains(key))) {
                return true;
            }
        }

        return false;
    }

    // Takes up to (100 - pendingCount) records from the store matching the record's type and priority.
    public final LinkedList takeBatch(TransferRecord record, int pendingCount) {
        // Takes the store from the record's type and priority, then asks it for up to 100 -
        // pendingCount records. The casts succeed only when the fields hold storage classes, as
        // set up by the no-argument constructor.
        if ((record.getType() == 0) && (record.getPriority() == 1)) {
            if (AppUtils.isDb1Enabled()) {
                StoreConfig config = this.db1Config;
                // getClass() throws NullPointerException when the config is null, so taking a
                // batch from a store whose config was never set fails loudly.
                config.getClass();
                // A pendingCount of 100 or more takes nothing and returns null. For example,
                // pendingCount 30 asks the store for 70 records.
                if (100 > pendingCount) {
                    DatabaseStore store = (DatabaseStore) this.db1Store;

                    // Hit counters are added only when the batch is non-empty, and the batch is
                    // returned even if it is empty.
                    LinkedList batch = store.take(100 - pendingCount);
                    if (batch.size() != 0) {
                        AppUtils.addCount(Metrics.counterKeys.db1Taken, 1);
                    }

                    return batch;
                }

                return null;
            }
        }
        else if ((record.getType() == 3) && (record.getPriority() == 2)) {
            if (AppUtils.isDb2Enabled()) {
                StoreConfig config = this.db2Config;
                config.getClass();
                if (100 > pendingCount) {
                    // The db2 and dev branches return the store's batch without counting; when
                    // their flag is off or pendingCount is 100 or more, they fall through to the
                    // final null.
                    return ((DatabaseStore) this.db2Store).take(100 - pendingCount);
                }
            }
        }
        else if ((record.getType() == 0) && (record.getPriority() == 2)) {
            if (AppUtils.isFilesEnabled()) {
                StoreConfig config = this.filesConfig;
                config.getClass();
                if (100 > pendingCount) {
                    FileStore store = (FileStore) this.filesStore;
                    LinkedList batch = store.take(100 - pendingCount);
                    if (batch.size() != 0) {
                        AppUtils.addCount(Metrics.counterKeys.filesTaken, 1);
                    }

                    return batch;
                }

                return null;
            }
        }
        else if ((record.getType() == 1) && (record.getPriority() == 2)) {
            if (AppUtils.isPrefsEnabled()) {
                StoreConfig config = this.prefsConfig;
                config.getClass();
                if (100 > pendingCount) {
                    PrefsStore store = (PrefsStore) this.prefsStore;
                    LinkedList batch = store.take(100 - pendingCount);
                    if (batch.size() != 0) {
                        AppUtils.addCount(Metrics.counterKeys.prefsTaken, 1);
                    }

                    return batch;
                }

                return null;
            }
        }
        else if ((record.getType() == 1) && (record.getPriority() == 3)) {
            if (AppUtils.isApiEnabled()) {
                StoreConfig config = this.apiConfig;
                config.getClass();
                if (100 > pendingCount) {
                    NetworkStore store = (NetworkStore) this.apiStore;
                    LinkedList batch = store.take(100 - pendingCount);
                    if (batch.size() != 0) {
                        AppUtils.addCount(Metrics.counterKeys.apiTaken, 1);
                    }

                    return batch;
                }

                return null;
            }
        }
        else if ((record.getType() == 2) && (record.getPriority() == 3)) {
            if (AppUtils.isDevEnabled()) {
                StoreConfig config = this.devConfig;
                config.getClass();
                if (100 > pendingCount) {
                    return ((NetworkStore) this.devStore).take(100 - pendingCount);
                }
            }
        }

        // Also reached for a type and priority pair outside the six routed ones.
        return null;
    }
}
