/*
 * Declares a media pipeline that is configured through setters for size, fps, speed, bitrate, crop
 * and trim ranges, overlays, transitions and tracks. It is driven by start, stop, cancel, release,
 * prepare, pause, resume, finish and flush, and it reports back through the nested listener types
 * registered with its set...Listener methods. Sources enter through addSource, addFrame or
 * addFrames, and tracks are then addressed by an int index such as the one findTrack returns.
 * renderSegment and renderTimes push rendered bitmaps to a FrameSink. The interface itself states
 * no required call order.
 */
package com.sankuai.meituan.mtlive.ugc.library.interfaces;

import android.graphics.Bitmap;

import com.sankuai.meituan.mtlive.ugc.library.UgcLibraryConstants;
import com.sankuai.meituan.mtlive.ugc.library.bean.FrameBuffer;

import java.util.List;

public interface MediaPipeline {
    /**
     * Gets each rendered frame with a status and a millisecond timestamp; it is registered through
     * setSegmentListener and also passed directly to the render calls.
     */
    interface FrameSink {
        void onFrame(int status, long timestampMs, Bitmap bitmap);
    }

    interface FrameProcessor {
        /**
         * Returns a FrameBuffer instead of being void, so an implementation may hand back a
         * different buffer than the one it received.
         */
        FrameBuffer processFrame(FrameBuffer buffer);
    }

    interface TimedSampler {
        /**
         * Takes a target size, a format and a time whose parameter name marks it as microseconds,
         * unlike the millisecond times elsewhere; setProgressListener registers this type.
         */
        int  sampleAt(int width, int height, int format, long timestampUs);
        void reset();
    }

    /**
     * Export and import listeners share one shape: repeated float progress values, then a
     * CodeMessage result.
     */
    interface ExportProgressListener {
        void onExportProgress(float progress);
        void onExportResult(UgcLibraryConstants.CodeMessage result);
    }

    interface StatusListener {
        void onStatus(int status);
        void onComplete();
    }

    interface ImportProgressListener {
        void onImportProgress(float progress);
        void onImportResult(UgcLibraryConstants.CodeMessage result);
    }

    void setDuration(long durationMs);
    void setSize(int width, int height);
    void setFps(int fps);
    void setMuted(boolean muted);
    void setLooping(boolean looping);
    void setOutput(UgcLibraryConstants.SizeInfo size);
    void setConfig(UgcLibraryConstants.PreviewHolder config);
    void setSpeed(float speed);
    void setZoom(float ratio);
    void setBitrate(int kbps);
    void setQuality(int level);
    void setTransitions(List<UgcLibraryConstants.SpanInfo> spans);
    void setEffects(List<UgcLibraryConstants.TextOverlay> overlays);
    void setFilters(List<UgcLibraryConstants.ThumbnailFrame> filters);
    void setTracks(List<UgcLibraryConstants.ImageFrame> tracks);
    void setAudioTracks(List<UgcLibraryConstants.TimeRange> audioRanges);
    /**
     * setCrop and setTrim both take a start and an end in milliseconds; nothing here says which
     * must be smaller.
     */
    void setCrop(long startMs, long endMs);
    void setTrim(long startMs, long endMs);
    void setVolume(float volume);

    void start();
    void stop();
    void cancel();
    void release();

    void setExportListener(ExportProgressListener listener);
    void setSegmentListener(FrameSink listener);
    void setProgressListener(TimedSampler listener);
    void setStatusListener(StatusListener listener);
    void setImportListener(ImportProgressListener listener);

    void prepare();
    void pause();
    void resume();
    void finish();
    void flush();

    int findTrack(String trackId);
    long getTimestamp(int index);
    int  addSource(String uri);

    /**
     * updateMarker takes a time in microseconds and setMarker takes a frame index; both pick the
     * track by its index.
     */
    void updateMarker(int trackIndex, long timeUs);
    void setMarker(int trackIndex, long frameIndex);
    void setLabel(int trackIndex, String label);
    void setRange(long startMs, long endMs);
    void clipRange(long startMs, long endMs);
    void seekTo(long timeMs);

    void addFrame(Bitmap bitmap);
    int  addFrames(List<Bitmap> bitmaps, int wrapMode);
    void overlayFrames(Bitmap watermark, float offsetX, Bitmap filter, float ratio, float time);
    void setOverlay(Bitmap watermark, UgcLibraryConstants.Vec3 position);
    void setOverlayWithLayer(Bitmap watermark, UgcLibraryConstants.Vec3 position, int layer);

    void renderSegment(int trackIndex, int width, int height, boolean decode, FrameSink sink);
    /**
     * Takes a list of times in place of a track index; the decode flag and the sink are the same
     * as in renderSegment.
     */
    void renderTimes(List<Long> times, int width, int height, boolean decode, FrameSink sink);
}
