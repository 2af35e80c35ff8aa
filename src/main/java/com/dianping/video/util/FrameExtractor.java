/*
 * Decodes frames of a local video file at requested times into Bitmaps. A MediaExtractor feeds the
 * video track to a MediaCodec decoder, which renders into an OutputSurface inside an offscreen EGL
 * pbuffer context made current on the constructing thread. Each fetch method seeks to the sync
 * sample at or before its first target and feeds samples forward. While feeding, it works out
 * which decoder timestamps to capture, then reads a frame back whenever decoder output carries
 * such a timestamp. The volatile flags isWorking and isStop let stop() from another thread defer
 * the release of resources until a running fetch loop exits. All times are microseconds.
 */
package com.dianping.video.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Log;

import com.dianping.video.model.TranscodeVideoModel;
import com.dianping.video.videofilter.transcoder.engine.OutputSurface;
import com.meituan.android.paladin.Paladin;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.Queue;

public class FrameExtractor {

    public static final String TAG = "FrameExtractor";
    /**
     * Display size halved until the height is at most 1920; it sizes both the EGL pbuffer and the
     * decoder's output model.
     */
    public int height;
    public int width;

    public String mFilePath;
    public MediaFormat mMediaFormat;
    public MediaExtractor mExtractor;
    public MediaCodec mMediaCodec;
    public MediaCodec.BufferInfo mBufferInfo;
    public OutputSurface mSurfaceView;
    public int fps;
    public EGLDisplay mEGLDisplay = EGL14.EGL_NO_DISPLAY;
    public EGLContext mEGLContext = EGL14.EGL_NO_CONTEXT;
    public EGLSurface mEGLSurface = EGL14.EGL_NO_SURFACE;

    /**
     * Index of the first track whose MIME type starts with "video/", or -1 if there is none.
     */
    public int mVideoTrack = -1;
    /**
     * Track duration read from the format, or -1 if it was never read; fetch methods reject
     * targets beyond it.
     */
    public long mDuration = -1;
    /**
     * Set when the decoder emits end of stream and reset nowhere in this class, so later fetches
     * skip their loop and yield no frames.
     */
    public boolean mIsEOS = false;

    public TranscodeVideoModel mVideoModel;

    /**
     * Expected spacing between samples: 1000000 / fps, so 25 fps gives 40000; with an unknown
     * frame rate it is the second sample's timestamp.
     */
    public int mFrameGapTime;
    /**
     * True when fps is 0 or the second sample's time differs from mFrameGapTime. It switches the
     * fetch loops from a window match to "the sample before the first one past the target".
     */
    public boolean isRecordVideo = false;

    /**
     * Written by stop() on any thread and polled by the fetch loops; volatile so the loop sees the
     * change without locking.
     */
    public volatile boolean isStop = false;
    public volatile boolean isWorking = false;

    static {
        Paladin.record(6425368552821329517L);
    }

    /**
     * Example of the scaling: a 2160x3840 display becomes 1080x1920 after one halving. A
     * RuntimeException or Error during EGL or codec setup releases whatever was created, through
     * stop(), before it is rethrown.
     */
    public FrameExtractor(Context context, String filePath) throws IOException {
        mFilePath = filePath;
        // 目标视频分辨率
        MediaUtils.MediaMetaInfo metaInfo = MediaUtils.getVideoMetaInfo(context, mFilePath);
        width = metaInfo.getDisplayWidth();
        height = metaInfo.getDisplayHeight();
        while (height > 1920) {
            height /= 2;
            width /= 2;
        }
        mVideoModel = new TranscodeVideoModel();
        mVideoModel.targetVideoPath = filePath;
        mBufferInfo = new MediaCodec.BufferInfo();
        try {
            // Must run after the scaling loop, because the pbuffer takes the current width and
            // height.
            eglSetup();
            initMediaCodec();
        } catch (RuntimeException | Error e) {
            stop();
            throw e;
        }
    }

    /**
     * Picks an 8-bit RGBA, ES 2.0, pbuffer-capable config and creates a context and a width x
     * height pbuffer. It binds them to the calling thread, so later GL work must happen on this
     * thread.
     */
    private void eglSetup() {
        mEGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (mEGLDisplay == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }
        int[] version = new int[2];
        if (!EGL14.eglInitialize(mEGLDisplay, version, 0, version, 1)) {
            mEGLDisplay = null;
            throw new RuntimeException("unable to initialize EGL14");
        }
        int[] attrib_list = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE,
                EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        if (!EGL14.eglChooseConfig(mEGLDisplay, attrib_list, 0, configs, 0, configs.length, numConfigs, 0)) {
            throw new RuntimeException("unable to find RGB888+recordable ES2 EGL config");
        }

        // Configure context for OpenGL ES 2.0.
        int[] attrib2_list = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        mEGLContext = EGL14.eglCreateContext(mEGLDisplay, configs[0], EGL14.EGL_NO_CONTEXT, attrib2_list, 0);
        if (mEGLContext == null) {
            throw new RuntimeException("null context");
        }
        int[] surfaceAttribs = {EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE};
        mEGLSurface = EGL14.eglCreatePbufferSurface(mEGLDisplay, configs[0], surfaceAttribs, 0);

        if (mEGLSurface == null) {
            throw new RuntimeException("surface was null");
        }
        if (!EGL14.eglMakeCurrent(mEGLDisplay, mEGLSurface, mEGLSurface, mEGLContext)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    /**
     * onFrame gets the decoded timestamp and a zero-based index for each captured frame. onError
     * is called only for rejections before decoding starts, and onComplete after every decode
     * loop, even a stopped or truncated one.
     */
    public interface OnFrameAvailableListener {

        void onFrame(long frameTime, int index, Bitmap bitmap);
        void onError(String msg);
        void onComplete();
    }

    /**
     * When the path is empty or missing, this returns before the try, so mMediaCodec stays null
     * and every later startWork() fails.
     */
    private void initMediaCodec() {
        if (mFilePath == null || mFilePath.isEmpty() || !new File(mFilePath).exists()) {
            Log.w(TAG, "\u6587\u4ef6\u8def\u5f84\u4e3a\u7a7a");
            return;
        }
        mExtractor = new MediaExtractor();
        try {
            mExtractor.setDataSource(mFilePath);
            mMediaFormat = getVideoFormat();
            if (mExtractor == null || mMediaFormat == null) {
                return;
            }
            mDuration = mMediaFormat.getLong(MediaFormat.KEY_DURATION);
            // Input and output sizes are both set to the scaled size with no rotation, so decoded
            // frames come out at pbuffer dimensions.
            mVideoModel.originVideoWidth = width;
            mVideoModel.originVideoHeight = height;
            mVideoModel.outputVideoHeight = height;
            mVideoModel.outputVideoWidth = width;
            mVideoModel.rotationDegree = 0;
            mMediaCodec = MediaCodec.createDecoderByType(mMediaFormat.getString(MediaFormat.KEY_MIME));
            mSurfaceView = new OutputSurface(mVideoModel);
            // Configured with the output surface, so decoded frames go to the GL texture instead
            // of byte buffers.
            mMediaCodec.configure(mMediaFormat, mSurfaceView.getSurface(), null, 0);
            mMediaCodec.start();
            // If this throws a NullPointerException, it is caught below, fps stays 0, and the
            // finally block falls back to measured timestamps.
            fps = mMediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
            isWorking = false;
            isStop = false;
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        } finally {
            // Reads the timestamp of the second sample. Example at 30 fps: the gap is 33333, and a
            // second sample at 33333 keeps the regular rule, while one at 33366 sets
            // isRecordVideo. The extractor is left past the start, but every fetch seeks again
            // first.
            seekClosest(0);
            mExtractor.advance();
            long gap2 = mExtractor.getSampleTime();
            mFrameGapTime = (int) (fps == 0 ? gap2 : (1000000 / fps));
            isRecordVideo = fps == 0 || gap2 != mFrameGapTime;
        }
    }

    // 通过MediaCodec解码获取指定时间的帧
    public Bitmap getFrameAtTime(long frameTime) {
        Log.d(TAG, "getFrameAtTime: duration=" + mDuration + " frame time=" + frameTime + " fps=" + fps + " frame gap=" + mFrameGapTime);
        // Returns null when the time is out of range, the decoder is unavailable or stopped, or no
        // matching frame is output before end of stream.
        if (mDuration < frameTime || frameTime < 0) {
            return null;
        }
        if (!startWork()) {
            return null;
        }
        Bitmap result = null;
        long presentationTime = -1L;
        // Decoding has to start at a sync sample, so frames between it and the target are decoded
        // but not captured.
        long currentTime = seekClosest(frameTime);
        Log.d(TAG, "Current time=" + currentTime);
        long prev = currentTime;
        while (!mIsEOS && !isStop) {
            int index = mMediaCodec.dequeueInputBuffer(0);
            if (index >= 0) {
                final ByteBuffer buffer = mMediaCodec.getInputBuffer(index);
                //读取一帧的数据
                buffer.clear();
                int sampleSize = mExtractor.readSampleData(buffer, 0);
                Log.d(TAG, "read sample time=" + mExtractor.getSampleTime() + " flag=" + mExtractor.getSampleFlags());
                if (sampleSize < 0) {
                    Log.e(TAG, "End OS!!!!!!!!!!!!!!!!!!!!!!!!!!");
                    mMediaCodec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    // The target is fixed once, when a sample is fed. Regular rule: the sample in
                    // (frameTime - gap, frameTime]; with gap 40000 and target 100000, samples 0,
                    // 40000, 80000, 120000 pick 80000. Irregular rule: on reaching the first
                    // sample at or after the target, the previous one is picked; samples 90000 and
                    // 130000 with target 100000 pick 90000.
                    if (presentationTime == -1) {
                        if (!isRecordVideo) {
                            if (currentTime > frameTime - mFrameGapTime && currentTime <= frameTime) {
                                presentationTime = currentTime;
                            }
                        } else if (currentTime >= frameTime) {
                            presentationTime = prev;
                        }
                    }
                    Log.d(TAG, "Current time=" + currentTime);
                    prev = currentTime;
                    // The extractor's timestamp is passed through, so decoder output can be
                    // matched exactly against presentationTime.
                    mMediaCodec.queueInputBuffer(index, 0, sampleSize, prev, 0);//后台解码
                    mExtractor.advance();//前进到下一帧
                    currentTime = mExtractor.getSampleTime();//得到下一帧时间戳
                    Log.d(TAG, "Next time=" + currentTime);
                }
            }
            // Zero timeout: the loop polls input and output without blocking and spins until
            // output arrives.
            int videoTrackIndex1 = mMediaCodec.dequeueOutputBuffer(mBufferInfo, 0);
            //解码后输出到surface
            if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                mIsEOS = true;
                // The same end-of-stream branch also triggers if the flag lingers in mBufferInfo
                // from an earlier dequeue.
                mMediaCodec.releaseOutputBuffer(videoTrackIndex1, false);
            } else if (videoTrackIndex1 == MediaCodec.INFO_TRY_AGAIN_LATER) {
                Log.d(TAG, "decoder\u6ca1\u6709output\u4e86\uff01");
            } else if (videoTrackIndex1 == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                Log.d(TAG, "decoder output format changed: "
                        + mMediaCodec.getOutputFormat());
            } else if (videoTrackIndex1 < 0) {
                Log.d(TAG, "unexpected result from decoder.dequeueOutputBuffer");
            } else {
                // Every decoded frame is rendered and drawn to the surface; only the one whose
                // timestamp equals the target is read back as a Bitmap.
                mMediaCodec.releaseOutputBuffer(videoTrackIndex1, mBufferInfo.size > 0);
                mSurfaceView.awaitNewImage();
                mSurfaceView.drawImage();
                Log.d(TAG, "presentationTime=" + mBufferInfo.presentationTimeUs + " doneTime=" + presentationTime);
                if (mBufferInfo.presentationTimeUs == presentationTime){
                    result = mSurfaceView.getFrame();
                    break;
                }
            }
        }
        // Cleared before the isStop check, so a stop() that only set the flag during the loop
        // completes the release here.
        isWorking = false;
        if (isStop){
            stop();
            return null;
        }
        return result;
    }

    // 通过MediaCodec每隔interval微秒，获取count帧，包括start时间帧
    public void getThumbnailList(int start, int interval, int count, OnFrameAvailableListener listener) {
        // The long cast keeps start + (count - 1) * interval from overflowing int. Example: start
        // 0, interval 1000000 and count 5 require the duration to reach 4000000.
        if (start < 0 || interval < 0 || count <= 0 || start + (long) (count - 1) * interval > mDuration){
            Log.e(TAG, "Out of video duration.");
            if (listener != null) listener.onError("Illegal params out of video duration.");
            return;
        }
        if (!startWork()) {
            if (listener != null) listener.onError("Decoder is not available.");
            return;
        }
        // Target decoder timestamps in feed order; decoded output is matched against the head, so
        // each target is delivered once, in order.
        Queue<Long> presentationTime = new ArrayDeque<>();
        long frameTime = start;
        long next = seekClosest(frameTime);
        Log.d(TAG, "Current time=" + next);
        int frameCount = 0;
        long prev = next;
        boolean registered = false;
        while (!mIsEOS && !isStop) {
            int index = mMediaCodec.dequeueInputBuffer(0);
            if (index >= 0) {
                final ByteBuffer buffer = mMediaCodec.getInputBuffer(index);
                //读取一帧的数据
                buffer.clear();
                int sampleSize = mExtractor.readSampleData(buffer, 0);
                Log.d(TAG, "read sample time=" + mExtractor.getSampleTime() + " flag=" + mExtractor.getSampleFlags());
                if (sampleSize < 0) {
                    Log.e(TAG, "End OS!!!!!!!!!!!!!!!!!!!!!!!!!!");
                    mMediaCodec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    // Each fed sample registers at most one target, then frameTime moves on by
                    // interval; matching uses the same two rules as getFrameAtTime.
                    if (!isRecordVideo){
                        if (!registered && next > frameTime - mFrameGapTime && next <= frameTime){
                            presentationTime.add(next);
                            frameTime += interval;
                            frameCount++;
                        }
                    }else {
                        if (!registered && next >= frameTime){
                            presentationTime.add(prev);
                            frameTime += interval;
                            frameCount++;
                        }
                    }
                    // Once count targets are queued, no more are registered and the remaining
                    // samples only feed the decoder.
                    registered = (count == frameCount);
                    Log.d(TAG, "Current time=" + next);
                    mMediaCodec.queueInputBuffer(index, 0, sampleSize, next, 0);//后台解码
                    mExtractor.advance();//前进到下一帧
                    prev = next;
                    next = mExtractor.getSampleTime();//得到下一帧时间戳
                    Log.d(TAG, "Next time=" + next);
                }
            }
            int videoTrackIndex1 = mMediaCodec.dequeueOutputBuffer(mBufferInfo, 0);
            //解码后输出到surface
            if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                mIsEOS = true;
                mMediaCodec.releaseOutputBuffer(videoTrackIndex1, false);
            } else if (videoTrackIndex1 == MediaCodec.INFO_TRY_AGAIN_LATER) {
                Log.d(TAG, "decoder\u6ca1\u6709output\u4e86\uff01");
            } else if (videoTrackIndex1 == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                Log.d(TAG, "decoder output format changed: "
                        + mMediaCodec.getOutputFormat());
            } else if (videoTrackIndex1 < 0) {
                Log.d(TAG, "unexpected result from decoder.dequeueOutputBuffer");
            } else {
                mMediaCodec.releaseOutputBuffer(videoTrackIndex1, mBufferInfo.size > 0);
                mSurfaceView.awaitNewImage();
                mSurfaceView.drawImage();
                Log.d(TAG, "presentationTime=" + mBufferInfo.presentationTimeUs);
                if (!presentationTime.isEmpty()
                        && mBufferInfo.presentationTimeUs == presentationTime.peek()){
                    Log.d(TAG, "add bitmap at time="+mBufferInfo.presentationTimeUs);
                    // frameCount minus the queue size gives the zero-based index of the head
                    // target; with 5 registered and 3 pending, the frame delivered gets index 2.
                    if (listener != null) listener.onFrame(mBufferInfo.presentationTimeUs, frameCount - presentationTime.size(), mSurfaceView.getFrame());
                    presentationTime.poll();
                }
                // Leaves early only after all targets are registered and delivered; otherwise the
                // loop runs to end of stream or stop.
                if (registered && presentationTime.isEmpty()){
                    break;
                }
            }
        }
        isWorking = false;
        if (isStop){
            stop();
        }
        // Called even when stopped or when end of stream cut the list short, so the number of
        // onFrame calls may be below count.
        if (listener != null) listener.onComplete();
    }

    // 通过MediaCodec获取给定时间列表的帧
    public void getThumbnailList(List<Long> times, OnFrameAvailableListener listener) {
        if (times == null || times.size() == 0){
            Log.e(TAG, "Illegal params times is null or empty.");
            if (listener != null) listener.onError("Illegal params times is null or empty.");
            return;
        }
        // Sorts the caller's list in place; only the largest time is checked against the duration.
        Collections.sort(times);
        if (times.get(times.size() - 1) > mDuration){
            Log.e(TAG, "Out of video duration.");
            if (listener != null) listener.onError(times.get(times.size() - 1) + " Out of video duration. duration:" + mDuration);
            return;
        }
        if (!startWork()) {
            if (listener != null) listener.onError("Decoder is not available.");
            return;
        }
        Queue<Long> presentationTime = new ArrayDeque<>();
        // Decoding starts at the sync sample before the earliest requested time and then runs
        // forward through the later ones.
        long frameTime = times.get(0);
        long next = seekClosest(frameTime);
        Log.d(TAG, "Current time=" + next + " read time=" + times);
        long prev = next;
        boolean registered = false;
        int frameCount = 0;
        int timeIndex = 0;
        while (!mIsEOS && !isStop) {
            int index = mMediaCodec.dequeueInputBuffer(0);
            if (index >= 0) {
                final ByteBuffer buffer = mMediaCodec.getInputBuffer(index);
                //读取一帧的数据
                buffer.clear();
                int sampleSize = mExtractor.readSampleData(buffer, 0);
                Log.d(TAG, "read sample time=" + mExtractor.getSampleTime() + " flag=" + mExtractor.getSampleFlags());
                if (sampleSize < 0) {
                    Log.e(TAG, "End OS!!!!!!!!!!!!!!!!!!!!!!!!!!");
                    mMediaCodec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    if (!isRecordVideo){
                        if (next > frameTime - mFrameGapTime && next <= frameTime){
                            presentationTime.add(next);
                            timeIndex++;
                            // After the last time, frameTime becomes -1, so the window (-1 - gap,
                            // -1] holds no valid sample time and nothing more registers.
                            if (timeIndex >= times.size()){
                                frameTime = -1;
                                registered = true;
                            }else frameTime = times.get(timeIndex);
                        }
                    }else {
                        if (!registered && next >= frameTime){
                            presentationTime.add(prev);
                            timeIndex++;
                            if (timeIndex >= times.size()){
                                frameTime = -1;
                                registered = true;
                            }else frameTime = times.get(timeIndex);
                        }
                    }
                    Log.d(TAG, "Current time=" + next);
                    mMediaCodec.queueInputBuffer(index, 0, sampleSize, next, 0);//后台解码
                    mExtractor.advance();//前进到下一帧
                    prev = next;
                    next = mExtractor.getSampleTime();//得到下一帧时间戳
                    Log.d(TAG, "Next time=" + next);
                }
            }
            int videoTrackIndex1 = mMediaCodec.dequeueOutputBuffer(mBufferInfo, 0);
            //解码后输出到surface
            if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                mIsEOS = true;
                mMediaCodec.releaseOutputBuffer(videoTrackIndex1, false);
            } else if (videoTrackIndex1 == MediaCodec.INFO_TRY_AGAIN_LATER) {
                Log.d(TAG, "decoder\u6ca1\u6709output\u4e86\uff01");
            } else if (videoTrackIndex1 == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                Log.d(TAG, "decoder output format changed: "
                        + mMediaCodec.getOutputFormat());
            } else if (videoTrackIndex1 < 0) {
                Log.d(TAG, "unexpected result from decoder.dequeueOutputBuffer");
            } else {
                mMediaCodec.releaseOutputBuffer(videoTrackIndex1, mBufferInfo.size > 0);
                mSurfaceView.awaitNewImage();
                mSurfaceView.drawImage();
                Log.d(TAG, "presentationTime=" + mBufferInfo.presentationTimeUs);
                if (!presentationTime.isEmpty()
                        && mBufferInfo.presentationTimeUs == presentationTime.peek()){
                    Log.d(TAG, "add bitmap at time="+mBufferInfo.presentationTimeUs);
                    // Here frameCount counts delivered frames, so indexes run 0, 1, 2 in the order
                    // of the sorted times.
                    if (listener != null) listener.onFrame(mBufferInfo.presentationTimeUs, frameCount, mSurfaceView.getFrame());
                    presentationTime.poll();
                    frameCount++;
                }
                if (registered && presentationTime.isEmpty()){
                    break;
                }
            }
        }
        isWorking = false;
        if (isStop){
            stop();
        }
        if (listener != null) listener.onComplete();
    }

    /**
     * Selects the first video track on the extractor so reads return only its samples; with no
     * video track it returns null and mVideoTrack stays -1.
     */
    private MediaFormat getVideoFormat() {
        //视频与音频的分离器提供了selectTrack选择可用通道,可获取对应通道视频等信息
        for (int i = 0; i < mExtractor.getTrackCount(); i++) {
            MediaFormat format = mExtractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("video/")) {
                mVideoTrack = i;
                break;
            }
        }
        if (mVideoTrack >= 0) {
            //让分离器选择好通道，准备为获取该通道的帧数据
            mExtractor.selectTrack(mVideoTrack);
        }
        return mVideoTrack >= 0 ? mExtractor.getTrackFormat(mVideoTrack) : null;
    }

    /**
     * Returns the timestamp of the sync sample at or before time; when no sample is available,
     * MediaExtractor reports -1.
     */
    private long seekClosest(long time) {
        mExtractor.seekTo(time, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        return mExtractor.getSampleTime();
    }

    /**
     * Synchronized with stop(): either stop() runs first and this refuses, or this marks the work
     * and stop() defers the release.
     */
    private synchronized boolean startWork() {
        if (isStop || mMediaCodec == null) {
            return false;
        }
        isWorking = true;
        return true;
    }

    /**
     * During a fetch this only sets isStop, and the fetch loop calls it again after clearing
     * isWorking. Released fields are nulled and the EGL handles reset, so repeated calls do
     * nothing further. Because isStop is never cleared, the instance cannot fetch again once this
     * is called.
     */
    public synchronized void stop() {
        isStop = true;
        if (isWorking) return;
        Log.d(TAG, "stop: ");
        if (mMediaCodec != null){
            mMediaCodec.release();
            mMediaCodec = null;
        }
        if (mExtractor != null){
            mExtractor.release();
            mExtractor = null;
        }
        if (mEGLDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglDestroySurface(mEGLDisplay, mEGLSurface);
            EGL14.eglDestroyContext(mEGLDisplay, mEGLContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(mEGLDisplay);
        }
        mEGLDisplay = EGL14.EGL_NO_DISPLAY;
        mEGLContext = EGL14.EGL_NO_CONTEXT;
        mEGLSurface = EGL14.EGL_NO_SURFACE;
        if (mSurfaceView != null){
            mSurfaceView.release();
            mSurfaceView = null;
        }
    }

    /**
     * Microseconds, or -1 when the file had no readable video track.
     */
    public long getDuration() {
        return mDuration;
    }
}
