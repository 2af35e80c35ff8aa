/*
 * Single-method callback that receives an integer progress value.
 */
package com.sankuai.meituan.video.player.update;

public interface ProgressListener {
    void onProgress(int progress);
}
