/*
 * Tells the web page whether it runs in a tab web view, replying with {"isTabWebView": bool}. The
 * flag is true only when the host activity is neither a KNBWebViewActivity nor an MRNBaseActivity.
 * A missing activity gets no reply.
 */
package com.sankuai.wme.knb.handler;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.meituan.android.mrn.container.MRNBaseActivity;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

public class WaimaieIsTabWebViewContainerHandler extends TakeoutBaseJsHandler {
    @Override
    public void exec() {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.isTabWebViewContainer");
        Activity activity = this.jsHost().getActivity();
        if (activity == null) {
            return;
        } else {
            JsonObject resultJson = new JsonObject();
            // isWebView is true when the host is not a KNBWebViewActivity; an MRNBaseActivity host
            // then forces the reported flag to false.
            boolean isWebView = !(activity instanceof KNBWebViewActivity);
            boolean webContainer = activity instanceof MRNBaseActivity ? false : isWebView;
            resultJson.addProperty("isTabWebView", Boolean.valueOf(webContainer));
            this.callBack(resultJson);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8967205325653156714L);
    }
}
