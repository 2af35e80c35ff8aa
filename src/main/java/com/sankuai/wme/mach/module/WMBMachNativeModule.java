/*
 * Native bridge module that Mach JS reaches under the name wmbMachCommonInvokeUtils. invoke
 * dispatches on the method name. "request" parses the JSON parameters, builds a GET or POST
 * through MachRequestApi, subscribes through WMNetwork, and returns a JSON string to
 * knbResultCallback.onResult under the caller's functionName. "refreshUIByPoiADMachHome" only
 * sends a local broadcast and returns no result. Every request path ends in exactly one onResult
 * call: status 0 wrapping the server response, or status -1 with a message from errorCallBack.
 */
package com.sankuai.wme.mach.module;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.waimai.mach.js.JSInvokeNativeMethod;
import com.sankuai.waimai.mach.jsv8.KnbResultCallback;
import com.sankuai.waimai.mach.utils.JsonUtil2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class WMBMachNativeModule implements JSInvokeNativeMethod {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returned by module() and also passed as the tag argument to WMNetwork.a when the request is
     * subscribed.
     */
    public static final String MACH_MODULE_NAME = "wmbMachCommonInvokeUtils";

    static {
        Paladin.record(-4250226895304657582L);
    }

    @Override
    public String[] methods() {
        // When PatchProxy reports support for this call, the dispatched result replaces the body
        // below; every method in this class starts with the same check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e75a43b159b560edf5abd199eb60f5b", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e75a43b159b560edf5abd199eb60f5b");
        }
        // Only these two names are advertised; METHOD_RECOVERY_AD_POI_TAB is not listed.
        return new String[]{MachModuleConstants.METHOD_REQUEST, MachModuleConstants.METHOD_REFRESH_UI_BY_POI_AD_MACH_HOME};
    }

    @Override
    public void invoke(String method, String jsParam, String functionName, KnbResultCallback knbResultCallback) {
        if (PatchProxy.isSupport(new Object[]{method, jsParam, functionName, knbResultCallback}, this, changeQuickRedirect, false, "d32e15f20da455ea2b61fa3b17d9a19c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{method, jsParam, functionName, knbResultCallback}, this, changeQuickRedirect, false, "d32e15f20da455ea2b61fa3b17d9a19c");
            return;
        }
        // A name matching neither branch does nothing, and the callback is never called.
        if (MachModuleConstants.METHOD_REQUEST.equals(method)) {
            handleRequest(jsParam, functionName, knbResultCallback);
        } else if (MachModuleConstants.METHOD_REFRESH_UI_BY_POI_AD_MACH_HOME.equals(method)) {
            // The intent carries only the "refreshUI" action and no extras; LocalBroadcastManager
            // delivers it only to receivers registered in this process, and JS gets no reply.
            Intent intent = new Intent();
            intent.setAction(MachModuleConstants.ACTION_REFRESH_UI);
            LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(intent);
        }
    }

    private void handleRequest(String jsParam, String functionName, final KnbResultCallback knbResultCallback) {
        if (PatchProxy.isSupport(new Object[]{jsParam, functionName, knbResultCallback}, this, changeQuickRedirect, false, "262c872bc846fabbfa7a25a6bceb3277", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jsParam, functionName, knbResultCallback}, this, changeQuickRedirect, false, "262c872bc846fabbfa7a25a6bceb3277");
            return;
        }
        // A null map, from unparsable JSON for example, or a map without "url" ends in the "Please
        // check data format!!" error.
        Map<String, Object> jsParamMap = JsonUtil2.parseJsonToMap(jsParam);
        if (jsParamMap != null && jsParamMap.containsKey(MachModuleConstants.KEY_URL)) {
            String method;
            Observable<BaseResponse<String>> request;
            String realUrl;
            Map<String, Object> queryParams;
            Map<String, Object> fieldParams;
            try {
                // A url or method value that is not a String throws ClassCastException here, and
                // that exception, like any thrown by HostHelper.getRealUrl, is reported through
                // errorCallBack with its message.
                String url = (String) jsParamMap.get(MachModuleConstants.KEY_URL);
                method = (String) jsParamMap.get(MachModuleConstants.KEY_METHOD);
                realUrl = HostHelper.getRealUrl(url);
                // Upper-casing lets "get" or "Post" match HTTP_GET and HTTP_POST; a missing method
                // stays null and later gives "Must be get or post method".
                if (method != null) {
                    method = method.toUpperCase();
                }
                // Only a HashMap value is used; a missing key or a value of any other type leaves
                // the map null.
                queryParams = jsParamMap.containsKey(MachModuleConstants.KEY_PARAMS) &&
                        (jsParamMap.get(MachModuleConstants.KEY_PARAMS) instanceof HashMap) ?
                        (HashMap<String, Object>) jsParamMap.get(MachModuleConstants.KEY_PARAMS) :
                        null;
                fieldParams = jsParamMap.containsKey(MachModuleConstants.KEY_DATA) &&
                        (jsParamMap.get(MachModuleConstants.KEY_DATA) instanceof HashMap) ?
                        (HashMap<String, Object>) jsParamMap.get(MachModuleConstants.KEY_DATA) :
                        null;

            } catch (Exception e) {
                errorCallBack(e.getMessage(), functionName, knbResultCallback);
                return;
            }
            // GET ignores fieldParams, so any "data" sent with a GET request is dropped.
            if (MachModuleConstants.HTTP_GET.equals(method)) {
                request = WMNetwork.a(MachRequestApi.class).get(realUrl, queryParams);
            } else if (MachModuleConstants.HTTP_POST.equals(method)) {
                request = WMNetwork.a(MachRequestApi.class).post(realUrl, queryParams, fieldParams);
            } else {
                errorCallBack("Must be get or post method", functionName, knbResultCallback);
                return;
            }
            performRequest(request, functionName, knbResultCallback);
        } else {
            errorCallBack("Please check data format!!", functionName, knbResultCallback);
        }
    }

    private void performRequest(Observable<BaseResponse<String>> request, final String functionName, final KnbResultCallback knbResultCallback) {
        if (PatchProxy.isSupport(new Object[]{request, functionName, knbResultCallback}, this, changeQuickRedirect, false, "52254c6131b3e3fe872335427ba8eafa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request, functionName, knbResultCallback}, this, changeQuickRedirect, false, "52254c6131b3e3fe872335427ba8eafa");
            return;
        }
        // Success and error both go to responseInvoke, so JS sees the server's code and msg either
        // way, and both cases report status 0.
        WMNetwork.a(request, new ResponseSubscriber<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<String> response){
                responseInvoke(response, functionName, knbResultCallback);
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<String>> response) {
                BaseResponse baseResponse;
                // When the wrapper holds no response body, responseInvoke reports "response is
                // null !!" instead.
                baseResponse = response.response;
                responseInvoke(baseResponse, functionName, knbResultCallback);
            }
        }, MACH_MODULE_NAME);
    }

    private void responseInvoke(BaseResponse<String> data, String functionName, KnbResultCallback knbResultCallback) {
        if (PatchProxy.isSupport(new Object[]{data, functionName, knbResultCallback}, this, changeQuickRedirect, false, "e9c7ed294d109d79f340ad4ff9405b57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data, functionName, knbResultCallback}, this, changeQuickRedirect, false, "e9c7ed294d109d79f340ad4ff9405b57");
            return;
        }
        if (data != null) {
            // For a response with code c, msg m and data d, the JSON is
            // {"status":0,"data":{"code":c,"msg":m,"data":d}}; d is a String, so it is embedded as
            // a JSON string, not as a nested object.
            Map<String, Object> responseMap = new HashMap<>();
            responseMap.put(MachModuleConstants.KEY_CODE, data.code);
            responseMap.put(MachModuleConstants.KEY_MSG, data.msg);
            responseMap.put(MachModuleConstants.KEY_RESPONSE_DATA, data.data);

            Map<String, Object> resultMap = new HashMap<>();
            // Status 0 means a response object came back, not that the server code signals
            // success; status -1 comes only from errorCallBack.
            resultMap.put(MachModuleConstants.KEY_STATUS, 0);
            resultMap.put(MachModuleConstants.KEY_RESPONSE_DATA, responseMap);

            knbResultCallback.onResult(functionName, JsonUtil2.newGson().toJson(resultMap));
        } else {
            errorCallBack("response is null !!", functionName, knbResultCallback);
        }
    }

    private void errorCallBack(String message, String functionName, KnbResultCallback knbResultCallback) {
        if (PatchProxy.isSupport(new Object[]{message, functionName, knbResultCallback}, this, changeQuickRedirect, false, "5628a8e30da78d43a8b8066cfcdb5e8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message, functionName, knbResultCallback}, this, changeQuickRedirect, false, "5628a8e30da78d43a8b8066cfcdb5e8c");
            return;
        }
        Map<String, Object> errorResult = new HashMap<>();
        // For example, an unknown HTTP method yields {"status":-1,"msg":"Must be get or post
        // method"}, returned under the same functionName the JS call used.
        errorResult.put(MachModuleConstants.KEY_STATUS, -1);
        errorResult.put(MachModuleConstants.KEY_MSG, message);
        knbResultCallback.onResult(functionName, JsonUtil2.newGson().toJson(errorResult));
    }

    @Override
    public String module() {
        // Module name under which JS calls are routed to this object.
        return MACH_MODULE_NAME;
    }
}
