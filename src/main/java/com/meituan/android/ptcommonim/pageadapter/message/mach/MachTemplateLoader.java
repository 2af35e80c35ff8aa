/*
 * Loads a Mach template asynchronously through MachManager and reports the result to a
 * LoadCallback. A successful load calls onSuccess with the cache item, and a failed load calls
 * onError with the cache exception.
 */
package com.meituan.android.ptcommonim.pageadapter.message.mach;

import android.support.annotation.NonNull;

import com.sankuai.waimai.mach.manager.MachManager;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.mach.manager.cache.CacheItem;

/**
 * Mach 模板加载器
 */
public final class MachTemplateLoader {

    /**
     * Receives the outcome of loadTemplate, always with non-null arguments.
     */
    public interface LoadCallback {
        void onSuccess(@NonNull CacheItem cacheItem);

        void onError(@NonNull CacheException exception);
    }

    public static void loadTemplate(final String bizId, final String templateKey,
                                    final String templateScene, final LoadCallback callback) {
        // The template key names the bundle, the scene is its group and the biz id its business.
        MachManager.getInstance().loadCacheItemAsync(templateKey, templateKey, templateScene, bizId, new MachManager.Callback2() {
            @Override
            public void onLoaded(@NonNull CacheItem cacheItem) {
                // A null callback is allowed, and the result is then dropped; the failure path
                // below has the same check.
                if (callback != null) {
                    callback.onSuccess(cacheItem);
                }
            }

            @Override
            public void onLoadFailed(@NonNull CacheException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }
}
