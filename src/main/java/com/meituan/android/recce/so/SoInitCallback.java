/*
 * Listens for loader initialization and passes its task, guard array, result callback and download
 * request builder to MTRecceSoManager.onLoaderInitFinish when initialization ends.
 */
package com.meituan.android.recce.so;

import com.meituan.android.loader.DownloadRequestBuilder;
import com.meituan.android.loader.InitFinishCallback;

public final class SoInitCallback implements InitFinishCallback {

    /**
     * All four fields are final and set at construction, so init finish uses exactly the values
     * given when this listener was created.
     */
    public final Runnable task;
    public final boolean[] flags;
    public final MTRecceSoManager.SoLoadCallback callback;
    public final DownloadRequestBuilder loader;

    public SoInitCallback(Runnable task, boolean[] flags, MTRecceSoManager.SoLoadCallback callback, DownloadRequestBuilder loader) {
        this.task = task;
        this.flags = flags;
        this.callback = callback;
        this.loader = loader;
    }

    private static InitFinishCallback create(Runnable task, boolean[] flags, MTRecceSoManager.SoLoadCallback callback, DownloadRequestBuilder loader) {
        return new SoInitCallback(task, flags, callback, loader);
    }

    @Override
    public final void onInitFinish() {
        MTRecceSoManager.onLoaderInitFinish(this.task, this.flags, this.callback, this.loader);
    }
}
