/*
 * Captures a bundle, a listener and a result so the check outcome can be posted to a Handler.
 * RecceOfflineFileDiva.deliverResult later delivers it, calling the listener's onChecked on
 * whichever thread runs this.
 */
package com.meituan.android.recce.offline;

public final class ForwardingRunnable implements Runnable {

    public final RecceOfflineFileDiva file;
    public final OfflineCheckCallback listener;
    public final boolean available;

    private ForwardingRunnable(RecceOfflineFileDiva file, OfflineCheckCallback listener, boolean available) {
        this.file = file;
        this.listener = listener;
        this.available = available;
    }

    public static Runnable create(RecceOfflineFileDiva file, OfflineCheckCallback listener, boolean available) {
        return new ForwardingRunnable(file, listener, available);
    }

    @Override
    public void run() {
        RecceOfflineFileDiva.deliverResult(file, listener, available);
    }
}
