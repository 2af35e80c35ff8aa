package com.sankuai.meituan.mtimageloader.listener;

/**
 * Listener that ImageLoaderConfig keeps for the whole process (setImageListener).
 */
public interface ImageListener {
}
