/*
 * Holds four constant string keys for category preloading: one for category data, and three for
 * the homepage native preload config, getter and takeout record.
 */
package com.meituan.android.base.homepage.preload.category;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class CategoryPreloadKeys {
    static {
        Paladin.record(-7580777797262114892L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String CATE_CATEGORY_KEY = "cateCategory";
    public static final String HOMEPAGE_CONFIG_KEY = "homepage_native_preload_config";
    public static final String HOMEPAGE_GETTER_KEY = "homepage_native_preload_getter";
    public static final String TAKEOUT_RECORD_KEY = "homepage_native_preload_takeout_record";
}
