/*
 * Callbacks a SoundPlayer reports to: playback start, an error message and completion.
 */
package com.sankuai.wme.media.player;

public interface PlayerListener {
    void onStart();

    void onError(String errorMsg);

    void onComplete();
}
