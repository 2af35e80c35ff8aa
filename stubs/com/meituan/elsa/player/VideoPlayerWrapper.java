// Stand-in for the Elsa native video player (the native video engine is not part of the sources; not the original).
package com.meituan.elsa.player;

import android.view.Surface;

import com.meituan.elsa.intf.clipper.IVideoEditorPlayer;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Without the native engine there is no player: nativeHandle stays 0, control calls return -1 and
 * the player never plays.
 */
public class VideoPlayerWrapper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long nativeHandle;

    public IVideoEditorPlayer.IEditorPlayerCallback playerCallback;

    public void setSurface(Surface surface) {
    }

    public void changeWindow(int width, int height) {
    }

    public void destroyWindow() {
    }

    public int prepareAsync() {
        return -1;
    }

    public int start() {
        return -1;
    }

    public int pause() {
        return -1;
    }

    public int stop() {
        return -1;
    }

    public void release() {
    }

    public int seek(int position) {
        return -1;
    }

    public void connect(long position) {
    }

    public int getCurrentPosition() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    public boolean isPlaying() {
        return false;
    }

    public void setTexScale(float scaleX, float scaleY) {
    }

    public void setLooping(boolean looping) {
    }

    public void setScaleType(IVideoEditorPlayer.PlayerScaleType scaleType) {
    }

    public void setPlayerCallback(IVideoEditorPlayer.IEditorPlayerCallback playerCallback) {
        this.playerCallback = playerCallback;
    }
}
