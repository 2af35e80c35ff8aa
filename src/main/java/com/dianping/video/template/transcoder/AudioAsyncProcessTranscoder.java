/*
 * Mixes and encodes template audio on its own thread. init stores the muxer and starts the thread.
 * run sets up the encoder, seeks the processor to the clip start, then repeats process followed by
 * handleAudioData until the encoder pts reaches durationUs or release is called. asyncObject
 * guards each pipeline step, finishing, releasing and the stored exception. It is also the monitor
 * on which finish waits for the thread.
 */
package com.dianping.video.template.transcoder;

import android.os.Build;
import android.os.SystemClock;

import com.dianping.video.model.AudioConfigInfo;
import com.dianping.video.model.CompositeVideoModel;
import com.dianping.video.template.audio.AudioData;
import com.dianping.video.template.constant.TemplateProcessException;
import com.dianping.video.template.encoder.AudioAsyncEncoder;
import com.dianping.video.template.encoder.AudioEncoder;
import com.dianping.video.template.encoder.IAudioEncoder;
import com.dianping.video.template.process.AudioProcessor;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.FlavorCompat;
import com.dianping.video.util.UnifyCodeLog;
import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;
import com.sankuai.android.jarvis.Jarvis;

public class AudioAsyncProcessTranscoder implements MediaTranscoder, Runnable {

    /**
     * Used as the lock and as the wait/notify signal between the worker thread and finish.
     */
    public final Object asyncObject = new Object();

    public long currentPts;
    public long durationUs;
    public AudioProcessor audioProcessor;
    public IAudioEncoder mAudioEncoder;
    public QueuedMuxer mMuxer;
    public boolean isRelease;
    public TemplateProcessException exception;
    /**
     * Holds the start time while running. On success it becomes the elapsed milliseconds, and on
     * error it is -100.
     */
    public long runtime;

    public AudioAsyncProcessTranscoder(CompositeVideoModel compositeVideoModel) {
        audioProcessor = new AudioProcessor(compositeVideoModel.templateModel.getAudioTrackSegments(),
                compositeVideoModel.templateModel.getAudioOverlayTrackSegments());
        audioProcessor.setConfig(compositeVideoModel.audioConfigInfo);
        mAudioEncoder = createAudioEncoder(compositeVideoModel.audioConfigInfo);
        // durationUs is an absolute end, not a length. Clip start 2000 and duration 10000 give
        // currentPts 2,000,000 and durationUs 12,000,000.
        currentPts = compositeVideoModel.templateModel.getClipStartTime() * 1000L;
        durationUs = currentPts + compositeVideoModel.templateModel.getDuration() * 1000L;
    }

    /**
     * A soft encoder is chosen when enabled and FlavorCompat returns one. Otherwise the async
     * encoder is used on API M and above if enabled, and the plain AudioEncoder in every other
     * case.
     */
    private IAudioEncoder createAudioEncoder(AudioConfigInfo audioConfigInfo){
        IAudioEncoder encoder = null;
        if(audioConfigInfo.enableSoftEncode){
            encoder = FlavorCompat.createSoftAudioEncoder(audioConfigInfo);
            if(encoder != null)
                return encoder;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && audioConfigInfo.enableAsyncEncode)
            encoder = new AudioAsyncEncoder(audioConfigInfo);
        else
            encoder = new AudioEncoder(audioConfigInfo);
        return encoder;
    }

    @Override
    public void run() {
        try {
            runtime = SystemClock.uptimeMillis();
            mAudioEncoder.init(mMuxer);
            seekTo(currentPts);
            while (!isFinished() && !isRelease) {
                synchronized (asyncObject) {
                    // Each step runs under the lock, so release can't free the processor or
                    // encoder in the middle of a step.
                    runPipelines();
                }
            }
            synchronized (asyncObject) {
                // After release the encoder has already been freed, so the final flush is skipped.
                if (!isRelease)
                    mAudioEncoder.finishAudio();
            }
            runtime = SystemClock.uptimeMillis() - runtime;
            synchronized (asyncObject) {
                asyncObject.notifyAll();
            }
        } catch (Exception e) {
            // Errors that are not TemplateProcessException are wrapped with code -20047. Waiters
            // are woken so that finish can rethrow the error.
            synchronized (asyncObject) {
                if(e instanceof TemplateProcessException)
                    exception = (TemplateProcessException)e;
                else
                    exception = new TemplateProcessException(-20047,e);
                asyncObject.notifyAll();
            }
            UnifyCodeLog.e("Audioapt" + exception.getErrorCode(), "error is " + CommonUtil.throwable2string(e));
            runtime = -100L;
        }
    }

    public void seekTo(long currentPts) {
        audioProcessor.seekTo(currentPts);
    }

    @Override
    public void init(QueuedMuxer muxer) {
        mMuxer = muxer;
        Jarvis.newThread("peacock_audio_processor", this).start();
    }

    @Override
    public void runPipelines() {
        AudioData audioData = audioProcessor.process();
        mAudioEncoder.handleAudioData(audioData);
        UnifyCodeLog.i("AudioAsyncProcessTranscoder runPipelines", "current pts = " + getCurrentPts() + " : durationUs = " + durationUs);
    }

    @Override
    public long getCurrentPts() {
        return mAudioEncoder.getAudioPts();
    }

    @Override
    public boolean isFinished() {
        return mAudioEncoder.getAudioPts() >= durationUs;
    }

    @Override
    public long finish() {
        UnifyCodeLog.i("AudioAsyncProcessTranscoder finish","mAudioEncoder.pts = " + mAudioEncoder.getAudioPts() + " : durationUs = " + durationUs);
        synchronized (asyncObject) {
            // Waits at most once, and only while the encoder is unfinished and no error is stored.
            // A stored error is rethrown. An encoder still unfinished after waking gives -20049.
            if (!mAudioEncoder.isFinish() && exception == null) {
                try {
                    asyncObject.wait();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
            if (exception != null)
                throw exception;
            if(!mAudioEncoder.isFinish())
                throw new TemplateProcessException(-20049,"audio time out ");
            return runtime;
        }
    }

    @Override
    public void release() {
        // Takes the lock, so it waits for any running pipeline step before it sets the flag and
        // frees resources.
        synchronized (asyncObject) {
            isRelease = true;
            audioProcessor.release();
            mAudioEncoder.release();
        }
    }

    public String getAudioEncoderName(){
        return mAudioEncoder.getAudioEncoderName();
    }
}
