/*
 * Holds the key-name strings for the first-level category id, second-level category id and
 * category code.
 */
package com.sankuai.waimai.platform.mach.videoextend;

import com.meituan.android.paladin.Paladin;

/**
 * 分类相关的key名
 */
public final class CategoryKeys {
    static {
        Paladin.record(-2986079638179210511L);
    }

    public static String FST_CATE_ID = "fst_cate_id";

    public static String SEC_CATE_ID = "sec_cate_id";

    public static String CATEGORY_CODE = "category_code";
}
