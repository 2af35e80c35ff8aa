package com.sankuai.meituan.mtimageloader.loader;

import com.bumptech.glide.Glide;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.config.ImageLoaderConfig;

/**
 * Entry point of the image loader. Each factory method starts a new request; the request is
 * configured through its fluent methods and fields and started with into(...).
 */
public class ImageLoader2 {

    public static ImageConfig.ImageRequestBuilder getInstance() {
        return new ImageConfig.ImageRequestBuilder();
    }

    public static ImageConfig.ImageRequestBuilder get() {
        return getInstance();
    }

    public static ImageConfig.ImageRequestBuilder instance() {
        return getInstance();
    }

    public static ImageConfig.ImageRequestBuilder create() {
        return getInstance();
    }

    public static ImageConfig.ImageRequestBuilder builder() {
        return getInstance();
    }

    public static ImageConfig.ImageRequestBuilder newBuilder() {
        return getInstance();
    }

    public static ImageConfig.ImageRequestBuilder createBuilder() {
        return getInstance();
    }

    public static ImageConfig.ImageRequestBuilder newRequest() {
        return getInstance();
    }

    public static ImageConfig.ImageRequestBuilder newRequestBuilder() {
        return getInstance();
    }

    public static ImageConfig.ImageRequestBuilder request() {
        return getInstance();
    }

    public static ImageConfig.ImageRequestBuilder load(String url) {
        return getInstance().load(url);
    }

    /** Empties the in-memory image cache. Must run on the main thread. */
    public static void clearMemoryCache() {
        Glide.get(ImageLoaderConfig.getAppContext()).clearMemory();
    }

    /** Empties the image disk cache. Must run off the main thread. */
    public static void clearDiskCache() {
        Glide.get(ImageLoaderConfig.getAppContext()).clearDiskCache();
    }
}
