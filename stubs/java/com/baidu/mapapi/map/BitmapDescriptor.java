// Stand-in for the Baidu Map SDK's BitmapDescriptor (com.baidu.mapapi.map): an icon given as a
// drawable resource, decoded when first drawn.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDescriptor {
    private final int resId;
    private Bitmap bitmap;
    private boolean decoded;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    /** The icon, or null when the resource can't be had. */
    Bitmap getBitmap(Context context) {
        if (!decoded) {
            decoded = true;
            try {
                bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            } catch (RuntimeException e) {
                bitmap = null;
            }
        }
        return bitmap;
    }
}
