/*
 * Handles the waimaibiz.getRiskData bridge call by gathering device and session data for risk
 * control. It collects the scene token from the args as businessId, along with the Wi-Fi MAC, a
 * device fingerprint, a session id, the local IP and the app's stored latitude and longitude. All
 * of these go into one JsonObject under fixed keys.
 */
package com.sankuai.wme.knb.handler;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.fingerprint.FingerPrintManager;
import com.sankuai.wme.knb.utils.UrlUtils2;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.NetworkUtil2;

/**
 * JsHandler: 收集风控所需的设备信息
 */
public class ServiceMarketRiskManagerHandler extends TakeoutBaseJsHandler {
    static {
        Paladin.record(5785083979225182655L);
    }
    @Override
    public void exec() {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.getRiskData");

        // step1: get parameters from args
        String businessId = UrlUtils2.getSceneToken(jsBean().argsJson);

        // step2：get wifiMac
        String wifiMac = NetworkUtil2.getWifiMacAddress();

        // step3：get MTgurad
        String fingerprint = FingerPrintManager.getInstance().getDeviceFingerprint();

        // step4: get uuid
        String uuid = DeviceInfo2.getSessionId();

        // step5: get ip
        String ip = NetworkUtil2.getLocalIpAddress();

        // Gson's addProperty stores a null value as JSON null, so any value that could not be read
        // shows up as null instead of causing a failure.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("wifimac", wifiMac);
        jsonObject.addProperty("MTgurad", fingerprint);
        jsonObject.addProperty("uuid", uuid);
        jsonObject.addProperty("ip", ip);
        jsonObject.addProperty("businessId", businessId);
        jsonObject.addProperty("lat", AppEnv.latitude);
        jsonObject.addProperty("lng", AppEnv.longitude);
    }

}
