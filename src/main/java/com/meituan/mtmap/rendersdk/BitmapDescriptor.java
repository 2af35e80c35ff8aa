package com.meituan.mtmap.rendersdk;

import android.graphics.Bitmap;

/**
 * A bitmap with the id the map renderer registers it under.
 */
public class BitmapDescriptor {

    private final String id;
    private final Bitmap bitmap;

    public BitmapDescriptor(String id, Bitmap bitmap) {
        this.id = id;
        this.bitmap = bitmap;
    }

    public String getId() {
        return id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
