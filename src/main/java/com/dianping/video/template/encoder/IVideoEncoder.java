/*
 * Contract for a video encoder writing to a QueuedMuxer: set up, encode at a pts, finish and
 * release, plus output format, state and name.
 */
package com.dianping.video.template.encoder;

import android.media.MediaFormat;

import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;

public interface IVideoEncoder {
    void initEncoder(QueuedMuxer muxer);

    void handleVideoEncoder(long videoPts);

    long finishVideo();

    MediaFormat getVideoOutputFormat();

    void release();

    boolean isFinish();

    String getVideoEncoderName();
}
