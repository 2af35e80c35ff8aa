/*
 * Single-method callback, invoked with no arguments, that signals completion.
 */
package com.sankuai.meituan.video.player.update;

public interface FinishListener {
    void onFinish();
}
