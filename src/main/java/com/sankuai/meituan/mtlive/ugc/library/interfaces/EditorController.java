/*
 * Declares playback control for an editor: start, stop, seeking and position in milliseconds,
 * timed effects and captions, plus an EditorStateListener reporting ready or error.
 */
package com.sankuai.meituan.mtlive.ugc.library.interfaces;

import com.sankuai.meituan.mtlive.ugc.library.bean.TimedCaption;

import java.util.List;

public interface EditorController {
    void start();
    void stop();
    void seekTo(int positionMs);
    void addEffect(String label, int startMs);
    void addCaption(TimedCaption caption);
    void setStateListener(EditorStateListener listener);
    void removeStateListener(EditorStateListener listener);
    int  getPosition();
    List<String> getEffectNames();

    interface EditorStateListener {
        void onReady();
        void onError();
    }
}
