package com.meituan.metrics.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.common.metricx.helpers.AppBus;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.BackgroundExceptionMonitor;
import com.meituan.metrics.laggy.anr.AnrMonitor;
import com.meituan.metrics.util.PageInfoUtils;
import com.meituan.snare.TombstoneManager;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Follows the app between foreground and background, the states businesses enter, and the crashes
 * and ANRs that happen, writing them into StateManager's store; at start (StateChangeMonitor$2)
 * it classifies how the previous process ended.
 */
public final class StateChangeMonitor implements AppBus.OnForegroundListener, AppBus.OnBackgroundListener,
        Application.ActivityLifecycleCallbacks, TombstoneManager.CrashListener, AnrMonitor.AnrListener {

    /**
     * How the previous process ended; NULL means nothing was recorded.
     */
    public enum ExceptionEnum {
        NULL, ANR, JAVA_CRASH, NATIVE_CRASH, FOOM, USER_KILL, PAGE_CLEAR
    }

    public interface ExceptionListener {
        void onException(long crashTime, ExceptionEnum exception);
    }

    /**
     * The "com.meituan.metrics.Bg_Exception" broadcast: the app's pages were cleared while it was in
     * the background.
     */
    public static class BgExceptionBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getInstance().notifyException(System.currentTimeMillis(), ExceptionEnum.PAGE_CLEAR);
        }
    }

    /**
     * A background stay longer than this (24 hours) is too old to be classified at the next start.
     */
    public static final long MAX_BG_DURATION_MS = 24L * 60 * 60 * 1000;

    private static final StateChangeMonitor INSTANCE = new StateChangeMonitor();

    public ExceptionListener exceptionListener;
    public BgExceptionManager exceptionManager;
    public BackgroundExceptionMonitor.ReportCallback callback;

    private int currentPid;
    private volatile boolean started;
    private ApplicationExitInfo lastExitInfo;
    private String lastPage;
    private long lastBgTime = -1;
    private boolean wentBackground;
    private final Set<String> states = new LinkedHashSet<>();
    private ExecutorService executor;

    public static StateChangeMonitor getInstance() {
        return INSTANCE;
    }

    // ---- accessors used by the start task (StateChangeMonitor$2) ----

    static void setLastPid(StateChangeMonitor owner, int pid) {
        owner.currentPid = pid;
    }

    static int getCurrentPid(StateChangeMonitor owner) {
        return owner.currentPid;
    }

    static void setStarted(StateChangeMonitor owner, boolean started) {
        owner.started = started;
    }

    static void setLastPage(StateChangeMonitor owner, String page) {
        owner.lastPage = page;
    }

    static void setLastBgTime(StateChangeMonitor owner, long time) {
        owner.lastBgTime = time;
    }

    static BackgroundExceptionMonitor.ReportCallback getCallback(StateChangeMonitor owner) {
        return owner.callback;
    }

    static ApplicationExitInfo getLastExitInfo(StateChangeMonitor owner) {
        return owner.lastExitInfo;
    }

    /**
     * An unknown background time (-1) is never expired.
     */
    static boolean isDurationExpired(StateChangeMonitor owner, long lastBgTime) {
        return lastBgTime != -1 && System.currentTimeMillis() - lastBgTime > MAX_BG_DURATION_MS;
    }

    /**
     * The exit record of the process lastPid, read from the system on Android R and later.
     */
    static void checkExitInfo(StateChangeMonitor owner, Context context, int lastPid) {
        owner.lastExitInfo = null;
        if (context == null || lastPid <= 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return;
            }
            List<ApplicationExitInfo> infos = am.getHistoricalProcessExitReasons(context.getPackageName(), lastPid, 1);
            if (infos != null && !infos.isEmpty()) {
                owner.lastExitInfo = infos.get(0);
            }
        } catch (Throwable t) {
            XLog.d(BgExceptionManager.TAG, "checkExitInfo failed", t.getMessage());
        }
    }

    /**
     * Exits the user or the app itself asked for.
     */
    static boolean isVoluntaryExit(StateChangeMonitor owner, int reason) {
        return reason == ApplicationExitInfo.REASON_EXIT_SELF
                || reason == ApplicationExitInfo.REASON_USER_REQUESTED
                || reason == ApplicationExitInfo.REASON_USER_STOPPED;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Runs the start task on a background thread.
     */
    public synchronized void scheduleStartTask() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new StateChangeMonitor$2(this));
    }

    /**
     * Runs the start task at once on the calling thread.
     */
    public void scanDeathInfo() {
        new StateChangeMonitor$2(this).run();
    }

    public void enterState(String state) {
        if (TextUtils.isEmpty(state)) {
            return;
        }
        synchronized (states) {
            if (states.add(state)) {
                saveStates();
            }
        }
    }

    public void exitState(String state) {
        if (TextUtils.isEmpty(state)) {
            return;
        }
        synchronized (states) {
            if (states.remove(state)) {
                saveStates();
            }
        }
    }

    private void saveStates() {
        if (!StateManager.getInstance().isInitialized()) {
            return;
        }
        StateManager.getInstance().getStateStore().put(StateKey.BG_SCENE, TextUtils.join(",", states)).saveAsync();
    }

    private void notifyException(long time, ExceptionEnum exception) {
        ExceptionListener listener = exceptionListener != null ? exceptionListener : exceptionManager;
        if (listener != null) {
            listener.onException(time, exception);
        }
    }

    @Override
    public void onCrash(long crashTime, boolean isNative) {
        notifyException(crashTime, isNative ? ExceptionEnum.NATIVE_CRASH : ExceptionEnum.JAVA_CRASH);
    }

    @Override
    public void onAnr(long anrTime) {
        notifyException(anrTime, ExceptionEnum.ANR);
    }

    @Override
    public void onForeground() {
        if (!StateManager.getInstance().isInitialized()) {
            return;
        }
        StateManager.StateStore store = StateManager.getInstance().getStateStore();
        store.put(StateKey.LAST_IN_BG, 0);
        if (wentBackground) {
            store.put(StateKey.BG_TO_FG_CNT, store.getLong(StateKey.BG_TO_FG_CNT, 0) + 1);
        }
        store.saveAsync();
    }

    @Override
    public void onBackground() {
        wentBackground = true;
        if (!StateManager.getInstance().isInitialized()) {
            return;
        }
        StateManager.StateStore store = StateManager.getInstance().getStateStore();
        store.put(StateKey.LAST_IN_BG, 1).put(StateKey.LAST_BG_TIME, System.currentTimeMillis());
        if (lastPage != null) {
            store.put(StateKey.APP_LAST_PAGE, lastPage);
        }
        store.saveAsync();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        lastPage = PageInfoUtils.getPageName(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
