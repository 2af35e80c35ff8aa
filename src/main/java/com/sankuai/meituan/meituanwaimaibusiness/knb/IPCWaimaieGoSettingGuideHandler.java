/*
 * A subclass of WaimaieGoSettingGuideHandler that runs the setting-guide action in place when
 * outside the web process. From inside the web process, it sends the call to
 * WaimaieGoSettingGuideHandler across processes instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.knb;

import android.content.Context;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wm.webview.multipro.core.RemoteCall;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;

import java.io.Serializable;

/**
 * IPC代理类
 */

public class IPCWaimaieGoSettingGuideHandler extends WaimaieGoSettingGuideHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("4e21b32a960640672022fa51cfb5aefd");
    }

    @Override
    public void gotoSettingGuide(Context activity, String clickCaseType) {
        Object[] changeQuickRedirect2 = new Object[] {activity, clickCaseType};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(changeQuickRedirect2, this, changeQuickRedirect3, false, "880ba3b15da305978f6e5958bd38c03b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(changeQuickRedirect2, this, changeQuickRedirect3, false, "880ba3b15da305978f6e5958bd38c03b");
        } else if (MultiProcessUtils.isWebProcess()) {
            // forward the call to the handler in the main process
            RemoteCall remoteCall = RemoteCall.create().setClass(WaimaieGoSettingGuideHandler.class);
            // The target method is named by a plain string, so the compiler cannot check it
            // against WaimaieGoSettingGuideHandler; activity and clickCaseType are handed over in
            // this order.
            remoteCall.methodName = "handleSettingCode";
            remoteCall.addParams(activity, clickCaseType).invokeSync((Serializable) null);
        } else {
            // Outside the web process, the inherited handling runs directly.
            super.gotoSettingGuide(activity, clickCaseType);
        }
    }
}
