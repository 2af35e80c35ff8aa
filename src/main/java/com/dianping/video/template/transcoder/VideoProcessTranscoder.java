/*
 * Renders composited template frames one at a time and passes each to a video encoder that writes
 * into the muxer. The constructor builds a VideoProcessor from the template's tracks, fixes the
 * time window from the clip start and duration, and picks an encoder. Each runPipelines call moves
 * the processor to the current pts, gets a texture, draws it onto the canvas, hands the frame to
 * the encoder and advances the pts by one frame step. The work is finished when the pts reaches
 * durationUs, and finish() returns the encoder's finishVideo result.
 */
package com.dianping.video.template.transcoder;

import android.media.MediaFormat;
import android.os.Build;

import com.dianping.video.model.CompositeVideoModel;
import com.dianping.video.model.VideoConfigInfo;
import com.dianping.video.render.PreviewTextureRenderUnit;
import com.dianping.video.template.encoder.IVideoEncoder;
import com.dianping.video.template.encoder.VideoAsyncEncoder;
import com.dianping.video.template.encoder.VideoEncoder;
import com.dianping.video.template.process.VideoProcessor;
import com.dianping.video.template.utils.CompositeUtils;
import com.dianping.video.template.utils.FrameRateTimeUtil;
import com.dianping.video.util.UnifyCodeLog;
import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;
import com.meituan.android.paladin.Paladin;

public class VideoProcessTranscoder implements MediaTranscoder {
    static{
        Paladin.record(1021655459029596757L);
    }
    public CompositeVideoModel videoModel;
    public int canvasWidth;
    public int canvasHeight;
    public int frameRate;
    /**
     * Frame clock in microseconds; it starts at the clip start and grows by one frame step per
     * runPipelines call.
     */
    public long currentPts;
    /**
     * End position in microseconds: for example, clipStartTime 1000 and duration 3000 give
     * currentPts 1,000,000 and durationUs 4,000,000.
     */
    public long durationUs;
    public boolean needProcessAudio;
    public boolean enableNoProcessAudio;
    public VideoProcessor videoProcessor;
    public IVideoEncoder mVideoEncoder;
    public PreviewTextureRenderUnit textureRenderUnit;

    public VideoProcessTranscoder(CompositeVideoModel videoModel) {
        this.videoModel = videoModel;
        canvasHeight = videoModel.templateModel.getCanvasHeight();
        canvasWidth = videoModel.templateModel.getCanvasWidth();
        // The processor's end time is clip start plus duration in the template's own units (4000
        // in the example), not microseconds.
        videoProcessor = new VideoProcessor.VideoProcessorBuilder().setCanvas(canvasWidth, canvasHeight)
                .setDecoderCodecName(videoModel.videoConfigInfo.decoderCodecName)
                .setEndTime(videoModel.templateModel.getDuration() + videoModel.templateModel.getClipStartTime())
                .setEnableSoftDecode(videoModel.videoConfigInfo.enableSoftDecode)
                .setVideoTrackSegments(videoModel.templateModel.getVideoTrackSegments())
                .setEffectTrackSegments(videoModel.templateModel.getEffectTrackSegments())
                .setStickerTrackSegments(videoModel.templateModel.getStickerTrackSegments())
                .setVideoOverlaySegments(videoModel.templateModel.getVideoOverlayTrackSegments())
                .setTextureEffectTrackSegments(videoModel.templateModel.getTextureEffectTrackSegment()).build();
        frameRate = videoModel.videoConfigInfo.frameRate;
        currentPts = videoModel.templateModel.getClipStartTime() * 1000L;
        durationUs = currentPts + videoModel.templateModel.getDuration() * 1000L;

        needProcessAudio = CompositeUtils.needProcessAudio(videoModel.templateModel);
        enableNoProcessAudio = videoModel.audioConfigInfo.enableNoProcessAudio;
        // The encoder is given the pts of the last frame within the window, derived from the same
        // start, end and frame rate as the pipeline.
        long finFramePts = FrameRateTimeUtil.getFinFramePts(currentPts, durationUs, frameRate);

        mVideoEncoder = createVideoEncoder(videoModel.videoConfigInfo, finFramePts);
    }

    private IVideoEncoder createVideoEncoder(VideoConfigInfo videoConfigInfo, long finframePts) {
        // The async encoder is used only when the config asks for it and the device runs API 23
        // (M) or newer; otherwise the synchronous one is used.
        return videoConfigInfo.isEncoderAsync && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                new VideoAsyncEncoder(videoConfigInfo, finframePts) : new VideoEncoder(videoConfigInfo, finframePts);
    }

    @Override
    public void init(QueuedMuxer muxer) {
        mVideoEncoder.initEncoder(muxer);
    }

    @Override
    public void runPipelines() {
        if (isFinished()) {
            return;
        }
        // The processor must be moved to the pts before process(), so the texture matches this
        // frame's time.
        videoProcessor.updatePts(currentPts);
        int textureId = videoProcessor.process();
        handleTexture(textureId);
        // Runs after handleTexture, so the encoder receives the pts of the frame just drawn, not
        // the next one.
        addCurrentPts();
        UnifyCodeLog.i("VideoProcessTranscoder runPipelines", "current pts = " + getCurrentPts() + " : durationUs = " + durationUs);
    }

    private void addCurrentPts() {
        currentPts = FrameRateTimeUtil.getNextFramePts(currentPts, frameRate);
    }

    private void handleTexture(int textureId) {
        doRender(textureId);
        long pts;
        // The frame-clock pts is used whenever audio is processed or the no-process-audio option
        // is off; otherwise the texture's own pts from the processor is kept.
        if (needProcessAudio || !enableNoProcessAudio) {
            pts = currentPts;
        } else {
            pts = videoProcessor.getTexturePts();
        }
        mVideoEncoder.handleVideoEncoder(pts);
    }

    private void doRender(int textureId) {
        // Created on the first frame and reused; release() destroys it and clears the field.
        if (textureRenderUnit == null) {
            textureRenderUnit = new PreviewTextureRenderUnit(canvasWidth, canvasHeight, true);
            if (videoModel.waterMarkInfo != null) {
                textureRenderUnit.setWaterMarkInfo(videoModel.waterMarkInfo);
            }
        }
        textureRenderUnit.render(textureId);
    }

    @Override
    public long getCurrentPts() {
        return currentPts;
    }

    @Override
    public boolean isFinished() {
        // True once the frame clock reaches the end, for example when currentPts equals 4,000,000
        // in the example above.
        return currentPts >= durationUs;
    }

    @Override
    public long finish() {
        return mVideoEncoder.finishVideo();
    }

    @Override
    public void release() {
        videoProcessor.release();
        mVideoEncoder.release();
        if (textureRenderUnit != null) {
            textureRenderUnit.destroy();
            textureRenderUnit = null;
        }
    }

    public MediaFormat getVideoOutputFormat() {
        return mVideoEncoder.getVideoOutputFormat();
    }

    public String getVideoEncoderName() {
        return mVideoEncoder.getVideoEncoderName();
    }
}
