/*
 * Renders a template composition into an MP4 file by stepping a shared presentation timestamp one
 * frame at a time. The constructor builds a video processor, an audio processor and both encoders
 * from the model. processMedia then runs init, runPipelines and finish in that order, and calls
 * release in a finally block. Each frame's processed texture is drawn through a render unit that
 * is created on first use, then handed to the video encoder. Audio is fed while the encoder's
 * audio timestamp lags the end. Both encoders write through one QueuedMuxer that wraps a single
 * MediaMuxer, and the inherited isCancel flag can stop the run between frames.
 */
package com.dianping.video.template.process;

import android.media.MediaMuxer;
import android.os.Build;

import com.dianping.video.model.AudioConfigInfo;
import com.dianping.video.model.CompositeVideoModel;
import com.dianping.video.model.VideoConfigInfo;
import com.dianping.video.monitor.TaskState;
import com.dianping.video.render.PreviewTextureRenderUnit;
import com.dianping.video.template.audio.AudioData;
import com.dianping.video.template.constant.TemplateProcessException;
import com.dianping.video.template.encoder.AudioEncoder;
import com.dianping.video.template.encoder.IAudioEncoder;
import com.dianping.video.template.encoder.IVideoEncoder;
import com.dianping.video.template.encoder.VideoAsyncEncoder;
import com.dianping.video.template.encoder.VideoEncoder;
import com.dianping.video.template.utils.FrameRateTimeUtil;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.FlavorCompat;
import com.dianping.video.util.UnifyCodeLog;
import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

public class GenericCompositeProcessor extends BaseCompositeProcessor {
    public static final String TAG = "GenericCompositeProcessor";

    static {
        Paladin.record(5029220163647191566L);
    }

    public VideoProcessor videoProcessor;
    public AudioProcessor audioProcessor;
    public MediaMuxer mediaMuxer;
    public IVideoEncoder mVideoEncoder;
    public IAudioEncoder mAudioEncoder;
    public PreviewTextureRenderUnit textureRenderUnit;
    public CompositeVideoModel videoModel;
    public int canvasWidth;
    public int canvasHeight;
    /**
     * Current frame time in microseconds. It starts at the clip start scaled by 1000 and advances
     * one frame per loop pass.
     */
    public long currentPts = 0;
    /**
     * End timestamp, not a length: it is clip start plus duration, both scaled by 1000. For
     * example, clip start 2000 and duration 5000 give currentPts 2,000,000 and durationUs
     * 7,000,000.
     */
    public long durationUs;
    public int frameRate;

    public GenericCompositeProcessor(CompositeVideoModel videoModel) {
        this.videoModel = videoModel;
        this.mTargetVideoPath = videoModel.targetVideoPath;
        this.canvasHeight = videoModel.templateModel.getCanvasHeight();
        this.canvasWidth = videoModel.templateModel.getCanvasWidth();

        videoProcessor = new VideoProcessor.VideoProcessorBuilder()
                .setCanvas(canvasWidth, canvasHeight)
                .setDecoderCodecName(videoModel.videoConfigInfo.decoderCodecName)
                .setEndTime(videoModel.templateModel.getDuration() + videoModel.templateModel.getClipStartTime())
                .setEnableSoftDecode(videoModel.videoConfigInfo.enableSoftDecode)
                .setVideoTrackSegments(videoModel.templateModel.getVideoTrackSegments())
                .setEffectTrackSegments(videoModel.templateModel.getEffectTrackSegments())
                .setStickerTrackSegments(videoModel.templateModel.getStickerTrackSegments())
                .setVideoOverlaySegments(videoModel.templateModel.getVideoOverlayTrackSegments())
                .setTextureEffectTrackSegments(videoModel.templateModel.getTextureEffectTrackSegment())
                .build();

        audioProcessor = new AudioProcessor(videoModel.templateModel.getAudioTrackSegments()
                , videoModel.templateModel.getAudioOverlayTrackSegments());
        audioProcessor.setConfig(videoModel.audioConfigInfo);

        mAudioEncoder = createAudioEncoder(videoModel.audioConfigInfo);
        currentPts = videoModel.templateModel.getClipStartTime() * 1000;
        durationUs = currentPts + videoModel.templateModel.getDuration() * 1000;
        frameRate = videoModel.videoConfigInfo.frameRate;
        // The final frame's timestamp comes from the start, end and frame rate. It is passed to
        // the video encoder when the encoder is built.
        long lastFramePts = FrameRateTimeUtil.getFinFramePts(currentPts, durationUs, frameRate);
        mVideoEncoder = createVideoEncoder(videoModel.videoConfigInfo, lastFramePts);
    }

    /**
     * On devices below API 23 the synchronous VideoEncoder is used even when isEncoderAsync is
     * set.
     */
    private IVideoEncoder createVideoEncoder(VideoConfigInfo videoConfigInfo, long lastFramePts) {
        //异步编码只能在API23以上使用
        return (videoConfigInfo.isEncoderAsync && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? new VideoAsyncEncoder(videoConfigInfo, lastFramePts) : new VideoEncoder(videoConfigInfo, lastFramePts);
    }

    @Override
    public TaskState processMedia() {
        TaskState taskState = new TaskState(200, "\u64cd\u4f5c\u6210\u529f");
        try {
            init();
            runPipelines();
            finish(taskState);
        } catch (TemplateProcessException e) {
            UnifyCodeLog.e("GCPProcessError" + e.getErrorCode(), e.toString());
            return e.toTaskState();
        } finally {
            try {
                // Release failures are only logged, so they never replace the state being
                // returned.
                release();
            } catch (Exception e) {
                e.printStackTrace();
                UnifyCodeLog.e("GCPReleaseError", "error message = " + e.getMessage());
            }
        }
        if (isCancel) {
            deleteFile();
            return new TaskState(-20003, "\u5408\u6210\u53d6\u6d88");
        }
        return taskState;
    }

    private void init() {
        try {
            // Creating the muxer may throw IOException. An out-of-space message maps to -20028 and
            // any other IOException maps to -20020.
            mediaMuxer = new MediaMuxer(mTargetVideoPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            QueuedMuxer muxer = new QueuedMuxer(mediaMuxer, new QueuedMuxer.Listener() {
                @Override
                public void onDetermineOutputFormat() {
                }
            });
            // Both encoders share this muxer, which is told to expect both a video and an audio
            // track.
            muxer.setVideoAndAudio(true, true);
            mVideoEncoder.initEncoder(muxer);
            mAudioEncoder.init(muxer);
        } catch (IOException e) {
            String message = CommonUtil.throwable2string(e);
            UnifyCodeLog.e("GCPInitError", "error message = " + message);
            if (message.contains("No space left on device")) {
                throw new TemplateProcessException(-20028, e);
            }
            throw new TemplateProcessException(-20020, e);
        }
    }

    private void runPipelines() {
        audioProcessor.seekTo(currentPts);
        while (currentPts < durationUs) {
            UnifyCodeLog.i("GCPPipeline", "currentPts = " + currentPts + " : audioPts =" + mAudioEncoder.getAudioPts());

            // Cancellation is checked before each frame, so a cancel returns without the audio
            // top-up or the final progress report.
            if (isCancel) {
                return;
            }
            videoProcessor.updatePts(currentPts);
            int outputTextureId = videoProcessor.process();

            // The frame is encoded with currentPts before it is advanced, so the first frame is
            // stamped with the clip start.
            handleTexture(outputTextureId);

            // At most one audio chunk is fed per video frame, and only while audio is behind the
            // end. Any shortfall is filled after the loop.
            if (mAudioEncoder.getAudioPts() < durationUs) {
                AudioData audioData = audioProcessor.process();
                mAudioEncoder.handleAudioData(audioData);
            }
            addCurrentPts();
            if (mProgressCallback != null) {
                // The clip start is subtracted, so progress begins at zero. The value is capped at
                // 0.99 until the leftover audio is written.
                double startUs = videoModel.templateModel.getClipStartTime() * 1000;
                // With start 2,000,000 and end 7,000,000, currentPts 4,500,000 gives 0.5, which is
                // reported as 0.495.
                double realProgress = (currentPts - startUs) / (durationUs - startUs);
                mProgressCallback.onProgress(0.99 * realProgress);
            }
        }
        UnifyCodeLog.i("GCPPipeline", "run audio : audioPts = " + mAudioEncoder.getAudioPts() + ", durationUs=" + durationUs);
        // 视频帧处理完后继续补齐剩余音频
        while (mAudioEncoder.getAudioPts() < durationUs) {
            AudioData audioData = audioProcessor.process();
            mAudioEncoder.handleAudioData(audioData);
        }
        if (mProgressCallback != null) {
            // Reported only once the audio has reached durationUs.
            mProgressCallback.onProgress(1.0);
        }
    }

    @Override
    public void cancelTask() {
        // Only sets the flag. The pipeline sees it at the next frame boundary, and finish checks
        // it too.
        isCancel = true;
    }

    /**
     * Processors and encoders are released first, then the render unit, then the muxer. After a
     * successful finish the muxer is already null, so stop is attempted here only after a failure
     * or a cancel. A stop failure is logged and release still runs.
     */
    private void release() {
        audioProcessor.release();
        videoProcessor.release();
        mVideoEncoder.release();
        mAudioEncoder.release();
        if (textureRenderUnit != null) {
            textureRenderUnit.destroy();
            textureRenderUnit = null;
        }
        if (mediaMuxer != null) {
            try {
                mediaMuxer.stop();
            } catch (Exception e) {
                UnifyCodeLog.e("GCPReleaseError", "mediaMuxer stop is failed , error is " + CommonUtil.throwable2string(e));
            }
            mediaMuxer.release();
            mediaMuxer = null;
        }
    }

    private void addCurrentPts() {
        // The next frame time comes from the current time and frameRate.
        currentPts = FrameRateTimeUtil.getNextFramePts(currentPts, frameRate);
    }

    private void handleTexture(int outputTextureId) {
        doRender(outputTextureId);
        mVideoEncoder.handleVideoEncoder(currentPts);
    }

    private void doRender(int outputTextureId) {
        // The render unit is created on the first frame, on the thread running the pipeline. The
        // watermark is applied once, at creation.
        if (textureRenderUnit == null) {
            textureRenderUnit = new PreviewTextureRenderUnit(canvasWidth, canvasHeight, true);
            if (videoModel.waterMarkInfo != null) {
                textureRenderUnit.setWaterMarkInfo(videoModel.waterMarkInfo);
            }
        }
        textureRenderUnit.render(outputTextureId);
    }

    private IAudioEncoder createAudioEncoder(AudioConfigInfo audioConfigInfo) {
        // The soft encoder is used only when it is enabled and FlavorCompat returns one.
        // Otherwise, including when it returns null, the default AudioEncoder is used.
        if (audioConfigInfo.enableSoftEncode) {
            IAudioEncoder encoder = FlavorCompat.createSoftAudioEncoder(audioConfigInfo);
            if (encoder != null) {
                return encoder;
            }
        }
        return new AudioEncoder(audioConfigInfo);
    }

    /**
     * Skipped on cancel. Audio is finished first, then video, then the muxer. Each step maps its
     * failure to its own code: -20038, -20037 and -20029.
     */
    private void finish(TaskState taskState) {
        if (isCancel) {
            return;
        }

        UnifyCodeLog.i("GCPFinish", "Composite finishing...");

        try {
            mAudioEncoder.finishAudio();
        } catch (Exception e) {
            UnifyCodeLog.e("GCPFinishError-20038", "error is " + CommonUtil.throwable2string(e));
            throw new TemplateProcessException(-20038, e);
        }

        try {
            long videoRunTime = mVideoEncoder.finishVideo();
            // The video encoder's run time, output format and encoder name are written into the
            // state that processMedia returns on success.
            taskState.setVideoRunTime(videoRunTime);
            taskState.setVideoOutputFormat(mVideoEncoder.getVideoOutputFormat());
            taskState.setEncoderName(mVideoEncoder.getVideoEncoderName());
        } catch (Exception e) {
            UnifyCodeLog.e("GCPFinishError-20037", "error is " + CommonUtil.throwable2string(e));
            throw new TemplateProcessException(-20037, e);
        }

        try {
            mediaMuxer.stop();
            mediaMuxer.release();
            // Clearing the field makes release skip stopping the muxer a second time.
            mediaMuxer = null;
        } catch (Exception e) {
            UnifyCodeLog.e("GCPFinishError-20029", "mediaMuxer stop is failed , error is " + CommonUtil.throwable2string(e));
            throw new TemplateProcessException(-20029, e);
        }
        UnifyCodeLog.i("GCPFinish", "Composite finished.");
    }


}
