package com.meituan.android.common.statistics.pageinfo;

import android.text.TextUtils;

/**
 * Finds the PageInfo of a page key (AppUtil.generatePageInfoKey). The entries live in PageCache's
 * map; Statistics creates them as pages are named, labelled or shown.
 */
public final class PageInfoManager {

    private static final PageInfoManager INSTANCE = new PageInfoManager();

    private PageInfoManager() {
    }

    public static PageInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * null for an empty key or a page Statistics has not seen.
     */
    public PageInfo getPageInfo(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return PageCache.InstanceHolder.instance.pages.get(key);
    }

    /**
     * The page's entry, made on first use; null for an empty key.
     */
    public PageInfo obtainPageInfo(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        PageCache cache = PageCache.InstanceHolder.instance;
        PageInfo info = cache.pages.get(key);
        if (info == null) {
            PageInfo created = new PageInfo();
            info = cache.pages.putIfAbsent(key, created);
            if (info == null) {
                info = created;
            }
        }
        return info;
    }
}
