/*
 * Runs each IKnbInitialization service registered under the key knbInitialization, passing it the
 * given context. A static flag lets only the first call do the work, even across threads.
 */
package com.meituan.android.knb.core.utils;

import android.content.Context;
import android.util.Log;

import com.meituan.android.knb.protocol.IKnbInitialization;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * KNB 框架初始化工具类
 * 用于执行框架初始化
 */
public final class KnbInitializationUtil {

    public static final String TAG = "KnbInitializationUtil";

    /**
     * 防重复执行标志
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 执行初始化任务
     * 遍历所有 IKnbInitialization 实现并执行初始化
     * 内置线程安全的防重复执行保护
     *
     * @param context 上下文
     */
    public static void executeInitTask(Context context) {
        // 防重复执行保护
        if (!initialized.compareAndSet(false, true)) {
            Log.w(TAG, "executeInitTask has executed");
            return;
        }

        // The flag is set before services are loaded and is never cleared here. A first call that
        // finds no tasks, or has a null context, still blocks every later call.
        List<IKnbInitialization> initializations =
                ServiceLoader.getServices(IKnbInitialization.class, "knbInitialization");

        if (initializations == null || initializations.isEmpty()) {
            Log.w(TAG, "No initialization tasks found");
            return;
        }

        for (IKnbInitialization initialization : initializations) {
            // A null context skips every task. An Exception from one task is logged and the loop
            // moves on to the next, but an Error is not caught.
            if (initialization != null && context != null) {
                try {
                    initialization.init(context);
                } catch (Exception e) {
                    Log.e(TAG, "executeInitTask failed", e);
                }
            }
        }
    }

}
