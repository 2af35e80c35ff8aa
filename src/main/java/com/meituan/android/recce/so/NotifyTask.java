/*
 * Defers a call to MTRecceSoManager.notifyCallback with a fixed guard array and callback, so the
 * notification can run later on another thread or queue.
 */
package com.meituan.android.recce.so;

public final class NotifyTask implements Runnable {
    public final boolean[] flags;
    public final MTRecceSoManager.SoLoadCallback callback;

    private NotifyTask(boolean[] flags, MTRecceSoManager.SoLoadCallback callback) {
        this.flags = flags;
        this.callback = callback;
    }

    public static Runnable create(boolean[] flags, MTRecceSoManager.SoLoadCallback callback) {
        return new NotifyTask(flags, callback);
    }

    @Override
    public final void run() {
        // The same array instance is passed on, so any write that notifyCallback makes to it is
        // seen by every other holder.
        MTRecceSoManager.notifyCallback(this.flags, this.callback);
    }
}
