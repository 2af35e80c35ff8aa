/*
 * Hides share channels whose target app cannot be used on this device by returning true from
 * shouldFilter. The public constructor leaves strict false, and then only type 131072 is checked.
 * With strict set, types 128, 256 and 131072 are checked, each against the same WeChat install
 * check and device-support check. It never calls super.shouldFilter, so shareBean plays no part.
 */
package com.sankuai.android.share.common.filter;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.ShareItem;
import com.sankuai.android.share.common.util.ShareDeviceUtils;
import com.sankuai.android.share.util.AppInstallUtils;

/**
 * @description: 分享过滤器 返回true则表示过滤掉，false表示不需要过滤
 *               shouldFilter
 */
public final class AppInstalledFilter extends BaseShareFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1677095029644459157L);
    }

    /**
     * Public and mutable; it becomes true only through the private constructor or a direct write.
     */
    public boolean strict = false;
    public Context context;

    public AppInstalledFilter(Context context) {
        this.context = context;
    }

    private AppInstalledFilter(Context context, boolean strict) {
        this.context = context;
        this.strict = strict;
    }

    @Override
    public boolean shouldFilter(ShareItem item) {
        // Strict mode returns here, so the non-strict rules below never apply to it.
        if (strict) {
            // 分享渠道未安装 则过滤掉
            return isAppMissing(item);
        }
        if (item == null) {
            return true;
        }
        // Example: a type 131072 item on a device where isWeChatInstalled is false returns true
        // and is hidden; any other type falls through to false.
        if (item.type == 131072) {
            return !AppInstallUtils.isWeChatInstalled(context)
                    || !ShareDeviceUtils.isSupportedDevice(context);
        }
        return false;
    }

    /**
     * Returns true for a null item, and for types 128, 256 or 131072 when either the install check
     * or the device check fails; every other type is kept.
     */
    private boolean isAppMissing(ShareItem item) {
        Object[] args = {item};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "");
        }
        if (item == null) {
            return true;
        }
        // 是微信分享渠道添加过滤器
        if (item.type == 128 || item.type == 256 ||
                item.type == 131072) {
            return !AppInstallUtils.isWeChatInstalled(context) || !ShareDeviceUtils.isSupportedDevice(context);
        }

        return false;
    }
}
