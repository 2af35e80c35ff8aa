/*
 * Copies the video track of the first video segment's file into the muxer unchanged, on the
 * caller's thread. init opens the source, selects its first video track and seeks to the
 * material's start. Each runPipelines call steps the pass-through transcoder and forces it to
 * finish once written video reaches the window end. finish forces the end and returns the
 * milliseconds since init, and release frees the transcoder and extractor.
 */
package com.dianping.video.template.transcoder;

import android.media.MediaExtractor;
import android.os.SystemClock;

import com.dianping.video.template.constant.TemplateProcessException;
import com.dianping.video.template.model.TemplateModel;
import com.dianping.video.template.model.material.core.VideoMaterial;
import com.dianping.video.template.utils.CompositeUtils;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.UnifyCodeLog;
import com.dianping.video.videofilter.transcoder.engine.PassThroughTrackTranscoder;
import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;
import com.dianping.video.videofilter.transcoder.utils.MediaExtractorUtils;
import com.meituan.android.paladin.Paladin;

public class VideoTrackTranscoder implements MediaTranscoder {
    static {
        Paladin.record(-6022273148943943985L);
    }

    public MediaExtractor mExtractor;
    public PassThroughTrackTranscoder videoTrackTranscoder;
    public long durationUs;
    public TemplateModel templateModel;
    /**
     * Start uptime taken at init; finish() subtracts it to report elapsed milliseconds.
     */
    public long runTime;

    public VideoTrackTranscoder(TemplateModel templateModel) {
        this.templateModel = templateModel;
    }

    @Override
    public void init(QueuedMuxer muxer) {
        mExtractor = new MediaExtractor();
        try {
            runTime = SystemClock.uptimeMillis();
            //设置视频源
            String videoPath = templateModel.getVideoTrackSegments().get(0).getVideoPath();
            CompositeUtils.setPath(mExtractor, videoPath);

            MediaExtractorUtils.TrackResult trackResult = MediaExtractorUtils.getFirstVideoAndAudioTrack(mExtractor);
            videoTrackTranscoder = new PassThroughTrackTranscoder(
                    mExtractor, trackResult.mVideoTrackIndex, muxer, QueuedMuxer.SampleType.VIDEO);
            mExtractor.selectTrack(trackResult.mVideoTrackIndex);

            VideoMaterial material = templateModel.getVideoTrackSegments().get(0).getRelatedMaterial();
            // Milliseconds become microseconds: a start of 1500 and a duration of 4000 give
            // seekTime 1,500,000 and end 5,500,000.
            long seekTime = material.getSourceTimeStart() * 1000;
            durationUs = seekTime + material.getSourceTimeDuration() * 1000;
            videoTrackTranscoder.seekTo(seekTime);
        } catch (Exception e) {
            UnifyCodeLog.e("VIDEO_TRANSCODER_INIT_ERROR -20054", "init muxer failed , error is " + CommonUtil.throwable2string(e));
            // The extractor is released and cleared before rethrowing, so release() later skips
            // it; videoTrackTranscoder may be null at that point.
            mExtractor.release();
            mExtractor = null;
            throw new TemplateProcessException(-20054, e);
        }
    }

    @Override
    public void runPipelines() {
        if (isFinished()) {
            return;
        }
        try {
            // Forces the end once written pts reaches durationUs, so samples past the window are
            // not copied.
            if (getCurrentPts() >= durationUs && !isFinished()) {
                videoTrackTranscoder.focusFinish();
            }
            videoTrackTranscoder.stepPipeline();
            UnifyCodeLog.i("VideoTrackTranscoder runPipelines", "current pts = " + getCurrentPts() + " : durationUs = " + durationUs);
        } catch (Exception e) {
            UnifyCodeLog.e("VIDEO_TRANSCODER_RUN_ERROR -20053", "runPipelines failed , error is " + CommonUtil.throwable2string(e));
            // Any step failure is logged and wrapped with code -20053 for the caller.
            throw new TemplateProcessException(-20053, e);
        }
    }

    @Override
    public long getCurrentPts() {
        return videoTrackTranscoder.getWrittenPresentationTimeUs();
    }

    @Override
    public boolean isFinished() {
        return videoTrackTranscoder.isFinished();
    }

    @Override
    public long finish() {
        // Forces the end even if the window has not been fully copied, and reports time measured
        // from init rather than from the first step.
        videoTrackTranscoder.focusFinish();
        return SystemClock.uptimeMillis() - runTime;
    }

    @Override
    public void release() {
        if (videoTrackTranscoder != null) {
            videoTrackTranscoder.release();
        }
        if (mExtractor != null) {
            mExtractor.release();
            mExtractor = null;
        }
    }
}
