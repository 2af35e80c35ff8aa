/*
 * Playback controls shared by the media and TTS players, plus listener registration.
 */
package com.sankuai.wme.media.player;

public interface SoundPlayer {
    void play();

    void pause();

    void resume();

    void release();

    void setListener(PlayerListener listener);
}
