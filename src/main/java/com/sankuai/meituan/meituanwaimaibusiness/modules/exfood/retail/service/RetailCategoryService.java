package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.service;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Retail category requests. Its calls are built in place by the screens that make them; what is
 * left here is the patch slot those call sites check first.
 */
public final class RetailCategoryService {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RetailCategoryService() {
    }
}
