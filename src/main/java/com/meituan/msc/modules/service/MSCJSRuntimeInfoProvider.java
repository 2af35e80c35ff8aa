/*
 * Answers a metrics request for JS runtime information by building one JSRuntimeInfo per active
 * runtime. requestRuntimeInfo checks the rollback switch, then passes the current runtime map
 * values to a RuntimeInfoCollector, which asks each EngineContext for its info. Each answer, and
 * each null runtime, advances a shared AtomicInteger. When the count reaches the collection size,
 * the gathered list is delivered once on the default executor. Each entry is labelled with a
 * bundle source and a union name taken from the renderer type or the runtime source.
 */
package com.meituan.msc.modules.service;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.JSRuntimeInfo;
import com.meituan.metrics.JSRuntimeInfoProvider;
import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.engine.RuntimeSource;
import com.meituan.msc.modules.page.PageDelegate;
import com.meituan.msc.modules.page.render.RendererType;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

/**
 * 提供 MSC 各运行时的 JS 引擎信息
 */
public class MSCJSRuntimeInfoProvider implements JSRuntimeInfoProvider {

    public static final String TAG = "MSCJSRuntimeInfoProvider";
    public static final String UNKNOWN_SOURCE = "unknown";

    public final static String MSC_UNKNOWN = "msc-unknown";
    public final static String MSC_NATIVE = "msc-native";
    public final static String MSC_WEB = "msc-web";
    public final static String MSC_BASE_PRELOAD = "msc-base-preload";
    public final static String MSC_BIZ_PRELOAD = "msc-biz-preload";
    public final static String MSC_RUNTIME_NEW = "msc-runtime-new";
    public final static String MSC_RUNTIME_KEEP_ALIVE = "msc-runtime-keep-alive";

    static {
        Paladin.record(-5891941507673879663L);
    }

    /**
     * Computed once at class load and used as the bundle source of base-preload runtimes that
     * report none.
     */
    public static final String BASE_PRELOAD_SOURCE = RuntimeSource.toReportString(RuntimeSource.BASE_PRELOAD);

    public static String getBasePreloadSource() {
        return BASE_PRELOAD_SOURCE;
    }

    @Override
    public final int getBizType() {
        return 0;
    }

    /**
     * desc: 请求 runtime 信息
     */
    @Override
    public final void requestRuntimeInfo(final RuntimeInfoCallback callback) {
        // With a null callback there is nobody to answer, so nothing is collected.
        if (callback == null) {
            return;
        }
        // 回滚开关
        if (!MSCHornRollbackConfig.isEnableJsRuntimeInfoProvider()) {
            // With the switch off, the caller still gets an answer, an empty list, rather than no
            // callback.
            callback.onInfoReceived(Collections.<JSRuntimeInfo>emptyList());
            return;
        }

        final Collection<EngineContext> engineContexts = ActiveRuntimeHolder.getAllRuntimes().values();
        ReporterLogger.info(TAG, "getInfos, total size: ", engineContexts.size());
        new RuntimeInfoCollector(callback, engineContexts).collect();
    }

    /**
     * runtime 信息收集器
     * <p>
     * 每收集到一个 runtime 信息时都调用 checkAllCollected 来检查是否完成了一轮收集
     */
    static final class RuntimeInfoCollector {
        /**
         * A CopyOnWriteArrayList, because runtime callbacks may add entries from different threads
         * and the executor later reads the list.
         */
        public List<JSRuntimeInfo> infos;
        public RuntimeInfoCallback callback;
        public Collection<EngineContext> engineContexts;
        /**
         * Counts finished runtimes, null ones included; completion fires when it equals
         * engineContexts.size().
         */
        public AtomicInteger counter;

        public RuntimeInfoCollector(RuntimeInfoCallback callback, Collection<EngineContext> contexts) {
            infos = new CopyOnWriteArrayList<>();
            this.callback = callback;
            engineContexts = contexts;
            this.counter = new AtomicInteger(0);
        }

        public final void collect() {
            if (callback == null) {
                return;
            }
            // There is nothing to wait for, so the answer is given at once on the caller's thread
            // instead of through the executor.
            if (engineContexts == null || engineContexts.isEmpty()) {
                callback.onInfoReceived(Collections.<JSRuntimeInfo>emptyList());
                return;
            }
            for (EngineContext engineContext : engineContexts) {
                if (engineContext == null) {
                    ReporterLogger.warn(TAG, "JSRuntimeInfoCollectTask#run: runtime null");
                    // A null entry must still count; otherwise the counter would never reach the
                    // size and the callback would never fire.
                    checkAllCollected();
                    continue;
                }
                String jsbundleSource = engineContext.getJsbundleSource();
                // Base-preload runtimes without a bundle source get the base-preload report
                // string; any other missing source becomes "unknown".
                if (jsbundleSource == null && engineContext.runtimeSource == RuntimeSource.BASE_PRELOAD) {
                    jsbundleSource = getBasePreloadSource();
                } else if (jsbundleSource == null) {
                    jsbundleSource = UNKNOWN_SOURCE;
                }
                // A page delegate decides by renderer: NATIVE or RN gives msc-native, WEBVIEW
                // gives msc-web, and anything else stays msc-unknown. Without a delegate, the
                // runtime source picks the base-preload, biz-preload, new or keep-alive label.
                String unionName = MSC_UNKNOWN;
                PageDelegate pageDelegate = engineContext.getPageDelegate();
                if (pageDelegate != null) {
                    RendererType rendererType = pageDelegate.getRendererType();
                    if (rendererType == RendererType.NATIVE || rendererType == RendererType.RN) {
                        unionName = MSC_NATIVE;
                    } else if (rendererType == RendererType.WEBVIEW) {
                        unionName = MSC_WEB;
                    }
                } else if (engineContext.runtimeSource == RuntimeSource.BASE_PRELOAD) {
                    unionName = MSC_BASE_PRELOAD;
                } else if (engineContext.runtimeSource == RuntimeSource.BIZ_PRELOAD) {
                    unionName = MSC_BIZ_PRELOAD;
                } else if (engineContext.runtimeSource == RuntimeSource.NEW) {
                    unionName = MSC_RUNTIME_NEW;
                } else if (engineContext.runtimeSource == RuntimeSource.KEEP_ALIVE) {
                    unionName = MSC_RUNTIME_KEEP_ALIVE;
                }
                final String finalUnionName = unionName;
                final String finalJsbundleSource = jsbundleSource;
                engineContext.getRuntimeInfo(new InfoCallback() {
                    @Override
                    public final void onInfo(@Nullable RuntimeInfoResult result) {
                        ReporterLogger.info(TAG, "JSRuntimeInfoCollectTask#run: info-> ", result);
                        // A null result adds no entry but still advances the counter, so the list
                        // can be shorter than the runtime count: three runtimes with one null
                        // result yield two entries.
                        if (result != null) {
                            infos.add(new JSRuntimeInfo(result.runtimeId, result.startTime,
                                    finalUnionName, finalJsbundleSource));
                        }
                        checkAllCollected();
                    }
                });
            }
        }

        private void checkAllCollected() {
            // Only the call that raises the count to the size schedules delivery. With three
            // runtimes, only the third finished answer does.
            if (engineContexts.size() == counter.incrementAndGet()) {
                // Delivery goes through the default executor rather than running on whichever
                // runtime callback thread answered last.
                TaskExecutor.DEFAULT_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        ReporterLogger.info(TAG, "JSRuntimeInfoCollectTask#callback: result: ", infos);
                        callback.onInfoReceived(infos);
                    }
                });
            }
        }
    }
}
