/*
 * Renders a template model into an MP4 file by stepping one shared timestamp, currentPts, frame by
 * frame at 30 fps from the clip start to the clip end. At each step, VideoProcessor produces a GL
 * texture. That texture is drawn onto the H.264 encoder's input surface, and the encoder output is
 * drained into a QueuedMuxer. AudioProcessor output goes to AudioEncoder, which writes into the
 * same muxer. processMedia runs init, runPipelines and finish in that order and always calls
 * release. cancelTask may be called from another thread; it is checked once per frame, and the
 * partial output file is then deleted.
 */
package com.dianping.video.template.process;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.text.TextUtils;

import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.monitor.TaskState;
import com.dianping.video.render.PreviewTextureRenderUnit;
import com.dianping.video.template.constant.TemplateProcessException;
import com.dianping.video.template.encoder.AudioEncoder;
import com.dianping.video.template.model.TemplateModel;
import com.dianping.video.template.model.tracksegment.AudioTrackSegment;
import com.dianping.video.template.utils.FrameRateTimeUtil;
import com.dianping.video.template.utils.TemplateConstant;
import com.dianping.video.util.Log;
import com.dianping.video.util.UnifyCodeLog;
import com.dianping.video.videofilter.transcoder.engine.InputSurface;
import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;
import com.dianping.video.videofilter.transcoder.utils.CodecCIUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class TemplateCompositeProcessor {

    public static final String TAG = "TemplateComposite";

    public String mTargetVideoPath;
    public int canvasWidth;
    public int canvasHeight;
    /**
     * End of the render range, in the same scaled unit as currentPts; the frame loop runs while
     * currentPts is less than or equal to this value, so the end frame is included.
     */
    public long durationUs;
    public MediaFormat mVideoOutputFormat;
    public QueuedMuxer mMuxer;
    public InputSurface mEncoderInputSurfaceWrapper; // encoder surface
    public MediaFormat mActualVideoOutputFormat;
    public MediaCodec mVideoEncoder;
    public MediaCodec.BufferInfo mVideoBufferInfo = new MediaCodec.BufferInfo();
    /**
     * Indexed by the buffer index that dequeueOutputBuffer returns, and refetched whenever the
     * codec reports INFO_OUTPUT_BUFFERS_CHANGED.
     */
    public ByteBuffer[] mVideoEncoderOutputBuffers;
    /**
     * Timestamp of the frame about to be rendered; it starts at the clip start and is advanced
     * once per loop iteration.
     */
    public long currentPts = 0;

    public VideoProcessor videoProcessor;
    public AudioProcessor audioProcessor;
    public AudioEncoder audioEncoder;
    public MediaMuxer mediaMuxer;
    public PreviewTextureRenderUnit previewTextureRenderUnit;

    public TemplateModel templateModel;

    public Bitmap markBitmap;
    public String markName;
    /**
     * Volatile so that a cancelTask call on another thread is seen by the render loop, which
     * checks it before each frame.
     */
    public volatile boolean isCancel;
    public ProgressCallback mProgressCallback;
    public interface ProgressCallback{
        void onProgress(double progress);
    }

    public TemplateCompositeProcessor(String targetVideoPath, TemplateModel templateModel) {
        mTargetVideoPath = targetVideoPath;
        this.templateModel = templateModel;
        canvasWidth = templateModel.getCanvasWidth();
        canvasHeight = templateModel.getCanvasHeight();
        videoProcessor = new VideoProcessor.VideoProcessorBuilder()
                .setCanvas(canvasWidth, canvasHeight)
                .setEndTime(templateModel.getDuration() + templateModel.getClipStartTime())
                .setVideoTrackSegments(templateModel.getVideoTrackSegments())
                .setEffectTrackSegments(templateModel.getEffectTrackSegments())
                .setStickerTrackSegments(templateModel.getStickerTrackSegments())
                .setVideoOverlaySegments(templateModel.getVideoOverlayTrackSegments())
                .setTextureEffectTrackSegments(templateModel.getTextureEffectTrackSegment()).build();
        audioProcessor = new AudioProcessor(templateModel.getAudioTrackSegments(),
                templateModel.getAudioOverlayTrackSegments());
        // Takes the path of the first audio track segment, so the model must hold at least one
        // audio segment or get(0) throws.
        audioEncoder = new AudioEncoder(templateModel.getAudioTrackSegments().get(0).getPath());
        // Scales the model times by 1000. For example, a clip start of 2000 and a duration of 5000
        // give currentPts = 2,000,000 and durationUs = 7,000,000.
        currentPts = templateModel.getClipStartTime() * 1000;
        durationUs = currentPts + templateModel.getDuration() * 1000;
    }

    /**
     * Must be called before processMedia, because the watermark is read only when the render unit
     * is first created.
     */
    public void setWaterBitmap(Bitmap markBitmap, String markName) {
        this.markBitmap = markBitmap;
        this.markName = markName;
    }

    public void setProgressCallback(ProgressCallback progressCallback){
        mProgressCallback = progressCallback;
    }

    private void init() {
        try {
            mediaMuxer = new MediaMuxer(mTargetVideoPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            mMuxer = new QueuedMuxer(mediaMuxer, new QueuedMuxer.Listener() {
                @Override
                public void onDetermineOutputFormat() {
                }
            });
            // The muxer is created before the encoders because audioEncoder.init receives it and
            // both tracks write through it.
            mMuxer.setVideoAndAudio(true, true);
            initFormat();
            initEncoder();
            audioEncoder.init(mMuxer);
        } catch (IOException e) {
            e.printStackTrace();
            // Only an IOException from creating the muxer or the encoders is turned into this
            // error; configure failures are reported with their own code in initEncoder.
            throw new TemplateProcessException(-20020, e);
        }
    }

    private void initFormat() {
        mVideoOutputFormat = MediaFormat.createVideoFormat("video/avc", canvasWidth, canvasHeight);
        int frameRate = 30;
        // Bit rate is width × height × frame rate × 0.15. For a 720x1280 canvas that is 921600 ×
        // 30 × 0.15 = 4,147,200 bits per second.
        mVideoOutputFormat.setInteger(MediaFormat.KEY_BIT_RATE, (int) (canvasWidth * canvasHeight * frameRate * 0.15));
        // COLOR_FormatSurface
        mVideoOutputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, 2130708361);
        mVideoOutputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        // Requests a key frame every second.
        mVideoOutputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
    }

    private void initEncoder() {
        // Stays empty if createEncoderByType fails. In that case mVideoEncoder is null, configure
        // throws, and the fallback loop below is used without skipping any name.
        String encodecName = "";
        try {
            mVideoEncoder = MediaCodec.createEncoderByType(mVideoOutputFormat.getString(MediaFormat.KEY_MIME));
            encodecName = mVideoEncoder.getName();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            mVideoEncoder.configure(mVideoOutputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (Exception e) {
            // fall back to another encoder supporting the same mime type
            boolean configured = false;
            for (String name : CodecCIUtils.getSupportedCodecsbyMimeType(mVideoOutputFormat.getString(MediaFormat.KEY_MIME), true)) {
                // Skips the encoder that has just failed to configure.
                if (name.equals(encodecName)) {
                    continue;
                }
                if (mVideoEncoder != null) {
                    // Frees the previous encoder before another one is created, so only one codec
                    // instance is held at a time.
                    mVideoEncoder.release();
                }
                try {
                    mVideoEncoder = MediaCodec.createByCodecName(name);
                    mVideoEncoder.configure(mVideoOutputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                    configured = true;
                    break;
                } catch (Exception e1) {
                    e1.printStackTrace();
                    // If the first alternative encoder fails, the method throws straight away
                    // rather than trying the remaining names.
                    throw new TemplateProcessException(-20013, e1);
                }
            }
            // Reached when the list held no encoder other than the one that already failed.
            if (!configured) {
                throw new TemplateProcessException(-20013, e);
            }
        }
        // The input surface has to be created after configure and before start; making it current
        // gives the render unit's GL drawing this surface as its target.
        mEncoderInputSurfaceWrapper = new InputSurface(mVideoEncoder.createInputSurface());
        mEncoderInputSurfaceWrapper.makeCurrent();
        mVideoEncoder.start();
        mVideoEncoderOutputBuffers = mVideoEncoder.getOutputBuffers();
    }

    /**
     * 开始拼接
     *
     * @return 任务状态
     */
    public TaskState processMedia() {
        try {
            init();
            runPipelines();
            finish();
        } catch (TemplateProcessException e) {
            // Only TemplateProcessException is turned into a TaskState here; any other exception
            // still propagates, after release has run in the finally block.
            UnifyCodeLog.e("TCPProcessError"+e.getErrorCode(), e.toString());
            return e.toTaskState();
        } finally {
            try {
                release();
            } catch (Exception e) {
                e.printStackTrace();
                UnifyCodeLog.e("TCPReleaseError", "error message = "+e.getMessage());
            }
        }
        // A cancelled run returns before finish is called, so the muxer may never be finalised;
        // the partial file is therefore deleted.
        if (isCancel) {
            deleteFile();
            return new TaskState(-20003, "合成取消");
        } else {
            return TaskState.VIDEO_PROCESS_SUCESS;
        }
    }

    //主动取消合成任务
    public void cancelTask() {
        isCancel = true;
    }

    private void runPipelines() {
        //Seek to the start of trim area if using trim
        audioProcessor.seekTo(currentPts);
        while (currentPts <= durationUs) {
            CodeLogProxy.getInstance().i(TemplateCompositeProcessor.class, "runPipelines", "currentPts = " + currentPts + " : audioPts = " + audioEncoder.getAudioPts());
            if (isCancel){  //主动取消
                return;
            }
            videoProcessor.updatePts(currentPts);
            int currentTextureId = videoProcessor.process();
            handleTexture(currentTextureId);
            // Audio is encoded only while it is behind the end time, so the audio track does not
            // run far past the video inside this loop.
            if (audioEncoder.getAudioPts() < durationUs) {
                audioEncoder.handleAudioData(audioProcessor.process());
            }
            addCurrentPts();
            if (mProgressCallback != null){
                double startUs = templateModel.getClipStartTime() * 1000;
                // Fraction of the range already rendered, scaled by 0.99 so that the value 1 is
                // sent only after the audio tail below has been drained.
                double progress = (currentPts - startUs) / (durationUs - startUs);
                mProgressCallback.onProgress(progress * 0.99);
            }
        }
        // Drains any audio still short of the end time after the last video frame. When this ends,
        // audio has reached or passed durationUs.
        while (audioEncoder.getAudioPts() <= durationUs) {
            CodeLogProxy.getInstance().i(TemplateCompositeProcessor.class, "runPipelines", "run audio : audioPts = " +audioEncoder.getAudioPts());
            audioEncoder.handleAudioData(audioProcessor.process());
        }
        if (mProgressCallback != null){
            mProgressCallback.onProgress(1);
        }
    }

    private void finish() {
        // After a cancel, end-of-stream is not signalled, so neither encoder is finalised.
        if (isCancel){
            return;
        }
        audioEncoder.finishAudio();
        finishVideo();
    }

    private void handleTexture(int currentTextureId) {
        //调用render进行video帧的渲染
        doRender(currentTextureId);
        // The timestamp is multiplied by 1000 once more before it is set on the surface frame. The
        // encoder reads this frame time as the sample's presentation time.
        mEncoderInputSurfaceWrapper.setPresentationTime(currentPts * 1000);
        mEncoderInputSurfaceWrapper.swapBuffers();
        // Pulls at most one encoded buffer per frame and waits up to 10000 µs, so output may lag a
        // few frames behind input until finishVideo.
        drainVideoEncoder(10000L);
    }

    private void finishVideo() {
        mVideoEncoder.signalEndOfInputStream();
        // Clears state left over from the last dequeue so the end-of-stream loop starts from fresh
        // flags.
        mVideoBufferInfo.size = 0;
        mVideoBufferInfo.flags = 0;
        while ((mVideoBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0) {
            // Blocks with no timeout until the encoder returns the buffer flagged end-of-stream.
            drainVideoEncoder(-1);
        }
    }

    private void release() {
        audioProcessor.release();
        videoProcessor.release();
        try {
            // stop throws IllegalStateException when the muxer was never started, for example
            // after a cancel or an early failure. It is caught so the rest of the resources are
            // still released.
            mediaMuxer.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (mVideoEncoder != null) {
            mVideoEncoder.release();
        }
        mediaMuxer.release();
        audioEncoder.release();
        if (mEncoderInputSurfaceWrapper != null) {
            mEncoderInputSurfaceWrapper.release();
        }
        if (previewTextureRenderUnit != null) {
            previewTextureRenderUnit.destroy();
            previewTextureRenderUnit = null;
        }
    }

    private void drainVideoEncoder(final long timeoutUs) {
        // Handles one dequeue result per call. A try-again result leaves mVideoBufferInfo
        // unchanged, so its flags still hold the values from the previous buffer.
        int result = mVideoEncoder.dequeueOutputBuffer(mVideoBufferInfo, timeoutUs);

        switch (result) {
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                Log.i(TAG, "drainEncoder try again");
                break;
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                mVideoEncoderOutputBuffers = mVideoEncoder.getOutputBuffers();
                Log.i(TAG, "drainEncoder change");
                break;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                break;
            default:
                if (mActualVideoOutputFormat == null) {
                    // The track format is taken from the first real output buffer and registered
                    // with the QueuedMuxer only once.
                    mActualVideoOutputFormat = mVideoEncoder.getOutputFormat(result);
                    mMuxer.setOutputFormat(QueuedMuxer.SampleType.VIDEO, mActualVideoOutputFormat);
                }

                if ((mVideoBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    // Sets the size and offset of the end-of-stream buffer to zero, so no payload
                    // is written but the flag still reaches the muxer.
                    mVideoBufferInfo.set(0, 0, 0, mVideoBufferInfo.flags);
                }

                if ((mVideoBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // The codec config data was pulled out and fed to the muxer when we got
                    // the INFO_OUTPUT_FORMAT_CHANGED status. Ignore it.
                    mVideoEncoder.releaseOutputBuffer(result, false);
                    Log.i(TAG, "drainEncoder BUFFER_FLAG_CODEC_CONFIG : " + currentPts);
                } else {
                    mMuxer.writeSampleData(QueuedMuxer.SampleType.VIDEO, mVideoEncoderOutputBuffers[result], mVideoBufferInfo);
                    mVideoEncoder.releaseOutputBuffer(result, false);
                }
                break;
        }
    }

    private void addCurrentPts() {
        // Advances by one frame at 30 fps, which matches the frame rate configured in initFormat.
        currentPts = FrameRateTimeUtil.getNextFramePts(currentPts, 30);
    }

    private void doRender(int currentTextureId) {
        // The render unit is created on the first frame, after initEncoder has made the encoder
        // surface current. A watermark is attached only when both a bitmap and a non-empty name
        // were set.
        if (previewTextureRenderUnit == null) {
            previewTextureRenderUnit = new PreviewTextureRenderUnit(canvasWidth, canvasHeight, true);
            if (markBitmap != null && !TextUtils.isEmpty(markName)) {
                previewTextureRenderUnit.setWaterMarkInfo(TemplateConstant.createWaterMark(markBitmap, markName, canvasWidth, canvasHeight));
            }
        }
        previewTextureRenderUnit.render(currentTextureId);
    }

    private void deleteFile() {
        File file = new File(mTargetVideoPath);
        // The boolean result is ignored, so a file that cannot be deleted is left without any
        // error.
        file.delete();
    }
}
