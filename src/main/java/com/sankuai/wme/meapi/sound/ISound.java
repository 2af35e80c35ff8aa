/*
 * Sound adapter contract: play content in a mode, read loop counts, stop all.
 */
package com.sankuai.wme.meapi.sound;

import com.sankuai.wme.adapter.Adapter;

public interface ISound extends Adapter {
    void play(String voiceContent, int playMode);

    int getLoopTimes(String keyLoopTimes);

    void stopAll();
}
