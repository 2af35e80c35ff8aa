/*
 * Encodes 16-bit PCM to AAC-LC with MediaCodec in asynchronous mode and passes the encoded samples
 * to a QueuedMuxer. The producer calls handleAudioData, which puts data into a queue of capacity
 * 5. Codec callbacks on a dedicated HandlerThread take from that queue to fill input buffers and
 * write output buffers to the muxer. finishAudio enqueues an end-of-stream marker and waits on
 * syncObject until the end-of-stream output is written or an error is recorded. Errors raised on
 * the callback thread are stored in mException and rethrown on the producer's next call. The order
 * of use is constructor, init, data, finishAudio, release.
 */
package com.dianping.video.template.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

import com.dianping.video.model.AudioConfigInfo;
import com.dianping.video.model.MediaCodecAudioInfo;
import com.dianping.video.template.audio.AudioData;
import com.dianping.video.template.constant.TemplateProcessException;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.UnifyCodeLog;
import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;
import com.meituan.android.paladin.Paladin;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

@RequiresApi(api = 23)
public class AudioAsyncEncoder implements IAudioEncoder {

    public MediaCodec mAudioEncoder;
    public MediaFormat mAudioOutputFormat;

    /**
     * Written on the callback thread and read by the producer; once set, handleAudioData and
     * finishAudio throw it.
     */
    public TemplateProcessException mException;

    /**
     * Timestamp of the last non-end PCM chunk handed to the codec, not of encoded output.
     */
    public long mAudioPts = 0;
    public QueuedMuxer mMuxer;
    public boolean mAudioFinish = false;
    public boolean mInputFinish = false;

    public MediaCodecAudioInfo mediaCodecInfo = new MediaCodecAudioInfo();
    /**
     * The small capacity gives back-pressure: put blocks the producer while five chunks wait for
     * input buffers.
     */
    public BlockingQueue<AudioData> queue = new ArrayBlockingQueue<>(5);
    public final Object syncObject = new Object();
    public HandlerThread mHandlerThread;
    /**
     * Format reported by the codec. It is first set by whichever output callback runs first, and
     * the muxer is told about it there.
     */
    public MediaFormat mActualAudioOutputFormat;

    static {
        Paladin.record(-7255492734106743486L);
    }

    public AudioAsyncEncoder(AudioConfigInfo configInfo) {
        mAudioOutputFormat = new MediaFormat();
        mAudioOutputFormat.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
        mAudioOutputFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        mAudioOutputFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, configInfo.sampleRate);
        mAudioOutputFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, configInfo.channelCount);
        mAudioOutputFormat.setInteger(MediaFormat.KEY_BIT_RATE, configInfo.bitRate);
        mAudioOutputFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, configInfo.maxInputSize);

        // Started here, so release must be called even if init fails, so that the thread quits.
        mHandlerThread = new HandlerThread("peacock-audio-async-Encoder");
        mHandlerThread.start();
    }

    @Override
    public void init(QueuedMuxer muxer) {
        mMuxer = muxer;
        try {
            mAudioEncoder = MediaCodec.createEncoderByType(mAudioOutputFormat.getString(MediaFormat.KEY_MIME));
            // Fills mediaCodecInfo only for the log messages below, so it must follow codec
            // creation.
            getMediaCodecInfo(mAudioOutputFormat.getString(MediaFormat.KEY_MIME));
            // In asynchronous mode the callback is installed before configure; its Handler makes
            // every callback run on mHandlerThread.
            mAudioEncoder.setCallback(new EncodeCallBack(), new Handler(mHandlerThread.getLooper()));
            mAudioEncoder.configure(mAudioOutputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (Exception e) {
            reportError("Configure", "mediaCodec info is " + mediaCodecInfo.toString() + "outputFormat info is " + mAudioOutputFormat.toString() + "configure error : " + CommonUtil.throwable2string(e));
            // Configure failures use code -20025 and start failures use -20017, so logs can tell
            // the two apart.
            throw new TemplateProcessException(-20025, e);
        }
        try {
            mAudioEncoder.start();
        } catch (Exception e) {
            reportError("Start", "mediaCodec info is " + mediaCodecInfo.toString() + "outputFormat info is " + mAudioOutputFormat.toString() + "audio encode start error : " + CommonUtil.throwable2string(e));
            throw new TemplateProcessException(-20017, e);
        }
        reportInfo("Info", "mediaCodec info is " + mediaCodecInfo.toString() + "outputFormat info is " + mAudioOutputFormat.toString());
    }

    @Override
    public void handleAudioData(AudioData audioData) {
        if (audioData == null) {
            return;
        }
        if (mException != null) {
            throw mException;
        }
        try {
            // Blocks while the queue is full; an interrupt restores the flag and fails with
            // -20018.
            queue.put(audioData);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new TemplateProcessException(-20018, e);
        }
    }


    @Override
    public void finishAudio() {
        if (mException != null) {
            throw mException;
        }
        try {
            AudioData eos = new AudioData();
            // The marker carries only the flag and no data; onInputBufferAvailable recognises it
            // by that flag.
            eos.flag = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
            queue.put(eos);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new TemplateProcessException(-20018, e);
        }

        synchronized (syncObject) {
            try {
                // The loop guards against spurious wakeups and ends on either completion or a
                // recorded error.
                while (mAudioFinish == false && mException == null) {
                    syncObject.wait();
                }
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, and the method returns normally unless an
                // error was recorded.
                e.printStackTrace();
            }
        }
        if (mException != null) {
            throw mException;
        }
    }

    @Override
    public long getAudioPts() {
        return mAudioPts;
    }

    @Override
    public void release() {
        if (mAudioEncoder != null) {
            mAudioEncoder.release();
        }
        // quitSafely lets messages already queued on the callback thread run before it stops.
        mHandlerThread.quitSafely();
    }

    @Override
    public boolean isFinish() {
        return mAudioFinish;
    }

    @Override
    public String getAudioEncoderName() {
        // Falls back to this name when there is no codec or when getName throws.
        String audioEnc = "audio_default";
        try {
            if (mAudioEncoder != null) {
                audioEnc = mAudioEncoder.getName();
            }
        } catch (Exception e) {
            UnifyCodeLog.e("report_encoder_name", " get Encoder name is failed , error is " + CommonUtil.throwable2string(e));
        }
        return audioEnc;
    }

    private void getMediaCodecInfo(String mimeTyep) {
        MediaCodecInfo codecInfo = mAudioEncoder.getCodecInfo();

        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeTyep);
        MediaCodecInfo.AudioCapabilities audioCapabilities = capabilities.getAudioCapabilities();

        mediaCodecInfo.codecName = mAudioEncoder.getName();
        mediaCodecInfo.bitrateRange = audioCapabilities.getBitrateRange();
        mediaCodecInfo.supportedSampleRates = audioCapabilities.getSupportedSampleRates();
        mediaCodecInfo.supportedSampleRateRanges = audioCapabilities.getSupportedSampleRateRanges();
        mediaCodecInfo.maxInputChannelCount = audioCapabilities.getMaxInputChannelCount();
    }

    /**
     * Each PCM sample is a 16-bit short, so byte sizes are short counts times 2.
     */
    public static final int BYTES_PER_SHORT = 2;

    private class EncodeCallBack extends MediaCodec.Callback {

        @Override
        public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
            // Once end-of-stream has been queued and no data remains, the offered index is not
            // used.
            if (mInputFinish && queue.size() == 0) {
                return;
            }
            AudioData audioData;
            try {
                // Waits until data is available, so this index is always queued.
                audioData = queue.take();
                ByteBuffer inputBuffer = null;
                if (audioData.flag == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                    mAudioEncoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    mInputFinish = true;
                } else {
                    inputBuffer = mAudioEncoder.getInputBuffer(index);
                    inputBuffer.asShortBuffer().put(audioData.data);
                    // The size is the full capacity of the short buffer in bytes, so 1024 shorts
                    // give 2048 bytes.
                    int pcmSize = audioData.data.capacity() * BYTES_PER_SHORT;
                    // put advanced the source buffer's position; clear resets its position and
                    // limit.
                    audioData.data.clear();
                    mAudioEncoder.queueInputBuffer(index, 0, pcmSize, audioData.presentationTimeUs, 0);
                    mAudioPts = audioData.presentationTimeUs;
                }
            } catch (Exception e) {
                reportError("Running", "mediaCodec info is " + mediaCodecInfo.toString() + " outputFormat info is " + mAudioOutputFormat.toString() + " actual outputFormat info is " + (mActualAudioOutputFormat != null ? mActualAudioOutputFormat.toString() : " null ") + " audio encode is failed , error is " + CommonUtil.throwable2string(e) + " pre exception = " + (mException == null ? "null" : mException.getMessage()));
                // notifyAll under the lock wakes finishAudio so it can rethrow this error rather
                // than wait forever.
                synchronized (syncObject) {
                    mException = new TemplateProcessException(-20018, "audio encode onInputBufferAvailable runtime failed : " + CommonUtil.throwable2string(e));
                    syncObject.notifyAll();
                }
            }
        }

        @Override
        public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
            try {
                // The first output buffer may arrive before any format-change callback; its format
                // is then taken from the buffer and registered with the muxer.
                if (mActualAudioOutputFormat == null) {
                    mActualAudioOutputFormat = mAudioEncoder.getOutputFormat(index);
                    mMuxer.setOutputFormat(QueuedMuxer.SampleType.AUDIO, mActualAudioOutputFormat);
                }
                if (mActualAudioOutputFormat == null) {
                    mException = new TemplateProcessException(-20031, "Could not determine actual output format.");
                    return;
                }
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    // The end-of-stream buffer is passed with offset, size and time zeroed, so the
                    // muxer gets the flag and no payload.
                    info.set(0, 0, 0, info.flags);
                    mMuxer.writeSampleData(QueuedMuxer.SampleType.AUDIO, mAudioEncoder.getOutputBuffer(index), info);
                    mAudioEncoder.releaseOutputBuffer(index, false);

                    synchronized (syncObject) {
                        // Setting this under the lock and notifying lets finishAudio return.
                        mAudioFinish = true;
                        syncObject.notifyAll();
                    }
                } else if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // Codec-config buffers are released without being written; the output format
                    // given to the muxer is used instead.
                    mAudioEncoder.releaseOutputBuffer(index, false);
                } else {
                    mMuxer.writeSampleData(QueuedMuxer.SampleType.AUDIO, mAudioEncoder.getOutputBuffer(index), info);
                    mAudioEncoder.releaseOutputBuffer(index, false);
                }
            } catch (Exception e) {
                reportError("Running", "mediaCodec info is " + mediaCodecInfo.toString() + " outputFormat info is " + mAudioOutputFormat.toString() + " actual outputFormat info is " + (mActualAudioOutputFormat != null ? mActualAudioOutputFormat.toString() : " null ") + " audio encode is failed , error is " + CommonUtil.throwable2string(e) + " pre exception = " + (mException == null ? "null" : mException.getMessage()));
                synchronized (syncObject) {
                    mException = new TemplateProcessException(-20018, "audio encode onOutputBufferAvailable runtime failed : " + CommonUtil.throwable2string(e));
                    syncObject.notifyAll();
                }
            }
        }

        @Override
        public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
            reportError("Running", "mediaCodec info is " + mediaCodecInfo.toString() + "outputFormat info is " + mAudioOutputFormat.toString() + "actual outputFormat info is " + (mActualAudioOutputFormat != null ? mActualAudioOutputFormat.toString() : " null ") + " audio encode is failed , error is " + CommonUtil.throwable2string(e));
            synchronized (syncObject) {
                mException = new TemplateProcessException(-20018, "audio encode runtime failed : " + CommonUtil.throwable2string(e));
                syncObject.notifyAll();
            }
        }

        @Override
        public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
            // A second format change is recorded as error -20031, and the new format is ignored.
            if (mActualAudioOutputFormat != null) {
                mException = new TemplateProcessException(-20031, "audio output format changed twice.");
                return;
            }
            try {
                mActualAudioOutputFormat = format;
                mMuxer.setOutputFormat(QueuedMuxer.SampleType.AUDIO, mActualAudioOutputFormat);
            } catch (Exception e) {
                reportError("setAudioFormatError-20050", CommonUtil.throwable2string(e));
                mException = new TemplateProcessException(-20050, CommonUtil.throwable2string(e));
            }
        }
    }

    private void reportError(String tagInfo, String throwInfo) {
        // The log tag is this prefix plus tagInfo, for example "AudioAsyncEncRunning".
        String MODULE_NAME = "AudioAsyncEnc";
        UnifyCodeLog.e(MODULE_NAME + tagInfo, throwInfo);
    }

    private void reportInfo(String tagInfo, String throwInfo) {
        String MODULE_NAME = "AudioAsyncEnc";
        UnifyCodeLog.i(MODULE_NAME + tagInfo, throwInfo);
    }
}
