/*
 * Composites a template into one output file by driving a video transcoder and an audio transcoder
 * that both write into a shared MediaMuxer wrapped in a QueuedMuxer. For each track, the
 * constructor picks either a transcoder that carries the source track over unchanged or one that
 * fully processes it. It decides by whether the template needs processing and whether the config
 * allows skipping it. processMedia runs init, the video loop and finish in that order, with
 * release in a finally block. Failures surface as TemplateProcessException codes turned into a
 * TaskState, and cancellation deletes the output file.
 */
package com.dianping.video.template.process;

import android.media.MediaMuxer;

import com.dianping.video.model.CompositeVideoModel;
import com.dianping.video.monitor.TaskState;
import com.dianping.video.template.constant.TemplateProcessException;
import com.dianping.video.template.transcoder.AudioAsyncProcessTranscoder;
import com.dianping.video.template.transcoder.AudioAsyncTrackTranscoder;
import com.dianping.video.template.transcoder.MediaTranscoder;
import com.dianping.video.template.transcoder.VideoProcessTranscoder;
import com.dianping.video.template.transcoder.VideoTrackTranscoder;
import com.dianping.video.template.utils.CompositeUtils;
import com.dianping.video.template.utils.TemplateRenderUtils;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.MediaUtils;
import com.dianping.video.util.UnifyCodeLog;
import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;

import java.io.IOException;

/**
 * 视频与音频分别由各自的转码器处理，写入同一个 muxer
 */
public class AsyncCompositeProcessor extends BaseCompositeProcessor {
    public MediaMuxer mediaMuxer;
    public MediaTranscoder mAudioTranscoder;
    public MediaTranscoder mVideoTranscoder;
    public long durationUs;

    public boolean noNeedProcessVideo;
    public boolean enableNoProcessVideo;
    public String originalVideoPath;

    public AsyncCompositeProcessor(CompositeVideoModel compositeVideoModel) {
        mTargetVideoPath = compositeVideoModel.targetVideoPath;
        // Clip start and duration are each multiplied by 1000. For example, 2000 and 8000 give
        // 10,000,000, the end point the video pts is measured against for progress.
        durationUs = compositeVideoModel.templateModel.getClipStartTime() * 1000L + compositeVideoModel.templateModel.getDuration() * 1000L;

        boolean noNeedProcessAudio = !CompositeUtils.needProcessAudio(compositeVideoModel.templateModel);
        // The copying audio transcoder is used only when the template needs no audio processing
        // and the config enables skipping it; otherwise audio is fully processed.
        mAudioTranscoder = (noNeedProcessAudio && compositeVideoModel.audioConfigInfo.enableNoProcessAudio)
                ? new AudioAsyncTrackTranscoder(compositeVideoModel.templateModel)
                : new AudioAsyncProcessTranscoder(compositeVideoModel);

        noNeedProcessVideo = !CompositeUtils.needProcessVideo(compositeVideoModel.templateModel);
        enableNoProcessVideo = compositeVideoModel.videoConfigInfo.enableNoProcessVideo;
        // Requires at least one main-track segment, since get(0) throws on an empty list; init
        // later reads this path's rotation.
        originalVideoPath = compositeVideoModel.templateModel.getVideoTrackSegments().get(0).getVideoPath();
        mVideoTranscoder = (noNeedProcessVideo && enableNoProcessVideo)
                ? new VideoTrackTranscoder(compositeVideoModel.templateModel) : new VideoProcessTranscoder(compositeVideoModel);

        UnifyCodeLog.i("AsyncCompositeProcessor init",
                "noNeedProcessAudio = " + noNeedProcessAudio + " : enableNoProcessAudio = " + compositeVideoModel.audioConfigInfo.enableNoProcessAudio
                        + " : noNeedProcessVideo = " + noNeedProcessVideo + " : enableNoProcessVideo = " + enableNoProcessVideo
                        + " : mAudioTranscoder.name = " + mAudioTranscoder.getClass().getName()
                        + " : mVideoTranscoder.name = " + mVideoTranscoder.getClass().getName()
        );
    }

    @Override
    public TaskState processMedia() {
        TaskState taskState = new TaskState(200, "\u64cd\u4f5c\u6210\u529f");
        try {
            // Order matters: init creates the muxer the transcoders write into, runPipelines fills
            // it, and finish stops it.
            init();
            runPipelines();
            finish(taskState);
            // Progress reaches 1.0 only here, after finish succeeds; the loop caps it at 0.99.
            if (null != mProgressCallback) {
                mProgressCallback.onProgress(1.0);
            }
        } catch (TemplateProcessException e) {
            UnifyCodeLog.e("ACPProcessError", e.toString());
            // Only TemplateProcessException becomes a TaskState; any other runtime exception
            // propagates, though release still runs in finally.
            return e.toTaskState();
        } finally {
            try {
                release();
            } catch (Exception e) {
                UnifyCodeLog.e("ACPReleaseError", "error message = " + CommonUtil.throwable2string(e));
            }
        }
        // Cancellation is checked after release, so the muxer is closed before the partial file is
        // deleted.
        if (isCancel) {
            deleteFile();
            return new TaskState(-20003, "\u5408\u6210\u53d6\u6d88");
        }

        return taskState;
    }

    private void init() {
        try {
            // Format 0 is MediaMuxer's MPEG-4 output format.
            mediaMuxer = new MediaMuxer(mTargetVideoPath, 0);

            // When video is copied unchanged, the first segment's rotation is passed on as an
            // orientation hint. MediaMuxer accepts this only before it starts, so it is set before
            // either transcoder is given the muxer.
            if (noNeedProcessVideo && enableNoProcessVideo) {
                mediaMuxer.setOrientationHint(MediaUtils.getVideoRotation(TemplateRenderUtils.mContext, originalVideoPath));
            }

            QueuedMuxer muxer = new QueuedMuxer(mediaMuxer, new QueuedMuxer.Listener() {
                @Override
                public void onDetermineOutputFormat() {
                }
            });
            muxer.setVideoAndAudio(true, true);
            muxer.setUseSyncBufferLock(true);
            mVideoTranscoder.init(muxer);
            mAudioTranscoder.init(muxer);
        }catch (IOException e) {
            String message = CommonUtil.throwable2string(e);
            UnifyCodeLog.e("ACPInitError", " error message = " + message);
            // Running out of storage gets its own code, -20028; any other IOException maps to
            // -20020.
            if (message.contains("No space left on device")) {
                throw new TemplateProcessException(-20028, e);
            }
            throw new TemplateProcessException(-20020, e);
        }
    }

    private void runPipelines() {
        // Only the video transcoder is stepped here. The loop ends when it reports finished or
        // when isCancel is set.
        while (!isCancel && !mVideoTranscoder.isFinished()) {
            mVideoTranscoder.runPipelines();
            // For example, pts 5,000,000 against durationUs 10,000,000 gives 0.5, reported as
            // 0.495 after scaling by 0.99.
            double progress = (mVideoTranscoder.getCurrentPts() *1.0) / durationUs;
            if (null != mProgressCallback) {
                mProgressCallback.onProgress(progress * 0.99);
            }
        }
    }


    private void release() {
        mAudioTranscoder.release();
        mVideoTranscoder.release();
        if (null != mediaMuxer) {
            try {
                // Stopping a muxer that never started, or was already stopped, throws
                // IllegalStateException. It is logged so that release() is still called.
                mediaMuxer.stop();
            } catch (IllegalStateException e) {
                UnifyCodeLog.e("ACPReleaseError", "mediaMuxer stop is failed , error is " + CommonUtil.throwable2string(e));
            }
            mediaMuxer.release();
        }
    }

    private void finish(TaskState taskState) {
        // On cancel nothing is finalised; the release in processMedia closes the transcoders and
        // muxer.
        if (isCancel) {
            return;
        }
        try {
            // Video is finished before audio. Each stage maps unexpected exceptions to its own
            // code (-20037 video, -20038 audio, -20029 muxer), while a TemplateProcessException is
            // rethrown unchanged to keep its code.
            taskState.setVideoRunTime(mVideoTranscoder.finish());
            // Output format and encoder name come only from the processing transcoder; on the copy
            // path they stay unset and setNoProcessVideo records true.
            if (mVideoTranscoder instanceof VideoProcessTranscoder) {
                taskState.setVideoOutputFormat(((VideoProcessTranscoder) mVideoTranscoder).getVideoOutputFormat());
                taskState.setEncoderName(((VideoProcessTranscoder) mVideoTranscoder).getVideoEncoderName());
            }
            taskState.setNoProcessVideo(mVideoTranscoder instanceof VideoTrackTranscoder);
        } catch (TemplateProcessException e) {
            throw e;
        } catch (Exception e) {
            UnifyCodeLog.e("ACPFinishError-20037", "error is " + CommonUtil.throwable2string(e));
            throw new TemplateProcessException(-20037, e);
        }

        try {
            taskState.setAudioRunTime(mAudioTranscoder.finish());
            if (mAudioTranscoder instanceof AudioAsyncProcessTranscoder) {
                taskState.setAudioEncoderName(((AudioAsyncProcessTranscoder) mAudioTranscoder).getAudioEncoderName());
            }
            taskState.setNoProcessAudio(mAudioTranscoder instanceof AudioAsyncTrackTranscoder);
        } catch (TemplateProcessException e) {
            throw e;
        } catch (Exception e) {
            UnifyCodeLog.e("ACPFinishError-20038", "error is " + CommonUtil.throwable2string(e));
            throw new TemplateProcessException(-20038, e);
        }

        try {
            mediaMuxer.stop();
            mediaMuxer.release();
            // Clearing the field makes the later release() skip the muxer instead of stopping it a
            // second time.
            mediaMuxer = null;
        } catch (Exception e) {
            UnifyCodeLog.e("ACPFinishError-20029", "mediaMuxer stop is failed , error is " + CommonUtil.throwable2string(e));
            throw new TemplateProcessException(-20029, e);
        }
    }
}
