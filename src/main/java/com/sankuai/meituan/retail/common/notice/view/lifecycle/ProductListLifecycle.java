/*
 * Hooks notices onto the product-list page. Its adapter reports page id 7 and supports types 1, 2,
 * 3 and 4.
 */
package com.sankuai.meituan.retail.common.notice.view.lifecycle;

import com.meituan.android.paladin.Paladin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * desc: 商品列表
 */
public final class ProductListLifecycle extends PageNoticeLifecycle {
    static {
        Paladin.record(-2258530061334173660L);
    }

    @Override
    public final BaseNoticeAdapter createNoticeAdapter() {
        return new BaseNoticeAdapter() {
            @Override
            public final Set<Integer> supportTypes() {
                // A new set is built on each call. Because it is a HashSet, the listing order does
                // not matter.
                return new HashSet<>(Arrays.asList(3, 2, 1, 4));
            }

            @Override
            public final int pageId() {
                return 7;
            }
        };
    }

    @Override
    public final String getBundleName() {
        // Joins to "rn_supermarket_retail-product-list", which must equal the activity's JS bundle
        // name.
        return "rn_supermarket_retail-" + "product-list";
    }
}
