/*
 * Keeps one static map from business name to the IMtPrefetcher that serves it. The map is filled
 * once, when the lazily created singleton is first built. The constructor takes the IMtPrefetcher
 * instances that d.b returns for the given name and keeps those whose getBusiness matches an entry
 * in the business list. getPrefetcher then looks up a config's business in that map, so the map
 * stays empty until getInstance has been called.
 */
package com.meituan.android.data.prefetch.network;

import android.text.TextUtils;

import com.meituan.android.data.prefetch.protocol.IMtPrefetcher;
import com.meituan.android.data.prefetch.protocol.PrefetchConfig2;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.serviceloader.d;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 极速预请求管理器
 */
public final class PrefetchManager2 {

    // 业务名 -> Prefetcher
    public static final Map<String, IMtPrefetcher> prefetcherMap = new HashMap<>();
    public static final List<String> businesses = Arrays.asList("waimai");

    static {
        Paladin.record(2098839454321292528L);
    }

    private PrefetchManager2() {
        initPrefetchers();
    }

    /**
     * Holder idiom: the JVM initializes InstanceHolder only on the first getInstance call, and
     * class-init locking makes initPrefetchers run exactly once.
     */
    private static final class InstanceHolder {
        public static final PrefetchManager2 INSTANCE = new PrefetchManager2();

        public static PrefetchManager2 getInstance() {
            return INSTANCE;
        }
    }

    public static PrefetchManager2 getInstance() {
        return InstanceHolder.getInstance();
    }

    private void initPrefetchers() {
        List<IMtPrefetcher> prefetchers = d.b(
                IMtPrefetcher.class,
                "mtDataPrefetcher");

        if (prefetchers == null || prefetchers.isEmpty() || businesses == null || businesses
                .isEmpty()) {
            return;
        }

        for (String business : businesses) {
            for (IMtPrefetcher prefetcher : prefetchers) {
                if (prefetcher != null && TextUtils.equals(business, prefetcher.getBusiness())) {
                    // A later prefetcher with the same business overwrites an earlier one, so the
                    // last match in the list wins.
                    prefetcherMap.put(business, prefetcher);
                }
            }
        }
    }

    public IMtPrefetcher getPrefetcher(PrefetchConfig2 config) {
        if (config == null) {
            return null;
        }
        if(prefetcherMap == null || prefetcherMap.isEmpty()){
          return null;
        }
        // Returns null when the business is null or has no registered prefetcher.
        return prefetcherMap.get(config.business);
    }

}
