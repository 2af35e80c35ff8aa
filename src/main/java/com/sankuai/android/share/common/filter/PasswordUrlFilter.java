/*
 * Hides type 4096 items when the base rule hides them or the bean has no password URL; all other
 * types are kept.
 */
package com.sankuai.android.share.common.filter;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareItem;

public final class PasswordUrlFilter extends BaseShareFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7423131519062687166L);
    }

    public PasswordUrlFilter(ShareBaseBean shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public boolean shouldFilter(ShareItem item) {
        if (item != null && item.type == 4096) {
            // Once this returns false, shareBean is non-null, so the getPasswordUrl call below
            // cannot run on a null bean.
            if (super.shouldFilter(item)) return true;

            // TextUtils.isEmpty treats null and "" alike, so either one hides the item.
            if (TextUtils.isEmpty(shareBean.getPasswordUrl())) {
                return true;
            }
        }
        return false;
    }
}
