/*
 * Callback that decides from a video width and height whether to accept it.
 */
package com.sankuai.meituan.video.player.update;

public interface CodecSizeFilter {

    boolean accepts(int videoWidth, int videoHeight);

}
