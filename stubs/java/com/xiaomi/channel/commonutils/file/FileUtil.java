// Stand-in for the Xiaomi push SDK's FileUtil (com.xiaomi.channel.commonutils.file).
package com.xiaomi.channel.commonutils.file;

import android.os.Environment;

public class FileUtil {
    /** True when external storage is mounted for writing. */
    public static boolean isExternalAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
