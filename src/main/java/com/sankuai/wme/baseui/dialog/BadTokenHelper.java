/*
 * Runs dialog show and dismiss actions only when the host context can still take a window, and
 * catches any exception they throw. showDialogOnView checks in order: a degrade switch in shared
 * preferences, a non-Activity context, a finished activity, an activity that is not a
 * BaseActivity, and a BaseActivity that has finished creation. In each of these cases it acts at
 * once. Otherwise it posts the action to the root view or a shared handler, and checks again at
 * run time whether the activity has finished. It returns false only when a show is refused for a
 * finished activity, and true otherwise, including when the action is deferred.
 */
package com.sankuai.wme.baseui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.common.sniffer.bean.Constants;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.knb.webprocess.ipc.SpHelper;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.AppLogger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class BadTokenHelper {
    /**
     * Log tag for every log call here, and the prefix of each debug exception message.
     */
    public static final String logTag = "BadTokenHelper";

    /**
     * 弹窗操作类型：显示或关闭
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_SHOW, TYPE_DISMISS})
    public @interface DisplayType {
    }

    /**
     * Only TYPE_SHOW changes behaviour: a finished activity refuses a show but still runs a
     * dismiss. runGuarded itself ignores the type.
     */
    public static final int TYPE_SHOW = 1;
    public static final int TYPE_DISMISS = 2;

    /**
     * 直接执行代码段，捕获执行中的异常
     * @param runnable 要执行的代码段
     * @param type Type of {@link DisplayType}
     */
    public static void runSafely(@NonNull Runnable runnable, @DisplayType int type) {
        // Runs the action immediately with no lifecycle checks; any Exception is logged, not
        // thrown.
        runGuarded(runnable, type);
    }

    /**
     * 根据activity的状态安全地执行弹窗操作
     */
    public static boolean showDialogSafely(@Nullable Context context, @NonNull Runnable runnable, @DisplayType int type) {
        // With no root view, a deferred action falls back to the handler from ThreadManager.
        return showDialogOnView(context, null, runnable, type);
    }

    /**
     * 根据activity的状态安全地执行弹窗操作，activity未创建完成时延迟执行
     */
    public static boolean showDialogOnView(@Nullable Context context, @Nullable View rootView, @NonNull final Runnable runnable,
                                           @DisplayType final int type) {
        //降级开关打开时直接执行
        if (SpHelper.getSp().getBoolean("SAFE_DIALOG_DEGRADE", false)) {
            // When the degrade switch is on, every lifecycle check is skipped and the action
            // always reports success.
            runGuarded(runnable, type);
            return true;
        }

        // A null context also lands here, because instanceof is false for null.
        if (!(context instanceof Activity)) {
            //非Activity的context直接执行
            runGuarded(runnable, type);
            if (AppEnv.isDebugMode()) {
                AppLogger.logException(logTag, new Exception(logTag + ":should use activity"));
            }
            return true;
        }

        final Activity activity = (Activity) context;

        //activity已经finish的情况
        if (ApiCompatUtil.isActivityFinished(activity)) {
            final String activityName = activity.getClass().getSimpleName();
            // A show on a finished activity is dropped and reported, and false is returned. A
            // dismiss continues below and still runs.
            if (type == TYPE_SHOW) {
                ChainMonitorManager2.reportException(new ChainCompleteReportInfo(Constants.DEFAULT_BUSINESS, "modules_dialog_show_after_finish", "", activityName));
                if (AppEnv.isDebugMode()) {
                    AppLogger.logException(logTag, new Exception(logTag + ":show dialog after activity finished:" + activityName));
                }
                return false;
            }

            if (AppEnv.isDebugMode()) {
                AppLogger.logException(logTag, new Exception(logTag + ":dismiss dialog after activity finished:" + activityName));
            }
            runGuarded(runnable, type);
            return true;
        }

        if (!(activity instanceof BaseActivity)) {
            if (AppEnv.isDebugMode()) {
                AppLogger.logException(logTag, new Exception(logTag + ":why not use BaseActivity:" + activity.getClass().getSimpleName()));
            }
            runGuarded(runnable, type);
            return true;
        }

        // A BaseActivity that has finished creation runs the action right away.
        if (((BaseActivity) context).isActivityCreated()) {
            runGuarded(runnable, type);
            return true;
        }

        //activity还未创建完成，延迟执行
        final String activityName = activity.getClass().getSimpleName();
        if (AppEnv.isDebugMode()) {
            AppLogger.logException(logTag, new Exception(logTag + ":show dialog before activity created:" + activityName));
        }
        // Deferred action. The activity may finish between posting and running, so the finished
        // check is repeated here, and again only shows are dropped.
        Runnable onDelay = new Runnable() {
            @Override
            public final void run() {
                if (type == TYPE_SHOW && ApiCompatUtil.isActivityFinished(activity)) {
                    final String activityName = activity.getClass().getSimpleName();

                    ChainMonitorManager2.reportException(new ChainCompleteReportInfo(
                            Constants.DEFAULT_BUSINESS,
                            "modules_dialog_delay_show_after_finish",
                            "",
                            activityName));

                    if (AppEnv.isDebugMode()) {
                        AppLogger.logException(
                                logTag,
                                new Exception(
                                        logTag
                                                + ":show dialog after activity finished onDelay:"
                                                + activityName));
                    }
                    return;
                }

                runSafely(runnable, type);
            }
        };

        if (rootView != null) {
            // View.post queues the action on the UI thread once the view can run it.
            rootView.post(onDelay);
        } else {
            Handler handler = ThreadManager.getInstance().getHandlerSafely();
            if (handler != null) {
                handler.post(onDelay);
            } else {
                // With no handler, the deferred action runs synchronously now. The finished check
                // then happens immediately and the action runs before creation completes.
                runGuarded(onDelay, type);
            }
        }
        // Reported on every deferral, including the synchronous fallback, and the method still
        // returns true.
        ChainMonitorManager2.reportException(new ChainCompleteReportInfo(Constants.DEFAULT_BUSINESS,
                "modules_dialog_show_before_create", "", activityName));
        return true;
    }

    /**
     * Catches Exception only, so Errors still propagate. The type argument is not read.
     */
    private static void runGuarded(Runnable runnable, int type) {
        try {
            runnable.run();
        } catch (Exception e) {
            AppLogger.logException(logTag, e);
        }
    }
}
