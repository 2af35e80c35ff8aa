package com.sankuai.meituan.mtimageloader.listener;

/**
 * Callback that ImageLoaderConfig keeps for the whole process (getImageCallback).
 */
public interface ImageCallback {
}
