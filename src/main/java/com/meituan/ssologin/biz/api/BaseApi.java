/*
 * Supplies subclasses with NetService instances for two base URLs, one for the SSO service and one
 * for the IAM service. Each getter reads the URL from the current SsoEnvironment on every call and
 * asks the shared RetrofitManager singleton for the service. Both getters first let PatchProxy
 * divert the call before doing that lookup.
 */
package com.meituan.ssologin.biz.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.SsoEnvironment;
import com.meituan.ssologin.retrofit.NetService;
import com.meituan.ssologin.retrofit.RetrofitManager;

public class BaseApi {
    /**
     * Static hook slot that the getters read before their normal body runs. Nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8366577883102704950L);
    }

    /**
     * 用户基础服务
     */
    public final NetService getSsoService() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseApi.changeQuickRedirect;
        // If PatchProxy reports a redirect for this method's key, the dispatched result is
        // returned and the environment lookup below is skipped.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "0d943ff97723d07a958ee0d5fd9bc67b",
                4611686018427387904L)) {
            return (NetService) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "0d943ff97723d07a958ee0d5fd9bc67b");
        }
        // The URL is fetched from SsoEnvironment at call time, so a changed environment changes
        // the URL used on the next call.
        return RetrofitManager.getInstance().getService(SsoEnvironment.getEnvironment().getSsoSvUrl());
    }

    /**
     * IAM下线的设备查询和删除
     */
    public final NetService getIamService() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseApi.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b1201bf4fffd96e2ebc51788d280f36f",
                4611686018427387904L)) {
            return (NetService) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "b1201bf4fffd96e2ebc51788d280f36f");
        }
        // Same lookup as getSsoService, but keyed by the IAM service URL.
        return RetrofitManager.getInstance().getService(SsoEnvironment.getEnvironment().getIamSrvUrl());
    }

}
