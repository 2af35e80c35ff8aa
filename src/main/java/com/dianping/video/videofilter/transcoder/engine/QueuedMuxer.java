package com.dianping.video.videofilter.transcoder.engine;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds samples until every expected track has its output format, then starts the MediaMuxer
 * and writes the queued samples before any new one.
 */
public class QueuedMuxer {
    public static final String TAG = "QueuedMuxer";
    public static final int BUFFER_SIZE = 64 * 1024; // I have no idea whether this value is appropriate or not...
    public final MediaMuxer mMuxer;
    public final Listener mListener;
    public MediaFormat mVideoFormat;
    public MediaFormat mAudioFormat;
    public int mVideoTrackIndex = -1;
    public int mAudioTrackIndex = -1;
    public ByteBuffer mByteBuffer;
    public final List<SampleInfo> mSampleInfoList;
    public boolean mStarted;
    public boolean mHasVideo = true;
    public boolean mHasAudio = true;
    public boolean mUseSyncBufferLock;
    public final Object mLock = new Object();

    public QueuedMuxer(MediaMuxer muxer, Listener listener) {
        mMuxer = muxer;
        mListener = listener;
        mSampleInfoList = new ArrayList<>();
    }

    /**
     * Tells which tracks the output has; the muxer starts once each of them has a format.
     */
    public void setVideoAndAudio(boolean hasVideo, boolean hasAudio) {
        mHasVideo = hasVideo;
        mHasAudio = hasAudio;
    }

    /**
     * Serializes writeSampleData for callers that write from several threads.
     */
    public void setUseSyncBufferLock(boolean useSyncBufferLock) {
        mUseSyncBufferLock = useSyncBufferLock;
    }

    public void setOutputFormat(SampleType sampleType, MediaFormat format) {
        synchronized (mLock) {
            switch (sampleType) {
                case VIDEO:
                    mVideoFormat = format;
                    break;
                case AUDIO:
                    mAudioFormat = format;
                    break;
                default:
                    throw new AssertionError();
            }
            onSetOutputFormat();
        }
    }

    private void onSetOutputFormat() {
        if ((mHasVideo && mVideoFormat == null) || (mHasAudio && mAudioFormat == null)) {
            return;
        }
        if (mStarted) {
            return;
        }
        startMuxer();
    }

    private void startMuxer() {
        if (mListener != null) {
            mListener.onDetermineOutputFormat();
        }

        if (mVideoFormat != null) {
            mVideoTrackIndex = mMuxer.addTrack(mVideoFormat);
            Log.v(TAG, "Added track #" + mVideoTrackIndex + " with " + mVideoFormat.getString(MediaFormat.KEY_MIME) + " to muxer");
        }
        if (mAudioFormat != null) {
            mAudioTrackIndex = mMuxer.addTrack(mAudioFormat);
            Log.v(TAG, "Added track #" + mAudioTrackIndex + " with " + mAudioFormat.getString(MediaFormat.KEY_MIME) + " to muxer");
        }
        mMuxer.start();
        mStarted = true;

        if (mByteBuffer == null) {
            mByteBuffer = ByteBuffer.allocate(0);
        }
        mByteBuffer.flip();
        Log.v(TAG, "Output format determined, writing " + mSampleInfoList.size() +
                " samples / " + mByteBuffer.limit() + " bytes to muxer.");
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        int offset = 0;
        for (SampleInfo sampleInfo : mSampleInfoList) {
            int trackIndex = getTrackIndexForSampleType(sampleInfo.mSampleType);
            if (trackIndex >= 0) {
                sampleInfo.writeToBufferInfo(bufferInfo, offset);
                mMuxer.writeSampleData(trackIndex, mByteBuffer, bufferInfo);
            }
            offset += sampleInfo.mSize;
        }
        mSampleInfoList.clear();
        mByteBuffer = null;
    }

    /**
     * Starts the muxer with whatever formats have arrived, so samples still queued for the tracks
     * that have a format get written; samples for a track that never delivered its format are skipped.
     */
    public void drainMuxer() {
        synchronized (mLock) {
            if (mStarted || (mVideoFormat == null && mAudioFormat == null)) {
                return;
            }
            startMuxer();
        }
    }

    public void writeSampleData(SampleType sampleType, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo) {
        if (mUseSyncBufferLock) {
            synchronized (mLock) {
                writeSampleDataInternal(sampleType, byteBuf, bufferInfo);
            }
        } else {
            writeSampleDataInternal(sampleType, byteBuf, bufferInfo);
        }
    }

    private void writeSampleDataInternal(SampleType sampleType, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo) {
        if (mStarted) {
            mMuxer.writeSampleData(getTrackIndexForSampleType(sampleType), byteBuf, bufferInfo);
            return;
        }
        byteBuf.limit(bufferInfo.offset + bufferInfo.size);
        byteBuf.position(bufferInfo.offset);
        if (mByteBuffer == null) {
            mByteBuffer = ByteBuffer.allocateDirect(BUFFER_SIZE).order(ByteOrder.nativeOrder());
        }
        if (mByteBuffer.remaining() < bufferInfo.size) {
            ByteBuffer bigger = ByteBuffer.allocateDirect(mByteBuffer.capacity() + Math.max(BUFFER_SIZE, bufferInfo.size)).order(ByteOrder.nativeOrder());
            mByteBuffer.flip();
            bigger.put(mByteBuffer);
            mByteBuffer = bigger;
        }
        mByteBuffer.put(byteBuf);
        mSampleInfoList.add(new SampleInfo(sampleType, bufferInfo.size, bufferInfo));
    }

    private int getTrackIndexForSampleType(SampleType sampleType) {
        switch (sampleType) {
            case VIDEO:
                return mVideoTrackIndex;
            case AUDIO:
                return mAudioTrackIndex;
            default:
                throw new AssertionError();
        }
    }

    public enum SampleType {VIDEO, AUDIO}

    private static class SampleInfo {
        private final SampleType mSampleType;
        private final int mSize;
        private final long mPresentationTimeUs;
        private final int mFlags;

        private SampleInfo(SampleType sampleType, int size, MediaCodec.BufferInfo bufferInfo) {
            mSampleType = sampleType;
            mSize = size;
            mPresentationTimeUs = bufferInfo.presentationTimeUs;
            mFlags = bufferInfo.flags;
        }

        private void writeToBufferInfo(MediaCodec.BufferInfo bufferInfo, int offset) {
            bufferInfo.set(offset, mSize, mPresentationTimeUs, mFlags);
        }
    }

    public interface Listener {
        void onDetermineOutputFormat();
    }
}
