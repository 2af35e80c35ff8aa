/*
 * Keeps a persisted list of main-process start records, newest first and at most two long, so a
 * later run can look up the pid of the main process before the current one. saveMainProcessRecord
 * reads the list through PinStorageHelper, puts the current pid at the front unless it is already
 * there, trims the list and writes it back. It is synchronized on the class, so concurrent callers
 * cannot interleave that read-modify-write. getMainProcessPid reads the same list and skips the
 * first entry when it matches the current pid.
 */
package com.meituan.android.hades.monitor.risk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.impl.utils.PinStorageHelper;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.AppHolder;
import com.sankuai.common.utils.ProcessUtils;

import java.util.List;

public final class MainProcessActiveRecorder {

    public static final String TAG = "M_P_A_R";

    static {
        Paladin.record(-7270467417446798959L);
    }

    public static void recordMainProcess() {
        saveMainProcessRecord();
    }

    /**
     * Skips the write when the first flag already equals this pid, so repeated calls in one
     * process keep the previous run's record. For example, the list [1200, 900] seen from pid 1200
     * stays unchanged, while pid 1500 turns it into [1500, 1200].
     */
    private synchronized static void saveMainProcessRecord() {
        List<MainProcessActiveRecord> recordList = PinStorageHelper.getActiveRecords(AppHolder.getApplication());
        HadesLogger.logTagged(TAG, "list size:" + recordList.size());
        int pid = Process.myPid();
        if (!recordList.isEmpty() && TextUtils.equals(recordList.get(0).flag, "" + pid)) {
            HadesLogger.logTagged(TAG, "repeat add, skip.");
            return;
        }
        MainProcessActiveRecord activeRecord = new MainProcessActiveRecord("" + pid, pid);
        recordList.add(0, activeRecord);
        // 只保留最近两条记录
        if (recordList.size() > 2) {
            recordList = recordList.subList(0, 2);
        }
        PinStorageHelper.setActiveRecords(AppHolder.getApplication(), recordList);
    }

    /**
     * In the main process with the pin process already running, recording waits for the first
     * activity creation and then runs off that thread. The callback unregisters itself first, so
     * recording happens once. Otherwise the record is written at once on the calling thread. Any
     * throwable is logged and swallowed.
     */
    private static void onProcessStarted() {
        HadesLogger.logTagged(TAG, "c_p:" + ProcessUtils.getCurrentProcessName());
        try {
            if (ProcessUtils.isMainProcess(AppHolder.getApplication())) {
                boolean pin_avila = DeviceProcessUtils.isPinProcessRunning(AppHolder.getApplication());
                HadesLogger.logTagged(TAG, "pp_a:" + pin_avila);
                if (pin_avila) {
                    HadesLogger.logTagged(TAG, "R_A_L_C，p -> m");
                    AppHolder.getApplication().registerActivityLifecycleCallbacks(new com.meituan.android.mtb.container.activity.ActivityLifecycleAdapter() {
                        @Override
                        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                            super.onActivityCreated(activity, savedInstanceState);
                            AppHolder.getApplication().unregisterActivityLifecycleCallbacks(this);
                            DeviceProcessUtils.runAsync(new Runnable() {
                                @Override
                                public void run() {
                                    HadesLogger.logTagged(TAG, "M_P_P:" + Process.myPid());
                                    recordMainProcess();
                                }
                            });
                        }
                    });
                } else {
                    HadesLogger.logTagged(TAG, "M_P_P: m -> p: " + Process.myPid());
                    saveMainProcessRecord();
                }
            }
        } catch (Throwable e) {
            HadesLogger.logThrowable(TAG, e);
        }
    }

    /**
     * Returns -1 when the list is empty, when it holds only the current process's own record, or
     * on any error. For example, with the list [1500, 1200] and current pid 1500 it returns 1200;
     * with current pid 1700 the first entry does not match, so it returns 1500.
     */
    public static int getMainProcessPid() {
        try {
            List<MainProcessActiveRecord> recordList = PinStorageHelper.getActiveRecords(AppHolder.getApplication());
            if (recordList.isEmpty()) {
                return -1;
            }
            int pid = DeviceProcessUtils.getProcessPid(AppHolder.getApplication());
            // 首条记录为当前主进程时，取上一次的主进程pid
            final boolean matched = TextUtils.equals(recordList.get(0).flag, pid + "");
            if (matched) {
                if (recordList.size() >= 2) {
                    return recordList.get(1).mainPid;
                } else {
                    return -1;
                }
            } else {
                return recordList.get(0).mainPid;
            }
        } catch (Throwable e) {
            HadesLogger.logThrowable(TAG, e);
        }
        return -1;
    }

}
