/*
 * Applies to type 2 items the same rules the type 512 check uses, except that content text alone
 * is not enough: a bean that is not a custom medium needs a URL or a local image. Other types are
 * kept.
 */
package com.sankuai.android.share.common.filter;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareItem;

public final class QQZoneFilter extends BaseShareFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3151353824976591273L);
    }

    public QQZoneFilter(ShareBaseBean shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public boolean shouldFilter(ShareItem item) {
        if (item != null && item.type == 2) {
            if (super.shouldFilter(item)) {
                return true;
            }

            // Custom-medium beans are decided only by isQQZoneCustomDataValid; the rules below are
            // skipped for them.
            if (shareBean.isCustomMedium()) {
                return !shareBean.isQQZoneCustomDataValid();
            }

            // Example: url empty, content present and no local image hides the item here.
            if (TextUtils.isEmpty(shareBean.getUrl()) && !shareBean.isLocalImage()) {
                return true;
            }

            if (!TextUtils.isEmpty(shareBean.getUrl()) && TextUtils.isEmpty(shareBean.getTitle()) && !shareBean.isLocalImage()) {
                return true;
            }

            if (shareBean.isLocalImage() && TextUtils.isEmpty(shareBean.getImgUrl())) {
                return true;
            }
        }
        return false;
    }
}
