/*
 * Holds page key strings, each value being the lowercase form of its constant name.
 */
package com.sankuai.meituan.library;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PageKeys {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5766022643198211082L);
    }

    public static final String PAGE_GOODSGROUP = "page_goodsgroup";
    public static final String PAGE_DIANPING = "page_dianping";
}
