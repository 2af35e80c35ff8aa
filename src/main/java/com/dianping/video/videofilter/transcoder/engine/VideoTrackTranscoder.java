/*
 * Transcodes one video track by moving samples from a MediaExtractor into a decoder, rendering
 * each decoded frame through GL filters onto the encoder's input surface, and handing encoded
 * samples to a QueuedMuxer. setConfig must run before setup, because setup, the drains and the
 * filter code all read the TranscodeVideoModel. setup selects the track and builds the encoder
 * (HEVC first if asked, then AVC, trying other codecs when configure fails) and then the
 * surface-fed decoder. Each stepPipeline call polls the encoder, then the decoder, then the
 * extractor without blocking. End of stream passes from the extractor to the decoder to the
 * encoder. The shared timestamp fields decide when feeding stops and which encoded frames are
 * written.
 */
package com.dianping.video.videofilter.transcoder.engine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Bundle;
import android.text.TextUtils;

import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.model.SectionFilterData;
import com.dianping.video.model.TranscodeVideoModel;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.videofilter.gpuimage.GPUImageClipFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageSeventiesFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageSoulEscapeFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageTrembleFilter;
import com.dianping.video.videofilter.gpuimage.OpenGlUtils;
import com.dianping.video.videofilter.transcoder.utils.CodecCIUtils;
import com.meituan.android.paladin.Paladin;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/*
 * Transcodes the video track from a {@link MediaExtractor} using
 * {@link MediaCodec}.
 */
public class VideoTrackTranscoder implements TrackTranscoder {

    static {
        Paladin.record(3995815653752738239L);
    }

    /**
     * Return codes of the three drain methods. NONE means the stage could do nothing now.
     * SHOULD_RETRY_IMMEDIATELY follows a format or buffer change and asks for another poll at
     * once. CONSUMED means one buffer was processed.
     */
    public static final int DRAIN_STATE_NONE = 0;
    public static final int DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY = 1;
    public static final int DRAIN_STATE_CONSUMED = 2;
    public static final String TAG = "VideoTrackTranscoder";

    public final MediaExtractor mExtractor;
    public final QueuedMuxer mMuxer;
    /**
     * Reused by both drainDecoder and drainEncoder, and each dequeue overwrites it, so its values
     * hold only within the drain call that filled it.
     */
    public final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
    /**
     * Index of the video track in the extractor. When the extractor's current sample belongs to
     * another track, drainExtractor returns without reading it.
     */
    public final int mTrackIndex;
    /**
     * Requested encoder format. setup overwrites its MIME type with HEVC or AVC before each
     * encoder attempt.
     */
    public final MediaFormat mOutputFormat;
    public MediaCodec mDecoder;
    public MediaCodec mEncoder;
    /**
     * Encoder output format, set once from the encoder and forwarded to the muxer. A second
     * INFO_OUTPUT_FORMAT_CHANGED makes drainEncoder throw.
     */
    public MediaFormat mActualOutputFormat;
    public OutputSurface mDecoderOutputSurfaceWrapper;
    public InputSurface mEncoderInputSurfaceWrapper;

    /**
     * Legacy buffer arrays indexed by the buffer ids that dequeue returns. The encoder array is
     * refreshed on INFO_OUTPUT_BUFFERS_CHANGED.
     */
    public ByteBuffer[] mDecoderInputBuffers;
    public ByteBuffer[] mEncoderOutputBuffers;

    /**
     * End-of-stream flags, set in order: extractor, then decoder, then encoder. isFinished reports
     * only the encoder flag.
     */
    public boolean mIsExtractorEOS;
    public boolean mIsDecoderEOS;
    public boolean mIsEncoderEOS;
    /**
     * Tell release whether stop() is needed before release().
     */
    public boolean mDecoderStarted;
    public boolean mEncoderStarted;
    /**
     * Presentation time of the last encoder output that was not dropped. It includes non-sync
     * frames that exact clipping leaves unwritten.
     */
    public long mWrittenPresentationTimeUs;

    /**
     * Sync time chosen by seekTo. In exact-clip mode, encoded output at or before this time is
     * discarded.
     */
    public long mStartUs;
    /**
     * Length of output to produce, in microseconds. drainExtractor ends input once written time
     * minus first time reaches it.
     */
    public long mTranscodeDuration;
    /**
     * Set by seekTo, then replaced by the first encoded sample's time the first time drainEncoder
     * passes it through.
     */
    public long mVideoFirstTimeStamp;
    /**
     * Time of the first sample after track selection. It is subtracted from every timestamp queued
     * to the decoder.
     */
    public long mOffsetTime;

    public boolean mVideoFirstTimeStampInited;

    public TranscodeVideoModel videoModel;
    public boolean mMuxerStarted;
    /**
     * Time ranges with effect filters, taken from the model. mCurSectionFilterData is the range
     * currently active, or null.
     */
    public ArrayList<SectionFilterData> mSectionFilterDatas;
    public SectionFilterData mCurSectionFilterData;
    public GPUImageFilter mCurrentFilter;
    public GPUImageFilter mFlipFilter;
    public GPUImageClipFilter mClipFilter;
    /**
     * True once the current section's filters have been added to the output surface. It is cleared
     * when the section ends.
     */
    public boolean mFilterDataInitialized;
    /**
     * Time of the last sync frame seen from the encoder, used to space out requested I-frames.
     */
    public long mLastIFrameTs;
    /**
     * Keeps readDataFromGpuAsCover from writing a cover more than once.
     */
    public boolean mSavedCover;
    /**
     * One of the REQUEST_IFRAME_STATE_* values. WAITING stops a sync-frame request from being sent
     * again until a sync frame comes out.
     */
    public int mRequestIFrameState;
    /**
     * Set once exact clipping sees output past mStartUs. After that, earlier-timed outputs are no
     * longer dropped by the start check.
     */
    public boolean beginMuxer;
    /**
     * Exists only when needCollectVideoInfo is set. It gets one letter per extracted sample: K for
     * a sync sample, B otherwise.
     */
    public StringBuilder mVideoFrameInfos;

    public static final int REQUEST_IFRAME_STATE_NONE = 0;
    public static final int REQUEST_IFRAME_STATE_WAITING = 1;
    public static final int REQUEST_IFRAME_STATE_CONSUMED = 2;

    /*
     * The MediaFormat which defines the output video,MediaFormat of MediaCodec,like width/height,color,bitRate.
     * The muxer to attach the tracks and samples to
     */
    public VideoTrackTranscoder(MediaExtractor extractor, int trackIndex,
            MediaFormat outputFormat, QueuedMuxer muxer) {
        // Leaves videoModel unset, so setConfig has to be called before setup or any pipeline
        // step.
        mExtractor = extractor;
        mTrackIndex = trackIndex;
        mOutputFormat = outputFormat;
        mMuxer = muxer;
        mFilterDataInitialized = false;
        mCurrentFilter = null;
        mFlipFilter = null;
        mClipFilter = null;
    }

    /**
     * Returns true once mEncoder is configured, or throws. It tries the encoder named in the model
     * first, else the platform default for the MIME type. It tries a high-profile format if
     * requested, then mOutputFormat, then every other encoder that supports the MIME type.
     * IOException from codec creation becomes IllegalStateException.
     */
    private boolean createEncoderByFormat() {
        try {
            if (!TextUtils.isEmpty(videoModel.videoEncoderName)) {
                try {
                    // An unknown codec name throws IllegalArgumentException. That is logged and
                    // leaves mEncoder unset, so the default by type is created below.
                    mEncoder = MediaCodec.createByCodecName(videoModel.videoEncoderName);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    CodeLogProxy.getInstance().i(VideoTrackTranscoder.class, TAG, CommonUtil.throwable2string(e));
                }
            }

            if (mEncoder == null) {
                mEncoder = MediaCodec.createEncoderByType(mOutputFormat.getString(MediaFormat.KEY_MIME));
            }

            CodeLogProxy.getInstance().i(VideoTrackTranscoder.class, "createEncoderByFormat", "encoder name = " + mEncoder.getName());
            boolean configureFirst = false;
            String encoderName = mEncoder.getName();
            MediaFormat outputFormat;
            // The high-profile format is built fresh, copying size, color format, frame rate and
            // I-frame interval. A bitrate is set only when the profile is supported and the ratio
            // is non-zero.
            if (videoModel.isEncoderProfileHigh) {
                try {
                    outputFormat = MediaFormat.createVideoFormat(
                            mOutputFormat.getString(MediaFormat.KEY_MIME),
                            mOutputFormat.getInteger(MediaFormat.KEY_WIDTH),
                            mOutputFormat.getInteger(MediaFormat.KEY_HEIGHT));
                    outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                            mOutputFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT));
                    outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE,
                            mOutputFormat.getInteger(MediaFormat.KEY_FRAME_RATE));
                    outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL,
                            mOutputFormat.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL));
                    // AVC aims for High profile and HEVC for Main. isSupportHigh records whether
                    // the encoder lists that profile.
                    int profileIndex = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
                    if (MediaFormat.MIMETYPE_VIDEO_HEVC.equals(mOutputFormat.getString(MediaFormat.KEY_MIME))) {
                        profileIndex = MediaCodecInfo.CodecProfileLevel.HEVCProfileMain;
                    }
                    boolean isSupportHigh = false;

                    MediaCodecInfo.CodecProfileLevel[] codecProfileLevels = mEncoder.getCodecInfo().getCapabilitiesForType(mOutputFormat.getString(MediaFormat.KEY_MIME)).profileLevels;
                    for (MediaCodecInfo.CodecProfileLevel codecProfileLevel : codecProfileLevels) {
                        if (codecProfileLevel != null && codecProfileLevel.profile == profileIndex) {
                            isSupportHigh = true;
                            break;
                        }
                    }

                    if (isSupportHigh) {
                        // Picks the largest level constant listed for the chosen profile, so the
                        // encoder is configured at the highest level it reports.
                        int maxLevel = Integer.MIN_VALUE;
                        for (MediaCodecInfo.CodecProfileLevel codecProfileLevel : codecProfileLevels) {
                            if (codecProfileLevel != null && codecProfileLevel.profile == profileIndex) {
                                maxLevel = Math.max(maxLevel, codecProfileLevel.level);
                            }
                        }

                        outputFormat.setInteger(MediaFormat.KEY_PROFILE, profileIndex);
                        outputFormat.setInteger(MediaFormat.KEY_LEVEL, maxLevel);

                        // Scales the requested bitrate. For example, 4,000,000 with a ratio of 0.8
                        // becomes 3,200,000.
                        if (videoModel.highProfileBitrateRatio != 0) {
                            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE,
                                    (int) (mOutputFormat.getInteger(MediaFormat.KEY_BIT_RATE) * videoModel.highProfileBitrateRatio));
                        }
                    }
                    mEncoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                    configureFirst = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!configureFirst) {
                try {
                    mEncoder.configure(mOutputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                    configureFirst = true;
                } catch (Exception e) {
                    // Walks every encoder that supports the MIME type except the one that just
                    // failed. It releases the current codec before creating the next and stops at
                    // the first that configures.
                    List<String> encoders = CodecCIUtils.getSupportedCodecsbyMimeType(
                            mOutputFormat.getString(MediaFormat.KEY_MIME), true);
                    StringBuilder sb = new StringBuilder();
                    boolean success = false;
                    for (String encoder : encoders) {
                        if (encoder.equals(encoderName)) {
                            continue;
                        }
                        if (mEncoder != null) {
                            mEncoder.release();
                        }
                        try {
                            mEncoder = MediaCodec.createByCodecName(encoder);
                            mEncoder.configure(mOutputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                            success = true;
                            configureFirst = true;
                            break;
                        } catch (Exception excpetion) {
                            excpetion.printStackTrace();
                        }
                    }

                    if (!success) {
                        CodeLogProxy.getInstance().i(VideoTrackTranscoder.class, "createEncoderByFormat", "all encoder codecs configure failed ");
                        // No alternative worked, so the original configure exception propagates to
                        // setup.
                        throw e;
                    } else {
                        // Logs the candidate list and the encoder that finally configured.
                        for (String encoder : encoders) {
                            sb.append(encoder).append("\r\n");
                        }
                        sb.append("default codec configure failed, but codec = ")
                                .append(mEncoder.getName())
                                .append(" configure successfully");

                        CodeLogProxy.getInstance().i(VideoTrackTranscoder.class, "createEncoderByFormat", sb.toString());
                    }
                }
            }
            return configureFirst;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void setup() {
        // 选择视频轨道
        mExtractor.selectTrack(mTrackIndex);
        // getSampleTime returns -1 when no sample is available, so the offset is clamped to 0.
        mOffsetTime = Math.max(mExtractor.getSampleTime(), 0);

        if (mOffsetTime != 0) {
            CodeLogProxy.getInstance().e(VideoTrackTranscoder.class, "pts error", "mOffsetTime = " + mOffsetTime);
        }

        // 编码器 相关
        boolean success = false;
        // The HEVC attempt writes its MIME into the shared mOutputFormat. On any exception the
        // encoder is released and nulled so the AVC attempt starts from scratch.
        if (videoModel.isEncoderByHevc) {
            mOutputFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_HEVC);
            try {
                success = createEncoderByFormat();
            } catch (Exception e) {
                e.printStackTrace();
                CodeLogProxy.getInstance().i(VideoTrackTranscoder.class, TAG, CommonUtil.throwable2string(e));
                if (mEncoder != null) {
                    mEncoder.release();
                    mEncoder = null;
                }
            }
        }

        // Exceptions from the AVC attempt are not caught here and end setup.
        if (!success) {
            mOutputFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
            success = createEncoderByFormat();

        }

        if (!success) {
            throw new RuntimeException("all encoder codecs configure failed ");
        }
        // 创建且初始化 input surface 并关联 codec 和 gl 环境
        mEncoderInputSurfaceWrapper = new InputSurface(mEncoder.createInputSurface());
        mEncoderInputSurfaceWrapper.makeCurrent();
        // 编码器开始工作
        mEncoder.start();
        mEncoderStarted = true;

        // 从编码器中获取输出缓冲区的引用
        mEncoderOutputBuffers = mEncoder.getOutputBuffers();

        // 解码器 相关
        // 配置 解码器和surface，创建和初始化 output surface 并关联 codec 和 gl 环境
        // 根据extractor文件格式来设置参数
        MediaFormat inputFormat = mExtractor.getTrackFormat(mTrackIndex);

        if (inputFormat.containsKey(MediaFormat.KEY_ROTATION)) {
            // 重置旋转角度
            inputFormat.setInteger(MediaFormat.KEY_ROTATION, 0);
        }

        // Output size is written into the model before OutputSurface is built from it.
        // readDataFromGpuAsCover also reads these values.
        videoModel.outputVideoWidth = mOutputFormat.getInteger(MediaFormat.KEY_WIDTH);
        videoModel.outputVideoHeight = mOutputFormat.getInteger(MediaFormat.KEY_HEIGHT);

        mDecoderOutputSurfaceWrapper = new OutputSurface(videoModel);
        String decoderName = null;
        try {
            // 配置解码器
            if (!TextUtils.isEmpty(videoModel.videoDecoderName)) {
                try {
                    mDecoder = MediaCodec.createByCodecName(videoModel.videoDecoderName);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    CodeLogProxy.getInstance().i(VideoTrackTranscoder.class, TAG, CommonUtil.throwable2string(e));
                }
            }

            // Same lookup order as the encoder: the model's decoder name, else the platform
            // default for the track's MIME type.
            if (mDecoder == null) {
                mDecoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
            }

            decoderName = mDecoder.getName();
            CodeLogProxy.getInstance().i(VideoTrackTranscoder.class, "setup", "decoder name = " + mDecoder.getName());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }

        try {
            // Decoded frames go to the OutputSurface's Surface instead of to buffers. If configure
            // fails, the other decoders for the MIME type are tried the same way the encoder
            // fallback works.
            mDecoder.configure(inputFormat, mDecoderOutputSurfaceWrapper.getSurface(), null, 0);
        } catch (Exception e) {
            List<String> decoders = CodecCIUtils.getSupportedCodecsbyMimeType(
                    inputFormat.getString(MediaFormat.KEY_MIME), false);
            StringBuilder sb = new StringBuilder();
            boolean decoderConfigured = false;
            for (String decoder : decoders) {
                if (decoder.equals(decoderName)) {
                    continue;
                }
                if (mDecoder != null) {
                    mDecoder.release();
                }
                try {
                    mDecoder = MediaCodec.createByCodecName(decoder);
                    mDecoder.configure(inputFormat, mDecoderOutputSurfaceWrapper.getSurface(), null, 0);
                    decoderConfigured = true;
                    break;
                } catch (Exception excpetion) {
                    excpetion.printStackTrace();
                }
            }

            if (!decoderConfigured) {
                CodeLogProxy.getInstance().i(VideoTrackTranscoder.class, "setup", "all decoder codecs configure failed ");
                throw e;
            } else {
                for (String decoder : decoders) {
                    sb.append(decoder).append("\r\n");
                }
                sb.append("default codec configure failed, but codec = ")
                        .append(mDecoder.getName())
                        .append(" configure successfully");

                CodeLogProxy.getInstance().i(VideoTrackTranscoder.class, "setup", sb.toString());
            }
        }

        mDecoder.start();
        mDecoderStarted = true;

        // 从解码器输入中获取引用
        mDecoderInputBuffers = mDecoder.getInputBuffers();

        // Until beginMuxer becomes true, exact clipping drops encoded frames at or before
        // mStartUs.
        beginMuxer = false;
    }


    @Override
    public void setConfig(TranscodeVideoModel videoModel) {
        // Must run before setup. The size log dereferences sectionFilterDatas, so the model's list
        // has to be non-null here.
        this.videoModel = videoModel;
        mSectionFilterDatas = videoModel.sectionFilterDatas;

        if (videoModel.needCollectVideoInfo) {
            mVideoFrameInfos = new StringBuilder();
        }

        CodeLogProxy.getInstance().print(TAG, " size=" + mSectionFilterDatas.size());
    }

    @Override
    public MediaFormat getDeterminedFormat() {
        return mActualOutputFormat;
    }

    @Override
    public void seekTo(long us) {
        // Seeks to the sync sample at or before us, reads its actual time and seeks again to that
        // time. All three timing fields then start there. For example, with us = 3,500,000 and a
        // sync sample at 3,000,000, each field becomes 3,000,000.
        mExtractor.seekTo(us, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        long syncTimeStampUs = mExtractor.getSampleTime();
        mExtractor.seekTo(syncTimeStampUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        mWrittenPresentationTimeUs = syncTimeStampUs;
        mVideoFirstTimeStamp = syncTimeStampUs;
        mStartUs = syncTimeStampUs;
        beginMuxer = false;
        CodeLogProxy.getInstance().i(VideoTrackTranscoder.class, TAG, "seek to us = " + us);
    }

    @Override
    public void transcodeDuration(long duration) {
        mTranscodeDuration = duration;
        CodeLogProxy.getInstance().i(VideoTrackTranscoder.class, TAG, "transcodeDuration = " + duration);
    }


    @Override
    public boolean stepPipeline() {
        // Never blocks, since every drain uses a zero timeout. Returns true if any stage made
        // progress, and the caller is expected to keep calling.
        boolean stepped = false;
        int status = DRAIN_STATE_NONE;
        // The encoder is drained first to free its buffers. The loop runs until it has nothing
        // more to give.
        while (drainEncoder(0) != DRAIN_STATE_NONE) {
            stepped = true;
        }
        // Loops only on SHOULD_RETRY_IMMEDIATELY, so at most one decoded frame is rendered per
        // step.
        do {
            status = drainDecoder(0);
            if (status != DRAIN_STATE_NONE) {
                stepped = true;
            }
        } while (status == DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY);
        // Feeds samples until the decoder has no free input buffer, the track changes, or input
        // has ended.
        while (drainExtractor(0) != DRAIN_STATE_NONE) {
            stepped = true;
        }

        return stepped;
    }

    @Override
    public void release() {
        // Surfaces are released before the codecs. Each codec is stopped only if its start() was
        // reached.
        if (mDecoderOutputSurfaceWrapper != null) {
            mDecoderOutputSurfaceWrapper.release();
            mDecoderOutputSurfaceWrapper = null;
        }

        if (mEncoderInputSurfaceWrapper != null) {
            mEncoderInputSurfaceWrapper.release();
            mEncoderInputSurfaceWrapper = null;
        }

        if (mDecoder != null) {
            if (mDecoderStarted) {
                mDecoder.stop();
            }
            mDecoder.release();
            mDecoder = null;
        }

        if (mEncoder != null) {
            if (mEncoderStarted) {
                mEncoder.stop();
            }
            mEncoder.release();
            mEncoder = null;
        }
    }

    @Override
    public long getWrittenPresentationTimeUs() {
        return mWrittenPresentationTimeUs;
    }

    @Override
    public boolean isFinished() {
        // Finished only once the encoder has emitted its end-of-stream buffer.
        return mIsEncoderEOS;
    }

    @Override
    public void focusFinish() {

    }

    private int drainExtractor(long timeoutUs) {
        // 提取完毕且输入数据完全喂给解码器
        if (mIsExtractorEOS) {
            return DRAIN_STATE_NONE;
        }
        //判断是否是视频帧
        int trackIndex = mExtractor.getSampleTrackIndex();
        // A sample from another track is left unread. A negative index means the extractor has run
        // out and is handled below.
        if (trackIndex >= 0 && trackIndex != mTrackIndex) {
            return DRAIN_STATE_NONE;
        }

        // 提取输入数据中
        // 获取输入 buffer
        int result = mDecoder.dequeueInputBuffer(timeoutUs);
        // No free decoder input buffer: try again on a later step.
        if (result < 0) return DRAIN_STATE_NONE;

        // Input ends when the extractor is exhausted or enough output has been encoded. For
        // example, with first time 0, written time 10,033,000 and duration 10,000,000,
        // end-of-stream is queued. Frames already inside the codecs are still encoded.
        if (trackIndex < 0 || (mTranscodeDuration <= (mWrittenPresentationTimeUs - mVideoFirstTimeStamp))) {
            if (trackIndex < 0) {
                CodeLogProxy.getInstance().i(VideoTrackTranscoder.class, TAG, "trackIndex < 0 , end of extract ");
            } else {
                CodeLogProxy.getInstance().i(VideoTrackTranscoder.class, TAG, "end of clip video");
            }

            CodeLogProxy.getInstance().i(VideoTrackTranscoder.class, TAG, "drainExtractor ; mTranscodeDuration = "
                    + mTranscodeDuration + " ; mWrittenPresentationTimeUs = "
                    + mWrittenPresentationTimeUs + " ; mVideoFirstTimeStamp = " + mVideoFirstTimeStamp);
            // 向解码器送入结束标记
            mIsExtractorEOS = true;
            // End of stream is signalled with an empty buffer. After this, drainExtractor returns
            // immediately.
            mDecoder.queueInputBuffer(result, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            return DRAIN_STATE_NONE;
        }

        //将需要解码的 frame 内容读到 buffer 中，并返回读取的大小
        int sampleSize = mExtractor.readSampleData(mDecoderInputBuffers[result], 0);
        // false等同于0   true等同于1
        boolean isKeyFrame = (mExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;

        if (videoModel.needCollectVideoInfo) {
            if (isKeyFrame) {
                mVideoFrameInfos.append("K");
            } else {
                mVideoFrameInfos.append("B");
            }
        }

        // Timestamps are shifted by mOffsetTime. A sample at 1,033,333 with an offset of 33,333 is
        // queued at 1,000,000.
        mDecoder.queueInputBuffer(result, 0, sampleSize, mExtractor.getSampleTime() - mOffsetTime, isKeyFrame ? MediaCodec.BUFFER_FLAG_SYNC_FRAME : 0);
        // The extractor moves on only after the sample has been queued, so a sample that finds no
        // free buffer is retried, not lost.
        mExtractor.advance();

        return DRAIN_STATE_CONSUMED;
    }


    private int drainDecoder(long timeoutUs) {
        if (mIsDecoderEOS) {
            return DRAIN_STATE_NONE;
        }

        // 获取解码数据
        int result = mDecoder.dequeueOutputBuffer(mBufferInfo, timeoutUs);
        // With surface output, format and buffer changes need no handling beyond polling again.
        switch (result) {
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                return DRAIN_STATE_NONE;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                return DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY;
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                return DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY;
        }

        //解码数据结束
        if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            mEncoder.signalEndOfInputStream();
            mIsDecoderEOS = true;
            mBufferInfo.size = 0;
            CodeLogProxy.getInstance().print(TAG, "video track decode end");
            if (videoModel.needCollectVideoInfo) {
                videoModel.videoInfos.put("videoFrameInfos", mVideoFrameInfos.toString());
            }
        }

        // Releasing with render true sends the frame to the OutputSurface. This has to happen
        // before awaitNewImage, which waits for that frame to arrive.
        boolean doRender = (mBufferInfo.size > 0);
        //一些视频编解码器在 configure() 中都可以接受 Surface 作为它们的输入，包括 decoder, encoder。在这种情况下，就不能调用 getOutputBuffers()/getInputBuffers()
        mDecoder.releaseOutputBuffer(result, doRender);
        if (doRender) {
            // 使用 GPUImage 渲染帧并设置给 encode surface
            processVideoFrame(mBufferInfo.presentationTimeUs);
            mDecoderOutputSurfaceWrapper.awaitNewImage();
            mDecoderOutputSurfaceWrapper.drawImage();
            // The encoder surface takes nanoseconds, so the microsecond time is multiplied by
            // 1000.
            mEncoderInputSurfaceWrapper.setPresentationTime(mBufferInfo.presentationTimeUs * 1000);
            mEncoderInputSurfaceWrapper.swapBuffers();
        }

        return DRAIN_STATE_CONSUMED;
    }

    private void processVideoFrame(long presentationTimeUs) {
        // Order per frame: sticker fade, then section effect filters, then the one-time clip
        // filter setup.
        handleStickerEnterAni(presentationTimeUs);
        onDecodeProgress(presentationTimeUs);
        processVideoClip();
    }

    private void handleStickerEnterAni(long presentationTimeUs) {
        // When stickerKeeping is set, the sticker's animation value is not updated at all.
        if (videoModel.stickerKeeping) {
            return;
        }

        // Works in milliseconds. Before 2000 the value is 1.0. Between 2000 and 2500 it falls
        // linearly, so 2250 gives 0.5. At exactly 2000 or from 2500 on it is 0.
        long current = presentationTimeUs / 1000;
        if (current < 2000) {
            mDecoderOutputSurfaceWrapper.setStickerAni(1.0f);
        } else if (current > 2000 && current < 2500.) {
            float progress = (2500 - current) * 1.0f / 500;
            if (progress > 1.0f) {
                progress = 1.0f;
            }

            if (progress < 0) {
                progress = 0;
            }

            mDecoderOutputSurfaceWrapper.setStickerAni(progress);
        } else {
            mDecoderOutputSurfaceWrapper.setStickerAni(0);
        }
    }

    private void readDataFromGpuAsCover(long presentationTimeUs) {
        // Runs only once, only with a cover path set, and only for frames between 0.2 s and 2.5 s.
        if (presentationTimeUs < 200000 || presentationTimeUs > 2500000 || mSavedCover) {
            return;
        }

        //转码时指定了封面路径
        if (TextUtils.isEmpty(videoModel.targetVideoCoverPath)) {
            return;
        }

        // Samples 100 random pixels of the rendered frame. If every one matches the top-left
        // pixel, the frame is treated as blank and no cover is saved, so a later frame can try
        // again.
        Bitmap bitmap = OpenGlUtils.readDataFromGPU(videoModel.outputVideoWidth, videoModel.outputVideoHeight);
        boolean allWhite = true;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int pixel = bitmap.getPixel(0, 0);
        for (int i = 0; i < 100; i++) {
            int imageX = (int) (Math.random() * w);
            int imageY = (int) (Math.random() * h);
            if (bitmap.getPixel(imageX, imageY) != pixel) {
                allWhite = false;
            }
        }

        if (allWhite) {
            CodeLogProxy.getInstance().print("VideoTrackTranscoder", "bitmap is invalide");
            return;
        }

        mSavedCover = true;
        Bitmap saveBmp = Bitmap.createBitmap(w, h,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(saveBmp);

        Matrix matrix = new Matrix();
        // The scale of -1 on y flips the image vertically before it is drawn into the ARGB bitmap
        // and written as JPEG at quality 100.
        matrix.postScale(1f, -1f);
        Bitmap flipBmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        Rect rect = new Rect(0, 0, flipBmp.getWidth(), flipBmp.getHeight());
        Rect rect2 = new Rect(0, 0, w, h);
        canvas.drawBitmap(flipBmp, rect, rect2, null);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(videoModel.targetVideoCoverPath));
            saveBmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null)
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Returns the first section whose [startMs, endMs) range holds the time, or null. The caller
     * passes milliseconds despite the parameter name.
     */
    private SectionFilterData findSuitableFilter(long currentUs, ArrayList<SectionFilterData> datas) {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).startMs <= currentUs && currentUs < datas.get(i).endMs) {
                return datas.get(i);
            }
        }

        return null;
    }

    private void processVideoClip() {
        // Runs once when clipSize is set. It adds a plain filter and the clip filter at the same
        // addFilter positions (0,1) and (0,2) that the section filters use.
        if (videoModel.clipSize && mClipFilter == null) {
            mClipFilter = new GPUImageClipFilter();
            mClipFilter.setClipSize(videoModel.leftMargin, videoModel.topMargin, videoModel.rightMargin, videoModel.bottomMargin);
            mDecoderOutputSurfaceWrapper.addFilter(0, 1, new GPUImageFilter());
            mDecoderOutputSurfaceWrapper.addFilter(0, 2, mClipFilter);
        }
    }

    private void onDecodeProgress(long presentationTimeUs) {
        // Picks a section only when none is active. The first frame inside it creates the effect
        // filter and inserts it after a plain pass-through filter. Parameters are then updated
        // each frame, and both filters are removed once time passes endMs.
        if (mSectionFilterDatas == null) {
            return;
        }
        if (mCurSectionFilterData == null) {
            mCurSectionFilterData = findSuitableFilter(presentationTimeUs / 1000, mSectionFilterDatas);
        }

        if (mCurSectionFilterData == null) {
            return;
        }

        if (presentationTimeUs >= mCurSectionFilterData.startMs * 1000 && presentationTimeUs < mCurSectionFilterData.endMs * 1000) {

            if (!mFilterDataInitialized) {
                // Filter type 1 is tremble, 2 is soul escape and 3 is seventies. Any other value
                // leaves mCurrentFilter null.
                switch (mCurSectionFilterData.getFilterType()) {
                    case 1:
                        mCurrentFilter = new GPUImageTrembleFilter();
                        break;
                    case 2:
                        mCurrentFilter = new GPUImageSoulEscapeFilter();
                        break;
                    case 3:
                        mCurrentFilter = new GPUImageSeventiesFilter();
                        break;
                    default:
                        mCurrentFilter = null;
                }
                mFlipFilter = new GPUImageFilter();
                mDecoderOutputSurfaceWrapper.addFilter(0, 1, mFlipFilter);
                mDecoderOutputSurfaceWrapper.addFilter(0, 2, mCurrentFilter);
                mFilterDataInitialized = true;
                CodeLogProxy.getInstance().print(TAG, " filter start us=" + presentationTimeUs);
            }
            // currentMs is the time since the section started. offsetTimeMsVide is the position
            // within the current second, for example 2,340 gives 340.
            long currentMs = presentationTimeUs / 1000 - mCurSectionFilterData.startMs;
            long offsetTimeMsVide = currentMs % 1000;
            double scale = 1.0;
            // The second half-second is folded onto the first, so 700 becomes 200. times doubles
            // the offset, and scale grows only when times passes 600. For example, an offset of
            // 400 gives times 800 and a scale of 1.12.
            if (mCurrentFilter instanceof GPUImageTrembleFilter) {
                if (offsetTimeMsVide >= 1000 * 0.5) {
                    offsetTimeMsVide = (long) (offsetTimeMsVide - 1000 * 0.5);
                }

                double times = (long) (offsetTimeMsVide / 0.5);
                if (times > 1000 * 0.6) {
                    scale = 1 + times * 0.15 / 1000;
                }
                ((GPUImageTrembleFilter) mCurrentFilter).setScale((float) scale);

            } else if (mCurrentFilter instanceof GPUImageSoulEscapeFilter) {
                // For offsets in (0, 640] the mix is 0.195 and scale is 1 + offset × 1.15 / 1000,
                // so 400 gives 1.46. An offset of 0 gets a mix of 0.2 and a scale of 1. Offsets
                // above 640 end with a mix of 0 and a scale of 1.
                double mixturePercent = 0;
                if (offsetTimeMsVide > 0 && offsetTimeMsVide <= 1000 * 0.64) {
                    mixturePercent = Math.max(0, 1 * 0.195);
                    scale = 1 + offsetTimeMsVide * 1.15 / 1000;
                } else {
                    mixturePercent = 1 * 0.2;
                }

                if (offsetTimeMsVide > 1000 * 0.64) {
                    mixturePercent = 0;
                }
                ((GPUImageSoulEscapeFilter) mCurrentFilter).setMixturePercent((float) mixturePercent);
                ((GPUImageSoulEscapeFilter) mCurrentFilter).setScale((float) scale);
            } else if (mCurrentFilter instanceof GPUImageSeventiesFilter) {
                // Jitter is on from 500 to 600 ms into the section. After 2000 ms it is also on in
                // even-numbered seconds during their first 100 ms and from 150 to 250 ms. For
                // example, 4200 ms is on, while 5050 ms is off because second 5 is odd.
                if (currentMs >= 1000 * 0.5 && currentMs < 1000 * 0.6) {
                    ((GPUImageSeventiesFilter) mCurrentFilter).setScanLineJitter(0.03f, 0.03f);
                    ((GPUImageSeventiesFilter) mCurrentFilter).setHorizontalShake(0.004f);
                } else if ((int) (Math.floor(currentMs / 1000)) % 2 == 0 && (currentMs >= 2000 && ((currentMs - (int) (Math.floor(currentMs / 1000)) * 1000 < 0 || currentMs - (int) (Math.floor(currentMs / 1000)) * 1000 < 1000 * 0.1)
                        || (currentMs - (int) (Math.floor(currentMs / 1000)) * 1000 > 1000 * 0.15 && (currentMs - (int) (Math.floor(currentMs / 1000)) * 1000 <= 1000 * 0.25))))) {
                    ((GPUImageSeventiesFilter) mCurrentFilter).setScanLineJitter(0.03f, 0.03f);
                    ((GPUImageSeventiesFilter) mCurrentFilter).setHorizontalShake(0.004f);
                } else {
                    ((GPUImageSeventiesFilter) mCurrentFilter).setScanLineJitter(0.0f, 0.0f);
                    ((GPUImageSeventiesFilter) mCurrentFilter).setHorizontalShake(0.0f);
                }
            }
        } else if (presentationTimeUs > mCurSectionFilterData.endMs * 1000) {
            // Removing both filters and clearing the section lets the next frame look up a new
            // section. A frame exactly at endMs matches neither branch.
            mDecoderOutputSurfaceWrapper.removeFilter(mCurrentFilter);
            mDecoderOutputSurfaceWrapper.removeFilter(mFlipFilter);
            mFilterDataInitialized = false;
            mCurSectionFilterData = null;
            CodeLogProxy.getInstance().print(TAG, " filter end us=" + presentationTimeUs);
        }

        CodeLogProxy.getInstance().print(TAG, " us=" + presentationTimeUs);
    }

    private int drainEncoder(long timeoutUs) {
        // Once end of stream has been emitted, the encoder is not polled again.
        if (mIsEncoderEOS) return DRAIN_STATE_NONE;

        //阻塞最多timeoutUs
        int result = mEncoder.dequeueOutputBuffer(mBufferInfo, timeoutUs);

        switch (result) {
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                return DRAIN_STATE_NONE;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                // The output format must arrive once. It is passed to the muxer so the muxer can
                // add the video track.
                if (mActualOutputFormat != null) {
                    throw new RuntimeException("Video output format changed twice.");
                }

                mActualOutputFormat = mEncoder.getOutputFormat();
                mMuxer.setOutputFormat(QueuedMuxer.SampleType.VIDEO, mActualOutputFormat);
                return DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY;
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                // Later indexes refer to the new array, so it has to be fetched before data is
                // read.
                mEncoderOutputBuffers = mEncoder.getOutputBuffers();
                return DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY;
        }

        // If data arrives before any format-change event, the format is taken from the buffer
        // itself. A failure is only logged, which leads to the throw below.
        if (mActualOutputFormat == null) {
            try {
                mActualOutputFormat = mEncoder.getOutputFormat(result);
                mMuxer.setOutputFormat(QueuedMuxer.SampleType.VIDEO, mActualOutputFormat);
                CodeLogProxy.getInstance().i(VideoTrackTranscoder.class, TAG, "determine actual output format using getOutputFormat(int)");
            } catch (Exception e) {
                e.printStackTrace();
                CodeLogProxy.getInstance().i(VideoTrackTranscoder.class, TAG, "e = " + CommonUtil.throwable2string(e));
            }
        }

        if (mActualOutputFormat == null) {
            throw new RuntimeException("Could not determine actual output format.");
        }

        if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            // MediaCodec.BUFFER_FLAG_END_OF_STREAM: signaled with a last input buffer
            mIsEncoderEOS = true;
            // The end-of-stream buffer is handed on empty, with offset, size and time 0 and its
            // flags kept. So mWrittenPresentationTimeUs also becomes 0 below.
            mBufferInfo.set(0, 0, 0, mBufferInfo.flags);
            CodeLogProxy.getInstance().print(TAG, " video track encode end");
        }

        if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            // SPS or PPS, which should be passed by MediaFormat.
            mEncoder.releaseOutputBuffer(result, false);
            // Returning retry makes stepPipeline poll the encoder again at once.
            return DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY;
        }

        Bundle params;
        // 按间隔请求编码器插入关键帧
        if (videoModel.isInsertIFrame) {
            if (mRequestIFrameState != REQUEST_IFRAME_STATE_WAITING) {
                if (mBufferInfo.presentationTimeUs - mLastIFrameTs > videoModel.iFrameInternal * 1000L) {
                    params = new Bundle();
                    params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                    mEncoder.setParameters(params);
                    mRequestIFrameState = REQUEST_IFRAME_STATE_WAITING;
                    CodeLogProxy.getInstance().print(TAG, "request output I Frame ts = " + mBufferInfo.presentationTimeUs);
                }
            }

            if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_SYNC_FRAME) != 0) {
                mLastIFrameTs = mBufferInfo.presentationTimeUs;
                mRequestIFrameState = REQUEST_IFRAME_STATE_CONSUMED;
                CodeLogProxy.getInstance().print(TAG, "I Frame ts = " + mLastIFrameTs);
            }
        }

        //精确剪辑
        if (videoModel.clipVideoExactly) {
            if (mMuxerStarted) {
                mMuxer.writeSampleData(QueuedMuxer.SampleType.VIDEO, mEncoderOutputBuffers[result], mBufferInfo);
                CodeLogProxy.getInstance().print(TAG, "write video frame to mp4, bufferInfo : " + CommonUtil.buffer2String(mBufferInfo));
            } else {
                //丢弃起始时间之前的编码数据
                if (mBufferInfo.presentationTimeUs <= mStartUs && !beginMuxer) {
                    CodeLogProxy.getInstance().print(TAG, "Skip this frame , bufferInfo : " + CommonUtil.buffer2String(mBufferInfo));
                    mEncoder.releaseOutputBuffer(result, false);
                    return DRAIN_STATE_CONSUMED;
                } else {
                    beginMuxer = true;
                }

                //如果当前帧是 I帧，那么加入muxer中
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_SYNC_FRAME) != 0) {
                    mMuxer.writeSampleData(QueuedMuxer.SampleType.VIDEO, mEncoderOutputBuffers[result], mBufferInfo);
                    mMuxerStarted = true;
                    mRequestIFrameState = REQUEST_IFRAME_STATE_CONSUMED;
                    CodeLogProxy.getInstance().print(TAG, "Muxer(clipVideoExactly) start to write video sample data bufferInfo : " + CommonUtil.buffer2String(mBufferInfo));
                } else {
                    //请求编码器输出 I帧
                    if (mRequestIFrameState != REQUEST_IFRAME_STATE_WAITING) {
                        params = new Bundle();
                        params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                        mRequestIFrameState = REQUEST_IFRAME_STATE_WAITING;
                        mEncoder.setParameters(params);
                        CodeLogProxy.getInstance().print(TAG, "Muxer(clipVideoExactly) video frame is AsyncFrame bufferInfo : " + CommonUtil.buffer2String(mBufferInfo));
                    }
                }
            }
        } else {
            // Without exact clipping, every non-config output goes straight to the muxer,
            // including the empty end-of-stream sample.
            mMuxer.writeSampleData(QueuedMuxer.SampleType.VIDEO, mEncoderOutputBuffers[result], mBufferInfo);

        }

        // These times drive the duration check in drainExtractor. The first time is captured only
        // once, replacing any value that seekTo set.
        mWrittenPresentationTimeUs = mBufferInfo.presentationTimeUs;
        if (!mVideoFirstTimeStampInited) {
            mVideoFirstTimeStamp = mBufferInfo.presentationTimeUs;
            mVideoFirstTimeStampInited = true;
            CodeLogProxy.getInstance().i(VideoTrackTranscoder.class, TAG, "mVideoFirstTimeStamp = " + mVideoFirstTimeStamp);
        }
        //释放队列出口的 buffer
        mEncoder.releaseOutputBuffer(result, false);

        return DRAIN_STATE_CONSUMED;
    }
}
