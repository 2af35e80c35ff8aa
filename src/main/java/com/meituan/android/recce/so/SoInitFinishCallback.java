/*
 * Listens for loader initialization and passes only the download request builder to
 * MTRecceSoManager.handleInitFinish, for callers with no per-request callback or guard.
 */
package com.meituan.android.recce.so;

import com.meituan.android.loader.DownloadRequestBuilder;
import com.meituan.android.loader.InitFinishCallback;

public final class SoInitFinishCallback implements InitFinishCallback {
    public final DownloadRequestBuilder loader;

    public SoInitFinishCallback(DownloadRequestBuilder loader) {
        this.loader = loader;
    }

    private static InitFinishCallback create(DownloadRequestBuilder loader) {
        return new SoInitFinishCallback(loader);
    }

    @Override
    public final void onInitFinish() {
        MTRecceSoManager.handleInitFinish(this.loader);
    }
}
