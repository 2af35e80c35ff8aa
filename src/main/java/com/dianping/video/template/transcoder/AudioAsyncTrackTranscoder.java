/*
 * Copies the audio track of the first video segment's source file into the shared muxer on a
 * background thread, without re-encoding. It covers the time window set by the first audio
 * segment's material. init stores the muxer and starts the worker thread, which runs run(). run
 * opens the source, seeks to the window start and loops over runPipelines until the track finishes
 * or release is called. Failures are stored in exception, and asyncObject wakes the thread blocked
 * in finish(), which rethrows them or returns the timing.
 */
package com.dianping.video.template.transcoder;

import android.media.MediaExtractor;
import android.net.Uri;
import android.os.SystemClock;
import android.webkit.URLUtil;

import com.dianping.video.template.constant.TemplateProcessException;
import com.dianping.video.template.model.TemplateModel;
import com.dianping.video.template.model.material.core.AudioMaterial;
import com.dianping.video.template.utils.TemplateRenderUtils;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.MediaUtils;
import com.dianping.video.util.UnifyCodeLog;
import com.dianping.video.videofilter.transcoder.engine.AudioPassThroughTrackTranscoder;
import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;
import com.dianping.video.videofilter.transcoder.utils.MediaExtractorUtils;
import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;

import java.io.FileDescriptor;
import java.io.FileInputStream;

/**
 * 在独立线程中异步转码音频轨道
 */
public class AudioAsyncTrackTranscoder implements MediaTranscoder, Runnable {
    static {
        Paladin.record(2072903257552268080L);
    }

    public AudioPassThroughTrackTranscoder audioTrackTranscoder;
    public FileInputStream fileInputStream;
    public MediaExtractor mExtractor;
    public QueuedMuxer mMuxer;
    /**
     * End position of the window in microseconds, not a length; runPipelines forces the track to
     * finish once written audio reaches it.
     */
    public long durationUs;
    /**
     * Monitor shared by the worker thread and the caller of finish(); the worker notifies on it
     * after failing or when the loop ends.
     */
    public final Object asyncObject = new Object();
    public TemplateModel templateModel;
    /**
     * Written by the worker thread, then read and thrown by finish() on the caller's thread.
     */
    public TemplateProcessException exception;
    /**
     * Volatile because release() sets it from another thread, and the worker loop reads it to stop
     * early.
     */
    public volatile boolean isRelease;
    /**
     * Holds the start uptime while running, then the elapsed milliseconds on success, or -100 on
     * failure; finish() returns it.
     */
    public long runTime;

    public AudioAsyncTrackTranscoder(TemplateModel templateModel) {
        this.templateModel = templateModel;
    }

    @Override
    public void init(QueuedMuxer muxer) {
        this.mMuxer = muxer;
        // The worker thread runs this object's run(), so every extractor and pass-through call
        // after init happens off the caller's thread.
        Thread audioThread = Jarvis.newThread("peacock_audio_track", this);
        audioThread.start();
    }

    @Override
    public void run() {
        mExtractor = new MediaExtractor();
        String videoPath = templateModel.getVideoTrackSegments().get(0).getVideoPath();
        // On a missing file, the error is stored and run returns without notifying, so finish only
        // sees it if it checks after this point.
        if (!MediaUtils.isFileExists(videoPath, TemplateRenderUtils.mContext, TemplateRenderUtils.privacyToken)) {
            exception = new TemplateProcessException(-20001, "audio file is not exist, path = " + videoPath);
            return;
        }
        try {
            runTime = SystemClock.uptimeMillis();
            // Content URIs go through the context; plain paths are opened as a stream whose
            // descriptor feeds the extractor, and release() closes that stream.
            if (URLUtil.isContentUrl(videoPath)) {
                mExtractor.setDataSource(TemplateRenderUtils.mContext, Uri.parse(videoPath), null);
            } else {
                fileInputStream = new FileInputStream(videoPath);
                FileDescriptor sourceFileDescriptor = fileInputStream.getFD();
                mExtractor.setDataSource(sourceFileDescriptor);
            }

            MediaExtractorUtils.TrackResult trackResult = MediaExtractorUtils.getFirstVideoAndAudioTrack(mExtractor);
            audioTrackTranscoder = new AudioPassThroughTrackTranscoder(mExtractor, trackResult.mAudioTrackIndex, mMuxer, QueuedMuxer.SampleType.AUDIO);
            mExtractor.selectTrack(trackResult.mAudioTrackIndex);

            AudioMaterial material = templateModel.getAudioTrackSegments().get(0).getRelatedMaterial();
            // Material times are multiplied by 1000 to microseconds; for example, a start of 2000
            // and a duration of 5000 give seekTime 2,000,000 and durationUs 7,000,000.
            long seekTime = material.getSourceTimeStart() * 1000;
            durationUs = seekTime + material.getSourceTimeDuration() * 1000;
            audioTrackTranscoder.seekTo(seekTime);
        } catch (Exception e) {
            UnifyCodeLog.e("AudioTrackTranscoderInit", "path is " + videoPath + "AudioTrackTranscoder init is failed , error is " + CommonUtil.throwable2string(e));
            synchronized (asyncObject) {
                exception = new TemplateProcessException(-20032, e);
                asyncObject.notifyAll();
            }
            // -100 marks failure in the value finish() would return.
            runTime = -100;
            return;
        }

        try {
            // Each pass moves one step; a release from another thread ends the loop before the
            // track finishes.
            while (!isRelease && !isFinished()) {
                runPipelines();
            }
            runTime = SystemClock.uptimeMillis() - runTime;
        } catch (Exception e) {
            UnifyCodeLog.e("AudioTrackTranscoderRun", " runPipelines is failed , error is " + CommonUtil.throwable2string(e));
            synchronized (asyncObject) {
                exception = new TemplateProcessException(-20046, e);
                asyncObject.notifyAll();
            }
            runTime = -100;
        }
        // Wakes finish() after a normal end or an early stop through release, so the caller stops
        // waiting.
        synchronized (asyncObject) {
            asyncObject.notifyAll();
        }
    }

    @Override
    public void runPipelines() {
        if (isFinished() || isRelease) {
            return;
        }

        // Example: written pts 7,000,000 with durationUs 7,000,000 forces the track to end, so
        // nothing past the window is copied.
        if (getCurrentPts() >= durationUs && !isFinished()) {
            audioTrackTranscoder.focusFinish();
        }
        audioTrackTranscoder.stepPipeline();
        UnifyCodeLog.i("AudioAsyncTrackTranscoder runPipelines", "current pts = " + getCurrentPts() + " : durationUs = " + durationUs);
    }

    @Override
    public long getCurrentPts() {
        return audioTrackTranscoder.getWrittenPresentationTimeUs();
    }

    @Override
    public boolean isFinished() {
        return audioTrackTranscoder.isFinished();
    }

    @Override
    public long finish() {
        synchronized (asyncObject) {
            // Waits only while the worker has neither failed nor finished; a worker that is
            // already done needs no wait.
            if (exception == null && !isFinished()){
                try {
                    asyncObject.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (exception != null){
                throw exception;
            }
            // Reached when the wait ended but the track is still unfinished, for instance after
            // release stopped the loop.
            if (!isFinished()) {
                throw new TemplateProcessException(-20049, "audio time out ");
            }
        }
        audioTrackTranscoder.focusFinish();
        return runTime;
    }

    @Override
    public void release() {
        // Set first so the worker loop stops before the transcoder and extractor are released
        // under it.
        isRelease = true;
        if (audioTrackTranscoder != null) {
            audioTrackTranscoder.release();
        }
        mExtractor.release();
        mExtractor = null;
        try {
            if (fileInputStream != null) {
                fileInputStream.close();
                fileInputStream = null;
            }
        } catch (Exception e) {
            UnifyCodeLog.e("AudioTrackTranscoderRelease", CommonUtil.throwable2string(e));
        }
    }
}
