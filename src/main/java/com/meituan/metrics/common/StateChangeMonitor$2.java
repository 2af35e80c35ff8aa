/*
 * Runs the start-up check on the state that the previous process left in the StateStore. It
 * records the current pid, loads the old store and gathers the last exit info for the old pid. It
 * fills in the exception time and background duration, then decides the exit type. A process that
 * was in the background when it died is classified by its exit reason and details. If the app had
 * ever returned from background, the record is reported; every path resets the state.
 */
package com.meituan.metrics.common;

import android.content.Context;
import android.os.Build;

import com.meituan.android.common.metricx.helpers.ContextProvider;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.BackgroundExceptionMonitor;
import com.meituan.metrics.util.PageInfoUtils;

import org.json.JSONObject;

public final class StateChangeMonitor$2 implements Runnable {

    public final StateChangeMonitor owner;

    public StateChangeMonitor$2(StateChangeMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The current pid is stored on the owner before anything else, because the restart test
        // below compares the saved pid against it.
        StateChangeMonitor.setLastPid(owner, android.os.Process.myPid());
        Context context = ContextProvider.getInstance().getContext();

        StateManager.StateStore oldStateStore = StateManager.getInstance().openStateStore(true);

        // Each missing value reads as -1, and the checks below use that to mean never recorded.
        long lastPid = oldStateStore.getLong(StateKey.LAST_PID, -1);
        long lastBg = oldStateStore.getLong(StateKey.LAST_IN_BG, -1);
        long bg2fg = oldStateStore.getLong(StateKey.BG_TO_FG_CNT, -1);
        long exceptionTime = oldStateStore.getLong(StateKey.EXCEPTION_TIME, -1);
        long lastBgTime = oldStateStore.getLong(StateKey.LAST_BG_TIME, -1);

        // This gathers exit info for the previous pid, and getLastExitInfo is read from it further
        // down.
        StateChangeMonitor.checkExitInfo(owner, context, (int) lastPid);

        // Without a recorded exception time, now is used, so the duration below still has an end
        // point.
        if (exceptionTime == -1) {
            long current = System.currentTimeMillis();
            oldStateStore.put(StateKey.EXCEPTION_TIME, current);
            exceptionTime = current;
        }

        // 后台时长
        if (lastBgTime != -1) {
            // The duration is in whole seconds: a last background time of 10,000 ms and an
            // exception at 72,500 ms give 62.
            oldStateStore.put(StateKey.BG_EXP_DUR, (exceptionTime - lastBgTime) / 1000L);
        }

        XLog.df(BgExceptionManager.TAG, "onAppInit: %s", oldStateStore.toJsonString());
        // With no saved pid there is no previous run to judge, so the state is reset and nothing
        // is reported.
        if (lastPid == -1) {
            XLog.d(BgExceptionManager.TAG, "onAppInit: first start");

            StateManager.getInstance().resetState();
            StateChangeMonitor.setStarted(owner, true);
            return;
        }

        // A record that isDurationExpired rejects is discarded without a report.
        if (StateChangeMonitor.isDurationExpired(owner, oldStateStore.getLong(StateKey.LAST_BG_TIME, -1))) {
            StateManager.getInstance().resetState();
            XLog.d(BgExceptionManager.TAG, "onAppInit: duration expired");
            return;
        }


        String exceptionType = oldStateStore.getString(StateKey.EXIT_TYPE, "null");

        // 未记录 ANR 或崩溃时按 FOOM 处理
        if (!(StateChangeMonitor.ExceptionEnum.ANR.name().equals(exceptionType) ||
                StateChangeMonitor.ExceptionEnum.JAVA_CRASH.name().equals(exceptionType) ||
                StateChangeMonitor.ExceptionEnum.NATIVE_CRASH.name().equals(exceptionType))) {
            oldStateStore.put(StateKey.EXIT_TYPE, StateChangeMonitor.ExceptionEnum.FOOM.name());
        }

        // Classification happens only when the saved pid differs from the current one, meaning a
        // new process started.
        if (lastPid != StateChangeMonitor.getCurrentPid(owner)) {
            if (lastBg == 1) { // lastPid进程退出时处于后台
                // Without exit info for the old process there is nothing to classify, so the state
                // is reset and nothing is reported.
                if (StateChangeMonitor.getLastExitInfo(owner) == null) {
                    StateManager.getInstance().resetState();
                    StateChangeMonitor.setStarted(owner, true);
                    return;
                }

                boolean isVoluntary = false;
                // Exit reasons are only read on Android R and later; older builds reset the state
                // and return without reporting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    isVoluntary = StateChangeMonitor.isVoluntaryExit(owner, StateChangeMonitor.getLastExitInfo(owner).getReason());
                } else {
                    StateManager.getInstance().resetState();
                    StateChangeMonitor.setStarted(owner, true);
                    return;
                }

                // 主动退出视为用户杀进程
                if (isVoluntary) {
                    oldStateStore.put(StateKey.EXIT_TYPE, StateChangeMonitor.ExceptionEnum.USER_KILL.name());
                    XLog.d(BgExceptionManager.TAG, "onAppInit: last exit is voluntary.");
                } else {
                    // The count is set to exactly 1 here, replacing any stored value.
                    oldStateStore.put(StateKey.BG_EXP_CNT, 1);
                    XLog.d(BgExceptionManager.TAG, "onAppInit: find exception exit");
                }

                // PSS is multiplied by 1024, so 2048 is stored as 2,097,152.
                oldStateStore.put(StateKey.EXP_REASON, StateChangeMonitor.getLastExitInfo(owner).getReason())
                        .put(StateKey.APP_PSS, StateChangeMonitor.getLastExitInfo(owner).getPss() * 1024)
                        .put(StateKey.IMPORTANCE, StateChangeMonitor.getLastExitInfo(owner).getImportance())
                        .put(StateKey.DESCRIPTION, StateChangeMonitor.getLastExitInfo(owner).getDescription());

            } else {
                // 上次退出为前台进程退出
                XLog.d(BgExceptionManager.TAG, "onAppInit: fg exit");
            }
        }

        // 应用从来没有进入过后台，则此次进程结束不上报
        if (bg2fg < 1) {
            XLog.d(BgExceptionManager.TAG, "onAppInit: never enter bg");
        } else {
            // The JSON is a snapshot, so the fields added to it below go only into the report, not
            // back into the store.
            JSONObject toReport = oldStateStore.toJson();

            try {
                // Any Throwable in this block is swallowed, so the report is still sent, possibly
                // without the pull-alive fields.
                int pageAlive = PageInfoUtils.getBackgroundStatus(context);
                toReport.put(StateKey.name(StateKey.IS_PULL_ALIVE), pageAlive);
                // 主动拉活
                if (pageAlive == 1) {
                    // For a status of 1, the exception time in the report is replaced by the exit
                    // info's timestamp.
                    toReport.put(StateKey.name(StateKey.EXCEPTION_TIME), StateChangeMonitor.getLastExitInfo(owner).getTimestamp());
                } else if (pageAlive == 0) {
                    // For a status of 0, the last page and background time are kept on the owner;
                    // any other status adds nothing.
                    StateChangeMonitor.setLastPage(owner, oldStateStore.getString(StateKey.APP_LAST_PAGE, "null"));
                    StateChangeMonitor.setLastBgTime(owner, oldStateStore.getLong(StateKey.LAST_BG_TIME, -1));
                }

            } catch (Throwable ignore) {
            }

            BackgroundExceptionMonitor.getInstance().reportTerminationException(toReport, StateChangeMonitor.getCallback(owner));
            XLog.df(BgExceptionManager.TAG, "onAppInit: to report: %s", toReport.toString());
        }

        // Every path that gets this far resets the state and marks the owner started, whether or
        // not anything was reported.
        StateManager.getInstance().resetState();
        StateChangeMonitor.setStarted(owner, true);
    }
}
