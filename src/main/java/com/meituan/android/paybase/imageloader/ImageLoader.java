package com.meituan.android.paybase.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Chainable image request used by the payment pages: pick a source, set the options, then load
 * it into a view, a callback, or synchronously as a bitmap.
 */
public interface ImageLoader {
    ImageLoader load(String url);

    /**
     * Loads the url as given, without the WebP rewriting that load(String) applies.
     */
    ImageLoader loadRawUrl(String url);

    ImageLoader load(int resId);

    ImageLoader fallback(int resId);

    ImageLoader placeholder(int resId);

    ImageLoader error(int resId);

    ImageLoader originalSize();

    ImageLoader override(int width, int height);

    /**
     * Scales the image to fit inside the requested size, keeping its aspect ratio.
     */
    ImageLoader centerInside();

    ImageLoader dontAnimate();

    ImageLoader dontTransform();

    ImageLoader skipMemoryCache();

    ImageLoader bitmapConfig(Bitmap.Config config);

    ImageLoader into(ImageView imageView);

    ImageLoader into(ImageLoadCallback callback);

    /**
     * Loads on the calling thread; must not be called on the main thread.
     */
    Bitmap getBitmap();
}
