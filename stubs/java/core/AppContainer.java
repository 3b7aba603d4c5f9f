// Stand-in for an ad SDK internal: its process-wide container (application, logger, ad config and the
// configs of its event stores). Nothing is set up unless a caller sets it.
package core;

import android.app.Application;
import android.content.Context;

import config.StoreConfig;

public class AppContainer {
    private static final AppContainer INSTANCE = new AppContainer();

    /** The SDK's event logger: c() whether it is on, e() whether it counts, o() its name. */
    public interface AdLogger {
        boolean c();

        boolean e();

        String o();
    }

    /** The SDK's ad config: one key per event store; an empty key leaves that store off. */
    public static class AdConfig {
        public String db1Key;
        public String db2Key;
        public String filesKey;
        public String prefsKey;
        public String apiKey;
        public String devKey;

        public String keyA() {
            return db1Key;
        }

        public String keyB() {
            return db2Key;
        }

        public String keyC() {
            return filesKey;
        }

        public String keyD() {
            return prefsKey;
        }

        public String keyE() {
            return apiKey;
        }

        public String keyF() {
            return devKey;
        }
    }

    public Application application;
    public Context context;
    public AdLogger adLogger;
    public AdConfig adConfig;
    public StoreConfig mainConfig;
    public StoreConfig sharedConfig;
    public StoreConfig apiConfig;
    public StoreConfig devConfig;

    public static AppContainer get() {
        return INSTANCE;
    }

    public static AppContainer getInstance() {
        return INSTANCE;
    }
}
