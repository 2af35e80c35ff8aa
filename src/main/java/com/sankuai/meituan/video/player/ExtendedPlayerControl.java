/*
 * Adds release and reset to the start, resume and pause lifecycle callbacks.
 */
package com.sankuai.meituan.video.player;

public interface ExtendedPlayerControl extends LifecycleListener {

    void release();

    void reset();

}
