/*
 * Fans out one page's events to three separately registered groups of listeners, each held through
 * a WeakReference in its own list, and that list object is also the lock for it. Interceptor
 * events (API, back key, close, ready, unload) go to interceptorRefs, page lifecycle events go to
 * pageCallbackRefs, and show/hide goes to lifecycleRefs. Every dispatch walks its list under that
 * list's monitor, drops entries whose referent was collected, and calls the rest in registration
 * order; the boolean methods stop at the first listener that returns true. A registration never
 * keeps a listener alive, so the caller must hold its own strong reference or the listener
 * silently stops getting events.
 */
package com.meituan.msi.view;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.PageInfo2;
import com.meituan.msi.lifecycle.IPageLifecycleCallback;
import com.meituan.msi.lifecycle.PageStateListener;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 一个页面的生命周期分发
 */
public final class PageLifecycleDispatcher extends IPageLifecycleCallback implements AccountListCallback {

    static {
        Paladin.record(1508023606024254795L);
    }

    /**
     * Weakly held interceptors. The list object itself is the lock, so code outside this class
     * that adds to it, as PageLifecycleManager does, must synchronize on the same list.
     */
    public final List<WeakReference<AccountListCallback>> interceptorRefs = new LinkedList<>();

    /**
     * Weakly held page lifecycle callbacks, locked through the list object in the same way.
     */
    public final List<WeakReference<IPageLifecycleCallback>> pageCallbackRefs = new LinkedList<>();

    /**
     * Weakly held show/hide listeners, locked through the list object in the same way.
     */
    public final List<WeakReference<PageStateListener>> lifecycleRefs = new LinkedList<>();

    /**
     * There is no duplicate check, so an interceptor added twice gets every event twice.
     */
    private void addNativeInterceptor(AccountListCallback interceptor) {
        synchronized (interceptorRefs) {
            interceptorRefs.add(new WeakReference<>(interceptor));
        }
    }

    /**
     * Drops every entry that points to this interceptor, so duplicates go together, and also
     * prunes any cleared entry met on the way; with a null argument only cleared entries are
     * removed.
     */
    public final void removeNativeInterceptor(AccountListCallback interceptor) {
        synchronized (interceptorRefs) {
            Iterator<WeakReference<AccountListCallback>> iterator = interceptorRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<AccountListCallback> ref = iterator.next();
                AccountListCallback tmp = ref.get();
                // The comparison is by identity, not equals, so an equal but distinct object stays
                // registered.
                if (tmp == null || tmp == interceptor) {
                    iterator.remove();
                }
            }
        }
    }

    private void addPageCallback(IPageLifecycleCallback callback) {
        synchronized (pageCallbackRefs) {
            pageCallbackRefs.add(new WeakReference<>(callback));
        }
    }

    /**
     * Same identity-based removal and pruning as removeNativeInterceptor, applied to page
     * callbacks.
     */
    public final void removePageCallback(IPageLifecycleCallback callback) {
        synchronized (pageCallbackRefs) {
            Iterator<WeakReference<IPageLifecycleCallback>> iterator = pageCallbackRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<IPageLifecycleCallback> ref = iterator.next();
                IPageLifecycleCallback tmp = ref.get();
                if (tmp == null || tmp == callback) {
                    iterator.remove();
                }
            }
        }
    }

    private void addLifecycleListener(PageStateListener listener) {
        synchronized (lifecycleRefs) {
            lifecycleRefs.add(new WeakReference<PageStateListener>(listener));
        }
    }

    /**
     * Same identity-based removal and pruning, applied to show/hide listeners.
     */
    public final void removeLifecycleListener(PageStateListener listener) {
        synchronized (lifecycleRefs) {
            Iterator<WeakReference<PageStateListener>> iterator = lifecycleRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<PageStateListener> ref = iterator.next();
                PageStateListener tmp = ref.get();
                if (tmp == null || tmp == listener) {
                    iterator.remove();
                }
            }
        }
    }
    /**
     * Asks interceptors in registration order whether to block the named API and stops at the
     * first that says yes. For interceptors [A returning false, B returning true, C], A and B are
     * asked, C is not, and the result is true. An empty list, or one whose entries are all
     * cleared, gives false.
     */
    @Override
    public final boolean interceptApi(String apiName) {
        synchronized (interceptorRefs) {
            Iterator<WeakReference<AccountListCallback>> iterator = interceptorRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<AccountListCallback> ref = iterator.next();
                AccountListCallback tmp = ref.get();
                // A cleared reference means the interceptor was collected; removing through the
                // iterator keeps the walk valid while pruning.
                if (tmp == null) {
                    iterator.remove();
                } else if (tmp.interceptApi(apiName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same first-true-wins walk as interceptApi, for the back key.
     */
    @Override
    public final boolean interceptBackPressed() {
        synchronized (interceptorRefs) {
            Iterator<WeakReference<AccountListCallback>> iterator = interceptorRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<AccountListCallback> ref = iterator.next();
                AccountListCallback tmp = ref.get();
                if (tmp == null) {
                    iterator.remove();
                } else if (tmp.interceptBackPressed()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Notifies every live interceptor; nothing stops early because there is no result to decide
     * on.
     */
    @Override
    public final void onPageReady(int pageId) {
        synchronized (interceptorRefs) {
            Iterator<WeakReference<AccountListCallback>> iterator = interceptorRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<AccountListCallback> ref = iterator.next();
                AccountListCallback tmp = ref.get();
                if (tmp == null) {
                    iterator.remove();
                } else {
                    // Runs while interceptorRefs is locked, so other threads that register or
                    // remove interceptors wait until every interceptor has been called.
                    tmp.onPageReady(pageId);
                }
            }
        }
    }

    @Override
    public final void onPageUnload() {
        synchronized (interceptorRefs) {
            Iterator<WeakReference<AccountListCallback>> iterator = interceptorRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<AccountListCallback> ref = iterator.next();
                AccountListCallback tmp = ref.get();
                if (tmp == null) {
                    iterator.remove();
                } else {
                    tmp.onPageUnload();
                }
            }
        }
    }

    /**
     * First-true-wins, like interceptApi, for closing the page.
     */
    @Override
    public final boolean interceptClose() {
        synchronized (interceptorRefs) {
            Iterator<WeakReference<AccountListCallback>> iterator = interceptorRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<AccountListCallback> ref = iterator.next();
                AccountListCallback tmp = ref.get();
                if (tmp == null) {
                    iterator.remove();
                } else if (tmp.interceptClose()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Page lifecycle events reach only pageCallbackRefs, never the interceptors or the show/hide
     * listeners.
     */
    @Override
    public final void onPageCreate(int pageId, PageInfo2 pageInfo) {
        synchronized (pageCallbackRefs) {
            Iterator<WeakReference<IPageLifecycleCallback>> iterator = pageCallbackRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<IPageLifecycleCallback> ref = iterator.next();
                IPageLifecycleCallback tmp = ref.get();
                if (tmp == null) {//已经被回收，释放掉
                    iterator.remove();
                } else {
                    tmp.onPageCreate(pageId, pageInfo);
                }
            }
        }
    }

    @Override
    public final void onPageStart(int pageId, PageInfo2 pageInfo) {
        synchronized (pageCallbackRefs) {
            Iterator<WeakReference<IPageLifecycleCallback>> iterator = pageCallbackRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<IPageLifecycleCallback> ref = iterator.next();
                IPageLifecycleCallback tmp = ref.get();
                if (tmp == null) {//已经被回收，释放掉
                    iterator.remove();
                } else {
                    tmp.onPageStart(pageId, pageInfo);
                }
            }
        }
    }

    /**
     * 通知view onResume 事件
     *
     * @param pageId 页面id
     */
    @Override
    public final void onPageResume(int pageId, PageInfo2 pageInfo) {
        synchronized (pageCallbackRefs) {
            Iterator<WeakReference<IPageLifecycleCallback>> iterator = pageCallbackRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<IPageLifecycleCallback> ref = iterator.next();
                IPageLifecycleCallback tmp = ref.get();
                if (tmp == null) {//已经被回收，释放掉
                    iterator.remove();
                } else {
                    tmp.onPageResume(pageId, pageInfo);
                }
            }
        }
    }

    /**
     * 通知view onPause 事件
     *
     * @param pageId 页面id
     */
    @Override
    public final void onPagePaused(int pageId, PageInfo2 pageInfo) {
        synchronized (pageCallbackRefs) {
            Iterator<WeakReference<IPageLifecycleCallback>> iterator = pageCallbackRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<IPageLifecycleCallback> ref = iterator.next();
                IPageLifecycleCallback tmp = ref.get();
                if (tmp == null) {//已经被回收，释放掉
                    iterator.remove();
                } else {
                    tmp.onPagePaused(pageId, pageInfo);
                }
            }
        }

    }

    @Override
    public final void onPageStop(int pageId, PageInfo2 pageInfo) {
        synchronized (pageCallbackRefs) {
            Iterator<WeakReference<IPageLifecycleCallback>> iterator = pageCallbackRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<IPageLifecycleCallback> ref = iterator.next();
                IPageLifecycleCallback tmp = ref.get();
                if (tmp == null) {//已经被回收，释放掉
                    iterator.remove();
                } else {
                    tmp.onPageStop(pageId, pageInfo);
                }
            }
        }

    }

    /**
     * Destroy is dispatched like the other page events and the lists are left as they are;
     * PageLifecycleManager drops this dispatcher right after calling this.
     */
    @Override
    public final void onPageDestroy(int pageId, PageInfo2 pageInfo) {
        synchronized (pageCallbackRefs) {
            Iterator<WeakReference<IPageLifecycleCallback>> iterator = pageCallbackRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<IPageLifecycleCallback> ref = iterator.next();
                IPageLifecycleCallback tmp = ref.get();
                if (tmp == null) {//已经被回收，释放掉
                    iterator.remove();
                } else {
                    tmp.onPageDestroy(pageId, pageInfo);
                }
            }
        }
    }

    /**
     * 返回 Native 是否拦截了该 back 键
     *
     * @param pageId    页面id
     * @param pageInfo2 页面信息
     * @return true 表示拦截返回键
     */
    @Override
    public final boolean onBackPressed(int pageId, PageInfo2 pageInfo2) {
        // Unlike the other page events, this stops at the first callback that returns true, so
        // later callbacks never see a back press that was already consumed.
        synchronized (pageCallbackRefs) {
            Iterator<WeakReference<IPageLifecycleCallback>> iterator = pageCallbackRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<IPageLifecycleCallback> ref = iterator.next();
                IPageLifecycleCallback tmp = ref.get();
                if (tmp == null) {//已经被回收，释放掉
                    iterator.remove();
                } else {
                    if (tmp.onBackPressed(pageId, pageInfo2)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Show and hide reach only lifecycleRefs, with the same pruning and no early exit.
     */
    public final void dispatchPageShow(int pageId) {
        synchronized (lifecycleRefs) {
            Iterator<WeakReference<PageStateListener>> iterator = lifecycleRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<PageStateListener> ref = iterator.next();
                PageStateListener temp = ref.get();
                if (temp == null) {
                    iterator.remove();
                    // Skips the call for a collected listener once its entry has been pruned.
                    continue;
                }
                temp.onPageShow(pageId);
            }
        }
    }

    public final void dispatchPageHide(int pageId) {
        synchronized (lifecycleRefs) {
            Iterator<WeakReference<PageStateListener>> iterator = lifecycleRefs.iterator();
            while (iterator.hasNext()) {
                WeakReference<PageStateListener> ref = iterator.next();
                PageStateListener temp = ref.get();
                if (temp == null) {
                    iterator.remove();
                    continue;
                }
                temp.onPageHide(pageId);
            }
        }
    }
}
