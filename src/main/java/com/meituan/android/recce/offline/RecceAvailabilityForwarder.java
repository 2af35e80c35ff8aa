/*
 * Bridges the availability task's boolean result to an OfflineCheckCallback. onResult passes the
 * bundle, the stored notify flag, the listener and the result to
 * RecceOfflineFileDiva.notifyResult. That method calls the listener directly, or posts the call to
 * the main thread when the flag is set and it runs off the main thread.
 */
package com.meituan.android.recce.offline;

public final class RecceAvailabilityForwarder implements RecceOfflineFile.AvailabilityCallback {

    public final RecceOfflineFileDiva file;
    public final boolean notifyOnMain;
    public final OfflineCheckCallback listener;

    public RecceAvailabilityForwarder(RecceOfflineFileDiva file,
                                      boolean notifyOnMainThread, OfflineCheckCallback listener) {
        this.file = file;
        this.notifyOnMain = notifyOnMainThread;
        this.listener = listener;
    }

    @SuppressWarnings("unused")
    private static RecceOfflineFile.AvailabilityCallback create(RecceOfflineFileDiva file,
                                                                boolean notifyOnMainThread, OfflineCheckCallback listener) {
        return new RecceAvailabilityForwarder(file, notifyOnMainThread, listener);
    }

    @Override
    public void onResult(boolean result) {
        RecceOfflineFileDiva.notifyResult(file, notifyOnMain, listener, result);
    }
}
