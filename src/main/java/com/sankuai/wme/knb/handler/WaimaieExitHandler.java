/*
 * Closes the app's activities when the web page asks to exit. exec checks that a host activity
 * exists, then exitApplication finishes everything on ActivityStack. No reply is sent to the page.
 */
package com.sankuai.wme.knb.handler;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

public class WaimaieExitHandler extends TakeoutBaseJsHandler {

    @Override
    public void exec() {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimai.waimaieExit");
        Activity activity = jsHost().getActivity();
        // Without a host activity the request is ignored and nothing is finished.
        if (activity == null) {
            return;
        }
        exitApplication();
    }

    public void exitApplication() {
        ActivityStack.getInstance().finishAll();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2741575390025220823L);
    }
}
