/*
 * Callbacks for single playback events, which WMVideoPlayerView fires from the player's event
 * codes.
 */
package com.sankuai.waimai.ugc.components.video;

public interface PlayControlListener {
    void onStarted();

    void onPaused();

    void onSeeked(long time);

    void onResumed();

    void onStopped();
}
