/*
 * Decodes an image file at a power-of-two sample size chosen so both sides stay at least the
 * requested width and height.
 */
package com.nortevex.customer.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {

    /**
     * 按目标宽高缩小采样读取图片文件, 读不出时返回 null
     */
    public static Bitmap getBitmapByFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth/outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int sampleSize = 1;
        if (width > 0 && height > 0) {
            // Doubles while both halved sides still reach the target: 4000x3000 for 500x500 goes
            // 1, 2, 4 and stops before 8 (375 < 500), decoding about 1000x750; a nonpositive width
            // or height decodes full size.
            while (options.outWidth / (sampleSize * 2) >= width
                    && options.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
