/*
 * Holds one device identity: a content id, device id, serial, session id, timestamp and checksum.
 * Every field starts as an empty string or zero, so a getter returns null only if a setter stored
 * null. The setters and the timestamp and checksum accessors are package-private, so only classes
 * in this package can fill in a record.
 */
package device;

/**
 * Holds a device record.
 */
public class DeviceRecord {

    private String deviceId = "";

    private String serial = "";

    private String sessionId = "";

    private String content = "";

    private long timestamp = 0;

    private long checksum = 0;

    // Returns the checksum of this record.
    long getChecksum() {
        return checksum;
    }

    void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    long getTimestamp() {
        return timestamp;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSerial() {
        return serial;
    }

    void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSessionId() {
        return sessionId;
    }

    void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getContent() {
        return content;
    }

    void setContent(String content) {
        this.content = content;
    }

}
