package device;

import android.content.Context;

import util.TextUtil;

/**
 * Provides the device id kept in the cached device record.
 */
public class DeviceIdProvider {

    public static String getDeviceId(Context context) {
        String result;
        DeviceRecord record = DeviceRecordCache.getRecord(context);
        if (record == null || TextUtil.isEmpty(record.getContent())) {
            result = "ffffffffffffffffffffffff";
        } else {
            result = record.getContent();
        }
        return result;
    }

}
