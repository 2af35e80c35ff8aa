package com.meituan.android.ptcommonim.pageadapter.message.mach;

import android.support.annotation.NonNull;

import com.sankuai.waimai.mach.manager.cache.CacheException;

/**
 * Mach 模板加载器
 */
public final class MachTemplateLoader {

    public interface LoadCallback {
        void onSuccess(@NonNull com.sankuai.waimai.mach.manager.cache.e cacheItem);

        void onError(@NonNull CacheException exception);
    }

    /**
     * Adapts the Mach manager callback to LoadCallback. A null callback is allowed, and the result
     * is then dropped.
     */
    public static void loadTemplate(final String bizId, final String templateKey,
                                    final String templateScene, final LoadCallback callback) {
        com.sankuai.waimai.mach.manager.a.a().a(bizId, templateKey, templateScene, new com.sankuai.waimai.mach.manager.a.a_2() {
            // The two overloads of a are told apart by argument type: cache item on success,
            // exception on failure.
            @Override
            public void a(@NonNull com.sankuai.waimai.mach.manager.cache.e cacheItem) {
                if (callback != null) {
                    callback.onSuccess(cacheItem);
                }
            }

            @Override
            public void a(@NonNull CacheException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }
}
