package com.meituan.epassport.manage.utils.imageloader.callback;

import android.graphics.drawable.Drawable;

/**
 * a listener to receive drawable when load bitmap success or fail.
 */
public interface DrawableTarget {
    /**
     * Receives the loaded Drawable; onFailed carries no cause.
     */
    void onLoaded(Drawable resource);

    void onFailed();
}
