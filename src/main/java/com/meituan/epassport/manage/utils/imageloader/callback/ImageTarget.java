package com.meituan.epassport.manage.utils.imageloader.callback;

import android.graphics.Bitmap;

/**
 * a listener to receive bitmap when load bitmap success or fail.
 */
public interface ImageTarget {
    /**
     * Receives a Bitmap; failure arrives without an exception.
     */
    void onLoaded(Bitmap resource);

    void onFailed();
}
