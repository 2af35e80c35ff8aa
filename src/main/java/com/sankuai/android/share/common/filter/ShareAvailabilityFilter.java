/*
 * Hides share items that cannot be used on this device. With strict false, the default from the
 * public constructor, it hides only null items. With strict true, it also hides types 512 and 2
 * when the QQ install check or the QQ device-support check fails. It uses neither the base rule
 * nor shareBean.
 */
package com.sankuai.android.share.common.filter;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.share.bean.ShareItem;
import com.sankuai.android.share.common.util.ShareDeviceUtils;
import com.sankuai.android.share.util.AppInstallUtils;

/**
 * @description: 分享过滤器 返回true则表示过滤掉，false表示不需要过滤
 *               shouldFilter
 */
public final class ShareAvailabilityFilter extends BaseShareFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1462644225005140123L);
    }

    /**
     * Becomes true only through the private constructor or a direct write to this public field.
     */
    public boolean strict = false;
    public Context context;

    public ShareAvailabilityFilter(Context context) {
        this.context = context;
    }

    private ShareAvailabilityFilter(Context context, boolean strict) {
        this.context = context;
        this.strict = strict;
    }

    @Override
    public boolean shouldFilter(ShareItem item) {
        if (strict) {
            // 分享渠道未安装 则过滤掉
            return isUnavailable(item);
        }
        if (item == null) {
            return true;
        }
        return false;
    }

    private boolean isUnavailable(ShareItem item) {
        if (item == null) {
            return true;
        }
        // 是qq或者QQ空间分享添加过滤器 qq、qqzone
        if (item.type == 512 || item.type == 2) {
            // Example: a type 2 item on a device where isQQInstalled is true but
            // isSupportedDeviceForQQ is false returns true and is hidden.
            return !AppInstallUtils.isQQInstalled(context) || !ShareDeviceUtils.isSupportedDeviceForQQ(context);
        }

        return false;
    }
}
