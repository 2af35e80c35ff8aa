/*
 * Decodes thumbnail frames from one video file on a thread pool and returns each result on the
 * main thread. The constructor opens the file in one shared MediaMetadataRetriever. loadFrame
 * queues a FrameTask and records it in tasks by time, so cancelFrame can drop it while it is still
 * queued. Each task reads the nearest sync frame, posts it to its callback through the main-looper
 * handler, then removes its own map entry. release stops the pool and frees the retriever.
 */
package com.sankuai.meituan.video.clip;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.MainThread;

import com.meituan.android.paladin.Paladin;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 从视频多线程抽帧，根据时间获取对应关键帧
 */

@SuppressLint("InlinedApi")
public final class FrameExtractor {
    public interface FrameCallback {
        /**
         * 关键帧获取结果回调
         * @param frameTime 获取关键帧对应时间点
         * @param frame 关键帧，null表示该时间点无关键帧
         */
        @MainThread
        void onFrameReady(int frameTime, Bitmap frame);
    }

    public final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    /**
     * Maps a frame time to its latest task; a second loadFrame for the same time replaces the
     * entry, and every access holds the FrameExtractor monitor.
     */
    public HashMap<Integer, FrameTask> tasks = new HashMap<>();
    public final ThreadPoolExecutor executor;
    public Handler handler;

    static {
        Paladin.record(6832052319940832520L);
    }

    /**
     * 抽帧线程池：最大10个并发，非core线程空闲后60s销毁
     */
    public FrameExtractor(String path) {
        executor = new ThreadPoolExecutor(0, 10, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        retriever.setDataSource(path);
        handler = new Handler(Looper.getMainLooper());
        tasks.clear();
    }

    /**
     * 加载给定时间点的关键帧
     * @param frameTime 关键帧在视频中的对应时间
     * @param callback  获取关键帧结果回调
     */
    public void loadFrame(int frameTime, FrameCallback callback) {
        FrameTask task = new FrameTask(frameTime, callback);
        // Holding the lock across execute and put makes a task that finishes at once wait in run
        // until the put is done, so it can still remove its own entry.
        synchronized (this) {
            executor.execute(task);
            tasks.put(frameTime, task);
        }
    }

    public final String getDuration() {
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    /**
     * Only a task still waiting in the queue is stopped; one already running is not in the queue,
     * so its callback still fires after its entry is removed here.
     */
    public void cancelFrame(int frameTime) {
        synchronized (this) {
            FrameTask task = tasks.get(frameTime);
            if (task != null) {
                executor.remove(task);
                tasks.remove(frameTime);
            }
        }
    }

    void release() {
        // shutdownNow discards queued tasks without running them, so their callbacks never fire.
        executor.shutdownNow();
        try {
            retriever.release();
        } catch (IOException ignored) {
        }
        synchronized (this) {
            tasks.clear();
        }
    }

    String getRotation() {
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
    }

    public final class FrameTask implements Runnable {
        public int frameTime;
        public FrameCallback callback;

        public FrameTask(int frameTime, FrameCallback callback) {
            this.frameTime = frameTime;
            this.callback = callback;
        }

        @Override
        public final void run() {
            final Bitmap frame;
            try {
                // The time is read in microseconds; OPTION_CLOSEST_SYNC picks the nearest key
                // frame, and a null result is passed on unchanged.
                frame = retriever.getFrameAtTime(frameTime,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            } catch (Throwable e) {
                // A throw here would reach the pool thread uncaught and end the process. A retriever
                // already released by release() throws IllegalStateException here, and a large
                // frame can fail with OutOfMemoryError; both only leave the thumbnail blank.
                return;
            }
            // Posting through the main-looper handler keeps onFrameReady on the main thread, as
            // its annotation requires.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    if (callback != null) {
                        callback.onFrameReady(frameTime, frame);
                    }
                }
            });
            synchronized (FrameExtractor.this) {
                // The identity check stops an older task for the same time from removing a newer
                // task that replaced it in the map.
                if (tasks.get(frameTime) == this) {
                    tasks.remove(frameTime);
                }
            }
        }
    }
}
