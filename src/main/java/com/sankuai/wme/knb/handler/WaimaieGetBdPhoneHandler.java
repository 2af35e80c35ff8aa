/*
 * Returns the current store's bdPhone to the web page as {"bdPhone": ...}, read from the POI info
 * held by PoiManager. The value sent is never null, because missing POI info or a null phone both
 * become an empty string.
 */
package com.sankuai.wme.knb.handler;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WaimaieGetBdPhoneHandler extends TakeoutBaseJsHandler {

    @Override
    public void exec() {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimai.waimaieGetBdPhone");
        Activity activity = jsHost().getActivity();
        if (activity == null) {
            return;
        }
        String bdPhone = getBDPhone();
        JSONObject jsonObject = new JSONObject();
        // With a non-null string value and a fixed key the put is not expected to throw, and the
        // page gets a reply either way.
        try {
            jsonObject.put("bdPhone", bdPhone);
        } catch (JSONException e) {
        }

        jsCallback(jsonObject);
    }

    /**
     * Falls back to "" when no POI info is loaded or its bdPhone is null.
     */
    public String getBDPhone() {
        String bdPhone = null;
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            bdPhone = poiInfo.bdPhone;
        }
        return bdPhone == null ? "" : bdPhone;
    }


    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6664821830596918848L);
    }
}
