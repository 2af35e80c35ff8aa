/*
 * Wraps the byte array fetched by a GetBytesAsyncTask so that posting it later delivers the bytes
 * to that task's callback.
 */
package com.sankuai.meituan.video.player.cache.file;

import com.meituan.robust.ChangeQuickRedirect;

public final class BytesResultTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GetBytesAsyncTask task;
    public final byte[] value;

    public BytesResultTask(GetBytesAsyncTask getBytesAsyncTask, byte[] value) {
        this.task = getBytesAsyncTask;
        this.value = value;
    }

    @Override
    public final void run() {
        // The result is reported under the task's namespace; the key is not passed on.
        this.task.callback.onResult(this.task.namespace, this.value);
    }
}
