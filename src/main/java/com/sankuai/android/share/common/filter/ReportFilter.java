/*
 * Type 65536 items are shown only when they pass the base rule and the bean's getShowReport flag
 * is true; every other type is kept.
 */
package com.sankuai.android.share.common.filter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareItem;

public final class ReportFilter extends BaseShareFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6065823277924571810L);
    }

    public ReportFilter(ShareBaseBean shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public boolean shouldFilter(ShareItem item) {
        if (item != null && item.type == 65536) {
            if (super.shouldFilter(item)) {
                return true;
            }
            // shareBean is non-null here, because the base rule hides every item while it is null.
            return !shareBean.getShowReport();
        }
        return false;
    }
}
