// Stand-in for an ad SDK internal: one event record; (type, priority) names the store it goes to.
package model;

public class TransferRecord {
    private final String key;
    private final byte type;
    private final byte priority;
    private long timestamp;

    public TransferRecord(String key, int type, int priority) {
        this.key = key;
        this.type = (byte) type;
        this.priority = (byte) priority;
    }

    public String getKey() {
        return key;
    }

    public byte getType() {
        return type;
    }

    public byte getPriority() {
        return priority;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
