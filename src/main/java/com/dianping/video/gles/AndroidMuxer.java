package com.dianping.video.gles;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * MediaMuxer shared by the encoders of one mp4 file: it starts once every expected track has been added
 * and is released once every track has been finished.
 */
public class AndroidMuxer {
    private final MediaMuxer mMuxer;
    private final int mExpectedTrackCount;
    private int mTrackCount;
    private int mFinishedTrackCount;
    private boolean mStarted;

    public AndroidMuxer(String outputPath, int expectedTrackCount) throws IOException {
        mMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        mExpectedTrackCount = Math.max(1, expectedTrackCount);
    }

    public synchronized int addTrack(MediaFormat format) {
        if (mStarted) {
            throw new IllegalStateException("muxer already started");
        }
        int track = mMuxer.addTrack(format);
        mTrackCount++;
        return track;
    }

    /** Starts the muxer when all expected tracks are added; true once it runs. */
    public synchronized boolean start() {
        if (!mStarted && mTrackCount >= mExpectedTrackCount) {
            mMuxer.start();
            mStarted = true;
        }
        return mStarted;
    }

    public synchronized boolean isStarted() {
        return mStarted;
    }

    public synchronized void writeSampleData(int trackIndex, ByteBuffer data, MediaCodec.BufferInfo bufferInfo) {
        if (mStarted) {
            mMuxer.writeSampleData(trackIndex, data, bufferInfo);
        }
    }

    /** A track reached its end; the muxer is stopped and released after the last one. */
    public synchronized void finishTrack() {
        mFinishedTrackCount++;
        if (mFinishedTrackCount >= mExpectedTrackCount) {
            release();
        }
    }

    public synchronized void release() {
        if (mStarted) {
            mStarted = false;
            mMuxer.stop();
        }
        mMuxer.release();
    }
}
