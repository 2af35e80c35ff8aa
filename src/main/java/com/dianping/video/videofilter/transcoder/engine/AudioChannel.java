/*
 * Carries decoded PCM audio from a decoder to an encoder, converting between mono and stereo on
 * the way. drainDecoderBufferAndQueue wraps each decoder output buffer as a short view and queues
 * it. Each feedEncoder call fills at most one encoder input buffer, taking leftover overflow
 * samples first and otherwise the next queued chunk through the chosen remixer. If a mixer is set,
 * it mixes its audio into that buffer before the encoder gets it. setActualDecodedFormat must run
 * before any buffer is queued, because it fixes the rates, the channel counts and the remixer. A
 * decoder output buffer stays held until its remixed samples reach the encoder; then it is
 * released and its holder recycled.
 */
package com.dianping.video.videofilter.transcoder.engine;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.model.TranscodeVideoModel;
import com.dianping.video.videofilter.transcoder.compat.MediaCodecBufferCompatWrapper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Remixes decoded audio chunks and feeds them to the encoder.
 */
public class AudioChannel {
    public static final int BUFFER_INDEX_END_OF_STREAM = -1;
    public static final String TAG = "AudioChannel";

    public static final int BYTES_PER_SHORT = 2;
    public static final long MICROSECS_PER_SEC = 1000000L;

    /**
     * mEmptyBuffers recycles AudioBuffer holders so chunks need no fresh allocation.
     * mFilledBuffers is the FIFO of decoded chunks waiting for the encoder, including the
     * end-of-stream marker.
     */
    public Queue<AudioBuffer> mEmptyBuffers = new ArrayDeque<AudioBuffer>();
    public Queue<AudioBuffer> mFilledBuffers = new ArrayDeque<AudioBuffer>();

    public MediaCodec mDecoder;
    public MediaCodec mEncoder;
    public MediaFormat mEncodeFormat;

    public MediaCodecBufferCompatWrapper mDecoderBuffers;
    public MediaCodecBufferCompatWrapper mEncoderBuffers;

    /**
     * Holds remixed samples that did not fit in one encoder input buffer. Its position marks how
     * much has been drained. Its presentationTimeUs is the time of the sample at index 0.
     */
    public AudioBuffer mOverflowBuffer = new AudioBuffer();

    public MediaFormat mActualDecodedFormat;

    public AudioMixer mAudioMixer;
    public TranscodeVideoModel mVideoModel;

    public void setAudioMixer(AudioMixer mixer) {
        this.mAudioMixer = mixer;
    }

    public AudioRemixer mRemixer;

    public int mInputSampleRate;
    public int mInputChannelCount;
    public int mOutputSampleRate;
    public int mOutputChannelCount;

    public AudioChannel(MediaCodec decoder, MediaCodec encoder, MediaFormat encodeFormat, TranscodeVideoModel videoModel) {
        mDecoder = decoder;
        mEncoder = encoder;
        mEncodeFormat = encodeFormat;
        mVideoModel = videoModel;

        mDecoderBuffers = new MediaCodecBufferCompatWrapper(mDecoder);
        mEncoderBuffers = new MediaCodecBufferCompatWrapper(mEncoder);
    }

    public void setActualDecodedFormat(MediaFormat decodedFormat) {
        mActualDecodedFormat = decodedFormat;

        mInputSampleRate = mActualDecodedFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        mOutputSampleRate = mEncodeFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        mInputChannelCount = mActualDecodedFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        mOutputChannelCount = mEncodeFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);

        // There is no resampling, so mismatched rates are recorded in the feedback result. Only a
        // REPLACE mixer lets the transcode continue without conversion; every other case throws.
        if (mInputSampleRate != mOutputSampleRate) {
            mVideoModel.feedbackResult.actualDecodedSampleRate = mInputSampleRate;
            mVideoModel.feedbackResult.actualChannelCount = mInputChannelCount;
            if (mAudioMixer != null && mAudioMixer.getMixType() == AudioMixer.MixType.REPLACE) {
                CodeLogProxy.getInstance().i(AudioChannel.class, "setActualDecodedFormat", "Audio sample rate conversion not supported yet. InputSampleRate = " + mInputSampleRate + " ; OutputSampleRate = " + mOutputSampleRate + " but MixType is MixType.REPLACE,so we ignore this error");
            } else {
                throw new UnsupportedOperationException("Audio sample rate conversion not supported yet. InputSampleRate = " + mInputSampleRate + " ; OutputSampleRate = " + mOutputSampleRate);
            }
        }


        // Set up the remixer
        if ((mInputChannelCount != 1 && mInputChannelCount != 2)) {
            throw new UnsupportedOperationException("Input channel count (" + mInputChannelCount + ") not supported.");
        }
        if ((mOutputChannelCount != 1 && mOutputChannelCount != 2)) {
            throw new UnsupportedOperationException("Output channel count (" + mOutputChannelCount + ") not supported.");
        }
        // For example, 2 channels in and 1 out gives DOWNMIX, 1 in and 2 out gives UPMIX, and
        // equal counts pass through unchanged.
        if (mInputChannelCount > mOutputChannelCount) {
            mRemixer = AudioRemixer.DOWNMIX;
        } else if (mInputChannelCount < mOutputChannelCount) {
            mRemixer = AudioRemixer.UPMIX;
        } else {
            mRemixer = AudioRemixer.PASSTHROUGH;
        }
        Log.d(TAG, "inputChannelCount = " + mInputChannelCount + " outputChannelCount = " + mOutputChannelCount);

        // This is needed one time by drainOverflow()
        mOverflowBuffer.presentationTimeUs = 0;
    }

    /**
     * Requires setActualDecodedFormat to have run first. size is a byte count and becomes a short
     * limit, so 4096 bytes gives a limit of 2048 shorts. The data stays a view into decoder memory
     * until feedEncoder releases it.
     */
    public void drainDecoderBufferAndQueue(int bufferIndex, long presentationTimeUs, int size) {
        if (mActualDecodedFormat == null) {
            throw new RuntimeException("Buffer received before format!");
        }

        ByteBuffer data =
                bufferIndex == BUFFER_INDEX_END_OF_STREAM  //   bufferIndex == -1表示结束流
                        ? null : mDecoderBuffers.getOutputBuffer(bufferIndex);
        AudioBuffer buffer = mEmptyBuffers.poll();
        if (buffer == null) {
            buffer = new AudioBuffer();
        }

        buffer.bufferIndex = bufferIndex;
        buffer.presentationTimeUs = presentationTimeUs;
        buffer.data = data == null ? null : data.asShortBuffer();

        if (buffer.data != null) {
            buffer.data.clear().limit(size / BYTES_PER_SHORT);
        }

        // The overflow buffer is allocated once. It takes the first decoder buffer's byte
        // capacity, or 32 KiB if the first buffer is end of stream, in native order.
        // clear().flip() leaves position and limit at 0, so it reads as empty.
        if (mOverflowBuffer.data == null) {
            mOverflowBuffer.data = ByteBuffer
                    .allocateDirect(data != null ? data.capacity() : 32 * 1024)
                    .order(ByteOrder.nativeOrder())
                    .asShortBuffer();
            mOverflowBuffer.data.clear().flip();
        }

        mFilledBuffers.add(buffer);
    }

    /**
     * Feed as much data to the encoder as it will accept.
     *
     * @param timeoutUs timeout for dequeuing an encoder input buffer
     * @return true if data was written to the encoder,
     * false otherwise
     */
    public boolean feedEncoder(long timeoutUs) {
        // Overflow takes priority over new chunks so that samples reach the encoder in time order.
        // An empty input queue with no overflow returns false without touching the encoder.
        boolean hasOverflow = mOverflowBuffer.data != null && mOverflowBuffer.data.hasRemaining();
        if (mFilledBuffers.isEmpty() && !hasOverflow) {
            // No audio data - Bail out
            return false;
        }

        int encoderInBuffIndex = mEncoder.dequeueInputBuffer(timeoutUs);
        if (encoderInBuffIndex < 0) {
            // Encoder is full - Bail out
            return false;
        }

        // Drain overflow first
        ShortBuffer outBuffer = mEncoderBuffers.getInputBuffer(encoderInBuffIndex).asShortBuffer();
        if (hasOverflow) {
            long presentationTimeUs = drainOverflow(outBuffer);
            if (this.mAudioMixer != null) {
                this.mAudioMixer.doMix(outBuffer);
            }
            mEncoder.queueInputBuffer(
                    encoderInBuffIndex,
                    0 /* offset */,
                    outBuffer.position() * BYTES_PER_SHORT,
                    presentationTimeUs,
                    0 /* flags */);
            return true;
        }

        AudioBuffer inBuffer = mFilledBuffers.poll();
        // On the end-of-stream marker, an empty buffer flagged END_OF_STREAM is queued and the
        // mixer is released. The method then returns false even though a buffer was queued.
        if (inBuffer != null && inBuffer.bufferIndex == BUFFER_INDEX_END_OF_STREAM) {
            if (this.mAudioMixer != null) {
                this.mAudioMixer.release();
            }
            // End of Stream
            mEncoder.queueInputBuffer(
                    encoderInBuffIndex,
                    0 /* offset */,
                    0 /* size */,
                    0 /* timeUs */,
                    MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            return false;
        }

        if (inBuffer != null) {
            long presentationTimeUs = remixAndMaybeFillOverflow(inBuffer, outBuffer);

            if (this.mAudioMixer != null) {
                this.mAudioMixer.doMix(outBuffer);
            }

            mEncoder.queueInputBuffer(
                    encoderInBuffIndex,
                    0 /* offset */,
                    outBuffer.position() * BYTES_PER_SHORT /* size */,
                    presentationTimeUs,
                    0 /* flags */);

            // Released only after the remix has copied the samples into encoder memory, because
            // inBuffer.data points into this decoder buffer.
            mDecoder.releaseOutputBuffer(inBuffer.bufferIndex, false /* render */);
            mEmptyBuffers.add(inBuffer);
        }

        return true;
    }

    /**
     * sampleCount counts interleaved shorts across all channels, and the long constant keeps the
     * product from overflowing int. For example, 4096 shorts of 44100 Hz stereo gives
     * 4096000000/44100 = 92879, then /2 = 46439 µs.
     */
    private static long sampleCountToDurationUs(int sampleCount, int sampleRate, int channelCount) {
        return sampleCount * MICROSECS_PER_SEC / sampleRate / channelCount;
    }

    private long drainOverflow(ShortBuffer outBuff) {
        final ShortBuffer overflowBuff = mOverflowBuffer.data;
        final int overflowLimit = overflowBuff.limit();
        final int overflowSize = overflowBuff.remaining();

        // The start time is the overflow base time plus the length of the samples already drained.
        // For example, base 1,000,000 µs with position 2048 at 44100 Hz stereo gives 1,000,000 +
        // 23219 = 1,023,219 µs.
        final long beginPresentationTimeUs = mOverflowBuffer.presentationTimeUs +
                sampleCountToDurationUs(overflowBuff.position(), mOutputSampleRate, mOutputChannelCount);

        outBuff.clear();
        // Limit overflowBuff to outBuff's capacity
        if (overflowSize > outBuff.capacity()) {
            overflowBuff.limit(overflowBuff.position() + outBuff.capacity());
            outBuff.put(overflowBuff);
            // Reset limit
            overflowBuff.limit(overflowLimit);
        } else {
            // Copy the entire overflow buffer to the out buffer
            outBuff.put(overflowBuff);
            overflowBuff.clear().limit(0);
        }

        return beginPresentationTimeUs;
    }

    private long remixAndMaybeFillOverflow(AudioBuffer input, ShortBuffer outBuff) {
        final ShortBuffer inBuff = input.data;
        final ShortBuffer overflowBuff = mOverflowBuffer.data;

        outBuff.clear();

        // The encoder buffer is filled from the front of the input, and the remainder is remixed
        // into the overflow buffer. feedEncoder only calls this when no overflow remains, so
        // clearing the overflow loses nothing.
        if (inBuff.remaining() > outBuff.remaining()) {
            // Need to remix the data before overflowing
            // Limit inBuff to outBuff's capacity
            final int inLimit = inBuff.limit();
            inBuff.limit(inBuff.position() + outBuff.capacity());
            mRemixer.remix(inBuff, outBuff);

            // Restore limit
            inBuff.limit(inLimit);

            // Remix the rest onto overflowBuffer
            // NOTE: We should only reach this point when overflow buffer is empty
            final long consumedDurationUs =
                    sampleCountToDurationUs(outBuff.position(), mOutputSampleRate, mOutputChannelCount);
            overflowBuff.clear();
            mRemixer.remix(inBuff, overflowBuff);
            overflowBuff.flip();

            // The overflow starts where this encoder buffer ends. For example, input at 500,000 µs
            // with 2048 stereo shorts at 44100 Hz written gives 523,219 µs.
            mOverflowBuffer.presentationTimeUs = input.presentationTimeUs + consumedDurationUs;
            return input.presentationTimeUs;
        } else {
            mRemixer.remix(inBuff, outBuff);
            return input.presentationTimeUs;
        }
    }

    /**
     * bufferIndex is -1 and data is null for the end-of-stream marker.
     */
    private static class AudioBuffer {
        public int bufferIndex;
        public long presentationTimeUs;
        public ShortBuffer data;
    }
}
