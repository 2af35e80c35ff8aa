/*
 * Maps page names to route paths for the "sort" key. Two known edit screens share one route,
 * another name has its own route, and every other name gets the default.
 */
package com.sankuai.meituan.retail.sort.view;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.control.TextResolver;

/**
 * page jump path mapping
 */

public final class PagePathResolver implements TextResolver {

    static {
        Paladin.record(7229196466744003481L);
    }

    @NonNull
    @Override
    public final String resolveText(String pageName) {

        // "ProductListSortActivity" resolves to the same route as the MVP edit screen.
        if ("ExFoodListEditMVPActivity".equals(pageName) || "ProductListSortActivity".equals(pageName)) {
            return "/retail/modules/exfood/ExFoodListEditMVPActivity";
        } else if ("ExFoodListEditActivity".equals(pageName)) {
            return "/retail/modules/exfood/ExFoodListEditActivity";

        } else {
            // Unknown names, and null, since the literal equals checks return false for it, fall
            // back to the MVP edit route.
            return getDefaultText();
        }
    }

    @Override
    public final String getText() {
        return "sort";
    }

    @NonNull
    @Override
    public final String getDefaultText() {
        return "/retail/modules/exfood/ExFoodListEditMVPActivity";
    }
}
