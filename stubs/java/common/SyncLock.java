// Stand-in for an ad SDK internal: an object used only as a lock.
package common;

public class SyncLock {
}
