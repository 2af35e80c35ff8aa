package com.meituan.passport.plugins;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.squareup.picasso.ah;

/**
 * Target of an image that the image loader (PluginManager.getImageLoader) loads: it says the size
 * to load at and gets the bitmap, or the failure.
 */
public abstract class ImageHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Abstract hook only; subclasses decide how the given callback is applied.
     */
    public abstract void applyImage(ah callback);

    /** Called on the main thread with the loaded image. */
    public abstract void onBitmapLoaded(Bitmap bitmap);

    /** Called on the main thread when the image could not be loaded. */
    public abstract void onLoadFailed();
}
