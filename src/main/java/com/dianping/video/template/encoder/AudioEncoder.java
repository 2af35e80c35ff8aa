/*
 * Encodes PCM audio into AAC-LC ("audio/mp4a-latm") with a MediaCodec encoder and passes the
 * encoded samples to a QueuedMuxer as its audio track. A constructor only builds the requested
 * output format, either from fixed defaults plus the source file's bitrate or from an
 * AudioConfigInfo; init must be called next to create, configure and start the codec before any
 * data is handled. handleAudioData and finishAudio feed input buffers and call drainAudioEncoder,
 * which gives the muxer the actual output format once, writes encoded samples and records the last
 * pts and the end-of-stream state. Failures are logged with codec details and rethrown as
 * TemplateProcessException with a numeric code, and release frees the codec.
 */
package com.dianping.video.template.encoder;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;

import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.model.AudioConfigInfo;
import com.dianping.video.model.MediaCodecAudioInfo;
import com.dianping.video.template.audio.AudioData;
import com.dianping.video.template.constant.TemplateProcessException;
import com.dianping.video.template.utils.CompositeUtils;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.Log;
import com.dianping.video.util.UnifyCodeLog;
import com.dianping.video.util.VideoUtils;
import com.dianping.video.videofilter.transcoder.compat.MediaCodecBufferCompatWrapper;
import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;

import java.nio.ByteBuffer;

/**
 * 音频编码器
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AudioEncoder implements IAudioEncoder {
    public static final String TAG = "AudioEncoder";

    /**
     * Results of drainAudioEncoder: SUC when a sample was written to the muxer; CHANGED for a
     * buffer-set change, a format change or a codec-config buffer; TRY_AGAIN when no output is
     * ready; DATA_ERROR when an output buffer's pts went backwards and it was dropped.
     */
    public static final int DRAIN_STATE_SUC = 0;
    public static final int DRAIN_STATE_CHANGED = 1;
    public static final int DRAIN_STATE_TRY_AGAIN = 2;
    public static final int DRAIN_STATE_DATA_ERROR = 3;
    /**
     * Input samples are 16-bit shorts, so the byte count queued is the sample count times this.
     */
    public static final int BYTES_PER_SHORT = 2;

    /**
     * Limit on drain passes in finishAudio before it stops waiting for the encoder's end-of-stream
     * buffer.
     */
    public static final int FINISH_RUN_TIMES = 200;

    public MediaCodec mAudioEncoder;
    public MediaFormat mAudioOutputFormat;
    /**
     * Format reported by the running codec; it is set at most once (a second format change throws
     * -20031) and is then handed to the muxer.
     */
    public MediaFormat mActualAudioOutputFormat;
    /**
     * Reused by every dequeueOutputBuffer call, so it holds the values of the last dequeued
     * buffer; createFinishData also overwrites it.
     */
    public MediaCodec.BufferInfo mAudioBufferInfo = new MediaCodec.BufferInfo();
    public MediaCodecBufferCompatWrapper mAudioEncodeBuffers;
    public QueuedMuxer mMuxer;
    /**
     * Counts INFO_TRY_AGAIN_LATER results; every 200th one is logged.
     */
    public int drainEncoderCount;
    /**
     * Pts of the last dequeue that was not rejected, used to spot timestamps that go backwards.
     */
    public long audioPts = 0;
    /**
     * Set when the encoder emits its end-of-stream buffer or when finishAudio forces the stop.
     */
    public boolean audioFinish = false;
    public int channelCount;
    public int sampleRate;
    public MediaCodecAudioInfo mediaCodecInfo = new MediaCodecAudioInfo();

    /**
     * Opens the source with a MediaExtractor only to read its audio bitrate; the extractor is
     * released in finally whether or not a track was found. If opening fails or there is no audio
     * track, audioFormat stays null and the defaults apply; in both branches the output is 44100
     * Hz stereo with a 4096-byte max input size.
     */
    public AudioEncoder(String videoPath) {
        MediaFormat audioFormat = null;
        MediaExtractor audioExtractor = new MediaExtractor();
        try {
            int audioDestinationIndex;
            CompositeUtils.setPath(audioExtractor, videoPath);

            audioDestinationIndex = VideoUtils.findTrackIndex(audioExtractor, "audio/");
            audioExtractor.selectTrack(audioDestinationIndex);
            audioFormat = audioExtractor.getTrackFormat(audioDestinationIndex);
        } catch (Exception e) {
            e.printStackTrace();
            audioFormat = null;
        } finally {
            audioExtractor.release();
        }
        if (audioFormat != null) {
            int bitrate = 128000;
            sampleRate = 44100;
            channelCount = 2;
            mAudioOutputFormat = new MediaFormat();
            mAudioOutputFormat.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");//编码的MineType为mp4a-latm
            mAudioOutputFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            mAudioOutputFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
            mAudioOutputFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
            // Example: a source track with KEY_BIT_RATE 96000 gives 96000; a track without that
            // key gives 128000.
            mAudioOutputFormat.setInteger(MediaFormat.KEY_BIT_RATE, audioFormat.containsKey(MediaFormat.KEY_BIT_RATE) ? audioFormat.getInteger(MediaFormat.KEY_BIT_RATE) : bitrate);
            mAudioOutputFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 4096);
            Log.i(TAG, "origin bgm info : " + audioFormat.toString());
        } else {
            int bitrate = 128000;
            sampleRate = 44100;
            channelCount = 2;
            mAudioOutputFormat = new MediaFormat();
            mAudioOutputFormat.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");//编码的MineType为mp4a-latm
            mAudioOutputFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            mAudioOutputFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
            mAudioOutputFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
            mAudioOutputFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
            mAudioOutputFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 4096);
        }
    }

    /**
     * Takes every output parameter from the config and mirrors sample rate and channel count into
     * the fields.
     */
    public AudioEncoder(AudioConfigInfo audioConfig) {
        mAudioOutputFormat = new MediaFormat();
        mAudioOutputFormat.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");//编码的MineType为mp4a-latm
        mAudioOutputFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        mAudioOutputFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, audioConfig.sampleRate);
        mAudioOutputFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, audioConfig.channelCount);
        mAudioOutputFormat.setInteger(MediaFormat.KEY_BIT_RATE, audioConfig.bitRate);
        mAudioOutputFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, audioConfig.maxInputSize);
        sampleRate = audioConfig.sampleRate;
        channelCount = audioConfig.channelCount;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void getMediaCodecInfo(String mediaType) {
        MediaCodecInfo mediaCodecInfo = mAudioEncoder.getCodecInfo();
        MediaCodecInfo.AudioCapabilities audioCapabilities = mediaCodecInfo.getCapabilitiesForType(mediaType).getAudioCapabilities();
        this.mediaCodecInfo.codecName = mAudioEncoder.getName();
        this.mediaCodecInfo.bitrateRange = audioCapabilities.getBitrateRange();
        this.mediaCodecInfo.supportedSampleRates = audioCapabilities.getSupportedSampleRates();
        this.mediaCodecInfo.supportedSampleRateRanges = audioCapabilities.getSupportedSampleRateRanges();
        this.mediaCodecInfo.maxInputChannelCount = audioCapabilities.getMaxInputChannelCount();
    }


    @Override
    public void init(QueuedMuxer muxer) {
        mMuxer = muxer;
        try {
            mAudioEncoder = MediaCodec.createEncoderByType(mAudioOutputFormat.getString(MediaFormat.KEY_MIME));
            getMediaCodecInfo(mAudioOutputFormat.getString(MediaFormat.KEY_MIME));
            mAudioEncoder.configure(mAudioOutputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (Exception e) {
            reportError("Configure", "mediaCodec info is " + mediaCodecInfo.toString()
                    + "outputFormat info is " + mAudioOutputFormat.toString() + "configure error : "  + CommonUtil.throwable2string(e));
            throw new TemplateProcessException(-20025, e);
        }

        try {
            mAudioEncoder.start();
            mAudioEncodeBuffers = new MediaCodecBufferCompatWrapper(mAudioEncoder);
        } catch (Exception e) {
            reportError("Start", "mediaCodec info is " + mediaCodecInfo.toString()
                    + "outputFormat info is " + mAudioOutputFormat.toString() + "audio encode start error : " + CommonUtil.throwable2string(e));
            throw new TemplateProcessException(-20017, e);
        }
        reportInfo("Info", "mediaCodec info is " + mediaCodecInfo.toString()
                + "outputFormat info is " + mAudioOutputFormat.toString());

    }

    @Override
    public void handleAudioData(AudioData audioData) {
        if (audioData == null) {
            return;
        }
        try {
            // drain pending output until the encoder has nothing more to give
            while (true) {
                if (drainAudioEncoder() == AudioEncoder.DRAIN_STATE_TRY_AGAIN) {
                    break;
                }
            }
            // Waits 10 ms at a time, draining output between tries, until an input buffer frees up.
            int inputBufIndex;
            while ((inputBufIndex = mAudioEncoder.dequeueInputBuffer(10000)) < 0) {
                drainAudioEncoder();
            }
            if (inputBufIndex >= 0) {
                ByteBuffer inputBuffer = mAudioEncodeBuffers.getInputBuffer(inputBufIndex);
                // Copies the shorts of audioData.data into the input buffer through a short view,
                // leaving the byte buffer's own position at 0; if the data does not fit, the
                // overflow is caught below and reported as -20018.
                inputBuffer.asShortBuffer().put(audioData.data);
                // The queued size comes from capacity, not from the remaining count, so the whole
                // buffer is taken as filled; e.g. a capacity of 1024 shorts queues 2048 bytes.
                final int length = audioData.data.capacity();
                // Resets the caller's buffer so it can be refilled.
                audioData.data.clear();
                long pts = audioData.presentationTimeUs;
                mAudioEncoder.queueInputBuffer(inputBufIndex, 0, length * BYTES_PER_SHORT, pts, 0);
                Log.i(TAG, "handleAudioData : presentationTimeUs = " + pts + ": : before = "
                        + audioData.presentationTimeUs + " : " + length);
            }
        } catch (Exception e) {
            // Any failure in this method, including format errors from the drains, is logged with
            // codec and format details and rethrown as -20018 without the original cause.
            reportError("Running", "mediaCodec info is " + mediaCodecInfo.toString()
                    + "outputFormat info is " + mAudioOutputFormat.toString()
                    + "actual outputFormat info is " + (mActualAudioOutputFormat != null ? mActualAudioOutputFormat.toString() : " null ")
                    + " audio encode is failed , error is " + CommonUtil.throwable2string(e));
            throw new TemplateProcessException(-20018, "audio encode runtime failed");
        }
    }

    @Override
    public void finishAudio() {
        UnifyCodeLog.i("AudioEncFinish", "finishAudio start");
        int inputBufIndex;
        while (true) {
            inputBufIndex = mAudioEncoder.dequeueInputBuffer(0);
            if (inputBufIndex >= 0) {
                break;
            }
            drainAudioEncoder();
        }
        UnifyCodeLog.i("AudioEncFinish", "finishAudio put end buffer,audioFinish=" + audioFinish);
        mAudioEncoder.queueInputBuffer(inputBufIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        int runTimes = 0;
        while (!audioFinish) {
            if (drainAudioEncoder(10000) == DRAIN_STATE_DATA_ERROR) {
                UnifyCodeLog.e("AudioEncFinish", "finishAudio error and create finish data");
                createFinishData();
                audioFinish = true;
            }
            // The post-increment compares the old value, so the forced stop happens on the 202nd
            // pass. Each drain waits up to 10 ms for output, so the passes are spaced out in time.
            if (runTimes++ > FINISH_RUN_TIMES) {
                UnifyCodeLog.e("AudioEncFinish", "finishAudio run more times and create finish data");
                createFinishData();
                audioFinish = true;
            }
        }
    }

    /**
     * Writes a zero-size sample flagged end-of-stream to the muxer's audio track so the track is
     * closed when the encoder does not deliver one; the allocated buffer's content is never read
     * since size is 0.
     */
    private void createFinishData() {
        mAudioBufferInfo.presentationTimeUs = 0;
        mAudioBufferInfo.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
        mAudioBufferInfo.size = 0;
        mAudioBufferInfo.offset = 0;
        ByteBuffer finishBuffer = ByteBuffer.allocate(1000);
        mMuxer.writeSampleData(QueuedMuxer.SampleType.AUDIO, finishBuffer, mAudioBufferInfo);
        finishBuffer.clear();
    }

    /**
     * Zero timeout: returns at once with TRY_AGAIN when nothing is ready.
     */
    private int drainAudioEncoder() {
        return drainAudioEncoder(0);
    }

    private int drainAudioEncoder(long timeoutUs) {
        int result = mAudioEncoder.dequeueOutputBuffer(mAudioBufferInfo, timeoutUs);
        // The result >= 0 guard matters because for status codes mAudioBufferInfo still holds the
        // previous buffer's values; pts 0 is exempt. Example: audioPts 46439 and a new buffer at
        // 23219 releases the buffer unwritten and returns DATA_ERROR, with audioPts left
        // unchanged.
        if (mAudioBufferInfo.presentationTimeUs < audioPts && result >= 0 && mAudioBufferInfo.presentationTimeUs > 0) {
            Log.i(TAG, "drainAudioEncoder error : prePts = " + audioPts + " : current pts = "
                    + mAudioBufferInfo.presentationTimeUs + " : result = " + result);
            CodeLogProxy.getInstance().i(AudioEncoder.class, "drainAudioEncoder", "error: : prePts = " + audioPts + " : current pts = " + mAudioBufferInfo.presentationTimeUs + "");
            mAudioEncoder.releaseOutputBuffer(result, false);
            return DRAIN_STATE_DATA_ERROR;
        }
        audioPts = mAudioBufferInfo.presentationTimeUs;
        if (Log.isDebug()) {
            Log.i(TAG, "drainAudioEncoder result : " + result + " : pts = " + mAudioBufferInfo.presentationTimeUs + " : size = " + mAudioBufferInfo.size);
        }
        if (result == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            // The old output buffer array is invalid after this notice, so the wrapper is rebuilt
            // from the codec.
            mAudioEncodeBuffers = new MediaCodecBufferCompatWrapper(mAudioEncoder);
            return DRAIN_STATE_CHANGED;
        }
        if (result == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            if (mActualAudioOutputFormat != null) {
                UnifyCodeLog.e("AudioEncoderFmtChange-20031", "Audio output format changed twice.");
                throw new TemplateProcessException(-20031,
                        "Audio output format changed twice.");
            }
            mActualAudioOutputFormat = mAudioEncoder.getOutputFormat();
            reportInfo("Drain", "INFO_OUTPUT_FORMAT_CHANGED mActualAudioOutputFormat is " + mActualAudioOutputFormat.toString());
            mMuxer.setOutputFormat(QueuedMuxer.SampleType.AUDIO, mActualAudioOutputFormat);
            return DRAIN_STATE_CHANGED;
        }
        if (result == MediaCodec.INFO_TRY_AGAIN_LATER) {
            drainEncoderCount++;
            if (drainEncoderCount % 200 == 0) {
                reportInfo("Drain", "INFO_TRY_AGAIN_LATER drainEncoderCount is " + drainEncoderCount);
            }
            return DRAIN_STATE_TRY_AGAIN;
        }
        // If data arrives with no prior format-change notice, the format is read for that buffer
        // index and given to the muxer.
        if (mActualAudioOutputFormat == null) {
            mActualAudioOutputFormat = mAudioEncoder.getOutputFormat(result);
            reportInfo("Drain", "mActualAudioOutputFormat is " + mActualAudioOutputFormat.toString());
            mMuxer.setOutputFormat(QueuedMuxer.SampleType.AUDIO, mActualAudioOutputFormat);
        }
        if (mActualAudioOutputFormat == null) {
            UnifyCodeLog.e("AudioEncoderFormatChange-20031",
                    "Could not determine actual output format.");
            throw new TemplateProcessException(-20031, "Could not determine actual output format.");
        }
        if ((mAudioBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            // Size and offset are cleared so the muxer receives an empty end-of-stream sample; the
            // buffer still goes on to the write below unless it is also a codec-config buffer.
            mAudioBufferInfo.set(0, 0, 0, mAudioBufferInfo.flags);
            audioFinish = true;
        }
        if ((mAudioBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            // Codec-config buffers are released without reaching the muxer as samples.
            mAudioEncoder.releaseOutputBuffer(result, false);
            CodeLogProxy.getInstance().i(AudioEncoder.class, "drainAudioEncoder", "return DRAIN_STATE_CHANGED : audio pts = " + audioPts);
            return DRAIN_STATE_CHANGED;
        }
        ByteBuffer encodedData = mAudioEncodeBuffers.getOutputBuffer(result);
        mMuxer.writeSampleData(QueuedMuxer.SampleType.AUDIO, encodedData, mAudioBufferInfo);
        // The buffer is returned to the codec only after the muxer write.
        mAudioEncoder.releaseOutputBuffer(result, false);
        return DRAIN_STATE_SUC;
    }

    @Override
    public long getAudioPts() {
        return audioPts;
    }

    @Override
    public void release() {
        if (mAudioEncoder != null) {
            mAudioEncoder.release();
            mAudioEncoder = null;
        }
    }

    @Override
    public boolean isFinish() {
        return audioFinish;
    }

    /**
     * Log tags are the event name prefixed with "AudioEnc", e.g. "AudioEncConfigure".
     */
    private void reportError(String event, String e) {
        UnifyCodeLog.e("AudioEnc" + event, e);
    }

    private void reportInfo(String event, String e) {
        UnifyCodeLog.i("AudioEnc" + event, e);
    }

    @Override
    public String getAudioEncoderName() {
        String name = "audio_default";
        try {
            if (mAudioEncoder != null) {
                name = mAudioEncoder.getName();
            }
        } catch (Exception e) {
            UnifyCodeLog.e("report_encoder_name", " get Encoder name is failed , error is " + CommonUtil.throwable2string(e));
        }
        return name;
    }
}
