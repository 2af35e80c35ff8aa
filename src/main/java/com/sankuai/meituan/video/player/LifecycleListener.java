/*
 * Declares start, resume and pause callbacks for implementers that follow lifecycle events.
 */
package com.sankuai.meituan.video.player;

public interface LifecycleListener {

    void onStart();

    void onResume();

    void onPause();

}
