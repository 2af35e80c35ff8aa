/*
 * Callback that receives the layout size and the video size, all as ints.
 */
package com.sankuai.meituan.video.player.update;

public interface RegionListener {
    void onRegionChanged(int layoutWidth, int layoutHeight, int videoWidth, int videoHeight);
}
