package com.sankuai.statictunnel.download;

/**
 * Static-tunnel download manager: hands each queued task to its task runner.
 */
public class DownloadManager {

    public TaskRunner taskRunner;

    public static TaskRunner getTaskRunner(DownloadManager manager) {
        return manager.taskRunner;
    }

    /** Runs one download task. */
    public interface TaskRunner {
        void runTask(DownloadTask task);
    }
}
