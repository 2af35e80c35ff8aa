/*
 * Main-thread launch task that initializes the multi-store-mode network interceptor. It installs a
 * mode checker whose availability comes from PoiManager's current-store eligibility.
 * dependencyNames declares "NetWork" and "Horn" so the launcher orders this task after those.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.MultiStoreModeInterceptor;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 多店模式拦截器初始化 Task
 *
 * <p>依赖 NetWork、Horn。
 */
public final class MultiStoreModeInterceptorTask extends com.meituan.android.aurora.MainThreadLaunchTask {
    public static final String TAG = "MultiStoreModeInterceptorTask";

    public MultiStoreModeInterceptorTask(final String name) {
        super(name);
    }

    @Override
    public final void runTask(Application application) {
        try {
            // init and setModeChecker share one try, so a failure in either is logged instead of
            // thrown, and startup continues.
            MultiStoreModeInterceptor.init();
            MultiStoreModeInterceptor.setModeChecker(new MultiStoreModeInterceptor.ModeChecker() {
                @Override
                public boolean isAvailable() {
                    // The check runs on every isAvailable call, so it reflects whichever store is
                    // current at that moment rather than at registration.
                    return PoiManager.getInstance().isCurrentPoiOnlineEligible();
                }
            });
            AppLogger.log(TAG, "MultiStoreModeChecker registered successfully");
        } catch (Exception e) {
            AppLogger.logError(TAG, "Failed to register MultiStoreModeChecker", e);
        }
    }

    @Override
    public final List<String> dependencyNames() {
        // A new list is built on each call. The strings must match the names of the other launch
        // tasks.
        List<String> deps = new ArrayList<>();
        deps.add("NetWork");
        deps.add("Horn");
        return deps;
    }
}
