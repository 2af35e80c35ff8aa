/*
 * Base for a media compositing task: subclasses implement processMedia, report progress through
 * the callback, and can be cancelled or have their output deleted.
 */
package com.dianping.video.template.process;

import com.dianping.video.monitor.TaskState;

import java.io.File;

abstract public class BaseCompositeProcessor {
    public String mTargetVideoPath; //视频输出路径
    public ProgressCallback mProgressCallback;
    /**
     * Volatile, so a cancelTask call from another thread is visible; nothing here reads it.
     */
    public volatile boolean isCancel;

    public abstract TaskState processMedia();

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.mProgressCallback = progressCallback;
    }

    public void cancelTask() {
        isCancel = true;
    }

    public void deleteFile() {
        new File(mTargetVideoPath).delete();
    }

    public interface ProgressCallback {
        void onProgress(double progress);
    }
}
