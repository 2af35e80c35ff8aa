/*
 * Takes RGBA frames and PCM audio chunks pushed in from outside, encodes them with two MediaCodec
 * encoders and writes both tracks into one MPEG-4 file through a QueuedMuxer wrapped around a
 * MediaMuxer. Callers must run initRGBAMediaCodec first, then feed frames with renderRGB and audio
 * with the public drainAudioEncoder, pull video output with drainVideoEncoder, and end with
 * finish. Before each frame is drawn onto the encoder's input surface, a time-based sticker fade
 * and a per-section GPU filter are updated from the frame time. Audio may first pass through an
 * AudioMixer. Each encoder's output format is recorded once and handed to the muxer before any of
 * its samples are written.
 */
package com.dianping.video.ffmpeg;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;

import com.dianping.video.model.SectionFilterData;
import com.dianping.video.model.TranscodeVideoModel;
import com.dianping.video.videofilter.gpuimage.GPUImageFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageSeventiesFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageSoulEscapeFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageTrembleFilter;
import com.dianping.video.videofilter.transcoder.engine.AudioMixer;
import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * MediaMuxer and MediaCodec.createInputSurface, both used below, exist from API 18, the level
 * named here.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class RGBARender {
    public static final String TAG = "RGBARender";
    /**
     * Wraps the caller's frame array only for the length of one renderRGB call and is nulled at
     * its end.
     */
    public ByteBuffer mRGBA;

    public MediaCodec mVideoEncoder;
    public MediaCodec mAudioEncoder;
    public FFmpegInputSurface mInputSurface;
    public TranscodeVideoModel mModel;
    public QueuedMuxer mMuxer;
    public MediaMuxer mMediaMuxer;

    public MediaFormat mVideoOutMediaFormat;    // 视频编码输出格式
    /**
     * Null until the encoder first reports its output format; a second report throws, and a data
     * buffer that arrives while this is still null also throws.
     */
    public MediaFormat mActualVideoOutputFormat; // 实际输出格式

    /**
     * Indexed by the value dequeueOutputBuffer returns, so it is refetched whenever the encoder
     * reports its buffers changed.
     */
    public ByteBuffer[] mEncoderVideoOutputBuffers;
    public MediaCodec.BufferInfo mVideoBufferInfo = new MediaCodec.BufferInfo();
    public MediaCodec.BufferInfo mAudioBufferInfo = new MediaCodec.BufferInfo();

    public ByteBuffer[] mEncoderAudioOutputBuffers;

    public MediaFormat mAudioOutMediaFormat;    // 音频编码输出格式
    /**
     * Follows the same once-only rule as the video field, for the audio encoder.
     */
    public MediaFormat mActualAudioOutputFormat; // 实际输出格式

    public ArrayList<SectionFilterData> mSectionFilterDatas;
    /**
     * Cached section for the current frame; it is looked up only while null and cleared once a
     * frame passes its end.
     */
    public SectionFilterData mCurSectionFilterData;
    /**
     * May be null when a section's filter type is not 1, 2 or 3.
     */
    public GPUImageFilter mCurrentFilter = null;
    /**
     * Keeps the section's filter from being created again on every frame inside the section.
     */
    public boolean mFilterDataInitialized = false;
    /**
     * Stays null unless the model asks for audio processing, in which case mixing is skipped.
     */
    public AudioMixer mAudioMixer;

    /**
     * NONE means no output was ready, RETRY means a format or buffer change or config data was
     * handled and another call should follow at once, and CONSUMED means one sample went to the
     * muxer.
     */
    public static final int DRAIN_STATE_NONE = 0;
    public static final int DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY = 1;
    public static final int DRAIN_STATE_CONSUMED = 2;

    /**
     * Only the audio mixer is built here; encoders, surface and muxer wait for initRGBAMediaCodec.
     */
    public RGBARender(TranscodeVideoModel model, MediaFormat videoFormat, MediaFormat audioFormat) {
        mModel = model;
        mVideoOutMediaFormat = videoFormat;
        mAudioOutMediaFormat = audioFormat;
        mSectionFilterDatas = mModel.sectionFilterDatas;
        init();
    }

    private void init() {
        if (!mModel.needProcessAudio) {
            return;
        }
        // mixType 1 selects REPLACE, 0 selects ADDBGM, and any other value keeps CLEARAUDIO.
        AudioMixer.MixType mixType = AudioMixer.MixType.CLEARAUDIO;
        if (mModel.mixType == 1) {
            mixType = AudioMixer.MixType.REPLACE;
        } else if (mModel.mixType == 0) {
            mixType = AudioMixer.MixType.ADDBGM;
        }
        mAudioMixer = new AudioMixer(mModel.originAudioPcmPath, mixType);
    }

    public void initRGBAMediaCodec() {
        try {
            mVideoEncoder = MediaCodec.createEncoderByType(mVideoOutMediaFormat.getString(MediaFormat.KEY_MIME));
            mVideoEncoder.configure(mVideoOutMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // MediaCodec allows createInputSurface only after configure and before start, so these
            // three calls cannot be reordered.
            mInputSurface = new FFmpegInputSurface(mVideoEncoder.createInputSurface());
            mInputSurface.makeCurrent();
            mVideoEncoder.start();
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }
        // 初始化 音频
        initAudioMediaCodec();
        try {
            // 初始化 混合器
            mMediaMuxer = new MediaMuxer(mModel.targetVideoPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            try {
                mMediaMuxer.setOrientationHint(0);
            } catch (NumberFormatException e) {
            }
            // setLocation exists from KitKat on, and it is called only for a latitude within ±90
            // and a longitude within ±180.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mModel.latitude <= 90 && mModel.latitude >= -90
                    && mModel.longitude <= 180 &&
                    mModel.longitude >= -180) {
                mMediaMuxer.setLocation((float) mModel.latitude, (float) mModel.longitude);
            }
            mMuxer = new QueuedMuxer(mMediaMuxer, new QueuedMuxer.Listener() {
                @Override
                public void onDetermineOutputFormat() {
                }
            });
            mMuxer.setVideoAndAudio(true, true);
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }
        // Fetched after start, since output buffers are only available from a started codec.
        mEncoderVideoOutputBuffers = mVideoEncoder.getOutputBuffers();
        // init draw surface
        mInputSurface.setup(mModel);
        // The viewport matches the encoder's configured frame size, so drawing covers the whole
        // encoded frame.
        GLES20.glViewport(0, 0, mVideoOutMediaFormat.getInteger(MediaFormat.KEY_WIDTH), mVideoOutMediaFormat.getInteger(MediaFormat.KEY_HEIGHT));
    }

    /**
     * Handles one dequeue per call, and callers repeat it until it returns NONE. A format change
     * is passed to the muxer before any video sample can reach it.
     */
    public int drainVideoEncoder(long timeoutUs) {
        int result = mVideoEncoder.dequeueOutputBuffer(mVideoBufferInfo, timeoutUs);
        switch (result) {
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                return DRAIN_STATE_NONE;

            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                if (mActualVideoOutputFormat != null) {
                    throw new RuntimeException("Video output format changed twice.");
                }
                mActualVideoOutputFormat = mVideoEncoder.getOutputFormat();
                mMuxer.setOutputFormat(QueuedMuxer.SampleType.VIDEO, mActualVideoOutputFormat);
                return DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY;

            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                mEncoderVideoOutputBuffers = mVideoEncoder.getOutputBuffers();
                return DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY;
            default:
                break;
        }

        // A data buffer before any format report would leave the muxer without a video track
        // format.
        if (mActualVideoOutputFormat == null) {
            throw new RuntimeException("Could not determine actual output format.");
        }

        if ((mVideoBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) { // 获取到流尾, 也要写入
            // The end-of-stream buffer is kept, but with size and timestamp zeroed, so the muxer
            // receives an empty sample that carries only the flag.
            mVideoBufferInfo.set(0, 0, 0, mVideoBufferInfo.flags);
            Log.d(TAG, " video track encode end");
        }

        if ((mVideoBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            // Codec config data is not written to the muxer.
            mVideoEncoder.releaseOutputBuffer(result, false);
            // Codec config is left out because MediaMuxer takes it from the track format. The
            // caller is told to retry because a real sample may follow.
            return DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY;
        }
        Log.d(TAG,
                "mBufferInfo offset is " + mVideoBufferInfo.offset + " size is " + mVideoBufferInfo.size + "  flags is " + mVideoBufferInfo.flags + " presentationTimeUs is " + mVideoBufferInfo.presentationTimeUs);
        // The dequeue result doubles as the buffer index here, since every negative info code
        // returned earlier.
        mMuxer.writeSampleData(QueuedMuxer.SampleType.VIDEO, mEncoderVideoOutputBuffers[result], mVideoBufferInfo);
        mVideoEncoder.releaseOutputBuffer(result, false);
        return DRAIN_STATE_CONSUMED;
    }

    /**
     * Each resource is null-checked, so this can run after a partial or failed initRGBAMediaCodec.
     * Both encoders are stopped before the queued muxer is drained and the MediaMuxer is stopped.
     */
    public void finish() {
        if (mVideoEncoder != null) {
            mVideoEncoder.stop();
            mVideoEncoder.release();
        }

        if (mAudioEncoder != null) {
            mAudioEncoder.stop();
            mAudioEncoder.release();
        }
        if (mInputSurface != null) {
            mInputSurface.release();
        }
        if (mMuxer != null) {
            mMuxer.drainMuxer();
        }
        // The nested finally blocks release the MediaMuxer even if stop throws, and release the
        // mixer even if either MediaMuxer call throws.
        try {
            if (mMediaMuxer != null) {
                try {
                    mMediaMuxer.stop();
                } finally {
                    mMediaMuxer.release();
                }
            }
        } finally {
            if (mAudioMixer != null) {
                mAudioMixer.release();
            }
        }

    }

    /**
     * The time argument is treated as milliseconds: the helpers receive it times 1000 and divide
     * back by 1000, and the surface timestamp gets it times 1,000,000. Sticker and filter values
     * are set before drawImage so the frame drawn uses them.
     */
    public void renderRGB(int width, int height, byte[] rgb, long us) {
        // ByteBuffer.wrap shares the caller's array instead of copying it.
        mRGBA = ByteBuffer.wrap(rgb);
        mInputSurface.makeCurrent();
        mInputSurface.setRGBA(mRGBA);
        mInputSurface.setRGBAFilterWidthAndHeight(width, height);
        // For us = 2250, the helper receives 2,250,000, computes ms = 2250 and sets the sticker
        // value to 0.5.
        handleStickerEnterAni(us * 1000);
        onDecodeProgress(us * 1000);
        mInputSurface.drawImage();
        mInputSurface.setPresentationTime(us * 1000 * 1000);
        mInputSurface.swapBuffers();
        // clear only resets position and limit; the array contents stay as they are.
        mRGBA.clear();
        mRGBA = null;
    }

    /**
     * Runs even when the model does not ask for audio processing, so an audio encoder and an audio
     * track are always set up.
     */
    private void initAudioMediaCodec() {
        try {
            mAudioEncoder = MediaCodec.createEncoderByType(mAudioOutMediaFormat.getString(MediaFormat.KEY_MIME));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        mAudioEncoder.configure(mAudioOutMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mAudioEncoder.start();
        mEncoderAudioOutputBuffers = mAudioEncoder.getOutputBuffers();
        mAudioBufferInfo = new MediaCodec.BufferInfo();
    }

    // 喂入音频
    public void drainAudioEncoder(int bufferLength, byte[] buffer, float us) {
        // Mixing runs before the null check. When buffer is null or no audio encoder exists,
        // nothing is queued.
        if (mAudioMixer != null) {
            mAudioMixer.doMix(buffer, bufferLength);
        }

        if (buffer == null || mAudioEncoder == null)
            return;

        // Until an input buffer is free, output is drained between tries so the encoder can free one.
        int inputIndex;
        // Waits up to 10 ms for an input slot. Between tries, pending output is drained without
        // waiting so the encoder can free an input buffer.
        while ((inputIndex = mAudioEncoder.dequeueInputBuffer(10000)) < 0) {
            drainAudioEncoder(0);
        }
        if (inputIndex >= 0) {
            ByteBuffer inputBuffer = mAudioEncoder.getInputBuffers()[inputIndex];
            inputBuffer.clear();
            inputBuffer.put(buffer);
            // Here us is in seconds: 1.5f becomes 1,500,000 µs.
            long presentationTimeUs = (long) (us * 1000000);
            mAudioEncoder.queueInputBuffer(inputIndex, 0, bufferLength, presentationTimeUs, 0);
        }

        // Output events are drained per fed chunk until none is ready.
        while (drainAudioEncoder(0) != DRAIN_STATE_NONE) {
        }
    }


    /**
     * Mirrors drainVideoEncoder for the audio encoder and sends its samples to the muxer's audio
     * track.
     */
    private int drainAudioEncoder(long timeoutUs) {
        int result = mAudioEncoder.dequeueOutputBuffer(mAudioBufferInfo, timeoutUs);
        switch (result) {
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                return DRAIN_STATE_NONE;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                if (mActualAudioOutputFormat != null) {
                    throw new RuntimeException("Audio output format changed twice.");
                }
                mActualAudioOutputFormat = mAudioEncoder.getOutputFormat();
                mMuxer.setOutputFormat(QueuedMuxer.SampleType.AUDIO, mActualAudioOutputFormat);
                return DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY;
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                mEncoderAudioOutputBuffers = mAudioEncoder.getOutputBuffers();
                return DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY;
            default:
                break;
        }

        if (mActualAudioOutputFormat == null) {
            throw new RuntimeException("Could not determine actual output format.");
        }

        if ((mAudioBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) { // 获取到流尾, 也要写入
            mAudioBufferInfo.set(0, 0, 0, mAudioBufferInfo.flags);
            Log.d(TAG, " Audio track encode end");

        }

        if ((mAudioBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            // Codec config data is not written to the muxer.
            mAudioEncoder.releaseOutputBuffer(result, false);
            return DRAIN_STATE_SHOULD_RETRY_IMMEDIATELY;
        }
        Log.d(TAG,
                "Audio mBufferInfo offset is " + mAudioBufferInfo.offset + " size is " + mAudioBufferInfo.size + "  flags is " + mAudioBufferInfo.flags + " presentationTimeUs is " + mAudioBufferInfo.presentationTimeUs);
        mMuxer.writeSampleData(QueuedMuxer.SampleType.AUDIO, mEncoderAudioOutputBuffers[result], mAudioBufferInfo);
        mAudioEncoder.releaseOutputBuffer(result, false);
        return DRAIN_STATE_CONSUMED;
    }


    /**
     * Sticker animation value is 1 before 2000 ms, falls linearly to 0 between 2000 and 2500 ms,
     * and is 0 afterwards. At 2250 ms it is (2500-2250)/500 = 0.5. Exactly 2000 ms takes the
     * linear branch and yields 1.
     */
    private void handleStickerEnterAni(long us) {
        // The input is renderRGB's argument times 1000, so ms here equals that argument.
        long ms = us / 1000;
        long stickerAniStart = 2000;
        long stickerAniEnd = 2500;
        if (ms < stickerAniStart) {
            mInputSurface.setStickerAni(1);
        } else if (ms >= stickerAniStart && ms < ((float) stickerAniEnd)) {
            float ani = (1.0f * (stickerAniEnd - ms) / (float) (stickerAniEnd - stickerAniStart));
            if (ani > 1) {
                ani = 1;
            } else if (ani < 0) {
                ani = 0;
            }
            mInputSurface.setStickerAni(ani);
        } else {
            mInputSurface.setStickerAni(0);
        }
    }

    /**
     * Returns the first section in list order whose half-open range [startMs, endMs) holds ms, or
     * null. With sections [0,3000) and [2000,5000), ms = 2500 picks the first one.
     */
    private SectionFilterData findSuitableFilter(long ms, ArrayList<SectionFilterData> datas) {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).startMs <= ms && ms < datas.get(i).endMs) {
                return datas.get(i);
            }
        }
        return null;
    }

    /**
     * The argument is in microseconds, and section bounds are in milliseconds, hence the factors
     * of 1000. A null section list turns filtering off entirely.
     */
    private void onDecodeProgress(long us) {
        String tag = " us=";
        if (mSectionFilterDatas == null) {
            return;
        }

        if (mCurSectionFilterData == null) {
            mCurSectionFilterData = findSuitableFilter(us / 1000, mSectionFilterDatas);
        }
        if (mCurSectionFilterData == null) {
            return;
        } else if (us < mCurSectionFilterData.startMs * 1000 || us >= mCurSectionFilterData.endMs * 1000) {
            // At exactly endMs the frame is outside the section but the filter is kept. It is
            // removed on the first frame after endMs, and the next call looks up a new section.
            if (us > mCurSectionFilterData.endMs * 1000) {
                mInputSurface.removeFilter(mCurrentFilter);
                mFilterDataInitialized = false;
                mCurSectionFilterData = null;
                Log.d(TAG, " filter end" + tag + us);
            }
        } else {
            // The filter is created and added once on the section's first frame; later frames only
            // update its parameters.
            if (!mFilterDataInitialized) {
                int filterType = mCurSectionFilterData.getFilterType();
                switch (filterType) {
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
                        break;
                }
                // The filter is added even when mCurrentFilter is null, which happens for unknown
                // types.
                mInputSurface.addFilter(-1, mCurrentFilter);
                mFilterDataInitialized = true;
                Log.d(TAG, " filter start" + tag + us);
            }

            // ms is the time since the section started, and subMs is the position within the
            // current second. For example, 3420 ms into a section gives subMs = 420.
            long ms = us / 1000 - mCurSectionFilterData.startMs;
            long subMs = ms % 1000;
            if (mCurrentFilter instanceof GPUImageTrembleFilter) {
                // subMs is folded into a 500 ms cycle and then doubled, giving 0 to 999. The scale
                // stays 1 up to 600 and then grows as 1 + subMs·0.15/1000. Phase 350 doubles to
                // 700 and gives 1.105, while phase 300 doubles to 600 and keeps 1.
                double scaleN = 1;
                double delay = 1000 * 0.5;
                if (subMs >= delay) {
                    subMs -= delay;
                }
                subMs /= 0.5;
                if (subMs > 1000 * 0.6) {
                    scaleN = 1 + (subMs * 0.15 / 1000);
                }
                ((GPUImageTrembleFilter) mCurrentFilter).setScale((float) scaleN);
            } else if (mCurrentFilter instanceof GPUImageSoulEscapeFilter) {
                // For subMs in (0, 640], scale rises as 1 + subMs·1.15/1000 with mix 0.195, so 400
                // gives 1.46. Past 640 the mix drops to 0 with scale 1, and at exactly 0 the mix
                // is 0.20.
                double scaleN = 1.00;
                double percent = 0.20;
                if ((subMs) > 0 && (subMs) <= (1000 * 0.64)) {
                    scaleN += ((subMs) * 1.15 / 1000.00);
                    percent = Math.max(0.00, 0.195);
                }
                if ((subMs) > (1000 * 0.64)) {
                    percent = 0.00;
                }

                ((GPUImageSoulEscapeFilter) mCurrentFilter).setMixturePercent((float) percent);
                ((GPUImageSoulEscapeFilter) mCurrentFilter).setScale((float) scaleN);
            } else if (mCurrentFilter instanceof GPUImageSeventiesFilter) {

                // Uses elapsed ms, not subMs. Shake is on from 500 to 599 ms after the section
                // start, and after that only in the even-second windows.
                if (ms >= 500 && ms < 1000 * 0.6) {
                    ((GPUImageSeventiesFilter) mCurrentFilter).setScanLineJitter(0.03f, 0.03f);// 左右拉升
                    ((GPUImageSeventiesFilter) mCurrentFilter).setHorizontalShake(0.004f);
                } else {
                    // 从第 2 秒起, 每个偶数秒开头抖动
                    if (((int) Math.floor(ms / 1000)) % 2 == 0 && ms >= 2000) {
                        // ms1 is ms modulo 1000, and shake is on for [0,100) and (150,250]. For
                        // example, 4200 shakes while 4120 does not, and 3050 never shakes because
                        // second 3 is odd.
                        long ms1 = (ms - ((int) Math.floor(ms / 1000) * 1000));
                        if (ms1 >= 0 && ms1 < (1000 * 0.1)) {
                            ((GPUImageSeventiesFilter) mCurrentFilter).setScanLineJitter(0.03f, 0.03f);// 左右拉升
                            ((GPUImageSeventiesFilter) mCurrentFilter).setHorizontalShake(0.004f);
                        } else if (ms1 > (1000 * 0.15) && ms1 <= (1000 * 0.25)) {
                            ((GPUImageSeventiesFilter) mCurrentFilter).setScanLineJitter(0.03f, 0.03f); // 左右拉升
                            ((GPUImageSeventiesFilter) mCurrentFilter).setHorizontalShake(0.004f);
                        } else {
                            ((GPUImageSeventiesFilter) mCurrentFilter).setScanLineJitter(0.0f, 0.0f);
                            ((GPUImageSeventiesFilter) mCurrentFilter).setHorizontalShake(0.0f);
                        }
                    } else {
                        ((GPUImageSeventiesFilter) mCurrentFilter).setScanLineJitter(0.0f, 0.0f);
                        ((GPUImageSeventiesFilter) mCurrentFilter).setHorizontalShake(0.0f);
                    }

                }

            }

        }
        Log.d(TAG, tag + us);
    }


}
