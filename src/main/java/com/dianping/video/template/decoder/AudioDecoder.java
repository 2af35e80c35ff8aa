package com.dianping.video.template.decoder;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Platform (MediaCodec) audio decoder of one file's first audio track. Each stepPipeline call feeds
 * at most one input sample and drains at most one output buffer, handing PCM to the listener
 * (onFormatChanged / onDecoderData / onDecoderEnd, all with this decoder's id).
 */
public class AudioDecoder extends BaseAudioDecoder {
    private static final String TAG = "AudioDecoder";
    private static final long TIMEOUT_US = 10000;

    private MediaExtractor mExtractor;
    private MediaCodec mDecoder;
    private final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
    private boolean mInputEnd;
    private boolean mOutputEnd;

    public AudioDecoder(String path, String id) {
        this.mPath = path;
        this.mId = id;
    }

    @Override
    public void init() {
        try {
            mExtractor = new MediaExtractor();
            mExtractor.setDataSource(mPath);
            MediaFormat format = null;
            for (int i = 0; i < mExtractor.getTrackCount(); i++) {
                MediaFormat trackFormat = mExtractor.getTrackFormat(i);
                String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    mExtractor.selectTrack(i);
                    format = trackFormat;
                    break;
                }
            }
            if (format == null) {
                Log.e(TAG, "no audio track in " + mPath);
                mInputEnd = true;
                mOutputEnd = true;
                return;
            }
            mDecoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            mDecoder.configure(format, null, null, 0);
            mDecoder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "init failed: " + mPath, e);
            mInputEnd = true;
            mOutputEnd = true;
        }
    }

    /**
     * @return false once the track has ended (onDecoderEnd was delivered), true otherwise
     */
    @Override
    public boolean stepPipeline() {
        if (mOutputEnd || mDecoder == null) {
            mOutputEnd = true;
            if (mListener != null) {
                mListener.onDecoderEnd(mId);
            }
            return false;
        }
        if (!mInputEnd) {
            int inIndex = mDecoder.dequeueInputBuffer(TIMEOUT_US);
            if (inIndex >= 0) {
                ByteBuffer inBuffer = mDecoder.getInputBuffers()[inIndex];
                int size = mExtractor.readSampleData(inBuffer, 0);
                if (size < 0) {
                    mDecoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    mInputEnd = true;
                } else {
                    mDecoder.queueInputBuffer(inIndex, 0, size, mExtractor.getSampleTime(), 0);
                    mExtractor.advance();
                }
            }
        }
        int outIndex = mDecoder.dequeueOutputBuffer(mBufferInfo, TIMEOUT_US);
        if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            if (mListener != null) {
                mListener.onFormatChanged(mId, mDecoder.getOutputFormat());
            }
        } else if (outIndex >= 0) {
            if (mBufferInfo.size > 0 && mListener != null) {
                ByteBuffer outBuffer = mDecoder.getOutputBuffers()[outIndex];
                outBuffer.position(mBufferInfo.offset);
                outBuffer.limit(mBufferInfo.offset + mBufferInfo.size);
                mListener.onDecoderData(mId, outBuffer, mBufferInfo.presentationTimeUs);
            }
            mDecoder.releaseOutputBuffer(outIndex, false);
            if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                mOutputEnd = true;
                if (mListener != null) {
                    mListener.onDecoderEnd(mId);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Seeks to the sync sample at or before seekTime (µs) and flushes the codec; decoding resumes
     * from there, also after the track had ended.
     */
    @Override
    public void seekTo(long seekTime) {
        if (mExtractor == null || mDecoder == null) {
            return;
        }
        mExtractor.seekTo(seekTime, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        mDecoder.flush();
        mInputEnd = false;
        mOutputEnd = false;
    }

    @Override
    public void release() {
        if (mDecoder != null) {
            try {
                mDecoder.stop();
            } catch (IllegalStateException e) {
                Log.e(TAG, "stop failed", e);
            }
            mDecoder.release();
            mDecoder = null;
        }
        if (mExtractor != null) {
            mExtractor.release();
            mExtractor = null;
        }
    }
}
