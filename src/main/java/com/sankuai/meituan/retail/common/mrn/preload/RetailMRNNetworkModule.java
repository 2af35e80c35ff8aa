/*
 * React Native module, exposed to JavaScript as SMMRNRequest, that runs network requests for
 * pages. request turns the JS map into JSON and adds the running bundle's name and version to its
 * params object. It then injects data from the current activity's launch URI. The request goes
 * through MrnPreloader2's preload path or straight through its networkLoader, depending on
 * ApiHosts.isPreloadEnabled. Success resolves the promise with the response's data object, and
 * failure rejects it with the error info plus a copy of the request.
 */
package com.sankuai.meituan.retail.common.mrn.preload;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNInstance;
import com.meituan.android.mrn.module.utils.ResultCallback;
import com.meituan.android.mrn.utils.MRNConvertUtils;
import com.meituan.android.mrn.utils.MRNInstanceUtils;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 链接 React Native 和 Network 层
 *
 */
@ReactModule(name = RetailMRNNetworkModule.MODULE_NAME)
public class RetailMRNNetworkModule extends ReactContextBaseJavaModule {

    public static final String MODULE_NAME = "SMMRNRequest";

    /**
     * Created once in the constructor and shared by every request; it also supplies the
     * networkLoader used when preload is off.
     */
    public MrnPreloader2 requestImpl;

    public RetailMRNNetworkModule(ReactApplicationContext reactContext) {
        super(reactContext);
        requestImpl = new MrnPreloader2(reactContext);
    }

    @ReactMethod
    public void request(final ReadableMap object, final Promise promise) {
        if (requestImpl == null) {
            return;
        }

        JSONObject param = new JSONObject(object.toHashMap());
        try {
            //MRN 使用方： 参数中注入 MRN Bundle 版本
            MRNInstance mrnInstance = MRNInstanceUtils.getMRNInstance(getReactApplicationContext());
            if (mrnInstance != null && mrnInstance.bundle != null) {
                // The version is added only when the request already has a params object; other
                // requests pass through this step unchanged.
                JSONObject pObj = param.optJSONObject("params");
                if (pObj != null) {
                    pObj.put("rn_bundle_version", getBundleInfo(mrnInstance));
                }
            }
        } catch (JSONException e){
            AppLogger.failFastException(e);
        }

        try {
            assemble(param);
        } catch (Throwable throwable) {
            AppLogger.failFastException(throwable);
        }

        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccessResult(JSONObject result) {
                try {
                    // Only the response's data object is converted and resolved; its other fields
                    // do not reach JS.
                    promise.resolve(MRNConvertUtils.toWritableMap(result.optJSONObject("data")));
                } catch (JSONException e) {
                    AppLogger.failFastException(e);
                }
            }

            @Override
            public void onFailResult(String errorMsg, Throwable throwable, JSONObject resultInfo) {
                // The rejection carries errorMsg, the throwable and a map from getUserInfo that
                // includes the original JS request.
                promise.reject(errorMsg, throwable, getUserInfo(resultInfo, object));
            }
        };

        // Preload mode is checked on every call, so it can change between requests.
        if (ApiHosts.isPreloadEnabled()) {
            requestImpl.preload(param, callback);
        } else {
            requestImpl.networkLoader.request(param, callback);
        }
    }

    /**
     * Example: bundle name shop and version 1.2 give shop_1.2; with no instance or bundle the
     * result is an empty string.
     */
    private String getBundleInfo(MRNInstance mrnInstance) {
        if (mrnInstance == null || mrnInstance.bundle == null) {
            return "";
        }
        MRNBundle mrnBundle = mrnInstance.bundle;
        return mrnBundle.name + "_" + mrnBundle.version;
    }

    /***
     * 处理异常，来自Network回调
     *
     * @param resultInfo 失败时返回的结果
     * @param param 请求参数
     * @return 传给前端的错误信息
     */
    private WritableMap getUserInfo(JSONObject resultInfo, ReadableMap param) {
        // The map starts from the failure info, or from an empty map when there is none or
        // conversion gives null; the original request is then added under param. Example: {code:1}
        // with request {url:"a"} gives {code:1, param:{url:"a"}}.
        WritableMap resultData = null;
        try {
            if (resultInfo != null) {
                resultData = MRNConvertUtils.toWritableMap(resultInfo);
            }

            if (resultData == null) {
                resultData = Arguments.createMap();
            }

            if (param != null) {
                WritableMap paramData = Arguments.createMap();
                paramData.merge(param);
                resultData.putMap("param", paramData);
            }

        } catch (JSONException e) {
            AppLogger.failFastException(e);
        }

        return resultData;
    }

    private void assemble(JSONObject param) throws Throwable {
        if (param == null) {
            return;
        }

        // With no current activity, launch intent or data URI, the method returns with param
        // unchanged.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }

        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }

        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }

        ParamInjector.inject(param, uri);

        // contentType is set to form only after injection from a URI has run.
        param.put("contentType", "form");
    }

    @ReactMethod
    public void preRequestWithScheme(final String scheme) {
        // Builds a preload page from the scheme and runs it at once; nothing is returned to JS.
        PreloadFacade.createPage(scheme).execute();
    }

    @Override
    public boolean canOverrideExistingModule() {
        // Returning true lets this module replace a module already registered under the same name.
        return true;
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

}
