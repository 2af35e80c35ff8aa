/*
 * Lifecycle shared by track transcoders: init with the muxer, step runPipelines until isFinished,
 * then finish and release.
 */
package com.dianping.video.template.transcoder;

import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;

public interface MediaTranscoder {

    void init(QueuedMuxer muxer);

    void runPipelines();

    long getCurrentPts();

    boolean isFinished();

    //停止轨道转码
    long finish();

    void release();

}
