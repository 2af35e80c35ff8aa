/*
 * Declares the playback contract that a media player implementation offers. It covers setting a
 * data source from a path or an asset descriptor, asynchronous preparation, start, pause, stop,
 * seek, reset and release, the output Surface, volume and mute, looping, and listeners for errors,
 * info, completion and preparation.
 */
package com.sankuai.meituan.animplayer;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;

import java.io.IOException;

public interface PlayerControl {

    /**
     * These values equal Android MediaPlayer's buffering start and end info codes, so they can be
     * passed through InfoListener.onInfo as the what argument.
     */
    int INFO_BUFFERING_START = 701;
    int INFO_BUFFERING_END = 702;
    int SCALE_MODE = 3;

    void start();

    void pause();

    void stop();

    void release();

    void reset();

    boolean isPlaying();

    /**
     * IllegalStateException is unchecked, so this throws clause only documents the case and does
     * not force callers to catch it.
     */
    void seekTo(long ms) throws IllegalStateException;

    void setSurface(Surface surface);

    void setVolume(float leftVolume, float rightVolume);

    void setMuted(boolean muted);

    void setDataSource(String filePath) throws IOException;

    void setDataSource(AssetFileDescriptor assetFileDescriptor) throws IOException;

    String getDataSourcePath();

    void setLooping(boolean looping);

    void prepareAsync();

    void setOnErrorListener(ErrorListener errorListener);

    void setOnInfoListener(InfoListener infoListener);

    void setOnCompletionListener(CompletionListener completionListener);

    void setOnPreparedListener(PreparedListener preparedListener);

    interface ErrorListener {
        void onError(int model, int what, String msg);
    }

    interface InfoListener {
        boolean onInfo(int what, int extra);
    }

    interface CompletionListener {
        void onCompletion();
    }

    interface PreparedListener {
        void onPrepared();
    }

}
