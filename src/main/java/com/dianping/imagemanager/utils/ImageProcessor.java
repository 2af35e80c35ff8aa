package com.dianping.imagemanager.utils;

/**
 * A transformation applied to a loaded image. Its tag tells transformations apart, so that images
 * processed differently get different memory cache keys.
 */
public interface ImageProcessor {

    String tag();
}
