/*
 * Runs on the main thread after a transcode error, resetting the shared progress and calling the
 * listener's onFailure.
 */
package com.sankuai.meituan.video.clip;

public final class FailureRunnable implements Runnable {
    public final ClipTranscodeCallback callback;

    public FailureRunnable(final ClipTranscodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Checked again because the listener may have been cleared between posting and running.
        if (VideoClipper.getListener(callback.task.clipper) != null) {
            callback.task.clipper.progress = 0.0;
            VideoClipper.getListener(callback.task.clipper).onFailure();
        }
    }
}
