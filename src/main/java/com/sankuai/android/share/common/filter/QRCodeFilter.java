/*
 * Hides type 524288 items when the base rule hides them, when ShareCommonUtils reports QR codes
 * blocked, or when the bean's getAddQRCode is false; other types are kept.
 */
package com.sankuai.android.share.common.filter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareItem;
import com.sankuai.android.share.common.util.ShareCommonUtils;

public final class QRCodeFilter extends BaseShareFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(419277587695279967L);
    }

    /**
     * The only constructor is private.
     */
    private QRCodeFilter(ShareBaseBean shareBean) {
        this.shareBean = shareBean;
    }

    @Override
    public boolean shouldFilter(ShareItem item) {
        if (item != null && item.type == 524288) {
            if (super.shouldFilter(item)) return true;

            if (ShareCommonUtils.isQRCodeBlocked()) {
                return true;
            }
            if (shareBean != null && !shareBean.getAddQRCode()) {
                return true;
            }
        }
        return false;
    }
}
