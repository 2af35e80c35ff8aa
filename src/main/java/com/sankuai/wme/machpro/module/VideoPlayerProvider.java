/*
 * Declares one method that returns a player object of type h from the mtplayer video package.
 */
package com.sankuai.wme.machpro.module;

import com.meituan.android.mtplayer.video.h;

/**
 * Des：获取播放器对象
 */
public interface VideoPlayerProvider {

  h getVideoPlayer();
}
