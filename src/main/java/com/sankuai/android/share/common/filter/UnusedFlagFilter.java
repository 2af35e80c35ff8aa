/*
 * Returns false for every item: the branch for non-null items whose type is not 1024 and the final
 * return both give false. This filter therefore hides nothing and never reads its stored
 * shareBean.
 */
package com.sankuai.android.share.common.filter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareItem;

public final class UnusedFlagFilter extends BaseShareFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5338936405474463922L);
    }

    public UnusedFlagFilter(ShareBaseBean shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public boolean shouldFilter(ShareItem item) {
        if (item != null && item.type != 1024) {
            return false;
        }
        return false;
    }
}
