/*
 * Runs the KNB page fragment in the web process. It registers the web-process JS handlers. It
 * builds each page URL by adding a process parameter and then common parameters from IPCBridge,
 * reporting the result to WebProcessSniffer. When the IPC link is down, it asks BinderManager to
 * connect the main service again, but still returns the URL it built. Login goes through
 * IPCBridge.logout, and page data goes to a ChainReporter.
 */
package com.sankuai.wme.knb.webprocess;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wm.webview.multipro.core.IPCHandlerManager;
import com.sankuai.wm.webview.multipro.utils.WebProcessSniffer;
import com.sankuai.wm.webview.multipro.webprocess.BinderManager;
import com.sankuai.wme.knb.KNBFragmentCommon;
import com.sankuai.wme.knb.utils.JsHandlerRegistry;
import com.sankuai.wme.knb.utils.UrlUtils2;
import com.sankuai.wme.knb.webprocess.ipc.ChainReporter;
import com.sankuai.wme.knb.webprocess.ipc.IPCBridge;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class SubKNBFragmentCommon extends KNBFragmentCommon {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1480027823957337476L);
    }

    @Override
    public final void initKnbUtils() {
        JsHandlerRegistry.registerWebProcessJsHandlers();
    }

    @Override
    public final String analyzeParams(String originUrl) {
        // The process parameter is added before the common ones, and both the intermediate and the
        // final URL go into extra for the reports below.
        String appendProcessParamUrl = UrlUtils2.appendProcessParam(originUrl);
        String finalUrl = IPCBridge.addCommonParamsInUrl(appendProcessParamUrl);
        AppLogger.logInfo("SubKNBFragmentCommon in addCommonParamsInUrl method. result url = " + finalUrl);
        JSONObject extra = new JSONObject();
        try {
            extra.put("url", appendProcessParamUrl);
            extra.put("result", finalUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A null or empty intermediate URL is skipped here, so only a non-empty URL that came back
        // unchanged is reported as an error.
        if (!TextUtils.isEmpty(appendProcessParamUrl) && appendProcessParamUrl.equals(finalUrl)) {
            //相等则表示error
            WebProcessSniffer.reportSmell("web_process_url",
                    "add_common_params_url_error", "add url params error", extra.toString());
        }
        // Checked after the URL is built, so finalUrl is returned in both branches; the reconnect
        // can only help calls made later.
        if (!IPCHandlerManager.isAvailable()) {
            AppLogger.logInfo("SubKNBFragmentCommon connection is disconnect.");
            WebProcessSniffer.reportSmell("web_process_url",
                    "add_common_params_disconnect", "addCommonParams disconnect", extra.toString());
            onIpcDisconnected();
        } else {
            WebProcessSniffer.reportNormal("web_process_url",
                    "add_common_params_url_success");
        }
        return finalUrl;
    }

    /**
     * Binds the main-process service again, so later IPC calls from this page can go through.
     */
    private void onIpcDisconnected() {
        BinderManager.getInstance(getActivity()).connectMainService();
    }

    @Override
    public final void showLoginPage() {
        IPCBridge.logout(getActivity(), 3);
    }


    @Override
    public final void initWebDataHelper() {
        // webDataHelper is a base-class field; in this process it is filled with a ChainReporter.
        webDataHelper = new ChainReporter();

    }
}
