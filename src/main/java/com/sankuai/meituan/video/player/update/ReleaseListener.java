/*
 * Single-method callback with no arguments that signals a release.
 */
package com.sankuai.meituan.video.player.update;

public interface ReleaseListener {
    void onRelease();
}
