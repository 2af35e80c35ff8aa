package com.meituan.android.paybase.imageloader;

import android.graphics.Bitmap;

/**
 * Result of ImageLoader.into(callback).
 */
public interface ImageLoadCallback {
    void onLoadSuccess(Bitmap bitmap);

    void onLoadFailed();
}
