/*
 * Callback for progress reports given as current and total sizes.
 */
package com.sankuai.waimai.gallery.util;

public interface ProgressListener {
    void onProgress(long currentSize, long totalSize);
}
