/*
 * Supplies the network module's IRetailPoiUtil, reporting itself as available only when
 * PoiCategoryChecker confirms store category 2, the same check the network interceptor uses.
 */
package com.sankuai.meituan.retail.common.control.serviceloader;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.wmnetwork.serviceloader.IRetailPoiUtil;

public class RetailPoiUtilLoaderImpl implements IRetailPoiUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(8179364302798746757L);
    }

    @Override
    public final boolean isAvailable() {
        return PoiCategoryChecker.isPoiCategory(2);
    }
}
