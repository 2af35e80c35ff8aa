/*
 * Copies compressed audio samples of one track from the extractor straight to the muxer, smoothing
 * their timestamps on the way. Each sample time and the previous adjusted time are converted to
 * sample counts at the track rate. When a frame's count differs from the previous frame's by less
 * than 100 µs, its timestamp is shifted so frame durations stay constant. Timestamps earlier than
 * the last one are replaced by the last one. Returns false when the next sample belongs to another
 * track or after end of stream has been written.
 */
package com.dianping.video.videofilter.transcoder.engine;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.dianping.video.log.CodeLogProxy;

public class AudioPassThroughTrackTranscoder extends PassThroughTrackTranscoder {

    public static final String TAG = "AudioPassThroughTrackTr";
    public static final long MICROS_PER_SECOND = 1000000L;
    public int sampleRate;
    public long lastPresentationTimeUs;
    public long lastDuration;
    public long currentDuration;

    public AudioPassThroughTrackTranscoder(MediaExtractor extractor, int trackIndex,
                                           QueuedMuxer muxer,
                                           QueuedMuxer.SampleType sampleType) {
        super(extractor, trackIndex, muxer, sampleType);
        sampleRate = mActualOutputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        lastDuration = 0;
        lastPresentationTimeUs = 0;
        currentDuration = 0;
    }

    @Override
    public boolean stepPipeline() {
        if (mIsEOS) {
            return false;
        }

        int trackIndex = mExtractor.getSampleTrackIndex();
        if (trackIndex >= 0 && !mFocusFinish) {
            if (trackIndex != this.mTrackIndex) {
                return false;
            }

            mBuffer.clear();
            int sampleSize = mExtractor.readSampleData(mBuffer, 0);
            boolean isKeyFrame = (mExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
            long presentationTimeUs = mExtractor.getSampleTime();

            CodeLogProxy.getInstance().print("Audio adjust time", "origin presentationTime=" + presentationTimeUs);

            //计算从开始时刻到当前帧时对应的sample个数
            long pts = (presentationTimeUs * sampleRate + 500000L) / 1000000L;
            //计算从开始时刻到上一帧时对应的sample个数
            long lastDts = (lastPresentationTimeUs * sampleRate + 500000L) / 1000000L;
            //计算这期间一共多少个sample
            currentDuration = pts - lastDts;

            long adjustPts = presentationTimeUs;

            if (currentDuration < 0) { // out-of-order frame, reuse the last timestamp
                CodeLogProxy.getInstance().print("Audio adjust time", "do not support out of order frames (timestamp: " + adjustPts + " < last: " + lastPresentationTimeUs + " for Audio track");
                adjustPts = lastPresentationTimeUs;
            }
            // For example, with lastDuration 1024 and currentDuration 1023 at 44100 Hz:
            // (1·1,000,000 + 22050)/44100 = 23 µs. That is inside ±100, so the timestamp moves 23
            // µs later and the duration is kept at 1024.
            if (lastDuration > 0 && currentDuration != lastDuration) { //修改dts
                long delta = (lastDuration - currentDuration) * 1000000L + sampleRate / 2;//(lastDuration - currentDuration)采样点数 -> 微妙,四舍五入
                delta = delta / sampleRate;
                if (delta > -100 && delta < 100) {
                    currentDuration = lastDuration;
                    adjustPts += delta;
                }
            }

            mBufferInfo.set(0, sampleSize, adjustPts, isKeyFrame ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
            // In exact-clip mode, samples are skipped until one lies after mStartUs. That sample
            // only switches writing on; writing begins with the following sample.
            if (videoModel != null && videoModel.clipVideoExactly) {
                if (mMuxerStarted) {
                    mMuxer.writeSampleData(mSampleType, mBuffer, mBufferInfo);
                    CodeLogProxy.getInstance().print(TAG, "Muxer(clipVideoExactly) start to write audio sample data ts = " + mBufferInfo.presentationTimeUs);
                } else {
                    if (mBufferInfo.presentationTimeUs > mStartUs) {
                        mMuxerStarted = true;
                        CodeLogProxy.getInstance().print(TAG, "Muxer(clipVideoExactly) audio sample data pts < mStart ; ts= " + mBufferInfo.presentationTimeUs);
                    }
                }
            } else {
                mMuxer.writeSampleData(mSampleType, mBuffer, mBufferInfo);
            }

            // Stores the adjusted time, so the next frame is compared against the smoothed
            // timeline and not the raw one.
            lastDuration = currentDuration;
            lastPresentationTimeUs = adjustPts;

            CodeLogProxy.getInstance().print("Audio adjust time", "final presentation time=" + lastPresentationTimeUs + " duration=" + lastDuration);

            mExtractor.advance();
        } else {
            // Reached when the extractor has no more samples or mFocusFinish is set. An empty
            // END_OF_STREAM sample is written once, and later calls return false.
            mBuffer.clear();
            mBufferInfo.set(0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            mMuxer.writeSampleData(mSampleType, mBuffer, mBufferInfo);
            mIsEOS = true;
            CodeLogProxy.getInstance().print("PassTrough", "audio track end");
        }

        return true;
    }

    @Override
    public void seekTo(long pos) {
        // Resets the smoothing state so the first sample after a seek is not compared with timing
        // from before it.
        super.seekTo(pos);
        lastDuration = 0;
        lastPresentationTimeUs = 0;
        currentDuration = 0;
    }


    @Override
    public long getWrittenPresentationTimeUs() {
        return lastPresentationTimeUs;
    }
}
