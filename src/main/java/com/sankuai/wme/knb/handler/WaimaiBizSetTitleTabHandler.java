/*
 * Lets the web page put tabs in the native title bar and learn which tab the user taps. exec
 * parses the args into ActionBarTabs and hands them to KNBWebViewActivity.setTabs, passing this
 * handler as the click listener. A tap then reaches onTabClick, which replies to the page with the
 * tapped buttonId. After the tabs are set, a usage log is written on a background thread. Bad args
 * or a non-KNB host end the call with no reply.
 */
package com.sankuai.wme.knb.handler;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.knb.data.ActionBarTabs;
import com.sankuai.wme.knb.listener.OnTabClickListener;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

public class WaimaiBizSetTitleTabHandler extends TakeoutBaseJsHandler implements
        OnTabClickListener {

    public final String TAG = WaimaiBizSetTitleTabHandler.class.getSimpleName();
    /**
     * Tabs parsed by exec; the null check after parsing guards their use.
     */
    public ActionBarTabs actionBarTabs = null;

    @Override
    public void exec() {
        //new 统计点 1.H5方法调用次数
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.setTitleTab");

        Activity activity = jsHost().getActivity();
        if (activity == null || !validateArgs()) {
            return;
        }

        try {
            Gson gson = new Gson();
            // A parse failure is only logged, with no error reply, and then falls through to the
            // null check.
            actionBarTabs = gson.fromJson(jsBean().args, ActionBarTabs.class);
        } catch (Exception e) {
            AppLogger.logError(
                    "ActionBarCommand.onExecute error when create mActionBarTabs, e:" + e);
        }
        if (actionBarTabs == null) {
            AppLogger.logInfo(TAG, "mActionBarTabs null " + jsBean().args);
            return;
        }
        if (!(activity instanceof KNBWebViewActivity)) {
            AppLogger.logInfo(TAG, " jsBridge activity is not WebViewActivity: " + activity);
            return;
        }

        KNBWebViewActivity webView = (KNBWebViewActivity) activity;
        // Passing this makes onTabClick the receiver of tab taps for the tabs just set.
        webView.setTabs(actionBarTabs, this);
        // The log write runs on a background thread, so exec returns without waiting for it.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                savePmLogWithInfo("40000002", "call_mtnb_native_module", "show", "webview_set_titleTab", null);
            }
        });
    }


    /**
     * Replies with {"buttonId": id} for the tapped tab, unless PatchProxy supplies a replacement
     * body.
     */
    @Override
    public void onTabClick(String buttonId) {
        if (PatchProxy.isSupport(new Object[]{buttonId}, this, changeQuickRedirect, false, "bbe858a1c0b1a00860870e76fd301169", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{buttonId}, this, changeQuickRedirect, false, "bbe858a1c0b1a00860870e76fd301169");
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("buttonId", buttonId);
            handleBack(jsonObject);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Pass-through to the seed store's log method, with every argument forwarded in order; exec
     * passes a null errorDesc and no extra values.
     */
    public void savePmLogWithInfo(String paneId, String method, String val_lab, String status, String errorDesc, String... extra) {
        if (PatchProxy.isSupport(new Object[]{paneId, method, val_lab, status, errorDesc, extra}, this, changeQuickRedirect, false, "c6db9843c2467495daa761f66d7d84c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{paneId, method, val_lab, status, errorDesc, extra}, this, changeQuickRedirect, false, "c6db9843c2467495daa761f66d7d84c3");
        } else {
            SeedManager.getInstance().seedStore.savePmLogWithInfo(paneId, method, val_lab, status, errorDesc, extra);
        }
    }

    static {
        Paladin.record(8927244839794971590L);
    }
}
