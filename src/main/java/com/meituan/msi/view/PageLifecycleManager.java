/*
 * Routes app-level and page-level events to per-page PageLifecycleDispatcher instances, looked up
 * by the page id as a string, and to app-wide listener lists. The add methods create a page's
 * dispatcher on first use. Events for a page with no dispatcher are dropped, except that
 * onPageCreate still reaches the global pageCallbacks. onPageDestroy forwards the event and then
 * discards that page's dispatcher, so listeners for a destroyed page id must be registered again.
 * onDestroy notifies app lifecycles before emptying the dispatcher map and both lists. Unlike the
 * dispatchers, the app-wide lists hold strong references.
 */
package com.meituan.msi.view;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.PageInfo2;
import com.meituan.msi.lifecycle.IPageLifecycleCallback;
import com.meituan.msi.lifecycle.Lifecycle2;
import com.meituan.msi.lifecycle.PageStateListener;
import com.meituan.msi.log.MsiLogger;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 集中管理Dispatcher生命周期
 */
public final class PageLifecycleManager extends IPageLifecycleCallback implements Lifecycle2 {
    /**
     * Keyed by String.valueOf(pageId): page id 42 maps to the key "42", which must match the
     * string callers pass to the add methods.
     */
    public final Map<String, PageLifecycleDispatcher> pageDispatchers = new ConcurrentHashMap<>();

    /**
     * Native view containers by page id (as a string); the page dispatcher forwards resume and pause to them.
     */
    public final Map<String, PageViewContainer> pageViewContainers = new ConcurrentHashMap<>();
    /**
     * App lifecycle listeners, held strongly. Copy-on-write iteration walks a snapshot, so a
     * listener added or removed during dispatch does not change the loop in progress.
     */
    public final List<Lifecycle2> appLifecycles = new CopyOnWriteArrayList<>();
    /**
     * Page callbacks for all pages, held strongly; in this class only onPageCreate sends events to
     * them.
     */
    public final List<IPageLifecycleCallback> pageCallbacks = new CopyOnWriteArrayList<>();

    static {
        Paladin.record(8450839034180015398L);
    }

    /**
     * Locking the map makes the get-then-put pair atomic between callers of this method, so two
     * threads registering for a new page get the same dispatcher instead of one replacing the
     * other.
     */
    @NonNull
    private PageLifecycleDispatcher getOrCreateDispatcher(String pageIdStr) {
        //get or create
        synchronized (pageDispatchers) {
            PageLifecycleDispatcher dispatcher = pageDispatchers.get(pageIdStr);
            if (dispatcher == null) {
                dispatcher = new PageLifecycleDispatcher();
                pageDispatchers.put(pageIdStr, dispatcher);
            }
            return dispatcher;
        }
    }

    //注册NativeLifecycle
    public final void addNativeLifecycleInterceptor(String pageIdStr, AccountListCallback interceptor) {
        PageLifecycleDispatcher dispatcher = getOrCreateDispatcher(pageIdStr);
        // Locks the list itself, the same lock the dispatcher holds while it iterates that list.
        synchronized (dispatcher.interceptorRefs) {
            dispatcher.interceptorRefs.add(new WeakReference<>(interceptor));
        }
    }

    //remove时从pageDispatcher中移除NativeInterceptor、Listener等，但是保留dispatch本身
    private void removeNativeLifecycleInterceptor(String pageIdStr, AccountListCallback interceptor) {
        // Uses a plain get rather than getOrCreateDispatcher, so a removal never creates an empty
        // dispatcher; a missing page is only logged.
        PageLifecycleDispatcher pageLifecycleDispatcher = pageDispatchers.get(pageIdStr);
        if (pageLifecycleDispatcher == null) {
            MsiLogger.log(pageIdStr + " removeNativeLifecycleInterceptor fail");
            return;
        }
        pageLifecycleDispatcher.removeNativeInterceptor(interceptor);
    }

    public final void addPageLifecycle(String pageIdStr, PageStateListener listener) {
        PageLifecycleDispatcher dispatcher = getOrCreateDispatcher(pageIdStr);
        synchronized (dispatcher.lifecycleRefs) {
            dispatcher.lifecycleRefs.add(new WeakReference<>(listener));
        }
    }

    private void removePageLifecycle(String pageIdStr, PageStateListener listener) {
        PageLifecycleDispatcher pageLifecycleDispatcher = pageDispatchers.get(pageIdStr);
        if (pageLifecycleDispatcher == null) {
            MsiLogger.log(pageIdStr + " removePageLifecycle fail");
            return;
        }
        pageLifecycleDispatcher.removeLifecycleListener(listener);
    }

    public final void addPageLifecycleCallback(String pageIdStr, IPageLifecycleCallback callback) {
        PageLifecycleDispatcher dispatcher = getOrCreateDispatcher(pageIdStr);
        synchronized (dispatcher.pageCallbackRefs) {
            dispatcher.pageCallbackRefs.add(new WeakReference<>(callback));
        }
    }

    private void removePageLifecycleCallback(String pageIdStr, IPageLifecycleCallback callback) {
        PageLifecycleDispatcher pageLifecycleDispatcher = pageDispatchers.get(pageIdStr);
        if (pageLifecycleDispatcher == null) {
            MsiLogger.log(pageIdStr + " removePageLifecycleCallback fail");
            return;
        }
        pageLifecycleDispatcher.removePageCallback(callback);
    }

    /**
     * There is no duplicate check, so the same lifecycle added twice is called twice for each
     * event.
     */
    private void addAppLifecycle(Lifecycle2 lifecycle) {
        appLifecycles.add(lifecycle);
    }

    private void addGlobalPageCallback(IPageLifecycleCallback callback) {
        pageCallbacks.add(callback);
    }

    @Override
    public final void onCreate() {
        for (Lifecycle2 appLifecycle : appLifecycles) {
            appLifecycle.onCreate();
        }
    }

    @Override
    public final void onResume() {
        for (Lifecycle2 appLifecycle : appLifecycles) {
            appLifecycle.onResume();
        }
    }

    @Override
    public final void onPause() {
        for (Lifecycle2 appLifecycle : appLifecycles) {
            appLifecycle.onPause();
        }
    }

    /**
     * Listeners are notified before the clears, so they still run for this destroy; afterwards the
     * dispatchers and both lists are empty and later add calls start from nothing.
     */
    @Override
    public final void onDestroy() {
        for (Lifecycle2 appLifecycle : appLifecycles) {
            appLifecycle.onDestroy();
        }
        pageDispatchers.clear();
        appLifecycles.clear();
        pageCallbacks.clear();
    }

    @Override
    public final void onPageCreate(int pageId, PageInfo2 pageInfo) {
        // The page's own dispatcher runs first, then the global callbacks; with no dispatcher only
        // the global callbacks run.
        PageLifecycleDispatcher pageDispatcher = pageDispatchers.get(String.valueOf(pageId));
        if (pageDispatcher != null) {
            pageDispatcher.onPageCreate(pageId, pageInfo);
        }
        for (IPageLifecycleCallback callback : pageCallbacks) {
            callback.onPageCreate(pageId, pageInfo);
        }
    }

    @Override
    public final void onPageStart(int pageId, PageInfo2 pageInfo) {
        PageLifecycleDispatcher pageDispatcher = pageDispatchers.get(String.valueOf(pageId));
        if (pageDispatcher != null) {
            pageDispatcher.onPageStart(pageId, pageInfo);
        }
    }

    /**
     * 通知view onResume 事件
     */
    @Override
    public final void onPageResume(int pageId, PageInfo2 pageInfo) {
        PageLifecycleDispatcher pageDispatcher = pageDispatchers.get(String.valueOf(pageId));
        if (pageDispatcher != null) {
            pageDispatcher.onPageResume(pageId, pageInfo);
        }
    }

    /**
     * 通知view onPause 事件
     */
    @Override
    public final void onPagePaused(int pageId, PageInfo2 pageInfo) {
        PageLifecycleDispatcher pageDispatcher = pageDispatchers.get(String.valueOf(pageId));
        if (pageDispatcher != null) {
            pageDispatcher.onPagePaused(pageId, pageInfo);
        }
    }

    @Override
    public final void onPageStop(int pageId, PageInfo2 pageInfo) {
        PageLifecycleDispatcher pageDispatcher = pageDispatchers.get(String.valueOf(pageId));
        if (pageDispatcher != null) {
            pageDispatcher.onPageStop(pageId, pageInfo);
        }
    }

    @Override
    public final void onPageDestroy(int pageId, PageInfo2 pageInfo) {
        // Removal comes after dispatch so the page's own callbacks still get destroy; a later add
        // for the same id builds a fresh, empty dispatcher.
        PageLifecycleDispatcher pageDispatcher = pageDispatchers.get(String.valueOf(pageId));
        if (pageDispatcher != null) {
            pageDispatcher.onPageDestroy(pageId, pageInfo);
        }
        final String pageIdStr = String.valueOf(pageId);
        pageDispatchers.remove(pageIdStr);
    }

    /**
     * 返回 Native 是否拦截了该 back，true表示有
     *
     * @param pageId    target pageId
     * @param pageInfo2 target PageInfo2
     */
    @Override
    public final boolean onBackPressed(int pageId, PageInfo2 pageInfo2) {
        // Interceptors are asked first, and if one returns true the page callbacks are never
        // asked. With no dispatcher the back press is reported as not intercepted.
        PageLifecycleDispatcher pageDispatcher = pageDispatchers.get(String.valueOf(pageId));
        if (pageDispatcher != null) {
            if (pageDispatcher.interceptBackPressed()) {
                return true;
            }
            if (pageDispatcher.onBackPressed(pageId, pageInfo2)) {
                return true;
            }
        }
        return false;
    }

    private void removeDispatcher(String pageIdStr) {
        pageDispatchers.remove(pageIdStr);
    }

    private void clearAll() {
        pageDispatchers.clear();
        appLifecycles.clear();
        pageCallbacks.clear();
    }

    /**
     * Only the show/hide listeners of this page are notified.
     */
    public final void notifyPageShow(int pageId) {
        PageLifecycleDispatcher pageDispatcher = pageDispatchers.get(String.valueOf(pageId));
        if (pageDispatcher != null) {
            pageDispatcher.dispatchPageShow(pageId);
        }
    }

    public final void notifyPageHide(int pageId) {
        PageLifecycleDispatcher pageDispatcher = pageDispatchers.get(String.valueOf(pageId));
        if (pageDispatcher != null) {
            pageDispatcher.dispatchPageHide(pageId);
        }
    }

    private void notifyPageReady(int pageId) {
        PageLifecycleDispatcher pageDispatcher = pageDispatchers.get(String.valueOf(pageId));
        if (pageDispatcher != null) {
            pageDispatcher.onPageReady(pageId);
        }
    }

    private void notifyPageUnload(int pageId) {
        PageLifecycleDispatcher pageDispatcher = pageDispatchers.get(String.valueOf(pageId));
        if (pageDispatcher != null) {
            pageDispatcher.onPageUnload();
        }
    }
}
