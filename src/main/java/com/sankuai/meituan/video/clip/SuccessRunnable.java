/*
 * Runs on the main thread after a transcode completes, resetting progress to 0 for the next clip
 * and giving the listener the output path, built the same way ClipTask built it.
 */
package com.sankuai.meituan.video.clip;

public final class SuccessRunnable implements Runnable {
    public final ClipTranscodeCallback callback;

    public SuccessRunnable(final ClipTranscodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (VideoClipper.getListener(callback.task.clipper) != null) {
            callback.task.clipper.progress = 0.0;
            VideoClipper.getListener(callback.task.clipper).onSuccess(callback.task.outputDir + callback.task.outputName);
        }
    }
}
