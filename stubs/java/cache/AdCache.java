// Stand-in for a Pangle (bytedance) ad SDK internal: its ad cache.
package cache;

public interface AdCache {
}
