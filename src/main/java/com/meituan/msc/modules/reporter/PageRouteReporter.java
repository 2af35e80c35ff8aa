/*
 * Keeps a singleton list of page-route listeners and turns each route event into an executor task
 * that calls every listener. getInstance loads the listeners through the service loader, guarded
 * by a feature switch and a double-checked initialized flag. Every notify method checks the same
 * switch before queuing a task, so while it is off, events are dropped and loading is skipped.
 */
package com.meituan.msc.modules.reporter;

import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.lib.interfaces.AppRuntime;
import com.meituan.msc.lib.interfaces.IMSCPageRouteListener;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 页面跳转的监控，
 * 监控事件通过执行器派发给已注册的监听器
 */
public final class PageRouteReporter {

    /**
     * Copy-on-write, so tasks iterating on executor threads are not disturbed while loading clears
     * and refills the list.
     */
    public final List<IMSCPageRouteListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile, so the unlocked check in loadListeners sees a true value set by another thread.
     */
    public volatile boolean initialized;

    private PageRouteReporter() {
    }

    public static List<IMSCPageRouteListener> getListeners(PageRouteReporter reporter) {
        return reporter.listeners;
    }

    /**
     * Calls loadListeners every time; after the first load it returns at the early check.
     */
    public static PageRouteReporter getInstance() {
        SingletonHolder.getInstance().loadListeners();
        return SingletonHolder.getInstance();
    }

    private void loadListeners() {
        // While the switch is off, initialized stays false, so a later call made with the switch
        // on still loads.
        if (!MSCHornRollbackConfig.isEnablePageRouteListener() || initialized) {
            return;
        }

        synchronized (this) {
            if (initialized) {
                return;
            }
            // 通过 ServiceLoader 加载已注册的监听器，只加载一次
            List<IMSCPageRouteListener> loaded = ServiceLoader.getServices(IMSCPageRouteListener.class, "msc_page_route_listener");
            // A null or empty result leaves the list untouched, but initialized is still set, so
            // later calls do not retry.
            if (loaded != null && !loaded.isEmpty()) {
                this.listeners.clear();
                this.listeners.addAll(loaded);
            }
            initialized = true;
        }
    }

    private void notifyRouteStart(int eventType) {
        if (!MSCHornRollbackConfig.isEnablePageRouteListener()) {
            return;
        }
        TaskExecutor.execute(new NotifyEventATask(this, eventType));
    }

    private void notifyRouteEnd(int eventType) {
        if (!MSCHornRollbackConfig.isEnablePageRouteListener()) {
            return;
        }
        TaskExecutor.execute(new NotifyEventBTask(this, eventType));
    }

    private void notifyRouteWithRuntime(int eventType, AppRuntime appRuntime) {
        if (!MSCHornRollbackConfig.isEnablePageRouteListener()) {
            return;
        }
        TaskExecutor.execute(new NotifyEventWithDataTask(this, eventType, appRuntime));
    }

    private void notifyRouteChange(int first, int second) {
        if (!MSCHornRollbackConfig.isEnablePageRouteListener()) {
            return;
        }
        TaskExecutor.execute(new NotifyEventPairTask(this, first, second));
    }

    public final void notifyRouteCancel(final int eventType) {
        if (!MSCHornRollbackConfig.isEnablePageRouteListener()) {
            return;
        }
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (IMSCPageRouteListener listener : getListeners(PageRouteReporter.this)) {
                    listener.onMSCPageDestroy(eventType);
                }
            }
        });
    }

    /**
     * INSTANCE is created on the holder's first use, and JVM class initialization runs that
     * exactly once across threads.
     */
    private static final class SingletonHolder {
        public static final PageRouteReporter INSTANCE = new PageRouteReporter();

        public static PageRouteReporter getInstance() {
            return INSTANCE;
        }
    }
}
