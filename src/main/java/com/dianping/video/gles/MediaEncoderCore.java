package com.dianping.video.gles;

import android.media.MediaCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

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
    private final List<ByteBuffer> mPendingData = new ArrayList<>();
    private final List<MediaCodec.BufferInfo> mPendingInfo = new ArrayList<>();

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
                if (mBufferInfo.size != 0 && data != null) {
                    data.position(mBufferInfo.offset);
                    data.limit(mBufferInfo.offset + mBufferInfo.size);
                    if (mMuxer.isStarted()) {
                        writePendingSamples();
                        mMuxer.writeSampleData(mTrackIndex, data, mBufferInfo);
                    } else {
                        // keep samples produced before the muxer starts until it does
                        ByteBuffer copy = ByteBuffer.allocateDirect(mBufferInfo.size);
                        copy.put(data);
                        copy.flip();
                        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                        info.set(0, mBufferInfo.size, mBufferInfo.presentationTimeUs, mBufferInfo.flags);
                        mPendingData.add(copy);
                        mPendingInfo.add(info);
                    }
                }
                mEncoder.releaseOutputBuffer(status, false);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    if (mMuxer.isStarted()) {
                        writePendingSamples();
                    }
                    mMuxer.finishTrack();
                    break;
                }
            }
        }
    }

    private void writePendingSamples() {
        while (!mPendingData.isEmpty()) {
            mMuxer.writeSampleData(mTrackIndex, mPendingData.remove(0), mPendingInfo.remove(0));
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
