/*
 * Debug-time check woven around data prefetch. It replays the prefetch manager's private URL path
 * and query parsing by reflection, using throwaway lists, and shows a red-box error when the
 * shared config is null or either parsing step throws. Path parsing must succeed first, because
 * the query step parses the resolved path into a Uri.
 */
package com.meituan.msc.dev.aop;

import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.DebugManager2;
import com.meituan.msc.dev.performance.ResumedActivityTracker;
import com.meituan.msc.dev.utils.RedBoxUtils;
import com.meituan.msc.dev.utils.StackTraceUtils;
import com.meituan.msc.lib.interfaces.prefetch.BasePrefetcher;
import com.meituan.msc.lib.interfaces.prefetch.PrefetchURLConfig;
import com.meituan.msc.modules.devtools.automator.AutomatorHolder;
import com.meituan.msc.modules.devtools.automator.AutomatorSession;
import com.meituan.msc.modules.engine.dataprefetch.DataPrefetchConfig;
import com.meituan.msc.modules.engine.dataprefetch.DataPrefetchManager;
import com.meituan.msc.modules.engine.dataprefetch.PrefetchRequestHandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据预拉取逻辑切面织入
 */
public final class DataPrefetchAop {

    static {
        Paladin.record(-6259101947460464248L);
    }

    public static void resolveAndPrefetch(DataPrefetchManager prefetchManager, String url, PrefetchURLConfig urlConfig, DataPrefetchConfig.PrefetchSharedConfig sharedConfig, List<BasePrefetcher> requests, PrefetchRequestHandler requestHandler) {
        // 在不取消AOP时仍可通过配置关闭对应的功能
        AutomatorSession automatorSession = AutomatorHolder.getSession();
        // The preference defaults to true, so the check runs unless it is explicitly turned off. A
        // started automator session also skips the check.
        if (!DebugManager2.getSharedPreferences().getBoolean("prefetch_crash_check", true)
                || (automatorSession != null && automatorSession.isStarted())) {
            return;
        }
        boolean nullConfig = sharedConfig == null;

        // A null shared config is only reported, not treated as fatal; both parsing checks still
        // run afterwards.
        if (nullConfig) {
            RedBoxUtils.showRedBox("数据预拉取sharedConfig为空，美团12.33.400版本会导致崩溃。详细咨询devuser01", StackTraceUtils.formatStackTrace(Thread.currentThread().getStackTrace()), 0, RedBoxUtils.RedBoxErrorType.NATIVE, ResumedActivityTracker.getCurrentActivity());
        }

        String urlPath;
        try {
            // 调用可能存在空指针的方法
            Method m = prefetchManager.getClass().getDeclaredMethod("resolveUrlPath", String.class, List.class, PrefetchURLConfig.class);
            m.setAccessible(true);
            // The method is invoked on the real manager with a fresh empty list, so anything it
            // collects is discarded. The requests list passed in is never used.
            urlPath = (String) m.invoke(prefetchManager, url, new ArrayList<>(), urlConfig);
        } catch (Exception e) {
            RedBoxUtils.showRedBox("数据预拉取url参数解析失败，美团12.33.400版本会导致崩溃。详细咨询devuser01", StackTraceUtils.getStackTraceString(e), 0, RedBoxUtils.RedBoxErrorType.NATIVE, ResumedActivityTracker.getCurrentActivity());
            // Returning is required because urlPath would be unassigned. A missing method and an
            // exception thrown inside the invoked method, which arrives wrapped, both end the
            // check here.
            return;
        }

        try {
            // 调用可能存在空指针的方法
            Method m = prefetchManager.getClass().getDeclaredMethod("resolveUrlQuery", Uri.class, List.class, PrefetchURLConfig.class);
            m.setAccessible(true);
            // The return value is ignored; only whether query parsing throws matters.
            m.invoke(prefetchManager, Uri.parse(urlPath), new ArrayList<>(), urlConfig);
        } catch (Exception e) {
            RedBoxUtils.showRedBox("数据预拉取query参数解析失败，美团12.33.400版本会导致崩溃。详细咨询devuser01", StackTraceUtils.getStackTraceString(e), 0, RedBoxUtils.RedBoxErrorType.NATIVE, ResumedActivityTracker.getCurrentActivity());
        }

    }


}
