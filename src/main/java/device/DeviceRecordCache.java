/*
 * Builds one DeviceRecord per process on first request and keeps it in a static field. getRecord
 * is synchronized on the class, and buildRecord also holds `lock` while it reads the stored id
 * from InfoStore and fills in the record. The content comes from that stored id, the device id and
 * serial come from DeviceInfo, and the checksum is an Adler32 over the formatted fields. When the
 * context is null or the stored id is empty, no record is built.
 */
package device;

import android.content.Context;

import util.DeviceInfo;
import util.TextUtil;

import java.util.zip.Adler32;

public class DeviceRecordCache {

    static final byte version = 1;

    static String cacheKey = "";

    static final Object lock = new Object();

    private static DeviceRecord cachedRecord = null;

    static long computeChecksum(DeviceRecord record) {
        if (record == null) {
            return 0;
        }
        String raw = String.format("", record.getContent(),
                record.getSessionId(), record.getTimestamp(),
                record.getSerial(), record.getDeviceId());
        // An empty input string gives 0, the same value as for a null record.
        if (TextUtil.isEmpty(raw)) {
            return 0;
        }
        Adler32 checksum = new Adler32();
        checksum.reset();
        checksum.update(raw.getBytes());
        return checksum.getValue();
    }

    // Builds a device record.
    private static DeviceRecord buildRecord(Context context) {
        if (context == null) {
            return null;
        }
        DeviceRecord record = new DeviceRecord();
        synchronized (lock) {
            String sid = InfoStore.getInstance(context).loadId();
            if (TextUtil.isEmpty(sid)) {
                return null;
            }
            // Only one trailing newline is removed: "abc\n" becomes "abc", while "abc\n\n" becomes
            // "abc\n".
            if (sid.endsWith("\n")) {
                sid = sid.substring(0, sid.length() - 1);
            }
            record = new DeviceRecord();
            long timestamp = System.currentTimeMillis();
            String deviceId = DeviceInfo.getDeviceId(context);
            String imsi = DeviceInfo.getImsi(context);
            record.setSessionId(deviceId);
            record.setDeviceId(deviceId);
            record.setTimestamp(timestamp);
            record.setSerial(imsi);
            record.setContent(sid);
            // The checksum is computed last, after every field it covers has been set.
            record.setChecksum(computeChecksum(record));
        }
        return record;
    }

    /**
     * The synchronized modifier locks on the class object, not on `lock`, so the check and the
     * store of the cached record cannot interleave between threads.
     */
    public synchronized static DeviceRecord getRecord(Context context) {
        DeviceRecord result = null;
        if (cachedRecord != null) {
            result = cachedRecord;
        } else if (context != null) {
            result = buildRecord(context);
            // A null result leaves the cache empty, so the next call with a context tries to build
            // the record again.
            cachedRecord = result;
        }
        return result;
    }

}
