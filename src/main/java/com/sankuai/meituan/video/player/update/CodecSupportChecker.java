/*
 * Callback that answers whether a video of the given width and height is supported.
 */
package com.sankuai.meituan.video.player.update;

public interface CodecSupportChecker {

    boolean isSupported(int videoWidth, int videoHeight);

}
