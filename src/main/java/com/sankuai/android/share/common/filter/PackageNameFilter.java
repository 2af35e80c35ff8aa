/*
 * Hides type 16384 items unless the running app's package name equals one fixed value; every other
 * type is kept. The package is read from the global ContextHolder, so the stored shareBean plays
 * no part in the decision, and the base rule is not applied.
 */
package com.sankuai.android.share.common.filter;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.android.singleton.ContextHolder;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareItem;

public final class PackageNameFilter extends BaseShareFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3693332903083695821L);
    }

    public PackageNameFilter(ShareBaseBean shareBean) {
        Object[] args = {shareBean};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        this.shareBean = shareBean;
    }

    @Override
    public boolean shouldFilter(ShareItem item) {
        // TextUtils.equals compares content and tolerates null, so any package other than the
        // fixed one hides the item.
        if (item != null && item.type == 16384) {
            // 仅在美团App内可用
            return !TextUtils.equals(ContextHolder.getContext().getPackageName(), "com.sankuai.meituan");
        }
        return false;
    }
}
