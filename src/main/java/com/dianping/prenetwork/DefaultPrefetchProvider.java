/*
 * Supplies the prenetwork prefetch layer with values and network access. knb turns a whitelisted
 * bridge method into a string: it tries MainBoard data through adapterMap first, then KNBUtils or
 * storage, and finally calls the JS bridge synchronously with a wait of up to one second. custom
 * and mb read MainBoard data, with custom limited to customWhiteList. requestWithoutInterceptor
 * sends a request JSON to the mapi, request or resource loader according to its type and passes
 * the outcome to the prefetch callback. getBundleName and getComponentName read mrn_ query
 * parameters, and the debug path downloads pn_ JSON files over HTTP and passes each one to
 * PrefetchManager.prefetch.
 */
package com.dianping.prenetwork;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dianping.mainboard.MainBoard;
import com.dianping.prenetwork.web.request.ResourceRequestImpl;
import com.dianping.titans.js.BridgeManager;
import com.dianping.titans.js.CommonJsHost;
import com.dianping.titans.js.JsCallback;
import com.dianping.titans.js.jshandler.CaptureJsHandler;
import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.module.utils.ResultCallback;
import com.meituan.android.mrn.network.MRNRequestLoader;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.net.request.IRequestCallback;
import com.meituan.doraemon.api.net.request.MCMAPIRequestImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBInitCallback;
import com.sankuai.meituan.android.knb.KNBWebManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预请求默认实现类
 *
 */
public class DefaultPrefetchProvider implements IPrefetchProvider {
    /**
     * Methods that test PatchProxy.isSupport with this field return the accessDispatch result
     * instead of running their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-3471763583730347149L);
    }

    /**
     * 请求类型
     */
    public static final String REQUEST_TYPE_MAPI = "mapi";
    /**
     * requestWithoutInterceptor compares requestType against these three values; any other type,
     * or a null request, is reported through onFail with Error.NO_PREFETCH.
     */
    public static final String REQUEST_TYPE_REQUEST = "request";
    public static final String REQUEST_TYPE_RESOURCE = "resource";

    /**
     * 数据来源/字段：城市信息
     */
    public static final String KNB_KEY_GET_CITY_INFO = "getCityInfo";
    public static final String KNB_KEY_GET_APP_INFO = "getAppInfo";
    public static final String KNB_KEY_GET_DEVICE_INFO = "getDeviceInfo";
    public static final String KNB_KEY_GET_WIFI_INFO = "getWifiInfo";
    public static final String KNB_KEY_GET_USER_INFO = "getUserInfo";
    public static final String KNB_KEY_GET_LOCATION = "getLocation";
    public static final String KNB_KEY_GET_NETWORK_TYPE = "getNetworkType";
    public static final String KNB_KEY_GET_NETWORK_TIME = "getNetworkTime";
    public static final String KNB_KEY_GET_FINGER_PRINT = "getFingerprint";
    public static final String KNB_KEY_GET_AB_STRATEGY = "getABStrategy";
    /**
     * This name is not in knbWhiteList; knb only switches to it when the caller asks for
     * getABStrategy, and it then reads the reply's data field.
     */
    public static final String MRN_KEY_GET_AB_STRATEGY = "MRN.getABStrategy";
    /**
     * getStorage is answered only from StorageUtil shared values and never reaches the bridge; an
     * empty stored string becomes null.
     */
    public static final String KNB_KEY_GET_STORAGE = "getStorage";

    /**
     * knb的白名单
     */
    public List<String> knbWhiteList = Arrays.asList(KNB_KEY_GET_CITY_INFO, KNB_KEY_GET_APP_INFO, KNB_KEY_GET_DEVICE_INFO, KNB_KEY_GET_USER_INFO, KNB_KEY_GET_LOCATION, KNB_KEY_GET_WIFI_INFO, KNB_KEY_GET_NETWORK_TYPE, KNB_KEY_GET_NETWORK_TIME, KNB_KEY_GET_FINGER_PRINT, KNB_KEY_GET_AB_STRATEGY, KNB_KEY_GET_STORAGE);

    /**
     * custom 可取的字段名
     */
    public List<String> customWhiteList = Arrays.asList("lat", "lng", "cityId", "locatedCityId");

    /**
     * KNB 与 主看板数据对应关系
     */
    public Map<String, String> adapterMap = new HashMap<>();

    /**
     * Keys are built as method + "_" + param, so knb("getCityInfo", "cityId") is answered from the
     * MainBoard key cityId before any other lookup. Only these six pairs are shortcut; other
     * params of the same methods fall through to the branches in knb.
     */
    public DefaultPrefetchProvider() {
        adapterMap.put("getCityInfo_cityId", "cityId");
        adapterMap.put("getCityInfo_locCityId", "locatedCityId");
        adapterMap.put("getLocation_lng", "lng");
        adapterMap.put("getLocation_lat", "lat");
        adapterMap.put("getUserInfo_userId", "userId");
        adapterMap.put("getUserInfo_token", "token");
    }

    @Override
    public String knb(Activity context, String method, String param, final JSONObject data) {
        Object[] objects = {context, method, param, data};
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        // When a patch is registered, its result replaces everything below.
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "66862c47345093b596cb260955ae6a12", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "66862c47345093b596cb260955ae6a12");
        }
        // A method outside knbWhiteList yields null without touching MainBoard or the bridge, and
        // so does MRN.getABStrategy passed in directly.
        if (!knbWhiteList.contains(method)) {
            return null;
        }
        // A null param gives keys such as "getCityInfo_null", which match no adapterMap entry.
        String key = method + "_" + param;
        if (adapterMap.containsKey(key)) {
            // A null MainBoard value does not end the lookup; control falls through to the
            // per-method branches and then to the bridge.
            Object object = MainBoard.getInstance().getData(adapterMap.get(key));
            if (object != null) {
                return object.toString();
            }
        }
        // getCityInfo and getABStrategy have no local branch below, so they reach the bridge
        // whenever the MainBoard shortcut misses; a branch that yields null also falls through to
        // the bridge.
        String resultValue = null;
        if (KNB_KEY_GET_APP_INFO.equals(method)) {
            resultValue = KNBUtils.getResultValue(KNBUtils.getAppInfo(context), param);
        } else if (KNB_KEY_GET_DEVICE_INFO.equals(method)) {
            resultValue = KNBUtils.getResultValue(KNBUtils.getDeviceInfo(context, data), param);
        } else if (KNB_KEY_GET_WIFI_INFO.equals(method)) {
            resultValue = KNBUtils.getResultValue(KNBUtils.getWifiInfo(context), param);
        } else if (KNB_KEY_GET_NETWORK_TYPE.equals(method)) {
            resultValue = KNBUtils.getResultValue(KNBUtils.getNetworkType(context), param);
        } else if (KNB_KEY_GET_NETWORK_TIME.equals(method)) {
            resultValue = KNBUtils.getResultValue(KNBUtils.getNetworkTime(), param);
        } else if (KNB_KEY_GET_STORAGE.equals(method)) {
            // Returns directly, so a missing storage value never falls through to the bridge.
            String storage = StorageUtil.getSharedValue(context, param);
            return TextUtils.isEmpty(storage) ? null : storage;
        } else if (KNB_KEY_GET_USER_INFO.equals(method)) {
            resultValue = KNBUtils.getUserInfo(param);
        } else if (KNB_KEY_GET_FINGER_PRINT.equals(method)) {
            resultValue = KNBUtils.getFingerPrint(param, data);
        } else if (KNB_KEY_GET_LOCATION.equals(method)) {
            resultValue = KNBUtils.getLocation(context, method, data, param);
        }
        if (resultValue != null) {
            return resultValue;
        }

        // 本地取不到时直接调用桥方法；AB 策略改用 MRN 的方法名和参数格式
        String jsHandlerName = method;
        // A null data object is sent as an empty JSON object.
        String jsData = data != null ? data.toString() : "{}";
        if (KNB_KEY_GET_AB_STRATEGY.equals(method)) {
            jsHandlerName = MRN_KEY_GET_AB_STRATEGY;
            // For example, param "exp1" becomes {"params":{"key":"exp1"}}; the caller's data is
            // not sent in this case.
            jsData = String.format("{\"params\":{\"key\":\"%s\"}}", param);
        }

        // If no bridge performer exists yet, the stored KNB init callback runs with this activity
        // and is then cleared, so later calls do not run it again.
        if (BridgeManager.getJSBPerformer() == null) {
            // 初始化 KNB
            KNBInitCallback initCallback = KNBWebManager.getInitCallback();
            if (initCallback != null) {
                initCallback.init(context);
                KNBWebManager.setInitCallback(null);
            }
        }

        // Host for this single bridge call; getCapture does nothing here.
        CommonJsHost commonJsHost = new CommonJsHost(context) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getCapture(String url, CaptureJsHandler.BitmapCallbackListener callback) {

            }
        };

        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // Each call keeps its own result holder, so a value from another call is not returned.
        final JSONObject[] resultHolder = new JSONObject[1];
        int currentCallbackId;
        synchronized (DefaultPrefetchProvider.class) {
            // Taken under the class lock so that concurrent knb calls get distinct callback ids;
            // the id goes to invoke as a string.
            currentCallbackId = callbackId++;
        }

        BridgeManager bridgeManager = new BridgeManager(commonJsHost, new JsCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void jsCallback(JSONObject resultJson) {
                // A countDown before await returns makes this stored reply visible to the waiting
                // thread.
                resultHolder[0] = resultJson;
                countDownLatch.countDown();
            }
        });
        // 调用桥方法，最多等待 1 秒
        bridgeManager.invoke(jsHandlerName, jsData, "" + currentCallbackId);
        try {
            // Waits at most 1000 ms. On timeout the result stays null and the method returns null.
            // An interrupt is only logged and handled like a timeout.
            countDownLatch.await(1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Called whether or not a reply arrived within the wait.
        bridgeManager.destory();

        JSONObject knbResult = resultHolder[0];
        if (knbResult != null) {
            // MRN 返回数据格式不一致
            if (MRN_KEY_GET_AB_STRATEGY.equals(jsHandlerName)) {
                // For the AB strategy only the reply's data field is returned, or null when it is
                // absent.
                return knbResult.optString("data", null);
            }
            // With a param, returns that field as a string, or null if it is missing; for example,
            // a reply {"lat":31.2} with param "lat" gives "31.2". Without a param, the whole reply
            // JSON text is returned.
            return !TextUtils.isEmpty(param) ? knbResult.optString(param, null) : knbResult.toString();
        }

        // Reached on timeout, on interrupt, or when the reply was null.
        return null;
    }

    @Override
    public String custom(String key) {
        Object[] objects = {key};
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;

        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "2bdfbd5db2124f39ccd46910f37ab8f5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "2bdfbd5db2124f39ccd46910f37ab8f5");
        }
        // Keys outside customWhiteList return null even when MainBoard holds them, unlike mb.
        if (customWhiteList.contains(key)) {
            Object object = MainBoard.getInstance().getData(key);
            if (object != null) {
                return object.toString();
            }
        }

        return null;
    }

    @Override
    public String mb(String key) {
        Object[] objects = {key};
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "3c935b19306ff1881eb5a2335f6723a2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "3c935b19306ff1881eb5a2335f6723a2");
        }
        // No whitelist here: any MainBoard key is returned through toString, or null if it is
        // absent.
        Object object = MainBoard.getInstance().getData(key);
        if (object != null) {
            return object.toString();
        }
        return null;
    }

    @Override
    public void requestWithoutInterceptor(Context context, JSONObject request, String requestType, final String jsEventName, final PrefetchManager.IPrefetchRequestCallback callback) {
        Object[] objects = {context, request, requestType, jsEventName, callback};
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "9e0106a6dc896670310ed4eca1b879f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "9e0106a6dc896670310ed4eca1b879f9");
            return;
        }
        // Adapts ResultCallback to the prefetch callback; a failure with a null result JSON passes
        // an empty message, and the Throwable is not forwarded.
        final ResultCallback resultCallback = new ResultCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccessResult(JSONObject result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailResult(String code, Throwable extra, JSONObject result) {
                callback.onFail(code, result != null ? result.toString() : "");
            }
        };

        if ((request != null) && REQUEST_TYPE_MAPI.equals(requestType)) {
            // mapi failures bypass resultCallback and report the numeric error code as a string
            // together with the error message.
            new MCMAPIRequestImpl().requestWithoutInterceptor(request, new IRequestCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    resultCallback.onSuccessResult(result);
                }

                @Override
                public void onFail(int errCode, String errMessage) {
                    callback.onFail(String.valueOf(errCode), errMessage);
                }
            });
        } else if ((request != null) && REQUEST_TYPE_REQUEST.equals(requestType)) {
            // The request and resource types reuse resultCallback, so their failures report the
            // result JSON text as the message.
            new MRNRequestLoader(context).request(request, resultCallback);
        } else if ((request != null) && REQUEST_TYPE_RESOURCE.equals(requestType)) {
            new ResourceRequestImpl(context).requestWithoutInterceptor(request, resultCallback);
        } else {
            callback.onFail(Error.NO_PREFETCH, "DefaultPrefetchBridge: Invalid Request JSON");
        }
    }

    @Override
    public List<String> getRequestInterceptorChannels() {
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c760e8e997f4d956b39e725eddf7f836", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c760e8e997f4d956b39e725eddf7f836");
        }
        // Returns a new list on each call, holding the two channels in this order.
        List<String> list = new ArrayList<>();
        list.add("gc");
        list.add("prenetwork");
        return list;
    }

    @Override
    public String getBundleName(Uri uri) {
        // For example, mrn_biz=food&mrn_entry=detail gives "rn_food_detail"; if either parameter
        // is missing or empty, the result is null.
        String bundleName = null;

        String biz = uri.getQueryParameter("mrn_biz");
        String entry = uri.getQueryParameter("mrn_entry");
        if (!TextUtils.isEmpty(biz) && !TextUtils.isEmpty(entry)) {
            bundleName = String.format(Locale.ENGLISH, "%s_%s_%s", "rn", biz, entry);
        }

        return bundleName;
    }

    @Override
    public String getComponentName(Uri uri) {
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "c9d6e4b3d74e5fb168da00aa52b0c5ad", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "c9d6e4b3d74e5fb168da00aa52b0c5ad");
        }
        // Null when the URI has no mrn_component parameter.
        return uri.getQueryParameter("mrn_component");
    }

    @Override
    public String accountId() {
        // Falls back to an empty string, not null, when no environment is set.
        if (KNBWebManager.getEnvironment() != null) {
            return KNBWebManager.getEnvironment().getUserId();
        }
        return "";
    }

    @Override
    public void prefetchFromDebugPreNetworkConfig(Context context, JSONObject config, String asset, Uri uri) throws IOException, JSONException {
        Object[] objects = {context, config, asset, uri};
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "3e10e77f9b0d18616fe1935f90046e78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "3e10e77f9b0d18616fe1935f90046e78");
            return;
        }
        // Does nothing unless PrefetchManager is in debug mode.
        if (!PrefetchManager.getInstance().isDebug) {
            return;
        }
        // Each entry of the config's assets array is a path; only paths containing pn_ and ending
        // in .json are fetched.
        final JSONArray preFiles = config.optJSONArray("assets");
        for (int i = 0; i < preFiles.length(); i++) {
            String path = preFiles.optString(i);
            if (!path.contains("pn_") || !path.endsWith(".json")) {
                continue;
            }
            // Keeps everything from the first slash on: "dist/pn_home.json" gives "/pn_home.json",
            // and "pn_home.json" with no slash is prefixed to the same result.
            int index = path.indexOf("/");
            final String filePath = index >= 0 ? path.substring(index) : "/" + path;

            final String testUrl = String.format(Locale.US, "http://%s%s", asset, filePath);
            final Uri testUri = Uri.parse(testUrl).buildUpon().build();
            OkHttpClient okHttpclient = new OkHttpClient();
            //创建一个Request
            final Request preRequest = new Request.Builder().url(testUri.toString()).get().build();
            //new call
            Call call = okHttpclient.newCall(preRequest);
            // A blocking call on the caller's thread; an I/O failure or a non-JSON body propagates
            // as IOException or JSONException and stops processing of the remaining assets.
            Response response = call.execute();
            JSONObject preJson = new JSONObject(response.body().string());

            // The bundle and component names come from the page uri, not from the asset, so every
            // pn_ file is prefetched against the same bundle.
            String testBundleName = getBundleName(uri);
            String testComponentName = getComponentName(uri);
            // An empty bundle name returns from the whole method, so no remaining asset is
            // processed.
            if (TextUtils.isEmpty(testBundleName)) {
                return;
            }
            MRNBundleManager manager = MRNBundleManager.createInstance(context);
            MRNBundle bundle = manager.getBundle(testBundleName);

            // If MRNBundleManager has no such bundle, empty biz and name strings are passed.
            PrefetchManager.getInstance().prefetch(preJson, uri.toString(), bundle != null ? bundle.biz : "", bundle != null ? bundle.name : "", testComponentName);
        }
    }

    @Override
    public boolean isPrefetchOpen(Uri uri) {
        // Prefetch is reported as open for every uri.
        return true;
    }

    @Override
    public String mc(Context context, String identifier, String state) {
        // No extra local prefetch data is supplied; the result is always null.
        return null;
    }

    /**
     * Shared by all instances; knb reads and increments it only inside the class lock.
     */
    public static int callbackId = 0;

    public static JSONObject knbResult;
}
