/*
 * Loads a Mach template asynchronously by passing the request's name, id, group and biz to the
 * cache loader of the older MachManager, and turns the result into LoadCallback calls. A CacheItem
 * goes to onSuccess, and a CacheException is wrapped in a LoadException for onFailure. reportLog
 * instead uses the newer MachManager from manager_new and passes its two strings to removeBundle.
 */
package com.sankuai.waimai.mach.manager.load;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.manager_new.MachManager;

/**
 * 模板加载器, 用于加载Mach模板
 */
public final class TemplateLoader {

    public static final String TAG = "TemplateManager";
    /**
     * Patch hook that PatchProxy checks in load; it is non-final so it can be assigned at runtime.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2603599674339655470L);
    }

    /**
     * Any exception from removeBundle is swallowed, so a caller never sees a failure from this
     * method.
     */
    public static void reportLog(String summary, String errorMsg) {
        try {
            MachManager.getInstance().removeBundle(summary, errorMsg);
        } catch (Exception ignore) {
        }
    }

    /**
     * 加载一个模板
     *
     * @param loadRequest 加载请求
     * @param callback    回调监听
     */
    public static void load(String bizId, LoadConfig loadRequest, final LoadCallback callback) {
        // If PatchProxy reports a patch for this method, the call goes to it and the body below is
        // skipped. Otherwise loadRequest must be non-null, because its fields are read directly.
        if (PatchProxy.isSupport(new Object[]{bizId, loadRequest, callback}, null, changeQuickRedirect, true, "f9f4f5e5b30602c466a44e2e78ba6b7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bizId, loadRequest, callback}, null, changeQuickRedirect, true, "f9f4f5e5b30602c466a44e2e78ba6b7f");
            return;
        }
        // 通过MachManager来加载
        com.sankuai.waimai.mach.manager.MachManager.getInstance().loadCacheItemAsync(loadRequest.name, loadRequest.id, loadRequest.group, loadRequest.biz,
                new com.sankuai.waimai.mach.manager.MachManager.Callback2() {
                    @Override
                    public final void onLoaded(@NonNull CacheItem cacheItem) {
                        // A null callback is allowed: the load still runs and its result is
                        // dropped.
                        if (callback != null) {
                            callback.onSuccess(cacheItem);
                        }
                    }

                    @Override
                    public final void onLoadFailed(@NonNull CacheException cacheException) {
                        if (callback != null) {
                            // Wrapping the CacheException keeps callers on the LoadException type
                            // that LoadCallback declares.
                            callback.onFailure(new LoadException(cacheException));
                        }
                    }
                });
    }

    /**
     * 模板加载结果监听
     */
    public interface LoadCallback {

        /**
         * 加载成功
         *
         * @param cacheItem 加载结果
         */
        @MainThread
        void onSuccess(CacheItem cacheItem);

        /**
         * 加载失败
         *
         * @param loadException 加载失败异常
         */
        @MainThread
        void onFailure(LoadException loadException);
    }
}
