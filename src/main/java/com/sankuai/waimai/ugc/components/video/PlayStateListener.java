/*
 * Receives playback progress and state changes. Each state change comes with a PlayerError, never
 * null.
 */
package com.sankuai.waimai.ugc.components.video;

import android.support.annotation.NonNull;

/**
 * 播放器状态监听
 */
public interface PlayStateListener {
    void onProgress(int progress, int duration, int playableDuration);

    void onStateChanged(int state, @NonNull PlayerError error);
}
