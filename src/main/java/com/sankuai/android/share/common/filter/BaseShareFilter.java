/*
 * Base of the share-channel filters: shouldFilter returns true to hide a ShareItem and false to
 * keep it. The default rule hides a null item, and hides everything when no shareBean is set. It
 * then hides channels that the bean neither enables nor accepts as a custom medium, and channels
 * that are blocked globally. Subclasses that call super.shouldFilter first can rely on shareBean
 * being non-null once it returns false.
 */
package com.sankuai.android.share.common.filter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareItem;
import com.sankuai.android.share.common.util.ShareCommonUtils;
import com.sankuai.android.share.util.ShareBeanUtils;

/**
 * @description: 分享过滤器 返回true则表示过滤掉，false表示不需要过滤
 * shouldFilter
 */
public abstract class BaseShareFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by subclass constructors; while it is null, the default rule hides every item.
     */
    public ShareBaseBean shareBean;

    public boolean shouldFilter(ShareItem item) {
        Object[] args = {item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "");
        }
        if (item == null) {
            return true;
        }
        if (shareBean == null) {
            return true;
        }
        // 渠道可用或为自定义渠道时，再检查是否被全局屏蔽
        if ((shareBean.channelEnable(item.type) || shareBean.isCustomMedium())) {
            //全局 屏蔽
            ShareItem shareItem = ShareBeanUtils.getShareItem(item.type);
            // The item is looked up by type alone, not through this shareBean, so the block
            // applies to every bean.
            if (ShareCommonUtils.isChannelBlocked(shareItem)) {
                return true;
            }
            return false;
        }
        // Reached when the bean does not enable the type and is not a custom medium.
        return true;
    }
}
