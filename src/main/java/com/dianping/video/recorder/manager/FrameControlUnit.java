/*
 * Collects recorded segments as RecordSession lists, one for video and one for audio, and joins
 * them into a single MP4 file through MediaMuxer. Segments are added in order, and setOutputFormat
 * stores the first video and audio format it receives. outputVideo then writes each segment in
 * list order, shifting its timestamps so that it starts where the previous segment ended. With
 * both tracks, video segment i is paired with audio segment i. The session lists can be saved to
 * files and read back, but formats and rotation are not saved, so setOutputFormat must be called
 * again before output.
 */
package com.dianping.video.recorder.manager;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.dianping.util.FileUtils;
import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.recorder.model.RecordSession;
import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Manage video and audio frame from multi record session
 *
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class FrameControlUnit{
    public static final String TAG = FrameControlUnit.class.getSimpleName();
    /**
     * Passed to MediaMuxer.setOrientationHint in both output paths, so it must be set before
     * outputVideo runs.
     */
    public int mVideoRotation = 90;
    public List<RecordSession> mVideoRecordSessions; //video基准，或者没有audio的视频
    /**
     * Read by the same index as mVideoRecordSessions when both tracks are written, so it needs at
     * least as many entries as the video list.
     */
    public List<RecordSession> mAudioRecordSessions;
    /**
     * Only the first format given to setOutputFormat is kept, and it becomes the muxer track
     * format.
     */
    public MediaFormat mVideoFormat;
    public MediaFormat mAudioFormat;
    /**
     * Sample rate and channel count come from the first audio format; they convert the last audio
     * frame's byte length into a gap between segments.
     */
    public int mSampleRate;
    public int mChannel;
    /**
     * Set by setOutputFormat and used to choose the output path; with audio only, neither path
     * runs and outputVideo returns true without writing a file.
     */
    public boolean mHasVideo;
    public boolean mHasAudio;
    public static final boolean DEBUG = true;

    public FrameControlUnit() {
        mVideoRecordSessions = new ArrayList<>();
        mAudioRecordSessions = new ArrayList<>();
    }

    /**
     * Restores segment lists written by saveRecordSessions2Draft and uses an empty list when a
     * read yields null; formats are not restored here.
     */
    public FrameControlUnit(File videoObjectFile, File audioObjectFile) {
        mVideoRecordSessions = FileUtils.getParcelableArray(videoObjectFile, RecordSession.CREATOR);
        mAudioRecordSessions = FileUtils.getParcelableArray(audioObjectFile, RecordSession.CREATOR);
        if (mVideoRecordSessions == null) {
            mVideoRecordSessions = new ArrayList<>();
        }
        if (mAudioRecordSessions == null) {
            mAudioRecordSessions = new ArrayList<>();
        }
    }

    public void setVideoRotation(int videoRotation) {
        CodeLogProxy.getInstance().print(TAG, "setVideoRotation");
        mVideoRotation = videoRotation;
    }

    /**
     * Segments are written in the order they are added.
     */
    public void addVideoRecordSession(RecordSession session) {
        if (DEBUG) CodeLogProxy.getInstance().print(TAG, "addVideoRecordSession");
        mVideoRecordSessions.add(session);
    }

    public void addAudioRecordSession(RecordSession session) {
        if (DEBUG) CodeLogProxy.getInstance().print(TAG, "addAudioRecordSession");
        mAudioRecordSessions.add(session);
    }

    /**
     * A later call for a type that already has a format goes to an empty check method, so the
     * first format stays; an AUDIO format without sample-rate or channel-count keys makes
     * getInteger throw; any other type throws RuntimeException.
     */
    public void setOutputFormat(QueuedMuxer.SampleType sampleType, MediaFormat format) {
        if (DEBUG) CodeLogProxy.getInstance().print(TAG, "setOutputFormat SampleType = " + sampleType);
        switch (sampleType) {
            case VIDEO:
                if (mVideoFormat == null) {
                    mVideoFormat = format;
                    mHasVideo = true;
                } else {
                    checkVideoFormatChange();
                }
                break;
            case AUDIO:
                if (mAudioFormat == null) {
                    mAudioFormat = format;
                    mSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    mChannel = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    mHasAudio = true;
                } else {
                    checkAudioFormatChange();
                }
                break;
            default:
                throw new RuntimeException("Sample Type (" + sampleType + ") not supported");
        }
    }

    //push frames from record sessions to muxer.
    public boolean outputVideo(String targetVideoPath) throws Exception {
        // Returns true on success; any exception from muxing is caught, the muxer is released, and
        // the exception is then rethrown to the caller.
        CodeLogProxy.getInstance().print(TAG, "outputVideo");
        // Holding the exception lets the finally block release the muxer before the method
        // rethrows.
        Exception exception = null;
        MediaMuxer muxer = null;
        // A single 128 KiB buffer is reused for audio and video frames and is replaced by a larger
        // one only when a frame does not fit; it never shrinks.
        ByteBuffer videoByteBuffer = ByteBuffer.allocate(131072);
        // One BufferInfo is reused; popFrame fills it for each frame before its timestamp is
        // rewritten.
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        if (DEBUG) CodeLogProxy.getInstance().print(TAG, "targetVideoPath = " + targetVideoPath);
        int videoIndex;
        int audioIndex;
        // Output timestamp at which the current segment starts; it grows after each segment.
        long audioBaseTimeStamp = 0L, videoBaseTimeStamp = 0L;
        // Only used to log a frame whose timestamp equals the previous one; such frames are still
        // written.
        long lastAudioPTS = 0L, lastVideoPTS = 0L;
        try {
            if (mHasVideo && mHasAudio) {
                muxer = new MediaMuxer(targetVideoPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                muxer.setOrientationHint(mVideoRotation);

                // Both tracks must be added before start, because MediaMuxer rejects addTrack
                // after start.
                videoIndex = muxer.addTrack(mVideoFormat);
                audioIndex = muxer.addTrack(mAudioFormat);
                if (DEBUG) CodeLogProxy.getInstance().print(TAG, "videoIndex = " + videoIndex + ";audioIndex = " + audioIndex);
                muxer.start();
                // An audio list shorter than the video list makes get(i) throw, which is caught,
                // released and rethrown.
                for (int i = 0; i < mVideoRecordSessions.size(); i++) {
                    RecordSession audioSession = mAudioRecordSessions.get(i);
                    if (DEBUG) CodeLogProxy.getInstance().print(TAG, "reset AudioSession");
                    audioSession.reset();
                    RecordSession videoSession = mVideoRecordSessions.get(i);
                    if (DEBUG) CodeLogProxy.getInstance().print(TAG, "reset VideoSession");
                    videoSession.reset();

                    // The first segment keeps its own starting timestamps, and later segments are
                    // shifted to follow it.
                    if (i == 0) { //定义好基准时间戳，对应时间戳：0
                        videoBaseTimeStamp = videoSession.getFirsetFrameTimeStamp();
                        audioBaseTimeStamp = audioSession.getFirsetFrameTimeStamp();
                    }
                    // Each segment's own first timestamp is subtracted so that its frames begin at
                    // the current base.
                    long firstAudioFrameTimeStamp = audioSession.getFirsetFrameTimeStamp();
                    long firstVideoFrameTimeStamp = videoSession.getFirsetFrameTimeStamp();
                    // All audio frames of a segment are written before any of its video frames; a
                    // failed pop is skipped without logging.
                    while (!audioSession.isEmpty()) {
                        if (audioSession.getCurrentFrameSize() > videoByteBuffer.capacity()) {
                            videoByteBuffer = ByteBuffer.allocate(audioSession.getCurrentFrameSize());
                        }
                        boolean success = audioSession.popFrame(videoByteBuffer, bufferInfo);
                        if (success) {
                            // For example, base 5,000,000, first audio timestamp 10,000,000 and
                            // frame timestamp 10,023,000 give 5,023,000.
                            bufferInfo.presentationTimeUs = audioBaseTimeStamp + (bufferInfo.presentationTimeUs - firstAudioFrameTimeStamp); //修正时间戳
                            if (DEBUG) CodeLogProxy.getInstance().print(TAG, "muxer writeSampleData audio bufferInfo = " + buffer2String(bufferInfo));
                            if (bufferInfo.presentationTimeUs == lastAudioPTS) {
                                if (DEBUG) CodeLogProxy.getInstance().print(TAG, "error error error error !!!!!!!!!!!");
                            }
                            lastAudioPTS = bufferInfo.presentationTimeUs;
                            muxer.writeSampleData(audioIndex, videoByteBuffer, bufferInfo);
                        }
                    }
                    while (!videoSession.isEmpty()) {
                        if (videoSession.getCurrentFrameSize() > videoByteBuffer.capacity()) {
                            videoByteBuffer = ByteBuffer.allocate(videoSession.getCurrentFrameSize());
                        }
                        boolean success = videoSession.popFrame(videoByteBuffer, bufferInfo);
                        if (success) {
                            bufferInfo.presentationTimeUs = videoBaseTimeStamp + (bufferInfo.presentationTimeUs - firstVideoFrameTimeStamp); //修正时间戳
                            if (DEBUG) CodeLogProxy.getInstance().print(TAG, "muxer writeSampleData video bufferInfo = " + buffer2String(bufferInfo));
                            if (bufferInfo.presentationTimeUs == lastVideoPTS) {
                                if (DEBUG) CodeLogProxy.getInstance().print(TAG, "warning warning warning warning !!!!!!!!!!!");
                            }
                            lastVideoPTS = bufferInfo.presentationTimeUs;
                            muxer.writeSampleData(videoIndex, videoByteBuffer, bufferInfo);
                        } else {
                            if (DEBUG) CodeLogProxy.getInstance().print(TAG, "pop Frame error ; muxer writeSampleData video bufferInfo = " + buffer2String(bufferInfo));
                        }
                    }
                    // Streams are closed only after both sessions are drained; the last audio
                    // frame is still read after closing.
                    audioSession.closeInputStream();
                    videoSession.closeInputStream();
                    // For example, a 4096-byte last frame at 44100 Hz with 2 channels gives
                    // 4096*1,000,000/2/44100/2 = 23219 µs with integer division.
                    long durationInMicroSeconds = sampleCountToDurationUs(audioSession.getLastFrame().limit - audioSession.getLastFrame().position, mSampleRate, mChannel); //计算音频帧间隔时间
                    // Both bases advance by the same audio-frame gap, so each pair of segments
                    // starts together. For example, base 0, duration 2,000,000 and gap 23219 give
                    // a next base of 2,023,219.
                    videoBaseTimeStamp += videoSession.duration() + durationInMicroSeconds; //计算下一个分段起始时间
                    audioBaseTimeStamp += audioSession.duration() + durationInMicroSeconds; //计算下一个分段起始时间
                }
                // An empty sample flagged END_OF_STREAM is written to each track before stop.
                bufferInfo.size = 0; //结束标志设置bufferInfo
                bufferInfo.offset = 0;
                bufferInfo.presentationTimeUs = 0;
                bufferInfo.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                muxer.writeSampleData(audioIndex, videoByteBuffer, bufferInfo);
                muxer.writeSampleData(videoIndex, videoByteBuffer, bufferInfo);
                if (DEBUG) CodeLogProxy.getInstance().print(TAG, "muxer writeSampleData audio and video bufferInfo = " + buffer2String(bufferInfo));
                muxer.stop();
            } else if (mHasVideo) {
                muxer = new MediaMuxer(targetVideoPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                muxer.setOrientationHint(mVideoRotation);

                videoIndex = muxer.addTrack(mVideoFormat);
                if (DEBUG) CodeLogProxy.getInstance().print(TAG, "videoIndex = " + videoIndex);
                muxer.start();

                // Used only to log duplicate timestamps.
                long lastPST = 0L;
                for (int i = 0; i < mVideoRecordSessions.size(); i++) {
                    RecordSession session = mVideoRecordSessions.get(i);
                    if (DEBUG) CodeLogProxy.getInstance().print(TAG, "reset VideoSession");
                    session.reset();

                    if (i == 0) {
                        videoBaseTimeStamp = session.getFirsetFrameTimeStamp();
                    }
                    long firstFrameTimeStamp = session.getFirsetFrameTimeStamp();
                    while (!session.isEmpty()) {
                        if (session.getCurrentFrameSize() > videoByteBuffer.capacity()) {
                            videoByteBuffer = ByteBuffer.allocate(session.getCurrentFrameSize());
                        }
                        boolean success = session.popFrame(videoByteBuffer, bufferInfo);
                        if (success) {
                            bufferInfo.presentationTimeUs = bufferInfo.presentationTimeUs - firstFrameTimeStamp + videoBaseTimeStamp;
                            if (DEBUG) CodeLogProxy.getInstance().print(TAG, "muxer writeSampleData video bufferInfo = " + buffer2String(bufferInfo));
                            if (bufferInfo.presentationTimeUs == lastPST) {
                                if (DEBUG) CodeLogProxy.getInstance().print(TAG, "warning warning warning warning !!!!!!!!!!!");
                            }
                            lastPST = bufferInfo.presentationTimeUs;
                            muxer.writeSampleData(videoIndex, videoByteBuffer, bufferInfo);
                        } else {
                            if (DEBUG) CodeLogProxy.getInstance().print(TAG, "pop Frame error ; muxer writeSampleData video bufferInfo = " + buffer2String(bufferInfo));
                        }
                    }

                    session.closeInputStream();
                    // The gap of 33333 µs is 1/30 second. For example, base 0 with a duration of
                    // 3,000,000 puts the next segment at 3,033,333.
                    videoBaseTimeStamp += session.duration() + 33333L;
                }
                bufferInfo.size = 0;
                bufferInfo.offset = 0;
                bufferInfo.presentationTimeUs = 0;
                bufferInfo.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                if (DEBUG) CodeLogProxy.getInstance().print(TAG, "muxer writeSampleData video bufferInfo = " + buffer2String(bufferInfo));
                muxer.writeSampleData(videoIndex, videoByteBuffer, bufferInfo);
                muxer.stop();
            }
        } catch (Exception e) {
            exception = e;
            e.printStackTrace();
        } finally {
            // Release runs on both success and failure; after an exception, stop is skipped.
            if (muxer != null) {
                muxer.release();
            }
        }
        if (exception != null) {
            throw exception;
        }
        return true;
    }

    private long sampleCountToDurationUs(int bufferSize, int sampleRate, int channelCount) {
        // Treats the byte count as 16-bit samples: bytes/2 gives samples, then division by the
        // rate and channel count gives time, scaled to microseconds before the divisions.
        return bufferSize * 1000000L / 2 / sampleRate / channelCount;
    }

    private void checkAudioFormatChange() {
    }

    private void checkVideoFormatChange() {
    }

    /**
     * Drops the newest segment from both lists and expects at least one video segment; the audio
     * list may be empty. When a list
     * becomes empty its format is cleared, so the next setOutputFormat stores a new one.
     */
    public void deleteSingleSegVideo() {
        // Each call removes one entry from each non-empty list, so lists of equal length stay
        // paired by index.
        mVideoRecordSessions.remove(mVideoRecordSessions.size() - 1);
        if (!mAudioRecordSessions.isEmpty()) {
            mAudioRecordSessions.remove(mAudioRecordSessions.size() - 1);
        }
        if (mVideoRecordSessions.size() == 0) {
            mVideoFormat = null;
        }
        if (mAudioRecordSessions.size() == 0) {
            mAudioFormat = null;
        }
    }

    public static String buffer2String(MediaCodec.BufferInfo bufferInfo) {
        return "size = " + bufferInfo.size + " ; flags = " + bufferInfo.flags + " ; offset = "
                + bufferInfo.offset + " ; presentationTimeUs = " + bufferInfo.presentationTimeUs;
    }

    /**
     * Returns the live list, so changes made through it affect outputVideo and
     * saveRecordSessions2Draft.
     */
    public List<RecordSession> getVideoRecordSessions() {
        return mVideoRecordSessions;
    }

    public List<RecordSession> getAudioRecordSessions() {
        return mAudioRecordSessions;
    }

    /**
     * Copies both lists into arrays in their current order and writes them, which is the order the
     * file-based constructor reads back.
     */
    public void saveRecordSessions2Draft(File videoObjectFile, File audioObjectFile) {
        CodeLogProxy.getInstance().print(TAG, "saveRecordSessions2Draft");
        RecordSession[] videoRecordSessions = new RecordSession[mVideoRecordSessions.size()];
        for (int i = 0; i < videoRecordSessions.length; i++) {
            videoRecordSessions[i] = mVideoRecordSessions.get(i);
        }
        RecordSession[] audioRecordSessions = new RecordSession[mAudioRecordSessions.size()];
        for (int i = 0; i < audioRecordSessions.length; i++) {
            audioRecordSessions[i] = mAudioRecordSessions.get(i);
        }
        FileUtils.put(videoObjectFile, videoRecordSessions);
        FileUtils.put(audioObjectFile, audioRecordSessions);
    }

    /**
     * Unlike the file-based constructor, these static readers return the FileUtils result
     * unchanged, including null.
     */
    public static List<RecordSession> getVideoRecordSessions(File videoObjectFile) {
        CodeLogProxy.getInstance().print(TAG, "getVideoRecordSessions");
        return FileUtils.getParcelableArray(videoObjectFile, RecordSession.CREATOR);
    }

    public static List<RecordSession> getAudioRecordSessions(File audioObjectFile) {
        CodeLogProxy.getInstance().print(TAG, "getAudioRecordSessions");
        return FileUtils.getParcelableArray(audioObjectFile, RecordSession.CREATOR);
    }
}
