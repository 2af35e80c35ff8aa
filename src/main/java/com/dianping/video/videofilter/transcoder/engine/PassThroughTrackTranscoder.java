package com.dianping.video.videofilter.transcoder.engine;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.dianping.video.model.TranscodeVideoModel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Copies the samples of one track from the extractor to the muxer without decoding.
 */
public class PassThroughTrackTranscoder implements TrackTranscoder {
    public final MediaExtractor mExtractor;
    public final int mTrackIndex;
    public final QueuedMuxer mMuxer;
    public final QueuedMuxer.SampleType mSampleType;
    public final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
    public int mBufferSize;
    public ByteBuffer mBuffer;
    public boolean mIsEOS;
    public MediaFormat mActualOutputFormat;
    public long mWrittenPresentationTimeUs;
    public boolean mFocusFinish;
    public TranscodeVideoModel videoModel;
    public boolean mMuxerStarted;
    public long mStartUs;
    public long mTranscodeDuration = Long.MAX_VALUE;

    public PassThroughTrackTranscoder(MediaExtractor extractor, int trackIndex,
                                      QueuedMuxer muxer, QueuedMuxer.SampleType sampleType) {
        mExtractor = extractor;
        mTrackIndex = trackIndex;
        mMuxer = muxer;
        mSampleType = sampleType;

        mActualOutputFormat = mExtractor.getTrackFormat(mTrackIndex);
        mMuxer.setOutputFormat(mSampleType, mActualOutputFormat);
        mBufferSize = mActualOutputFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
        mBuffer = ByteBuffer.allocateDirect(mBufferSize).order(ByteOrder.nativeOrder());
    }

    @Override
    public void setup() {
    }

    @Override
    public void setConfig(TranscodeVideoModel videoModel) {
        this.videoModel = videoModel;
    }

    @Override
    public MediaFormat getDeterminedFormat() {
        return mActualOutputFormat;
    }

    /**
     * Seeks to the sync sample at or before pos; samples before pos are still copied unless
     * clipVideoExactly is set.
     */
    @Override
    public void seekTo(long pos) {
        mExtractor.seekTo(pos, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        mStartUs = pos;
        mMuxerStarted = false;
    }

    @Override
    public void transcodeDuration(long durationUs) {
        mTranscodeDuration = durationUs;
    }

    @Override
    public boolean stepPipeline() {
        if (mIsEOS) return false;
        int trackIndex = mExtractor.getSampleTrackIndex();
        if (trackIndex < 0 || mFocusFinish
                || (mTranscodeDuration != Long.MAX_VALUE && trackIndex == mTrackIndex
                && mExtractor.getSampleTime() - mStartUs > mTranscodeDuration)) {
            mBuffer.clear();
            mBufferInfo.set(0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            mMuxer.writeSampleData(mSampleType, mBuffer, mBufferInfo);
            mIsEOS = true;
            return true;
        }
        if (trackIndex != mTrackIndex) return false;

        mBuffer.clear();
        int sampleSize = mExtractor.readSampleData(mBuffer, 0);
        assert sampleSize <= mBufferSize;
        boolean isKeyFrame = (mExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
        int flags = isKeyFrame ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
        mBufferInfo.set(0, sampleSize, mExtractor.getSampleTime(), flags);
        mMuxer.writeSampleData(mSampleType, mBuffer, mBufferInfo);
        mWrittenPresentationTimeUs = mBufferInfo.presentationTimeUs;

        mExtractor.advance();
        return true;
    }

    @Override
    public long getWrittenPresentationTimeUs() {
        return mWrittenPresentationTimeUs;
    }

    @Override
    public boolean isFinished() {
        return mIsEOS;
    }

    @Override
    public void focusFinish() {
        mFocusFinish = true;
    }

    @Override
    public void release() {
    }
}
