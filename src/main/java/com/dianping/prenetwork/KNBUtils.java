/*
 * Collects app, device, network, user, fingerprint and location data and returns it as JSON
 * objects or strings. The user info, fingerprint and location getters start an asynchronous bridge
 * call. They then block the calling thread on a CountDownLatch with a timeout, and return null
 * when no success callback arrives in time. Their results go into public static fields, which each
 * call resets first, so all callers share that state. Device identifiers are read only after
 * isPermissionGranted passes, and the imei value is cached both in a static field and in a storage
 * file.
 */
package com.dianping.prenetwork;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.text.TextUtils;

import com.dianping.titans.js.BridgeManager;
import com.dianping.titans.js.CommonJsHost;
import com.dianping.titans.js.IJSHandlerDelegate;
import com.dianping.titans.js.JsCallback;
import com.dianping.titans.js.JsHost;
import com.dianping.titans.js.jshandler.CaptureJsHandler;
import com.dianping.titansmodel.TTFingerprint;
import com.dianping.titansmodel.TTResult;
import com.dianping.titansmodel.TTUserInfo;
import com.dianping.titansmodel.apimodel.GetFingerprintTitans;
import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.common.locate.api.MtWifiManager;
import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.time.SntpClock;
import com.sankuai.meituan.android.knb.KNBWebManager;
import com.sankuai.meituan.android.knb.util.AndroidAdapter;
import com.sankuai.meituan.android.knb.util.DeviceInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装KNB相关方法
 */

public class KNBUtils {

    public static final String MRN_KEY_GET_AB_STRATEGY = "MRN.getABStrategy";

    public static Gson gson = new Gson();
    /**
     * Counter that becomes the callback id string for each getLocation invoke; it is incremented
     * once per call.
     */
    public static int callbackId = 0;

    /**
     * 从JSON获取 result值
     *
     * @param input 原始json值
     * @param key   要获取的key
     * @return result字符串
     */
    public static String getResultValue(JSONObject input, String key) {
        // Null input gives null, and an empty or null key returns the whole object as text. A
        // missing key returns null rather than an empty string because of the explicit fallback.
        if (input != null) {
            if (TextUtils.isEmpty(key)) {
                return input.toString();
            }
            return input.optString(key, null);
        }
        return null;
    }

    public static JSONObject getAppInfo(Context context) {
        try {
            JSONObject result = null;
            // Without an environment no app info is built and null is returned; any later
            // exception, such as a failed package lookup, also ends in null.
            KNBWebManager.IEnvironment iEnvironment = KNBWebManager.getEnvironment();
            if (iEnvironment == null) {
                return result;
            }
            String appId = iEnvironment != null ? iEnvironment.getKNBAppId() : "";
            String packageName = context.getPackageName();
            String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            String mainSchemeIgnoreArg = "";
            String keyForArg = "";
            // Both override strings are empty here, so the scheme comes from the environment's
            // webview uri and the argument name is url.
            String scheme = TextUtils.isEmpty(mainSchemeIgnoreArg) ? iEnvironment.getWebviewUri() : mainSchemeIgnoreArg;
            String arg = TextUtils.isEmpty(keyForArg) ? "url" : keyForArg;
            if (!TextUtils.isEmpty(scheme)) {
                if (scheme.contains("?")) {
                    scheme += "&" + arg;
                } else {
                    scheme += "?" + arg;
                }
            }
            result = new JSONObject();
            result.put("appid", appId);
            result.put("version", versionName);
            result.put("package", packageName);
            result.put("TitansX", "11.25.8");
            result.put("scheme", scheme);
            return result;
        } catch (Throwable e) {
        }
        return null;
    }

    public static JSONObject getDeviceInfo(Context context, JSONObject params) {
        // The object is created before the try, so keys put before a failure are still returned
        // instead of an empty result.
        JSONObject result = new JSONObject();
        try {
            String sceneToken = null;
            if (params != null) {
                // sceneToken is passed on to the permission guard for mac and imei; it stays null
                // when no params are given.
                sceneToken = params.optString("sceneToken");
            }
            result.put("os", "Android");
            result.put("osVersion", Build.VERSION.RELEASE);
            result.put("manufacturer", Build.MANUFACTURER);
            result.put("model", Build.MODEL);
            result.put("idfa", "");   //空值
            result.put("idfv", "");   //空值
            result.put("battery", DeviceInfo.getRemainingBattery(context));

            result.put("mac", mac(context, sceneToken));
            result.put("imei", imei(context, sceneToken));
        } catch (Throwable e) {
        }
        return result;
    }

    public static String getUserInfo(String key) {
        // Clears the shared static so a value from an earlier call is not returned; the callback
        // below writes this static directly.
        userInfoResult = null;
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // With no performer registered the latch is never released, so the call waits the full
        // second and returns null.
        if (BridgeManager.getJSBPerformer() != null) {
            BridgeManager.getJSBPerformer().getUserInfo(new BaseJSHandlerDelegate<TTUserInfo>() {
                @Override
                public final void successCallback(TTUserInfo model1) {
                    userInfoResult = model1.writeToJSON();
                    try {
                        // uuid is filled from the model's unionId; a JSONException here is ignored
                        // and the latch is still released.
                        userInfoResult.put("uuid", model1.unionId);
                    } catch (JSONException e) {
                    }
                    countDownLatch.countDown();

                }
            });
        }
        try {
            // Blocks up to 1000 ms. failCallback in the base delegate does nothing, so a failed
            // bridge call also costs the whole timeout.
            countDownLatch.await(1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (userInfoResult != null) {
            if (TextUtils.isEmpty(key)) {
                return userInfoResult.toString();
            }
            return userInfoResult.optString(key, null);
        }
        return null;
    }

    public static String getFingerPrint(String key, JSONObject params) {
        fingerPrintResult = null;
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // Per-call holder: the callback writes here rather than to the static, and the static is
        // set only after the wait.
        final JSONObject[] callResult = new JSONObject[1];
        if (BridgeManager.getJSBPerformer() != null) {
            GetFingerprintTitans rawModel = new GetFingerprintTitans();
            rawModel.initParamWithJSON(params);
            BridgeManager.getJSBPerformer().getFingerprint(rawModel, new BaseJSHandlerDelegate<TTFingerprint>() {
                @Override
                public final void successCallback(TTFingerprint model1) {
                    callResult[0] = model1.writeToJSON();
                    countDownLatch.countDown();
                }
            });
        }
        try {
            countDownLatch.await(1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        JSONObject fingerPrint = callResult[0];
        // Publishes this call's result, which is null on timeout, to the shared static field.
        fingerPrintResult = fingerPrint;
        if (fingerPrint != null) {
            if (TextUtils.isEmpty(key)) {
                return fingerPrint.toString();
            }
            return fingerPrint.optString(key, null);
        }
        return null;
    }

    /**
     * Last results of getFingerPrint, getUserInfo and getLocation, each reset to null at the start
     * of its own call.
     */
    public static JSONObject fingerPrintResult;
    public static JSONObject userInfoResult;
    public static JSONObject locationResult;

    public static JSONObject getWifiInfo(Context context) {
        JSONObject result = new JSONObject();
        try {
            // 获取wifi 光猫的mac
            WifiInfo wifiInfo = new MtWifiManager(context, "daozong").getConnectionInfo();
            // A null connection info leaves the object empty, and any failure, including in the
            // wrapper constructor, also yields an empty object rather than null.
            if (wifiInfo != null) {
                result.put("ssid", wifiInfo.getSSID());
                result.put("mac", wifiInfo.getBSSID());
                result.put("strength", wifiInfo.getRssi());
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    public static JSONObject getNetworkType(Context context) {
        JSONObject result = new JSONObject();
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // type and subType are the integer codes from NetworkInfo; with no active network
                // the object stays empty.
                if (networkInfo != null) {
                    result.put("type", networkInfo.getType());
                    result.put("subType", networkInfo.getSubtype());
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static JSONObject getNetworkTime() {
        JSONObject result = new JSONObject();
        try {
            // An exception from the clock call leaves an empty object.
            result.put("timestamp", SntpClock.currentTimeMillis());
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Process-wide cache of the identifier. Once it is set, later calls return it without reading
     * the file or the device again, and this also holds for the fallback default.
     */
    public static String imei = null;

    public static String imei(Context context, String sceneToken) {

        // A denied permission returns an empty string on every call and leaves both caches
        // untouched.
        if (!isPermissionGranted(context, "Phone.read", sceneToken)) {
            return "";
        }
        String _imei;
        // On this branch the environment's device id is returned as is, bypassing both caches;
        // with no environment the code falls through to the cached path.
        if (AndroidAdapter.androidCompatQ()) {
            KNBWebManager.IEnvironment iEnvironment = KNBWebManager.getEnvironment();
            if (iEnvironment != null) {
                return iEnvironment.getDeviceId();
            }
        }
        if (imei == null) {
            // The signature ties the cached value to OS release, model and brand, e.g. 13;M1;B1,
            // so a change in any of them invalidates the file entry.
            String androidSignature = Build.VERSION.RELEASE + ";" + Build.MODEL + ";" + Build.BRAND;
            if (androidSignature.length() > 64) {
                androidSignature = androidSignature.substring(0, 64);
            }
            // The cache file is newline-delimited, so a newline inside the signature would split
            // it at the wrong place when read back.
            if (androidSignature.indexOf('\n') >= 0) {
                androidSignature = androidSignature.replace('\n', ' ');
            }
            String _androidSignature;
            try {
                File cacheFile = CIPStorageCenter.requestFilePath(context, "prenetwork", "cached_imei", StorageConfig.DEFAULT);
                FileInputStream cache_fis = new FileInputStream(cacheFile);
                try {
                    byte buf[] = new byte[1024];
                    // A single read of at most 1024 bytes. An empty file gives -1, and a missing
                    // newline makes indexOf return -1; both throw and are treated as no cache.
                    int nread = cache_fis.read(buf);

                    String cachestr = new String(buf, 0, nread, "UTF-8");

                    int cachepiv = cachestr.indexOf('\n');

                    // The file holds the signature, a newline, the identifier and a closing
                    // newline, matching the write below.
                    _androidSignature = cachestr.substring(0, cachepiv);
                    _imei = cachestr.substring(cachepiv + 1, cachestr.indexOf('\n', cachepiv + 1));
                } finally {
                    cache_fis.close();
                }
            } catch (Exception e) {
                _androidSignature = null;
                _imei = null;
            }

            // A cached identifier is used only when its stored signature equals the current one.
            if (androidSignature.equals(_androidSignature)) {
                imei = _imei;
            } else {
                imei = null;
            }

            if (imei == null) {
                try {
                    imei = AppUtil.getDeviceId(context);

                    // Rejects values shorter than 8 chars or made of one repeated char, such as
                    // 11111111. The length check also means allcharsame never gets an empty
                    // string.
                    if ((imei != null) && ((imei.length() < 8) || allcharsame(imei))) {
                        imei = null;
                    }
                } catch (Exception e) {
                    imei = null;
                }
                if (imei != null) {
                    try {
                        File cacheFile = CIPStorageCenter.requestFilePath(context, "prenetwork", "cached_imei", StorageConfig.DEFAULT);
                        FileOutputStream cache_fos = new FileOutputStream(cacheFile);
                        try {
                            cache_fos.write((androidSignature + '\n' + imei + '\n').getBytes("UTF-8"));
                        } finally {
                            cache_fos.close();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // Without a valid identifier the cache file is deleted, so a stale entry
                    // cannot match later.
                    CIPStorageCenter.requestFilePath(context, "prenetwork", "cached_imei", StorageConfig.DEFAULT).delete();
                }
            }

            if (imei == null) {
                // The fixed default is kept in the static field, so later calls in the process
                // return it and never retry the lookup.
                imei = "00000000000000";
            }
        }
        return imei;
    }

    public static String mac(Context context, String sceneToken) {
        // Same permission gate as imei; a denied check returns an empty string.
        if (!isPermissionGranted(context, "Phone.read", sceneToken)) {
            return "";
        }
        if (AndroidAdapter.androidCompatQ()) {
            //KNB 不获取mac值,上报为空
            return "";
        }
        try {
            return AppUtil.getWifiMac(context);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 判断权限是否认证
     */
    public static boolean isPermissionGranted(Context context, String reportName, String sceneToken) {
        // A null context or an empty reportName counts as not granted.
        if (context == null || TextUtils.isEmpty(reportName)) {
            return false;
        }
        boolean result = false;
        int getPhoneState = -1;
        try {
            // The guard's answer counts as granted only when it is positive; an exception becomes
            // -1, which means denied.
            getPhoneState = Privacy.createPermissionGuard().checkPermission(context, reportName, sceneToken);
        } catch (Exception ex) {
            getPhoneState = -1;
        }
        result = getPhoneState > 0;
        try {
            // From API 23 the app-op check can only narrow a grant. The result stays true only if
            // the guard allowed it and the op mode is MODE_ALLOWED.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                String op = AppOpsManager.permissionToOp(reportName);
                // When the name maps to no app op, the guard's answer stands unchanged.
                if (op == null) {
                    return result;
                }
                int checkOp = appOpsManager.checkOpNoThrow(op, android.os.Process.myUid(), context.getPackageName());
                result = result && (checkOp == AppOpsManager.MODE_ALLOWED);
            }
        } catch (Exception ignore) {
        }
        return result;
    }

    /**
     * Compares every char with the first; the loop starts at index 0, so the first char is also
     * compared with itself, which does not change the result.
     */
    private static boolean allcharsame(String val) {
        char last = val.charAt(0);
        for (int i = 0, len = val.length(); i < len; ++i) {
            if (last != val.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    public static String getLocation(Activity mActivity, String jsHandlerName, JSONObject data, String key) {

        // Host with an empty getCapture, created only so the bridge call has a host to run on.
        CommonJsHost host = new CommonJsHost(mActivity) {
            @Override
            public void getCapture(String s, CaptureJsHandler.BitmapCallbackListener bitmapCallbackListener) {
            }
        };
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        locationResult = null;
        // Only a response whose status is success is kept. Any other response still releases the
        // latch, so the caller stops waiting early and gets null.
        BridgeManager bridgeManager = new BridgeManager(host, new JsCallback() {
            @Override
            public final void jsCallback(JSONObject jsonObject) {
                String result = null;
                if (jsonObject != null) {
                    result = jsonObject.optString("status");
                }
                if (!TextUtils.isEmpty(result) && result.equals("success")) {
                    locationResult = jsonObject;
                }
                countDownLatch.countDown();
            }
        });
        // Missing data is sent as an empty JSON object, and each invoke gets the next callbackId.
        bridgeManager.invoke(jsHandlerName, data != null ? data.toString() : "{}", String.valueOf((callbackId++)));
        long timeout = 3000;
        // optLong gives 0 when data has no timeout, and non-positive values fall back to 3000 ms.
        // For example, {} waits 3000 ms and {"timeout":500} waits 500 ms.
        if (data != null) {
            timeout = data.optLong("timeout");
        }
        try {
            countDownLatch.await(timeout <= 0 ? 3000 : timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            PrefetchLog.e("getLocation, error:" + e.toString());
        }
        // The bridge is torn down after the wait, whether or not the callback came.
        bridgeManager.destory();
        if (locationResult != null) {
            if (TextUtils.isEmpty(key)) {
                return locationResult.toString();
            }
            // Unlike the other getters, a missing key here yields an empty string, not null.
            return locationResult.optString(key);
        }
        return null;
    }

    /**
     * Delegate whose methods do nothing. Callers override only successCallback, so fail and action
     * callbacks are dropped, and the context and host it reports are null.
     */
    private static class BaseJSHandlerDelegate<R extends TTResult> implements IJSHandlerDelegate<R> {

        @Override
        public void successCallback(R result) {
        }

        @Override
        public void failCallback(R paramFail) {
        }

        @Override
        public void actionCallback(R result) {
        }

        @Override
        public JsHost getJsHost() {
            return null;
        }

        @Override
        public Context getContext() {
            return null;
        }

        @Override
        public void setOnActivityResultListener(OnActivityResultListener listener) {

        }

        @Override
        public void setOnDestroyListener(OnDestroyListener listener) {

        }
    }
}
