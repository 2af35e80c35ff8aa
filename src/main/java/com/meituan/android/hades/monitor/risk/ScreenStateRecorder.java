/*
 * Keeps a stored list of screen on/off records, newest first, each holding the state, a timestamp
 * and the pid of the writing process. storeCurrentScreenState reads the state from PowerManager,
 * and storeScreenState takes a state from the caller. Both pass it to saveScreenRecord, which runs
 * under the class lock as it reads, edits and writes the list through PinStorageHelper.
 * getLastScreenChangeRecord reads the list back and returns the newest record written by another
 * process.
 */
package com.meituan.android.hades.monitor.risk;

import android.os.PowerManager;
import android.os.Process;
import android.support.annotation.Nullable;
import android.util.Log;

import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.impl.utils.PinStorageHelper;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.AppHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ScreenStateRecorder {
    public static final String TAG = "S_C_M";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(762919039716427648L);
    }
    /**
     * "power" is the PowerManager system service name. isScreenOn gives the state at the time of
     * the call.
     */
    private static void storeCurrentScreenState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bcc25cc75b1f8e01d8a4bf350ac161e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bcc25cc75b1f8e01d8a4bf350ac161e1");
            return;
        }
        try {
            Log.i("S_C_M", "storageCurrentScreenSt");
            saveScreenRecord(((PowerManager) AppHolder.getApplication().getSystemService("power")).isScreenOn());
        } catch (Throwable th) {
            HadesLogger.logTaggedThrowable("S_C_M", "", th);
        }
    }

    /**
     * Any Throwable from saving is logged and not rethrown.
     */
    private static void storeScreenState(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "84dc65e840f032e7bb3a3a642598c5ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "84dc65e840f032e7bb3a3a642598c5ed");
            return;
        }
        try {
            saveScreenRecord(z);
        } catch (Throwable th) {
            HadesLogger.logTaggedThrowable("S_C_M", "", th);
        }
    }

    /**
     * Both the synchronized method and the inner block use the ScreenStateRecorder class monitor;
     * the lock is reentrant, so this works. It keeps the read-modify-write of the list in one
     * piece across threads in this process.
     */
    private static synchronized void saveScreenRecord(boolean z) {
        synchronized (ScreenStateRecorder.class) {
            Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1103c9a58319ffa9297b88f03aadba09", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1103c9a58319ffa9297b88f03aadba09");
                return;
            }
            List<ScreenChangeRecord> screenChangeRecords = PinStorageHelper.getScreenChangeRecords(AppHolder.getApplication());
            HadesLogger.logTagged("S_C_M", "list size is " + screenChangeRecords.size());
            ScreenChangeRecord screenChangeRecord = new ScreenChangeRecord(z, System.currentTimeMillis(), Process.myPid());
            HadesLogger.logTagged("S_C_M", "storage data is " + screenChangeRecord);
            // A record from the same process replaces the newest entry instead of adding one
            if (screenChangeRecords.isEmpty() || screenChangeRecords.get(0).pinPid != screenChangeRecord.pinPid) {
                screenChangeRecords.add(0, screenChangeRecord);
            } else {
                screenChangeRecords.set(0, screenChangeRecord);
            }
            // Only the two most recent records are kept
            if (screenChangeRecords.size() > 2) {
                screenChangeRecords = screenChangeRecords.subList(0, 2);
            }
            PinStorageHelper.setScreenChangeRecords(AppHolder.getApplication(), screenChangeRecords);
        }
    }

    /**
     * Returns null when the list is empty, when the only record is from this process, or when
     * reading fails.
     */
    @Nullable
    public static ScreenChangeRecord getLastScreenChangeRecord() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "678330ea99df23a48bcf4da0b1800b40", 4611686018427387904L)) {
            return (ScreenChangeRecord) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "678330ea99df23a48bcf4da0b1800b40");
        }
        try {
            List<ScreenChangeRecord> screenChangeRecords = PinStorageHelper.getScreenChangeRecords(AppHolder.getApplication());
            if (screenChangeRecords.isEmpty()) {
                return null;
            }
            // Skip the record written by the current process
            if (Process.myPid() == screenChangeRecords.get(0).pinPid) {
                if (screenChangeRecords.size() >= 2) {
                    return screenChangeRecords.get(1);
                }
                return null;
            }
            return screenChangeRecords.get(0);
        } catch (Throwable th) {
            HadesLogger.logTaggedThrowable("S_C_M", "", th);
            return null;
        }
    }
}
