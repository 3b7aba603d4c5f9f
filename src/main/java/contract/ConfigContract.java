package contract;

/**
 * Device registration, the server config and the related-app list, loaded at start.
 */
public interface ConfigContract {
    void register();

    void loadConfigs();

    void loadAppList();
}
