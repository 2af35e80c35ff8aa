/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps whichever
 * handler was set before. On a crash it reads launch_stat from LaunchMonitor's stage preferences.
 * Unless that value is 2, it synchronously records a flag, the stack trace and a "crash" reason
 * there. It then forwards the exception to the saved handler whenever one exists.
 */
package com.meituan.metrics;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 未捕获异常处理器。
 * <p>
 * 当启动状态 SharedPreferences 中的 launch_stat 不为 2 时，将异常信息及崩溃原因通过 commit() 同步写入，
 * 随后交由之前的默认异常处理器处理。
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * 热修复补丁标识，由框架自动注入。
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 之前的默认异常处理器
     */
    public Thread.UncaughtExceptionHandler previousHandler = null;

    /**
     * 安装自定义崩溃处理器，并记录之前的处理器。
     */
    public void install() {
        // Robust 热修复补丁分发
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "1e762b5bd363f2c4491f347b72638bc1", 4611686018427387904L)) {
            // When a patch is active for this method, the patched version runs instead and the
            // original body below is skipped.
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "1e762b5bd363f2c4491f347b72638bc1");
            return;
        }
        //获取当前默认的异常处理器
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        //如果之前未记录异常处理器，则保存当前异常处理器，并设置为自身，替换全局默认异常处理。
        if (previousHandler == null) {
            // Once a non-null handler has been saved, later install calls change nothing, so the
            // saved handler is never replaced by this handler itself.
            previousHandler = currentHandler;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /**
     * 当未捕获异常发生时被调用。
     * <p>
     * 记录异常信息及崩溃原因到 SharedPreferences，
     * 然后交由之前的异常处理器处理。
     * </p>
     *
     * @param thread    发生异常的线程
     * @param throwable 异常对象
     */
    @Override
    public final void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        try {
            // 从 LaunchMonitor 获取启动状态所用的 SharedPreferences
            SharedPreferences launchSharedPreferences = LaunchMonitor.getInstance().env.stageInstance().getPreferences();
            // A missing key reads as 0, so a crash is recorded unless 2 was stored; commit()
            // finishes the write before returning, while apply() could be lost when the process
            // dies.
            int launchStat = launchSharedPreferences.getInt("launch_stat", 0);
            //启动状态不为 2 时记录崩溃信息
            if (launchStat != 2) {
                // 在 SharedPreferences 中记录崩溃相关信息
                launchSharedPreferences.edit()
                        .putInt("exception_occur", 1)
                        .putString("exception_str", Log.getStackTraceString(throwable))
                        .putString("reason", "crash")
                        .commit();
                System.out.println("LD Crash:\t\t" + throwable.getMessage());
            }
        } catch (Throwable ignore) {
            //忽略捕获过程中的异常，防止在处理崩溃时再次抛出异常导致程序行为异常。
        }
        //调用之前保存的异常处理器
        if (previousHandler != null) {
            // Sits outside the try so the earlier handler still sees the crash even when recording
            // failed.
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
