/*
 * Runs a debug overlay for as long as this service stays started. Every 500 ms a single background
 * thread checks whether this app's process is in the foreground. It then posts work to the
 * main-thread handler: show the PrefetchWindowManager window when the app is in the foreground,
 * remove it when it is not, and refresh its info on every tick. The foreground check uses the task
 * list or the process list, depending on API level. onDestroy stops the schedule, drops queued
 * posts and removes the window.
 */
package com.dianping.pndebug;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PrefetchDebugService extends Service {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PrefetchWindowManager debugWindowManager;
    public ScheduledExecutorService scheduledExecutorService;
    public ScheduledFuture<?> scheduledFuture;
    /**
     * Created along with the service on the main thread, so every Runnable posted through it runs
     * on the main looper, where window views may be added and removed.
     */
    public Handler handler = new Handler();

    static {
        Paladin.record(2629011030938978981L);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each resource is created only while null, so a repeated start command reuses the same
        // window manager, executor and single periodic task instead of stacking schedules.
        if (debugWindowManager == null) {
            debugWindowManager = new PrefetchWindowManager();
        }

        if (scheduledExecutorService == null) {
            scheduledExecutorService = Jarvis.newSingleThreadScheduledExecutor("prefetch_debug");
        }


        if (scheduledFuture == null) {
            scheduledFuture = scheduledExecutorService.scheduleAtFixedRate(new Runnable() {


                @Override
                public void run() {

                    // Read once per tick so that both branches below act on the same answer.
                    boolean isAppRunning = isAppRunning();
                    // Creation and removal are posted rather than run here because this code runs
                    // on the executor thread.
                    if (isAppRunning && !debugWindowManager.isWindowShowing()) {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                debugWindowManager.createSmallWindow(getApplicationContext());
                            }
                        });

                    } else if (!isAppRunning && debugWindowManager.isWindowShowing()) {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                debugWindowManager.removeSmallWindow(getApplicationContext());
                            }
                        });

                    }

                    // Posted after any create or remove from the same tick, so the handler runs it
                    // afterwards; a tick that sees the app in the background posts remove then
                    // update, and the update finds no window and does nothing.
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            debugWindowManager.updateDebugInfo();
                        }
                    });

                }


            }, 0, 500, TimeUnit.MILLISECONDS);
        }


        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The periodic task and executor are stopped first so no new tick posts work, then queued
        // posts are cleared so none recreates the window after it is removed below.
        scheduledFuture.cancel(true);
        scheduledFuture = null;
        scheduledExecutorService.shutdownNow();
        scheduledExecutorService = null;
        handler.removeCallbacksAndMessages(null);
        // onDestroy runs on the main thread, so the window is removed directly instead of through
        // the handler.
        debugWindowManager.removeSmallWindow(getApplicationContext());
    }


    private boolean isAppRunning() {
        // When PatchProxy reports a dispatch for this method, its boxed Boolean is returned in
        // place of the body below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e785ad529b795c397d3744add1f0504", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e785ad529b795c397d3744add1f0504")).booleanValue();
        }
        // Below Lollipop the running-task list decides; from Lollipop on the running-process list
        // decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return isAppRunningBelowL();
        return isAppRunningUpL();
    }

    private boolean isAppRunningBelowL() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73be81bc16bcbc8738491accab6b87bd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73be81bc16bcbc8738491accab6b87bd")).booleanValue();
        }
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Asks for at most one task, the most recent; the app counts as running only if both that
        // task's top and base activities belong to this package.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // A null task list counts as not running.
        if (tasks == null) return false;
        String packageName = getPackageName();
        for (ActivityManager.RunningTaskInfo info : tasks) {
            if (info.topActivity.getPackageName().equals(packageName) &&
                    info.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }

        return false;
    }

    private boolean isAppRunningUpL() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d46026a59dbc7b2571cd42666c1442f2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d46026a59dbc7b2571cd42666c1442f2")).booleanValue();
        }
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        Field field = null;
        try {
            // processState is read by reflection; if the field cannot be looked up, the check
            // gives false.
            field = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e) {
            return false;
        }

        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list also gives false.
        if (processes == null) return false;

        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only processes that are foreground with reason code 0 are examined further.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.importanceReasonCode == 0) {

                try {
                    int state = field.getInt(process);
                    // The first such process whose processState equals 2 settles the result: true
                    // if its pid is this process's, false otherwise, with later entries ignored; a
                    // failed field read also gives false.
                    if (state == 2) {
                        if (process.pid == android.os.Process.myPid()) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                } catch (Exception e) {
                    return false;
                }
            }
        }

        // No matching process gives false.
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service works only through start commands.
        return null;
    }
}
