// Stand-in for an ad SDK internal: the directory its files live under.
package storage;

public class StoragePaths {
    public static String baseDir = "";
}
