/*
 * Returns false for every item, including null and type 2048, so this filter never hides anything.
 * It reads neither the stored shareBean nor the base rule.
 */
package com.sankuai.android.share.common.filter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareItem;

public final class ReservedFlagFilter extends BaseShareFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3587052693942179183L);
    }

    /**
     * Stores the bean only; shouldFilter never reads it.
     */
    public ReservedFlagFilter(ShareBaseBean shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public boolean shouldFilter(ShareItem item) {
        if (item != null && item.type == 2048) {
            return false;
        }
        return false;
    }
}
