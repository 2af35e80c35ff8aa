package com.dianping.video.videofilter.transcoder.engine;

import android.media.MediaFormat;

import com.dianping.video.model.TranscodeVideoModel;

/**
 * One track of a transcode: setConfig, setup, then stepPipeline until isFinished, then release.
 */
public interface TrackTranscoder {

    void setup();

    void setConfig(TranscodeVideoModel videoModel);

    /**
     * Get actual MediaFormat which is used to write to muxer.
     * To determine you should call {@link #stepPipeline()} several times.
     *
     * @return Actual output format determined by coder, or {@code null} if not yet determined.
     */
    MediaFormat getDeterminedFormat();

    void seekTo(long us);

    void transcodeDuration(long durationUs);

    /**
     * Step pipeline if output is available in any step of it.
     * It assumes muxer has been started, so you should call muxer.start() first.
     *
     * @return true if data moved in pipeline.
     */
    boolean stepPipeline();

    /**
     * Get presentation time of last sample written to muxer.
     *
     * @return Presentation time in micro-second. Return value is undefined if finished writing.
     */
    long getWrittenPresentationTimeUs();

    boolean isFinished();

    /**
     * Ends the track at the next step, whatever is left in the source.
     */
    void focusFinish();

    void release();
}
