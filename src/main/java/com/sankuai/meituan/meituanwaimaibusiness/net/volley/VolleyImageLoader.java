package com.sankuai.meituan.meituanwaimaibusiness.net.volley;

import com.android.volley.toolbox.ImageLoader;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.bitmap.BitmapCache;

/**
 * The shared Volley ImageLoader: images come through RequestQueueManager's queue, whose disk cache
 * keeps the downloads, and decoded bitmaps are kept in BitmapCache.
 */
public final class VolleyImageLoader {
    private static ImageLoader imageLoader;

    private VolleyImageLoader() {
    }

    public static synchronized ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(RequestQueueManager.getRequestQueue(), BitmapCache.getInstance());
        }
        return imageLoader;
    }

    /** Drops every decoded bitmap held in memory. */
    public static void clearMemoryCache() {
        BitmapCache.getInstance().removeBitmapSize();
    }

    /** Empties the queue's disk cache of downloaded responses. */
    public static void clearDiskCache() {
        RequestQueueManager.getRequestQueue().getCache().clear();
    }
}
