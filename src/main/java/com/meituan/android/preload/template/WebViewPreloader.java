/*
 * Keeps pools of pre-created WebViews grouped by template name and keeps them refilled through a
 * TaskScheduler. startPreload clears earlier state and enqueues one creation task per allowed view
 * of each configured template. Views enter a pool through recycleView, leave it through
 * obtainView, which also enqueues a replacement, and failed views come back through returnView,
 * whose key may be queued again while retries remain. Retry keys wait in pendingKeys until
 * obtainView misses or hasAvailableView runs, and only then are passed to the scheduler.
 */
package com.meituan.android.preload.template;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.preload.ITitansXWebView;
import com.meituan.android.preload.config.GlobalConfig;
import com.meituan.android.preload.config.PreloadConfig;
import com.meituan.android.preload.template.pool.WebViewPool;
import com.meituan.android.preload.template.task.TaskScheduler;
import com.meituan.android.preload.util.CommonParams;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * WebView预加载主类
 */
public final class WebViewPreloader {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Template keys waiting for a retry; because it is a set, a key already waiting is added only
     * once.
     */
    public final Set<PreloadConfig.TemplateKey> pendingKeys = new HashSet<>();
    // 模板名 -> WebViewPool
    public final Map<String, WebViewPool> pools = new ConcurrentHashMap<>(1);
    /**
     * Global settings stored by startPreload; nothing in this class reads them after storing.
     */
    public GlobalConfig params;
    /**
     * Replaced with a new scheduler on each startPreload, so the methods that enqueue work need
     * startPreload to have run first.
     */
    public TaskScheduler taskManager;

    static {
        Paladin.record(3892296040546886571L);
    }

    // 静态内部类实现单例
    public static WebViewPreloader getInstance() {
        // When PatchProxy reports a redirect, its result is returned instead of the holder's
        // instance.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "58bcd3d10cb5f0eed964eb0c13a31e81", 4611686018427387904L)) {
            return (WebViewPreloader) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "58bcd3d10cb5f0eed964eb0c13a31e81");
        }
        return SingletonHolder.getInstance();
    }

    private WebViewPreloader() {
    }

    /**
     * 初始化方法
     *
     * @param applicationContext 应用上下文
     * @param templateConfigs    模板配置
     */
    public final void startPreload(Context applicationContext, PreloadConfig templateConfigs, ITitansXWebView.LoadCallback callback, GlobalConfig params) {
        Object[] objArr = {applicationContext, templateConfigs, callback, params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e76f80572e362fe36c7c0cfb8d9d46e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e76f80572e362fe36c7c0cfb8d9d46e");
            return;
        }
        Log.i("lt-log", "开始初始化WebView预加载新框架 ");
        // Clears earlier pools and the EnlightManager trackers before the new configuration is
        // applied.
        getInstance().clearAll();
        this.params = params;
        taskManager = new TaskScheduler();
        // The returned keys are the objects held in the config, with their urls already extended
        // with the common parameters.
        List<PreloadConfig.TemplateKey> keys = buildTemplateKeys(callback, templateConfigs);
        for (PreloadConfig.TemplateKey key : keys) {
            // Keys without a template name are skipped, as are names that already have a pool.
            if (TextUtils.isEmpty(key.templateName) || pools.containsKey(key.templateName)) {
                continue;
            }
            // One task per allowed view: a key with maxCount 3 is enqueued three times.
            for (int i = 0; i < key.maxCount; i++) {
                taskManager.enqueue(key);
            }
        }
    }

    @NonNull
    private List<PreloadConfig.TemplateKey> buildTemplateKeys(ITitansXWebView.LoadCallback callback, PreloadConfig templateConfigs) {
        Object[] objArr = {callback, templateConfigs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bb42ed7acf7db7ecaba40528985a2218", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bb42ed7acf7db7ecaba40528985a2218");
        }
        // A null config yields an empty list, so startPreload then enqueues nothing.
        List<PreloadConfig.TemplateKey> keys = new LinkedList<>();
        if (templateConfigs != null) {
            for (PreloadConfig.TemplateKey key : templateConfigs.templateKeys) {
                // Rewrites the url field of the config's own key object rather than of a copy.
                key.url = CommonParams.appendCommonParams(key.url, callback);
                keys.add(key);
            }
        }
        return keys;
    }

    @Nullable
    public final ITitansXWebView obtainView(@NonNull Context context, @NonNull String bizAndName) {
        Object[] objArr = {context, bizAndName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec1206add3f0e188c24befa3848b2168", 4611686018427387904L)) {
            return (ITitansXWebView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec1206add3f0e188c24befa3848b2168");
        }
        // Pools are only created in recycleView, so this returns null for a template until at
        // least one of its views has been recycled.
        WebViewPool pool = pools.get(bizAndName);
        if (pool != null) {
            ITitansXWebView view = pool.acquire(context);
            if (view != null) {
                // Taking a view out of the pool enqueues a task for its template key, so the pool
                // is refilled.
                taskManager.enqueue(view.getTemplateKey());
                return view;
            }
        }
        // On a miss, waiting retry keys are handed to the scheduler before null is returned.
        flushPendingKeys();
        return null;
    }


    /**
     * 刷新待创建队列
     */
    private void flushPendingKeys() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c17e9350447747827802e7742962c3ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c17e9350447747827802e7742962c3ab");
            return;
        }
        // Every waiting key is enqueued once, and the set is then emptied so the same keys are not
        // queued again on the next flush.
        for (PreloadConfig.TemplateKey iteratorKey : pendingKeys) {
            taskManager.enqueue(iteratorKey);
        }
        pendingKeys.clear();
    }

    public final void recycleView(@NonNull ITitansXWebView webView) {
        Object[] objArr = {webView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "03587f4019c29352cc1449141f15c99e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "03587f4019c29352cc1449141f15c99e");
            return;
        }
        PreloadConfig.TemplateKey key = webView.getTemplateKey();
        if (key != null) {
            // A template's pool is created on first recycle and sized from that key's maxCount;
            // later keys with the same name reuse this pool and its size.
            WebViewPool pool = pools.get(key.templateName);
            // 拿到对应池子
            if (pool == null) {
                pool = new WebViewPool(key.maxCount);
                pools.put(key.templateName, pool);
            }
            // Uses the application-wide context from ContextHolder rather than any caller context,
            // and destroys the view when the pool refuses it.
            if (!pool.release(ContextHolder.getContext(), webView)) {
                webView.destroy();
            }
        } else {
            // A view without a template key cannot be matched to a pool, so it is destroyed.
            webView.destroy();
        }
    }

    public final void returnView(ITitansXWebView webView) {
        Object[] objArr = {webView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4fd37d0eb76caf353672e109a97d5c61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4fd37d0eb76caf353672e109a97d5c61");
            return;
        }
        if (webView != null) {
            PreloadConfig.TemplateKey key = webView.getTemplateKey();
            // The post-decrement tests the value before lowering it: with retryCount 2 the key is
            // queued on the first two returns (2, then 1) and not on the third, when the count is
            // 0 and drops to -1.
            if (key != null && key.retryCount-- > 0) {
                pendingKeys.add(key);
            }
            // The returned view is destroyed whether or not its key was queued again; a retry
            // later builds a new view from the key.
            webView.destroy();
        }
    }

    public final boolean hasAvailableView(@NonNull String bizAndName) {
        Object[] objArr = {bizAndName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c304e2e43fc327af59bd2e1352dd6648", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c304e2e43fc327af59bd2e1352dd6648")).booleanValue();
        }
        WebViewPool pool = pools.get(bizAndName);
        // Flushes retry keys even when a view is available, so any waiting retries are scheduled
        // on every availability check.
        flushPendingKeys();
        // False when no pool exists yet for the name or when the pool holds no views.
        return pool != null && !pool.isEmpty();
    }

    /**
     * 清空所有池
     */
    private void clearAll() {
        // Clears the EnlightManager maps directly, so any open trackers are dropped without being
        // reported.
        EnlightManager enlightManager = EnlightManager.getInstance();
        enlightManager.metricTrackers.clear();
        enlightManager.pageNames.clear();
        // Each pool is cleared before the map is emptied, so no pooled views stay referenced
        // inside pools that are no longer reachable.
        for (WebViewPool pool : pools.values()) {
            pool.clear();
        }
        pools.clear();
    }

    /**
     * The instance is created when this holder class is first used, which happens on the first
     * call to getInstance.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final WebViewPreloader instance = new WebViewPreloader();

        public SingletonHolder() {
        }

        public static WebViewPreloader getInstance() {
            return instance;
        }
    }

}
