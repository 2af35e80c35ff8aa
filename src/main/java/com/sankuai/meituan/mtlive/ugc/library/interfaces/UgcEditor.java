/*
 * Declares the editor and recorder surface: state queries, output settings such as volume, speed,
 * scale, rotation, bitrate and fps, overlays and watermarks, and tracks keyed by string id. An
 * implementation is bound to an MTUgcView through attachRecorder or attachPlayer. It hands out an
 * EditorController and an EffectCallback renderer, and it reports through callback types from
 * UgcCallbacks. Default no-op methods let implementations skip the width, quality, voice changer
 * and reverb settings.
 */
package com.sankuai.meituan.mtlive.ugc.library.interfaces;

import android.graphics.Bitmap;

import com.sankuai.meituan.mtlive.ugc.library.MTUgcView;
import com.sankuai.meituan.mtlive.ugc.library.UgcCallbacks;
import com.sankuai.meituan.mtlive.ugc.library.UgcLibraryConstants;

public interface UgcEditor {
    void setMuted(boolean muted);
    /**
     * Unlike setMuted, setLooping returns a boolean that callers can check.
     */
    boolean setLooping(boolean looping);
    void setPosition(int positionMs);
    int  getPosition();
    int  getDurationMs();
    boolean isPlaying();
    boolean isMuted();
    boolean isRecording();
    int  getWidth();
    /** Only some editors take a width; the others ignore it. */
    default void setWidth(int width) {
    }
    int  getHeight();
    void setVolume(int factor);
    /**
     * applySpeed, toggleFlash, setCrop, trySetRange, trySetHeight and seekAllowed all return a
     * boolean result rather than nothing.
     */
    boolean applySpeed(float speed);
    void setScale(float scaleX, float scaleY);
    void setRotation(int degrees);
    void setBitrate(int bitrateKbps);
    void setFps(int fps);
    boolean toggleFlash(boolean enabled);
    void overlayImages(Bitmap primary, float primaryAlpha, Bitmap secondary, float secondaryAlpha, float blend);
    void setWatermark(Bitmap image, UgcLibraryConstants.Vec3 position);
    boolean setCrop(int width, int height);
    int  getTrackIndex(String trackId);
    void setErrorCallback(UgcCallbacks.ErrorCallback callback);
    void setStateListener(UgcCallbacks.StateListener callback);
    void setEditorFilter(EditorFilter filter);
    EditorController getController();
    /** Only some editors take a quality level; the others ignore it. */
    default void setQuality(int level) {
    }
    /** Recorder voice changer and reverb types; editors without audio effects ignore them. */
    default void setVoiceChangerType(int type) {
    }
    default void setReverb(int type) {
    }
    boolean trySetRange(int startMs, int endMs);
    void setCallback(UgcCallbacks.Callback2 callback);
    EffectCallback getRenderer();
    /**
     * This takes a float target.
     */
    boolean seekAllowed(float targetMs);
    boolean trySetHeight(int targetHeight);
    /**
     * Both attach methods take a config and the view to draw into, and each returns an int result.
     */
    int  attachRecorder(UgcCallbacks.ViewParam config, MTUgcView view);
    int  attachPlayer(UgcCallbacks.FilterParam config, MTUgcView view);
    /**
     * Each of the three addTrack forms builds on the one before by adding a label and then a
     * metaJson string, and each returns an int.
     */
    int  addTrack(String trackId);
    int  addTrackWithLabel(String trackId, String label);
    int  addTrackWithMeta(String trackId, String label, String metaJson);
    void setDuration(int durationMs);
    int  getFrameCount();
    void setAudioGain(int gain);
    void reset();
    void release();

    /**
     * Hook set through setEditorFilter: computeFilter takes a texture id and a size and returns an
     * int, applyMatrix receives a float matrix, and clearFilter has no arguments.
     */
    interface EditorFilter {
        int  computeFilter(int textureId, int width, int height);
        void applyMatrix(float[] matrix);
        void clearFilter();
    }
}
