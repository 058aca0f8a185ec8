package com.nortevex.customer.base.utils;

import java.io.File;

public class FileUtil {
    /**
     * 判断文件是否有效
     *
     * @param filePath 文件路径
     * @return true 有效，false无效
     */
    public static boolean exists(String filePath) {
        File file = new File(filePath);
        // A missing file fails too, since its length reads as 0. The size must exceed 5000 bytes,
        // so exactly 5000 fails.
        return file.exists() && file.length() > 5000; // 至少5k
    }
}
