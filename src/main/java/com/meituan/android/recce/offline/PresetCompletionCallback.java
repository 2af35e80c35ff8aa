package com.meituan.android.recce.offline;

/**
 * Forwards each preset's prepare completion to PresetDownloadTask.onPresetFinished. It passes
 * along the task and the counter array shared by all presets of one run, which is how the task
 * learns when every preset has reported.
 */
public final class PresetCompletionCallback implements OfflineFileCallback {

    public final PresetDownloadTask outer;
    public final int[] counter;

    public PresetCompletionCallback(PresetDownloadTask outer, int[] counter) {
        this.outer = outer;
        this.counter = counter;
    }

    @SuppressWarnings("unused")
    private static OfflineFileCallback create(PresetDownloadTask task, int[] counter) {
        return new PresetCompletionCallback(task, counter);
    }

    @Override
    public void onFileReady(RecceOfflineFile file, boolean success) {
        PresetDownloadTask.onPresetFinished(outer, counter, file, success);
    }
}
