/*
 * Delivers one progress value to the listener on the main thread without letting the reported
 * progress go backwards.
 */
package com.sankuai.meituan.video.clip;

public final class ProgressRunnable implements Runnable {
    public final ClipTranscodeCallback callback;
    public final double progress;

    public ProgressRunnable(final ClipTranscodeCallback callback, final double progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (VideoClipper.getListener(callback.task.clipper) != null) {
            // A value below the last one delivered, such as 0.4 arriving after 0.5, is dropped; an
            // equal value is delivered again.
            if (callback.task.clipper.progress > progress) {
                return;
            }
            callback.task.clipper.progress = progress;
            VideoClipper.getListener(callback.task.clipper).onProgress(progress);
        }
    }
}
