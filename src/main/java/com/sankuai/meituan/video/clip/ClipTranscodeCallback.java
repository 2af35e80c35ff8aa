/*
 * Receives transcoder events for one ClipTask and moves them to the main thread by posting a
 * progress, success or failure runnable to the clipper's main handler, and that runnable then
 * calls the clipper's listener. Nothing is posted while no listener is set.
 */
package com.sankuai.meituan.video.clip;

import com.sankuai.meituan.video.transcoder.VideoTranscoder.TranscodeCallback;

public final class ClipTranscodeCallback implements TranscodeCallback {

    public final ClipTask task;

    public ClipTranscodeCallback(final ClipTask task) {
        this.task = task;
    }

    @Override
    public void onStart() {

        // Written on the calling thread rather than posted, so the next ProgressRunnable compares
        // against zero.
        task.clipper.progress = 0.0;
    }

    @Override
    public void onProgress(final double progress) {
        if (VideoClipper.getListener(task.clipper) != null) {
            VideoClipper.getMainHandler(task.clipper).post(new ProgressRunnable(this, progress));
        }
    }

    @Override
    public void onComplete() {
        if (VideoClipper.getListener(task.clipper) != null) {
            VideoClipper.getMainHandler(task.clipper).post(new SuccessRunnable(this));
        }
    }

    /**
     * A cancelled transcode reaches the listener in no form.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onError(final Exception e) {
        if (VideoClipper.getListener(task.clipper) != null) {
            VideoClipper.getMainHandler(task.clipper).post(new FailureRunnable(this));
        }
    }
}
