/*
 * Hooks notices onto the store-operation page. Its adapter reports page id 10 and supports types
 * 1, 2 and 4, so type 3 is left out.
 */
package com.sankuai.meituan.retail.common.notice.view.lifecycle;

import com.meituan.android.paladin.Paladin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class StoreOperationLifecycle extends PageNoticeLifecycle {
    static {
        Paladin.record(6870818399549126183L);
    }

    @Override
    public final BaseNoticeAdapter createNoticeAdapter() {
        return new BaseNoticeAdapter() {
            @Override
            public final Set<Integer> supportTypes() {
                return new HashSet<>(Arrays.asList(2, 1, 4));
            }

            @Override
            public final int pageId() {
                return 10;
            }
        };
    }

    @Override
    public final String getBundleName() {
        // Joins to "rn_supermarket_retail-store-operation", the value matchesPage compares against
        // the activity's JS bundle name.
        return "rn_supermarket_retail-" + "store-operation";
    }
}
