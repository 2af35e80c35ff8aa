/*
 * Gathers device and account identifiers for the page's risk check and returns them through
 * callBack, adding coordinates only after a cross-process location request answers. exec fills the
 * JSON object with the Wi-Fi MAC, fingerprint, uuid and IP, then hands it to getLocation.
 * getLocation calls IpcLocationHandler and replies from the listener's onComplete, or replies at
 * once if setting up the call throws.
 */
package com.sankuai.wme.knb.webprocess.ipc.handler;

import android.location.Location;
import android.os.RemoteException;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wm.webview.multipro.core.MultiProListener;
import com.sankuai.wm.webview.multipro.core.ParamMap;
import com.sankuai.wm.webview.multipro.core.RemoteCall;
import com.sankuai.wme.knb.handler.ServiceMarketRiskManagerHandler;
import com.sankuai.wme.knb.utils.UrlUtils2;
import com.sankuai.wme.knb.webprocess.ipc.AccountIpcBridge;
import com.sankuai.wme.knb.webprocess.ipc.IpcLocationHandler;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NetworkUtil2;

public class IPCServiceMarketRiskManagerHandler extends ServiceMarketRiskManagerHandler {

    static {
        Paladin.record(-4203625324473092282L);
    }

    @Override
    public void exec() {
        String sceneToken = UrlUtils2.getSceneToken(jsBean().argsJson);

        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("wifimac", NetworkUtil2.getWifiMacAddress());
        jsonObject.addProperty("MTgurad", AccountIpcBridge.getFingerPrint());
        jsonObject.addProperty("uuid", AccountIpcBridge.getUuid());
        jsonObject.addProperty("ip", NetworkUtil2.getLocalIpAddress());
        // There is no callBack in exec itself: getLocation sends the reply later, so exec returns
        // before the page has its result.
        getLocation(jsonObject, sceneToken);

    }
    public void getLocation(final JsonObject jsonObject, final String sceneToken){
        try {
            // The request names IpcLocationHandler by class and the method "getLocation", with a
            // single null argument, and its answer is delivered to onComplete.
            RemoteCall remoteCall = RemoteCall.create()
                    .setClass(IpcLocationHandler.class);
            remoteCall.methodName = "getLocation";
            remoteCall.addParam((Object) null)
                    .invokeAsync(null, new MultiProListener() {
                        @Override
                        public ParamMap onComplete(ParamMap paramMap) throws RemoteException {
                            Location location = null;
                            // A null ParamMap or a null first parameter leaves lat and lng out
                            // instead of failing, so the page still receives the identifiers.
                            if (paramMap != null) {
                                location = (Location) paramMap.getFirstParam();
                            }
                            if (location != null) {
                                jsonObject.addProperty("lat", location.getLatitude());
                                jsonObject.addProperty("lng", location.getLongitude());
                            }
                            callBack(jsonObject);
                            return null;
                        }
                    });
        } catch (Exception e) {
            callBack(jsonObject);// 获取定位失败时仍返回已收集的数据
            AppLogger.failFastException(e);
        }
    }

}
