// Stand-in for the AMap 3D map SDK's BitmapDescriptor (com.amap.api.maps.model): an icon given as
// a bitmap or as a drawable resource, decoded when first drawn.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;
    private boolean decoded;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    /** The icon, or null when it can't be had (a missing resource). */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null && resId != 0 && !decoded) {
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
