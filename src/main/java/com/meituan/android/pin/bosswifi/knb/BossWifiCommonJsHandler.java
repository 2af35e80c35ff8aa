/*
 * Lets a web page reach native services by name. exec reads clazz, method and params from the
 * call's JSON arguments and rejects an empty clazz or method with code -1. handleMethod passes
 * clazz to d.b to get a list of IPinKnbInterface services, adds bizId from getSceneToken to params
 * and runs the first service with the method name. That service's Callback2 answers the page:
 * onSuccess sends the BossWifiResponse as JSON through jsCallback, and onError passes its code and
 * message to jsCallbackError. When the handler is destroyed, it makes the same lookup under its
 * own name with method onDestroy.
 */
package com.meituan.android.pin.bosswifi.knb;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.knb.impl.BossWifiResponse;
import com.meituan.android.pin.bosswifi.knb.impl.IPinKnbInterface;
import com.meituan.android.pin.bosswifi.utils.GsonUtils2;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.d;

import java.util.List;

import org.json.JSONObject;

public class BossWifiCommonJsHandler extends BaseJsHandler {

    public static final String TAG = "BossWifiCommonJsHandler";
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-2839382636077424827L);
    }
    @Override
    public void exec() {
        String clazz = getClazz();
        String method = getMethod();
        // optString gives an empty string for a missing key, so an absent clazz or method is
        // rejected here, as is a null from the getters.
        if(TextUtils.isEmpty(clazz) || TextUtils.isEmpty(method)) {
            jsCallbackError(-1,"class or method is null");
            return;
        }
        // optJSONObject gives null when params is absent or is not an object; handleMethod then
        // starts from an empty JSONObject.
        JSONObject params = getParams();
        Context context = jsHost().getContext();
        handleMethod(context,clazz,method,params);
    }

    @Override
    public String getSignature() {
        return "cy7E5vWm+58DCv+vNnbNiagB5l07zpOtuIjQGnYOgNZrISkMginuSpm94cDEuogUYqJHX666eIvLzbFwCCbnjA==";
    }

    /**
     * Any Throwable, for example from a null argsJson, is printed and turned into null, which exec
     * rejects like an empty name.
     */
    private String getClazz() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68f30cccf97036bf67ea19ec79cdf603", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68f30cccf97036bf67ea19ec79cdf603");
        }
        try {
            return jsBean().argsJson.optString("clazz");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getMethod() {
        try {
            return jsBean().argsJson.optString("method");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    private JSONObject getParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ea2b251416ecc41b85d3bb93aae1cd0", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ea2b251416ecc41b85d3bb93aae1cd0");
        }
        try {
            return jsBean().argsJson.optJSONObject("params");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    private void handleMethod(Context context,String clazz,String method,JSONObject params) {
        if (PatchProxy.isSupport(new Object[]{context, clazz, method, params}, this, changeQuickRedirect, false, "8c64daa6ceb5b9ab40fafa95c9fcc55c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, clazz, method, params}, this, changeQuickRedirect, false, "8c64daa6ceb5b9ab40fafa95c9fcc55c");
            return;
        }
        try {
            LogUtils2.error("PinWifiManager","BossWifiCommonJsHandler"+"handleMethod clazz = "+clazz +", method = " +method+", params = "+GsonUtils2.toJson(params));
            // Only the first service returned for clazz is called. If none is returned, the page
            // receives an error with code -1, except for the onDestroy notice, which has no caller.
            List<IPinKnbInterface>  services = d.b(IPinKnbInterface.class,clazz);
            if(services != null && !services.isEmpty()) {
                // A new object lets bizId be added even when the page sent no params; the
                // onDestroy override always passes null here.
                if(params == null) {
                    params = new JSONObject();
                }
                // put replaces any bizId the page sent with the scene token.
                params.put("bizId",getSceneToken());
                services.get(0).exec(context, method, params, new IPinKnbInterface.Callback2() {
                    @Override
                    public void onSuccess(BossWifiResponse response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "d886b96fb6caf06e698359cd8c8c888d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "d886b96fb6caf06e698359cd8c8c888d");
                            return;
                        }
                        LogUtils2.error("PinWifiManager","BossWifiCommonJsHandler"+"onSuccess:"+GsonUtils2.toJson(response));
                        // The whole BossWifiResponse is serialized and sent as its JSON text.
                        jsCallback(GsonUtils2.toJson(response));
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogUtils2.error("PinWifiManager","BossWifiCommonJsHandler"+"onFail:code = "+code+", message = "+message);
                        // The service's code and message reach the page unchanged.
                        jsCallbackError(code,message);
                    }
                });
            } else if (!"onDestroy".equals(method)) {
                jsCallbackError(-1,"no service for clazz "+clazz);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils2.error("PinWifiManager","BossWifiCommonJsHandler"+"Throwable e = "+e.getMessage());
            jsCallbackError(-1,"error "+e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first. Then the services listed under the key
        // BossWifiCommonJsHandler get method onDestroy with params holding only bizId.
        super.onDestroy();
        handleMethod(jsHost().getContext(),"BossWifiCommonJsHandler","onDestroy",null);
    }
}
