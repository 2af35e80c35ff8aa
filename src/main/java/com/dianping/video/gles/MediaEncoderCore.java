package com.dianping.video.gles;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * Base of an encoder writing one track into an AndroidMuxer: subclasses create and start mEncoder and
 * mBufferInfo; drainEncoder moves the encoded output into the muxer.
 */
public abstract class MediaEncoderCore {
    private static final int TIMEOUT_USEC = 10000;

    public AndroidMuxer mMuxer;
    public MediaCodec mEncoder;
    public MediaCodec.BufferInfo mBufferInfo;
    public int mTrackIndex = -1;

    public MediaEncoderCore(AndroidMuxer muxer) {
        this.mMuxer = muxer;
    }

    public abstract void start();

    public abstract void stop();

    /** True when input arrives through an input Surface (end of stream is then signalled on the codec). */
    public abstract boolean isSurfaceInput();

    /**
     * Writes all output the encoder has ready into the muxer. With endOfStream the input is ended first and
     * the call returns only after the encoder's end of stream, finishing this track in the muxer.
     */
    public void drainEncoder(boolean endOfStream) {
        if (endOfStream && isSurfaceInput()) {
            mEncoder.signalEndOfInputStream();
        }
        while (true) {
            int status = mEncoder.dequeueOutputBuffer(mBufferInfo, TIMEOUT_USEC);
            if (status == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    break;
                }
            } else if (status == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                mTrackIndex = mMuxer.addTrack(mEncoder.getOutputFormat());
                mMuxer.start();
            } else if (status >= 0) {
                ByteBuffer data = mEncoder.getOutputBuffer(status);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // the format given at INFO_OUTPUT_FORMAT_CHANGED already carries the codec config
                    mBufferInfo.size = 0;
                }
                if (mBufferInfo.size != 0 && data != null && mMuxer.isStarted()) {
                    data.position(mBufferInfo.offset);
                    data.limit(mBufferInfo.offset + mBufferInfo.size);
                    mMuxer.writeSampleData(mTrackIndex, data, mBufferInfo);
                }
                mEncoder.releaseOutputBuffer(status, false);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    mMuxer.finishTrack();
                    break;
                }
            }
        }
    }

    /** Stops and frees the encoder. */
    public void release() {
        if (mEncoder != null) {
            mEncoder.stop();
            mEncoder.release();
            mEncoder = null;
        }
    }
}
