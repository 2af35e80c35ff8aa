/*
 * Re-encodes one audio track along a fixed path: a MediaExtractor supplies samples to a MediaCodec
 * decoder, decoded audio passes through an AudioRemixer that can change the channel count, the
 * remixer works with the encoder, and encoded output goes to a QueuedMuxer tagged as audio.
 * setupDecoder must run before processChunk, and release frees both codecs afterwards. Each
 * processChunk call polls every stage without blocking and reports whether anything moved. The
 * caller repeats it until isFinished turns true. The decoder and encoder share one BufferInfo, and
 * drainDecoder fills in the remixer's format fields when the decoder reports its output format.
 */
package com.sankuai.meituan.video.transcoder;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.video.transcoder.compat.CodecBuffers;
import com.sankuai.meituan.video.transcoder.engine.AudioRemixer;
import com.sankuai.meituan.video.transcoder.engine.ChannelMode;

import java.io.IOException;

@TargetApi(16)
public final class AudioTrackTranscoder implements Transcoder {
    /**
     * Tag passed with every muxer call from this class; the static block sets it to AUDIO.
     */
    public static final QueuedMuxer.SampleType SAMPLE_TYPE;

    /**
     * Status codes of the stage helpers. NONE means nothing was available or the stage is done.
     * RETRY means a format or buffer event was handled and the stage should be polled again at
     * once. PROGRESS means a buffer moved on.
     */
    public static final int RESULT_NONE = 0;
    public static final int RESULT_RETRY = 1;
    public static final int RESULT_PROGRESS = 2;

    public static ChangeQuickRedirect changeQuickRedirect;

    public final MediaExtractor extractor;
    public final QueuedMuxer muxer;

    public final int trackIndex;
    public final MediaFormat sourceFormat;
    public final MediaFormat targetFormat;

    public MediaCodec decoder;
    public MediaCodec encoder;

    /**
     * Buffer views over each codec; encoderBuffers is rebuilt when the encoder reports
     * INFO_OUTPUT_BUFFERS_CHANGED.
     */
    public CodecBuffers decoderBuffers;
    public CodecBuffers encoderBuffers;

    /**
     * drainDecoder and drainEncoder share this object, and each dequeueOutputBuffer overwrites it,
     * so its fields hold only until the next dequeue call.
     */
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public AudioRemixer remixer;
    /**
     * Set from the encoder's first INFO_OUTPUT_FORMAT_CHANGED. A second change throws, and so does
     * a data buffer that arrives before this is set.
     */
    public MediaFormat actualOutputFormat;

    /**
     * Stage flags: inputDone is set once EOS is queued to the decoder, decoderDone once the
     * decoder emits EOS, and encoderDone once the encoder does. The started flags let release call
     * stop only on codecs that were started.
     */
    public boolean inputDone;
    public boolean decoderStarted;
    public boolean decoderDone;
    public boolean encoderStarted;
    public boolean encoderDone;

    /**
     * Presentation time of the last buffer handed to the muxer.
     */
    public long lastPresentationTimeUs;

    static {
        Paladin.record(8372371682878768060L);
        SAMPLE_TYPE = QueuedMuxer.SampleType.AUDIO;
    }

    public AudioTrackTranscoder(MediaExtractor extractor, int trackIndex,
                                MediaFormat outputFormat, QueuedMuxer muxer) {
        this.extractor = extractor;
        this.trackIndex = trackIndex;
        this.targetFormat = outputFormat;
        this.muxer = muxer;

        // Read once here from the extractor; getSourceFormat returns this same object.
        sourceFormat = this.extractor.getTrackFormat(this.trackIndex);
    }

    @Override
    public void setupDecoder() {
        // The track is selected first so that the extractor yields this track's samples to
        // feedDecoder.
        extractor.selectTrack(trackIndex);
        final String outputMime = targetFormat.getString(MediaFormat.KEY_MIME);
        try {
            // The encoder is created and started before the decoder, so if creating the decoder
            // then throws, encoderStarted is already true and release still stops the encoder. A
            // codec-creation IOException is rethrown unchecked as IllegalStateException.
            encoder = MediaCodec.createEncoderByType(outputMime);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        encoder.configure(targetFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();
        encoderStarted = true;
        encoderBuffers = new CodecBuffers(encoder);

        final MediaFormat inputFormat = extractor.getTrackFormat(trackIndex);
        final String inputMime = inputFormat.getString(MediaFormat.KEY_MIME);
        try {
            decoder = MediaCodec.createDecoderByType(inputMime);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        decoder.configure(inputFormat, null, null, 0);
        decoder.start();
        decoderStarted = true;
        decoderBuffers = new CodecBuffers(decoder);

        // Built last because it needs both running codecs and the target format; drainDecoder
        // assigns its rate, channel and mode fields later, when the decoder's format changes.
        remixer = new AudioRemixer(decoder, encoder, targetFormat);
    }

    @Override
    public MediaFormat getSourceFormat() {
        return sourceFormat;
    }

    @Override
    public boolean processChunk(long timeoutUs) {
        boolean busy = false;

        // Every stage is polled without waiting; the timeout argument is not used.
        int status;
        // Stages run from the output end back to the input end, so each call empties what the
        // encoder and remixer already hold before it queues more input; the encoder is drained
        // until it reports NONE.
        while (drainEncoder(0) != RESULT_NONE) {
            busy = true;
        }
        // This loop repeats only on RETRY. Format and buffer events are handled at once, and at
        // most one decoded buffer reaches the remixer per call.
        do {
            status = drainDecoder(0);
            if (status != RESULT_NONE) {
                busy = true;
            }
        } while (status == RESULT_RETRY);
        while (remixer.drainOutput(0)) {
            busy = true;
        }
        // Feeding stops at the first NONE, for example at end of input or when no decoder input
        // buffer is free; the method returns true if any stage reported activity.
        while (feedDecoder(0) != RESULT_NONE) {
            busy = true;
        }

        return busy;
    }

    /**
     * Does nothing; the position advances only through processChunk.
     */
    @Override
    public void seekTo(long pos) {
    }

    /**
     * True only after the encoder has produced its end-of-stream buffer.
     */
    @Override
    public boolean isFinished() {
        return encoderDone;
    }

    @Override
    public void flush() {
    }

    @Override
    public void release() {
        // The decoder is released before the encoder, and each reference is set to null, so a
        // second release call skips both blocks.
        if (decoder != null) {
            if (decoderStarted) {
                decoder.stop();
            }
            decoder.release();
            decoder = null;
        }

        if (encoder != null) {
            if (encoderStarted) {
                encoder.stop();
            }
            encoder.release();
            encoder = null;
        }
    }

    private int feedDecoder(long timeoutUs) {
        if (inputDone) {
            return RESULT_NONE;
        }

        // When the extractor's current sample belongs to another track, the method returns before
        // dequeuing, so it never takes a decoder input buffer that it would leave unqueued.
        final int sampleTrackIndex = extractor.getSampleTrackIndex();
        if (sampleTrackIndex >= 0 && sampleTrackIndex != trackIndex) {
            return RESULT_NONE;
        }

        // Polling with timeout 0 gives a negative index when no input buffer is free, and the next
        // call tries again.
        final int result = decoder.dequeueInputBuffer(timeoutUs);
        if (result < 0) {
            return RESULT_NONE;
        }

        // A negative track index means the extractor has no samples left. An empty buffer flagged
        // END_OF_STREAM is queued once, and inputDone stops any further feeding.
        if (sampleTrackIndex < 0) {
            inputDone = true;
            decoder.queueInputBuffer(result, 0, 0, 0,
                    MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            return RESULT_NONE;
        }

        // Copies the current sample into the decoder buffer and forwards its timestamp, marking it
        // as a key frame if the extractor flagged it as a sync sample, then moves the extractor to
        // the next sample.
        final int sampleSize = extractor.readSampleData(decoderBuffers.getInputBuffer(result), 0);
        final boolean isKeyFrame = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
        decoder.queueInputBuffer(result, 0, sampleSize, extractor.getSampleTime(),
                isKeyFrame ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
        extractor.advance();
        return RESULT_PROGRESS;
    }

    private int drainDecoder(long timeoutUs) {
        if (decoderDone) {
            return RESULT_NONE;
        }

        final int result = decoder.dequeueOutputBuffer(bufferInfo, timeoutUs);
        switch (result) {
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                return RESULT_NONE;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED: {
                final AudioRemixer remixer = this.remixer;
                // Loads the decoded format into the remixer and checks it. The sample rate must
                // equal the encoder target's, and both channel counts must be 1 or 2; otherwise
                // UnsupportedOperationException is thrown.
                remixer.decodedFormat = decoder.getOutputFormat();
                remixer.inputSampleRate = remixer.decodedFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                if (remixer.inputSampleRate != remixer.encodeFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)) {
                    throw new UnsupportedOperationException("Audio sample rate conversion not supported yet.");
                }
                remixer.inputChannelCount = remixer.decodedFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                remixer.outputChannelCount = remixer.encodeFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                if (remixer.inputChannelCount != 1 && remixer.inputChannelCount != 2) {
                    throw new UnsupportedOperationException("Input channel count (" + remixer.inputChannelCount
                            + ") not supported.");
                }
                if (remixer.outputChannelCount != 1 && remixer.outputChannelCount != 2) {
                    throw new UnsupportedOperationException("Output channel count (" + remixer.outputChannelCount
                            + ") not supported.");
                }
                // Example: 2 decoded channels with a 1-channel target give DOWNMIX, 1 and 2 give
                // UPMIX, and equal counts give PASSTHROUGH.
                if (remixer.inputChannelCount > remixer.outputChannelCount) {
                    remixer.channelMode = ChannelMode.DOWNMIX;
                } else if (remixer.inputChannelCount < remixer.outputChannelCount) {
                    remixer.channelMode = ChannelMode.UPMIX;
                } else {
                    remixer.channelMode = ChannelMode.PASSTHROUGH;
                }
                remixer.overflowBuffer.presentationTimeUs = 0;
                // RETRY makes processChunk poll the decoder again straight away for its first data
                // buffer.
                return RESULT_RETRY;
            }
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                return RESULT_RETRY;
        }

        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            decoderDone = true;
            // A buffer index of -1 tells the remixer that the stream has ended.
            remixer.queueInput(-1, 0);
        } else if (bufferInfo.size > 0) {
            remixer.queueInput(result, bufferInfo.presentationTimeUs);
        }

        return RESULT_PROGRESS;
    }

    private int drainEncoder(long timeoutUs) {
        if (encoderDone) {
            return RESULT_NONE;
        }

        final int result = encoder.dequeueOutputBuffer(bufferInfo, timeoutUs);
        switch (result) {
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                return RESULT_NONE;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                if (actualOutputFormat != null) {
                    throw new RuntimeException("Audio output format changed twice.");
                }
                actualOutputFormat = encoder.getOutputFormat();
                // The muxer receives the format the encoder reports, not targetFormat.
                muxer.setOutputFormat(SAMPLE_TYPE, actualOutputFormat);
                return RESULT_RETRY;
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                encoderBuffers = new CodecBuffers(encoder);
                return RESULT_RETRY;
        }

        if (actualOutputFormat == null) {
            throw new RuntimeException("Could not determine actual output format.");
        }

        // The end-of-stream buffer is still written to the muxer, with its offset, size and
        // timestamp zeroed so that it carries no data.
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            encoderDone = true;
            bufferInfo.set(0, 0, 0, bufferInfo.flags);
        }
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            // Codec config buffers are not passed to the muxer.
            encoder.releaseOutputBuffer(result, false);
            return RESULT_RETRY;
        }

        // The sample is written before the buffer is released, because releaseOutputBuffer hands
        // the memory back to the encoder.
        muxer.writeSampleData(SAMPLE_TYPE, encoderBuffers.getOutputBuffer(result), bufferInfo);
        lastPresentationTimeUs = bufferInfo.presentationTimeUs;
        encoder.releaseOutputBuffer(result, false);
        return RESULT_PROGRESS;
    }

    @Override
    public long getLastPresentationTimeUs() {
        return lastPresentationTimeUs;
    }

}
