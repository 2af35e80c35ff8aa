/*
 * Declares an int-keyed bitmap store that can get, load, put, clear and report its size.
 */
package com.sankuai.wme.video.library;

import android.graphics.Bitmap;

public interface BitmapCache {
    void clear();

    Bitmap getBitmap(int i);

    Bitmap loadBitmap(int i);

    void putBitmap(int i, Bitmap bitmap);

    int size();
}
