/*
 * Entry point for clipping. startClip wraps its arguments in a ClipTask and runs it on the
 * ThreadManager background pool. Transcode events return through ClipTranscodeCallback as
 * runnables posted to mainHandler, and those runnables call the ClipListener. Events that arrive
 * while no listener is set are dropped.
 */
package com.sankuai.meituan.video.clip;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.thread.ThreadManager;

public final class VideoClipper {

    static {
        Paladin.record(-2025552647308700018L);
    }

    /**
     * 业务层回调接口
     */
    public interface ClipListener {
        void onProgress(final double progress);

        void onSuccess(final String path);

        void onFailure();
    }

    public static final String TAG = "VideoClip";

    /**
     * Bound to the main looper, so every listener call made by the posted runnables runs on the
     * main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public ClipListener listener;

    /**
     * Last progress delivered, shared with the runnables; reset to 0 on start, success and
     * failure.
     */
    public double progress = 0.0;

    public static ClipListener getListener(final VideoClipper clipper) {
        return clipper.listener;
    }

    public static Handler getMainHandler(final VideoClipper clipper) {
        return clipper.mainHandler;
    }

    void setListener(final ClipListener listener) {
        this.listener = listener;
    }

    void startClip(final long start, final long end, final String srcVideo, final String dstPath, final String dstVideo) {
        // The argument order changes here: dstPath becomes outputDir and dstVideo becomes
        // outputName.
        ClipTask task = new ClipTask(this, srcVideo, dstPath, dstVideo, start, end);
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, task);
    }
}
