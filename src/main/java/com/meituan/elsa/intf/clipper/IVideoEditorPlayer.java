package com.meituan.elsa.intf.clipper;

import android.graphics.Bitmap;
import android.view.Surface;

import java.util.List;

/**
 * Playback side of the video editor: surface, transport controls, scaling, player events and frame
 * dumps. Written for the build: no version of it exists in the tree; the members are the ones its
 * implementer ElsaVideoPlayer overrides and its callers use.
 */
public interface IVideoEditorPlayer {

    void setSurface(Surface surface);

    void changeWindow(int width, int height);

    void destroyWindow();

    int start();

    int pause();

    int resume();

    int stop();

    void release();

    int seek(int position);

    void seekBy(int offset);

    int getCurrentPosition();

    int getDuration();

    boolean isPlaying();

    void setTexScale(float scaleX, float scaleY);

    void setLooping(boolean looping);

    void setScaleType(PlayerScaleType scaleType);

    void setPlayerCallback(IEditorPlayerCallback playerCallback);

    /** Dumps frameCount frames between startTime and endTime at this size; the list goes to the callback. */
    void dumpImages(double startTime, int frameCount, double endTime, int width, int height,
            IDumpImageListCallback dumpCallback);

    /** How the video is fitted into the view; only the value the callers use is listed. */
    enum PlayerScaleType {
        CenterInside
    }

    interface IEditorPlayerCallback {
        void onPlayerPrepared();

        void onPlayerStart();

        void onPlayerPause();

        void onPlayerStop();

        void onPlayerError(int errorCode);

        void onPlayerCompleted();

        void onPlayerUnLocked();

        void onPlayerFirstFrameRender(int time);

        void onPlayerSeekComplete(int position);

        void onPlayerLostFrame(int first, int second);

        void onPlayerFreeze();
    }

    /** One dumped frame: encoded image bytes, its index and a result code (0 on success). */
    interface IDumpImageCallback {
        void onDumpImage(byte[] data, int index, int result);
    }

    /** All dumped frames of one dumpImages call; null when a dump was already running. */
    interface IDumpImageListCallback {
        void onDumpImageList(List<Bitmap> bitmaps);
    }

    /** Dumped frames of the editor's media list. */
    interface DumpImageListCallback {
        void onDumpImageList(List<Bitmap> bitmaps);
    }
}
