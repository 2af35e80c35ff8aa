/*
 * Decides whether type 262144 items are shown, based on the bean's custom config; all other types
 * are kept. It does not call super.shouldFilter, so its own null, block and channel checks take
 * the place of the base rule.
 */
package com.sankuai.android.share.common.filter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareItem;
import com.sankuai.android.share.common.util.ShareCommonUtils;
import com.sankuai.android.share.util.ShareBeanUtils;

public final class CustomConfigFilter extends BaseShareFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8809553169390409787L);
    }

    /**
     * When false, a type 262144 item that passes every check is still hidden.
     */
    public boolean required;

    public CustomConfigFilter(ShareBaseBean sharedBean, boolean required) {
        // The boolean is placed in the argument array as a Byte of 1 or 0.
        Object[] args = {sharedBean, new Byte(required ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        this.shareBean = sharedBean;
        this.required = required;
    }

    @Override
    public boolean shouldFilter(ShareItem item) {
        if (item != null && item.type == 262144) {
            // Hidden when there is no bean, or when both the config object and the config map are
            // missing.
            if (shareBean == null || (shareBean.getCustomConfigData() == null && shareBean.getCustomConfigDataMap() == null)) {
                return true;
            }

            // flag blocked
            if (ShareCommonUtils.isChannelBlocked(ShareBeanUtils.getShareItem(shareBean, item.type))) {
                return true;
            }

            // not in channels
            if (!shareBean.channelEnable(item.type)) {
                return true;
            }

            // Example: a bean with config data, the channel enabled and not blocked returns false
            // (shown) only when required is true; with required false it returns true.
            return !required;
        }
        return false;
    }
}
