/*
 * Fetches the UUID synchronously on the thread that FingerPrintManager.init starts, which keeps
 * the wait off the calling thread.
 */
package com.sankuai.wme.fingerprint;

import android.app.Application;

import com.meituan.uuid.GetUUID;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

public final class UuidSyncTask implements Runnable {

    private final FingerPrintManager fingerPrintManager;
    private final Application application;

    public UuidSyncTask(final FingerPrintManager fingerPrintManager, final Application application) {
        this.fingerPrintManager = fingerPrintManager;
        this.application = application;
    }

    @Override
    public void run() {
        try {
            GetUUID.getInstance().getSyncUUID(application, null);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(FingerPrintManager.TAG, e);
            MonitorManager2.getInstance().reportException(e, FingerPrintManager.TAG);
        }
    }
}
