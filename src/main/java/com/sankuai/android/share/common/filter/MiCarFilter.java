/*
 * Decides whether type 32768 items appear. They must first pass the base rule. The bean must also
 * have its MiCar show flag set and a non-empty MiCar URL or plain URL, and AppInstallUtils must
 * report the app as installed. Every other type is kept.
 */
package com.sankuai.android.share.common.filter;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareItem;
import com.sankuai.android.share.util.AppInstallUtils;

/**
 * 1、未开启小车，不显示
 * 2、有共享小车短链，显示
 * 3、无共享小车短链，目标链接有，显示
 * 4、装了对应APP，显示；否则不显示
 */
public final class MiCarFilter extends BaseShareFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1310670375602694540L);
    }

    public Context context;

    /**
     * If the constructor is redirected through PatchProxy, neither field is set by this body.
     */
    public MiCarFilter(Context context, ShareBaseBean shareBean) {
        Object[] args = {context, shareBean};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        this.shareBean = shareBean;
        this.context = context;
    }

    @Override
    public boolean shouldFilter(ShareItem item) {
        if (item != null && item.type == 32768) {
            // Passing this also ensures shareBean is non-null below, because the base rule hides
            // every item while it is null.
            if (super.shouldFilter(item)) return true;

            // Example: showMICar true, miCarUrl empty and url non-empty goes on to the install
            // check; with both URLs empty the item is hidden.
            if (!shareBean.getShowMICar() || (TextUtils.isEmpty(shareBean.getMiCarUrl()) && TextUtils.isEmpty(shareBean.getUrl()))) {
                return true;
            }
            if (!AppInstallUtils.isAppInstalled(context, "")) {
                return true;
            }
        }
        return false;
    }
}
