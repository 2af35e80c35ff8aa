/*
 * Single-method callback with no arguments that signals a start.
 */
package com.sankuai.meituan.video.player.update;

public interface StartListener {
    void onStart();
}
