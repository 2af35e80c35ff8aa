/*
 * Reports the status bar height to the web page in dp as {"statusBarHeight": n}. exec reads the
 * height in pixels from StatusBarUtils2 and converts it with px2dip. If the put throws, the error
 * is logged and the page still gets the object without the key.
 */
package com.sankuai.wme.knb.handler;

import android.content.Context;
import android.util.DisplayMetrics;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.permissionner.StatusBarUtils2;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public class WaimaieStatusBarHeightHandler extends TakeoutBaseJsHandler {
    public static final String TAG = "WaimaieStatusBarHeightHandler";

    @Override
    public void exec() {
        // A missing activity ends the call before the bridge call is reported and without a reply.
        if (jsHost().getActivity() == null) {
            return;
        }
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.getStatusBarHeight");

        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(jsHost().getActivity());
        JSONObject obj = new JSONObject();
        try {
            obj.put("statusBarHeight", px2dip(jsHost().getActivity(), statusBarHeight));
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        jsCallback(obj);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Converts pixels to dp by dividing by the display density and adding 0.5 before truncating,
     * e.g. 73 px at density 2.0 gives 36.5 + 0.5 = 37. A zero density is treated as 3, and without
     * a context the pixel value is returned unchanged.
     */
    private int px2dip(Context c, int statusBarHeight) {
        if (c == null) {
            return statusBarHeight;
        }
        DisplayMetrics metrics = c.getResources().getDisplayMetrics();
        if (metrics != null) {
            float density = metrics.density;
            return (int) ((statusBarHeight / (density == 0 ? 3f : density)) + 0.5f);
        }
        // Without display metrics the value is divided by 3 in integer arithmetic first, e.g. 73
        // px gives 24, and 24 + 0.5 truncates back to 24.
        return (int) ((statusBarHeight / 3) + 0.5f);
    }

    static {
        Paladin.record(3982097315388374601L);
    }
}
