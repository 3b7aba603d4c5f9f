// Stand-in for an ad SDK internal: the config of one event store (its name).
package config;

public class StoreConfig {
    public final String name;

    public StoreConfig(String name) {
        this.name = name;
    }
}
