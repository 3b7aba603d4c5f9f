// Stand-in for a Pangle (bytedance) image loader internal: a cache of keys.
package imageloader;

public interface KeyCache {
}
