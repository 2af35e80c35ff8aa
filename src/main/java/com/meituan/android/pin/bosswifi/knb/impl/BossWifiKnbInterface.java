/*
 * Routes string-named bridge calls with JSON arguments to the Wi-Fi scan and connect manager, the
 * location manager, the AES and CipherUtils helpers, the tracker and the screen-capture code, and
 * reports each outcome through a Callback2. exec picks a private handler by method name; each
 * handler reads its arguments with opt* defaults, builds a request where needed, calls a singleton
 * manager, and wraps the result in BossWifiResponse.success or BossWifiResponse.error. The class
 * itself keeps no per-instance state. Wi-Fi state listeners are held by WifiStateManager under a
 * serviceId key, so a listener registered with the default key stays until
 * unregisterWifiStateListener or onDestroy removes that key.
 */
package com.meituan.android.pin.bosswifi.knb.impl;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.BossWifiManager;
import com.meituan.android.pin.bosswifi.WifiConnectListener;
import com.meituan.android.pin.bosswifi.WifiScanListener;
import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.hook.WifiManagerProvider;
import com.meituan.android.pin.bosswifi.knb.KnbImpl;
import com.meituan.android.pin.bosswifi.location.LocationCallback;
import com.meituan.android.pin.bosswifi.location.PinLocationManager;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.model.request.ConnectRequest;
import com.meituan.android.pin.bosswifi.model.request.ScanRequest;
import com.meituan.android.pin.bosswifi.provider.ExtraProviderManager;
import com.meituan.android.pin.bosswifi.spi.model.WifiLocation;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.state.WifiStateListener;
import com.meituan.android.pin.bosswifi.state.WifiStateManager;
import com.meituan.android.pin.bosswifi.tracker.BossWifiTracker;
import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;
import com.meituan.android.pin.bosswifi.utils.AESUtils;
import com.meituan.android.pin.bosswifi.utils.CipherUtils;
import com.meituan.android.pin.bosswifi.utils.GsonUtils2;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.PinPermissionUtils;
import com.meituan.android.pin.bosswifi.utils.RomUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.crypto.CipherException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * pinKnbInterface的实现
 */
@Keep
public class BossWifiKnbInterface implements IPinKnbInterface {

    static {
        // Runs once when the class is loaded, before any bridge call is handled; the long argument
        // is an opaque identifier passed as is.
        Paladin.record(5051895762449556181L);
    }

    /**
     * Used as the log prefix and also as the default serviceId for state listeners, which lets
     * onDestroy remove the listener registered without an explicit serviceId.
     */
    public static final String TAG = "BossWifiKnbInterface";
    /**
     * JSON key read by getBizId; renaming it changes which field of the incoming arguments is
     * treated as the business id.
     */
    public static final String KEY_BIZ_ID = "bizId";
    /**
     * Static and shared by every instance. Each method's PatchProxy check reads it, and while
     * PatchProxy.isSupport returns false the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Single entry point for the bridge: method picks the handler, and jsonObject and callback are
     * handed on. Most handlers call jsonObject.opt* without a null check, so callers must pass a
     * non-null jsonObject.
     */
    @Override
    public void exec(Context context, String method, JSONObject jsonObject, Callback2 callback) {
        // Packs the arguments in declaration order for PatchProxy; when isSupport is true,
        // accessDispatch handles the call and the body below is skipped. The same guard opens most
        // methods in this class.
        Object[] objArr = {context, method, jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3d5137dea2706363aeab176178fa2f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e3d5137dea2706363aeab176178fa2f0");
            return;
        }
        // A string switch compares with equals, so names are case-sensitive. An unknown name
        // matches no case and returns without calling the callback, so the caller never hears
        // back.
        switch (method) {
            // The bridge name differs from the handler name; "onceScanWifi" is what callers must
            // send.
            case "onceScanWifi":
                startOnceScan(jsonObject, callback);
                break;
            // "connectWifi", "authConnect" and "connect" take the same JSON fields but differ in
            // defaults or in the manager method they reach, as noted on each handler.
            case "connectWifi":
                connectWifi(jsonObject, callback);
                break;
            case "authConnect":
                authConnect(jsonObject, callback);
                break;
            case "connect":
                connect(jsonObject, callback);
                break;
            case "disconnect":
                disconnect(jsonObject, callback);
                break;
            // Only the handlers that touch the system (location, settings, Wi-Fi toggling,
            // listeners, tracking, screen capture) are given the Context.
            case "getLocation":
                getLocation(context, jsonObject, callback);
                break;
            case "aesEncrypt":
                aesEncrypt(jsonObject, callback);
                break;
            case "aesDecrypt":
                aesDecrypt(jsonObject, callback);
                break;
            case "isBossWifiOpen":
                isBossWifiOpen(jsonObject, callback);
                break;
            case "needOverlayPermission":
                needOverlayPermission(context, jsonObject, callback);
                break;
            case "getWakeUpParams":
                getWakeUpParams(jsonObject, callback);
                break;
            case "openWifiSettings":
                openWifiSettings(context, jsonObject, callback);
                break;
            case "isWifiEnabled":
                isWifiEnabled(context, jsonObject, callback);
                break;
            case "enableWifi":
                enableWifi(context, jsonObject, callback);
                break;
            case "registerWifiStateListener":
                registerWifiStateListener(context, jsonObject, callback);
                break;
            case "unregisterWifiStateListener":
                unregisterWifiStateListener(context, jsonObject, callback);
                break;
            case "sendBabel":
                sendBabel(context, jsonObject, callback);
                break;
            case "tteEncrypt":
                tteEncrypt(jsonObject, callback);
                break;
            case "tteDecrypt":
                tteDecrypt(jsonObject, callback);
                break;
            case "getSdkVersion":
                getSdkVersion(jsonObject, callback);
                break;
            case "getSdkFlavor":
                getSdkFlavor(jsonObject, callback);
                break;
            case "isSupportScreenCapture":
                isSupportScreenCapture(context, jsonObject, callback);
                break;
            case "startScreenCapture":
                startScreenCapture(context, jsonObject, callback);
                break;
            case "stopScreenCapture":
                stopScreenCapture(context, jsonObject, callback);
                break;
            // Receives neither arguments nor callback, so nothing is reported back for this name;
            // it only drops the listener stored under the default key.
            case "onDestroy":
                onDestroy();
                break;
        }
    }

    /**
     * @return bizId
     */
    private String getBizId(JSONObject jsonObject) {
        // Yields the bizId string for an arguments object. A null object gives an empty string,
        // and a missing key also gives an empty string through optString.
        Object[] objArr = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f2cc7c81ac5537e74c7321695f9b4f92", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f2cc7c81ac5537e74c7321695f9b4f92");
        }
        // Guards the null case before optString, which would otherwise throw a
        // NullPointerException.
        if (jsonObject == null) {
            return "";
        }
        return jsonObject.optString(KEY_BIZ_ID);
    }

    /**
     * Starts one scan and answers once through the listener. The callback arrives on whatever
     * thread BossWifiManager uses for the listener, not necessarily the caller's.
     */
    private void startOnceScan(JSONObject jsonObject, final Callback2 callback) {
        Object[] objArr = {jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "476b19546a72f4b9068bb572f5351c8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "476b19546a72f4b9068bb572f5351c8d");
            return;
        }
        // A missing or non-numeric "timeout" falls back to 6000; the value is passed to setTimeout
        // unchanged. For example {"timeout":"abc"} gives 6000 and {"timeout":3000} gives 3000.
        long timeout = jsonObject.optLong("timeout", 6000);
        ScanRequest.ScanRequestBuilder builder = new ScanRequest.ScanRequestBuilder().setTimeout(timeout);
        // Enables openLoc, openWifi and enableCacheResult for every bridge scan; none of these
        // three flags can be set from the JSON.
        builder.openLoc = true;
        builder.openWifi = true;
        builder.enableCacheResult = true;
        ScanRequest request = builder.build();
        // The anonymous listener keeps callback, so the callback lives until the scan finishes
        // through onScanSuccess or onScanFail.
        BossWifiManager.getInstance().startOnceScan(request, new WifiScanListener() {
            @Override
            public final void onScanSuccess(List<WifiModel> wifiModels) {
                // If wrapping the scan list throws, the catch logs it and sends code -1 with "scan
                // error" in place of a success.
                try {
                    if (callback != null) {
                        callback.onSuccess(BossWifiResponse.success(wifiModels));
                    }
                } catch (Throwable e) {
                    LogUtils2.error("PinWifiManager", TAG + "startOnceScan error = " + e.getMessage());
                    callback.onError(-1, "scan error");
                }
            }

            // Failures go straight to onError with the manager's own code and message, unlike the
            // connect handlers, which wrap failures in a success response.
            @Override
            public final void onScanFail(WifiError error) {
                if (callback != null) {
                    callback.onError(error.getCode(), error.getMessage());
                }
            }
        });
    }


    /**
     * Connect with defaults taken from remote config. It differs from connect and authConnect by
     * its default timeout and its default force value.
     */
    private void connectWifi(JSONObject jsonObject, final Callback2 callback) {
        Object[] objArr = {jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7be013922e809185bcffb5ba8902c7bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7be013922e809185bcffb5ba8902c7bb");
            return;
        }
        String ssid = jsonObject.optString("ssid");
        String bssid = jsonObject.optString("bssid");
        String password = jsonObject.optString("password");
        // A missing "timeout" uses WifiHornConfig.getConnectWifiTimeout(), so the effective
        // default can change without a code change here.
        long timeout = jsonObject.optLong("timeout", WifiHornConfig.getConnectWifiTimeout());
        // Defaults to true, while connect and authConnect default force to false; omitting "force"
        // therefore acts differently in the two handlers.
        boolean force = jsonObject.optBoolean("force", true);
        // The three open* flags default to false, so nothing extra is requested unless the caller
        // sets them to true.
        boolean openLoc = jsonObject.optBoolean("openLoc", false);
        boolean openWifi = jsonObject.optBoolean("openWifi", false);
        boolean openOverlay = jsonObject.optBoolean("openOverlay", false);

        // Identity fields are set on the fresh builder; the rest are set on the builder that
        // setTimeout returns, and build() reads that one.
        ConnectRequest.ConnectRequestBuilder builder = new ConnectRequest.ConnectRequestBuilder();
        builder.setSsid = ssid;
        builder.setBssid = bssid;
        builder.setPassword = password;
        ConnectRequest.ConnectRequestBuilder timedBuilder = builder.setTimeout(timeout);
        timedBuilder.openLoc = openLoc;
        timedBuilder.openWifi = openWifi;
        timedBuilder.openOverlay = openOverlay;
        timedBuilder.forceConnect = force;
        ConnectRequest connectRequest = timedBuilder.build();

        // Success and failure both reach the page through callback.onSuccess; only a throw while
        // building the payload goes through onError.
        BossWifiManager.getInstance().connect(connectRequest, new WifiConnectListener() {
            @Override
            public final void onSuccess(WifiModel pinWifiModel) {
                try {
                    // Only ssid and bssid of the connected network are returned. For a model with
                    // ssid "Cafe" and bssid "aa:bb", the payload data is {ssid:"Cafe",
                    // bssid:"aa:bb"}.
                    Map<String, String> resultMap = new HashMap<>();
                    resultMap.put("ssid", pinWifiModel.getSsid());
                    resultMap.put("bssid", pinWifiModel.getBssid());
                    if (callback != null) {
                        callback.onSuccess(BossWifiResponse.success(resultMap));
                    }
                } catch (Exception e) {
                    LogUtils2.error("PinWifiManager", TAG + "connectWifi onSuccess error = " + e.getMessage());
                    if (callback != null) {
                        callback.onError(-1, "json error");
                    }
                }
            }

            // A failed connect is delivered as onSuccess carrying BossWifiResponse.error, so
            // callers must read the code inside the payload to tell failure from success.
            @Override
            public final void onFail(WifiError wifiError) {
                try {
                    if (callback != null) {
                        callback.onSuccess(BossWifiResponse.error(wifiError.getCode(), wifiError.getMessage()));
                    }
                } catch (Exception e) {
                    // Logs and then sends -1 "json error" when building the error payload throws.
                    LogUtils2.error("PinWifiManager", TAG + "connectWifi onFail error = " + e.getMessage());
                    callback.onError(-1, "json error");
                }
            }
        });
    }

    /**
     * Plain connect: same fields as connectWifi but with a fixed 8000 default timeout and force
     * defaulting to false, then sent through BossWifiManager.connect.
     */
    private void connect(JSONObject jsonObject, final Callback2 callback) {
        Object[] objArr = {jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3444a75c46327584d642e42457bc78d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3444a75c46327584d642e42457bc78d5");
            return;
        }
        String ssid = jsonObject.optString("ssid");
        String bssid = jsonObject.optString("bssid");
        String password = jsonObject.optString("password");
        // Unlike connectWifi, this default does not follow remote config; {"ssid":"x"} gets 8000.
        long timeout = jsonObject.optLong("timeout", 8000);
        boolean force = jsonObject.optBoolean("force", false);
        boolean openLoc = jsonObject.optBoolean("openLoc", false);
        boolean openWifi = jsonObject.optBoolean("openWifi", false);
        boolean openOverlay = jsonObject.optBoolean("openOverlay", false);
        ConnectRequest.ConnectRequestBuilder builder = new ConnectRequest.ConnectRequestBuilder();
        builder.setSsid = ssid;
        builder.setBssid = bssid;
        builder.setPassword = password;
        ConnectRequest.ConnectRequestBuilder timedBuilder = builder.setTimeout(timeout);
        timedBuilder.forceConnect = force;
        timedBuilder.openLoc = openLoc;
        timedBuilder.openWifi = openWifi;
        timedBuilder.openOverlay = openOverlay;
        ConnectRequest connectRequest = timedBuilder.build();
        // The result handling matches connectWifi, so both bridge names give the same payload
        // shape.
        BossWifiManager.getInstance().connect(connectRequest, new WifiConnectListener() {
            @Override
            public final void onSuccess(WifiModel pinWifiModel) {
                try {
                    Map<String, String> resultMap = new HashMap<>();
                    resultMap.put("ssid", pinWifiModel.getSsid());
                    resultMap.put("bssid", pinWifiModel.getBssid());
                    if (callback != null) {
                        callback.onSuccess(BossWifiResponse.success(resultMap));
                    }
                } catch (Exception e) {
                    // The log text repeats "connectWifi", so log lines alone do not show whether
                    // connect or connectWifi produced them.
                    LogUtils2.error("PinWifiManager", TAG + "connectWifi onSuccess error = " + e.getMessage());
                    if (callback != null) {
                        callback.onError(-1, "json error");
                    }
                }
            }

            @Override
            public final void onFail(WifiError wifiError) {
                try {
                    if (callback != null) {
                        callback.onSuccess(BossWifiResponse.error(wifiError.getCode(), wifiError.getMessage()));
                    }
                } catch (Exception e) {
                    LogUtils2.error("PinWifiManager", TAG + "connectWifi onFail error = " + e.getMessage());
                    callback.onError(-1, "json error");
                }
            }
        });
    }

    /**
     * Synchronous: the manager returns a WifiError describing the outcome, and it is always
     * reported through onSuccess with its code and message.
     */
    private void disconnect(JSONObject jsonObject, Callback2 callback) {
        Object[] objArr = {jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb862e6a3c631cfda04aff8a3279e26d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eb862e6a3c631cfda04aff8a3279e26d");
            return;
        }
        try {
            String ssid = jsonObject.optString("ssid");
            // An absent "ssid" is passed on as an empty string, since optString returns "" for a
            // missing key.
            WifiError disconnectResult = BossWifiManager.getInstance().disconnect(ssid);
            Map<String, Object> data = new HashMap<>();
            // Reads the code and message fields of WifiError directly, so the page receives {code,
            // msg} even when the disconnect did not succeed.
            data.put("code", disconnectResult.code);
            data.put("msg", disconnectResult.message);
            if (callback != null) {
                callback.onSuccess(BossWifiResponse.success(data));
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "disconnect error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * Takes the same fields and defaults as connect (timeout 8000, force false) but calls
     * BossWifiManager.authConnect; the result and failure payloads are shaped as in connectWifi.
     */
    private void authConnect(JSONObject jsonObject, final Callback2 callback) {
        Object[] objArr = {jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84e1bde1a6918b54a1f084cc43098db4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84e1bde1a6918b54a1f084cc43098db4");
            return;
        }
        String ssid = jsonObject.optString("ssid");
        String bssid = jsonObject.optString("bssid");
        String password = jsonObject.optString("password");
        long timeout = jsonObject.optLong("timeout", 8000);
        boolean forceConnect = jsonObject.optBoolean("force", false);
        boolean openLoc = jsonObject.optBoolean("openLoc", false);
        boolean openWifi = jsonObject.optBoolean("openWifi", false);
        boolean openOverlay = jsonObject.optBoolean("openOverlay", false);
        ConnectRequest.ConnectRequestBuilder builder = new ConnectRequest.ConnectRequestBuilder();
        builder.setSsid = ssid;
        builder.setBssid = bssid;
        builder.setPassword = password;
        ConnectRequest.ConnectRequestBuilder timedBuilder = builder.setTimeout(timeout);
        timedBuilder.openLoc = openLoc;
        timedBuilder.openWifi = openWifi;
        timedBuilder.openOverlay = openOverlay;
        timedBuilder.forceConnect = forceConnect;
        ConnectRequest connectRequest = timedBuilder.build();
        // Success and failure follow the same rule as the other connect handlers: both reach
        // callback.onSuccess unless building the payload throws.
        BossWifiManager.getInstance().authConnect(connectRequest, new WifiConnectListener() {
            @Override
            public final void onSuccess(WifiModel pinWifiModel) {
                try {
                    Map<String, String> resultMap = new HashMap<>();
                    resultMap.put("ssid", pinWifiModel.getSsid());
                    resultMap.put("bssid", pinWifiModel.getBssid());
                    if (callback != null) {
                        callback.onSuccess(BossWifiResponse.success(resultMap));
                    }
                } catch (Exception e) {
                    LogUtils2.error("PinWifiManager", TAG + "connectWifi onSuccess error = " + e.getMessage());
                    if (callback != null) {
                        callback.onError(-1, "json error");
                    }
                }
            }

            @Override
            public final void onFail(WifiError wifiError) {
                try {
                    if (callback != null) {
                        callback.onSuccess(BossWifiResponse.error(wifiError.getCode(), wifiError.getMessage()));
                    }
                } catch (Exception e) {
                    LogUtils2.error("PinWifiManager", TAG + "connectWifi onFail error = " + e.getMessage());
                    callback.onError(-1, "json error");
                }
            }
        });
    }

    /**
     * Asks PinLocationManager for one location and passes the WifiLocation object straight into a
     * success response.
     */
    private void getLocation(Context context, JSONObject jsonObject, final Callback2 callback) {
        Object[] objArr = {context, jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d1e715311f12f9264f8b405f11442ec5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d1e715311f12f9264f8b405f11442ec5");
            return;
        }
        // The token string is handed to locate unchanged; a caller that sets no "token" gets the
        // literal default shown here.
        String token = jsonObject.optString("token", "YOUR_LOCATION_TOKEN");
        // The trailing true is passed to locate along with the token; the callback fires once,
        // through onLocated or onFailed.
        PinLocationManager.getInstance().locate(new LocationCallback() {
            @Override
            public final void onLocated(WifiLocation wifiLocation) {
                try {
                    if (callback != null) {
                        callback.onSuccess(BossWifiResponse.success(wifiLocation));
                    }
                } catch (Throwable throwable) {
                    LogUtils2.error("PinWifiManager", TAG + "getLocation onSuccess error = " + throwable.getMessage());
                    callback.onError(-1, "json error");
                }
            }

            // Failures are reported through onError with code -1 and the manager's message, not
            // wrapped in a success payload as connect failures are.
            @Override
            public final void onFailed(String msg) {
                try {
                    if (callback != null) {
                        callback.onError(-1, msg);
                    }
                } catch (Throwable throwable) {
                    LogUtils2.error("PinWifiManager", TAG + "getLocation onFail error = " + throwable.getMessage());
                    callback.onError(-1, "json error");
                }
            }
        }, token, true);
    }

    /**
     * @param jsonObject aesData
     * @param callback   aesResult
     */
    private void aesDecrypt(JSONObject jsonObject, Callback2 callback) {
        // Decrypts the "aesData" string with AESUtils and answers with {aesResult}; any exception,
        // including a null jsonObject, becomes onError(-1, message).
        Object[] objArr = {jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "761820bd1627784cb77155004a50bc17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "761820bd1627784cb77155004a50bc17");
            return;
        }
        try {
            // A missing "aesData" becomes an empty string before it reaches AESUtils.decrypt.
            String aesData = jsonObject.optString("aesData");
            String result = AESUtils.decrypt(aesData);
            Map<String, String> data = new HashMap<>();
            // Both AES handlers use the key "aesResult", so callers read the same field whichever
            // way they go.
            data.put("aesResult", result);
            if (callback != null) {
                callback.onSuccess(BossWifiResponse.success(data));
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "aesDecrypt error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * Mirror of aesDecrypt through AESUtils.encrypt, with the same input field, output field and
     * error handling.
     */
    private void aesEncrypt(JSONObject jsonObject, Callback2 callback) {
        Object[] objArr = {jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7a2266bc5dbb66283fd449836b69db79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7a2266bc5dbb66283fd449836b69db79");
            return;
        }
        try {
            String aesData = jsonObject.optString("aesData");
            String result = AESUtils.encrypt(aesData);
            Map<String, String> data = new HashMap<>();
            data.put("aesResult", result);
            if (callback != null) {
                callback.onSuccess(BossWifiResponse.success(data));
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "aesEncrypt error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * Reports the remote switch WifiHornConfig.isOpen() as {open}; jsonObject is not read, so it
     * may carry anything.
     */
    private void isBossWifiOpen(JSONObject jsonObject, Callback2 callback) {
        Object[] objArr = {jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f887a591044c96d0b522eaa2519944a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f887a591044c96d0b522eaa2519944a");
            return;
        }
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("open", WifiHornConfig.isOpen());
            if (callback != null) {
                callback.onSuccess(BossWifiResponse.success(data));
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "isBossWifiOpen error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }

    }

    /**
     * Answers {need:true} only when both RomUtils version checks pass, the remote flag for
     * requesting overlay permission is on, and the app lacks overlay permission; every other path
     * answers false.
     */
    private void needOverlayPermission(Context context, JSONObject jsonObject, Callback2 callback) {
        Object[] objArr = {context, jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b176fbff80fa010d8c719eacd258cef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b176fbff80fa010d8c719eacd258cef");
            return;
        }
        try {
            Map<String, Object> data = new HashMap<>();
            // Both checks must hold. If either fails, the outer else sets need to false without
            // reading config or permission state.
            if (RomUtils.isUpToAndroid14() && RomUtils.isAndroid10OrLater()) {
                // With the remote flag off the answer is false even when the permission is
                // missing, so the page never asks for it.
                if (WifiHornConfig.isKnbRequestOverlayPermission()) {
                    // Checks against the application context from ActivityUtils2, not the context
                    // passed in.
                    if (PinPermissionUtils.hasOverlayPermission(ActivityUtils2.getAppContext())) {
                        data.put("need", false);
                    } else {
                        data.put("need", true);
                    }
                } else {
                    data.put("need", false);
                }
            } else {
                data.put("need", false);
            }
            if (callback != null) {
                callback.onSuccess(BossWifiResponse.success(data));
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "needOverlayPermission error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }


    /**
     * Returns the map from ExtraProviderManager unchanged as the success data; jsonObject is not
     * read.
     */
    private void getWakeUpParams(JSONObject jsonObject, Callback2 callback) {
        Object[] objArr = {jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b8be6fff893696a858ed68031c5ef3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b8be6fff893696a858ed68031c5ef3f");
            return;
        }
        try {
            Map<String, Object> wakeupParams = ExtraProviderManager.getInstance().getWakeUpParams();
            if (callback != null) {
                callback.onSuccess(BossWifiResponse.success(wakeupParams));
            }
        } catch (Throwable throwable) {
            LogUtils2.error("PinWifiManager", TAG + "getWakeUpParams error = " + throwable.getMessage());
            if (callback != null) {
                callback.onError(-1, throwable.getMessage());
            }
        }
    }

    /**
     * Opens the system Wi-Fi settings screen. Success means only that startActivity returned
     * without throwing; the user's choices there are not reported.
     */
    private void openWifiSettings(Context context, JSONObject jsonObject, Callback2 callback) {
        Object[] objArr = {context, jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e4447e4e173a10aec49b146975748157", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e4447e4e173a10aec49b146975748157");
            return;
        }
        try {
            // Settings.ACTION_WIFI_SETTINGS is the platform's action for the Wi-Fi settings
            // screen.
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            //must set it when start activity from context
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Throws ActivityNotFoundException if no activity handles the action; the catch turns
            // that into onError(-1, message).
            context.startActivity(intent);
            if (callback != null) {
                callback.onSuccess(BossWifiResponse.success(true));
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "openWifiSettings error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * Public, unlike the other handlers. It builds a new WifiManagerProvider for the given context
     * on each call and reports {enabled}.
     */
    public void isWifiEnabled(Context context, JSONObject jsonObject, Callback2 callback) {
        Object[] objArr = {context, jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a4122e35be7d4f6d1fe2aef6e392f6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a4122e35be7d4f6d1fe2aef6e392f6f");
            return;
        }
        try {
            WifiManagerProvider wifiManagerProvider = new WifiManagerProvider(context);
            boolean enabled = wifiManagerProvider.isWifiEnabled();
            Map<String, Boolean> resultMap = new HashMap<>();
            resultMap.put("enabled", enabled);
            if (callback != null) {
                callback.onSuccess(BossWifiResponse.success(resultMap));
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "isWifiEnabled error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * Calls WifiManagerProvider.enableWifi and reports true once that call returns; the true
     * reflects that no exception was thrown, not a confirmed radio state.
     */
    private void enableWifi(Context context, JSONObject jsonObject, Callback2 callback) {
        Object[] objArr = {context, jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5024c6a71861fca3145fdccf32e42db6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5024c6a71861fca3145fdccf32e42db6");
            return;
        }
        try {
            WifiManagerProvider wifiManagerProvider = new WifiManagerProvider(context);
            // Any failure inside enableWifi that shows up as an exception becomes onError(-1,
            // message).
            wifiManagerProvider.enableWifi();
            if (callback != null) {
                callback.onSuccess(BossWifiResponse.success(true));
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "enableWifi error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * Registers a listener whose events are all pushed through the same callback, so one
     * registration can lead to many onSuccess calls over time. The registration itself sends no
     * reply.
     */
    private void registerWifiStateListener(final Context context, final JSONObject jsonObject, final Callback2 callback) {
        Object[] objArr = {context, jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a8ed89ec816b2f57103c00af6c03f200", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a8ed89ec816b2f57103c00af6c03f200");
            return;
        }
        try {
            // Key under which the listener is stored; with no "serviceId" the key is TAG, the key
            // onDestroy removes.
            final String serviceId = jsonObject.optString("serviceId", TAG);
            // Final so the anonymous listener can read serviceId and callback after this method
            // returns.
            final WifiStateListener wifiStateListener = new WifiStateListener() {
                @Override
                public final void onWifiStateChanged(int wifiState) {
                    // 3 is WifiManager.WIFI_STATE_ENABLED
                    boolean enabled = wifiState == 3;
                    // Each event sends a map with one key, "wifiEnabled" or "netWorkEnabled", so
                    // the page tells the two event kinds apart by which key is present.
                    Map<String, Boolean> resultMap = new HashMap<>();
                    resultMap.put("wifiEnabled", enabled);
                    if (callback != null) {
                        callback.onSuccess(BossWifiResponse.success(resultMap));
                    }
                }

                /**
                 * 网络状态
                 */
                @Override
                public final void onConnectivityChanged(boolean status) {
                    // Reports the boolean from the state manager as "netWorkEnabled"; this map
                    // never carries "wifiEnabled", and the wifi map never carries this key.
                    Map<String, Boolean> resultMap = new HashMap<>();
                    resultMap.put("netWorkEnabled", status);
                    if (callback != null) {
                        callback.onSuccess(BossWifiResponse.success(resultMap));
                    }
                }

                // WifiStateManager uses this key for removeListenerByKey, so unregistering must
                // send the same serviceId as registering.
                @Override
                public final String getKey() {
                    return serviceId;
                }
            };
            // Success is not signalled here; the caller only hears from this callback when a state
            // change fires or when building the listener throws.
            WifiStateManager.getInstance().addListener(wifiStateListener);
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "registerWifiStateListener error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * Removes the listener stored under serviceId, defaulting to TAG, and reports true once
     * removeListenerByKey returns.
     */
    private void unregisterWifiStateListener(Context context, JSONObject jsonObject, Callback2 callback) {
        Object[] objArr = {context, jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "577a88b5e8ff73cb078e38677d971e33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "577a88b5e8ff73cb078e38677d971e33");
            return;
        }
        try {
            String serviceId = jsonObject.optString("serviceId", TAG);
            // The key must match the one given to registerWifiStateListener; with a mismatched
            // serviceId a different key is removed.
            WifiStateManager.getInstance().removeListenerByKey(serviceId);
            if (callback != null) {
                callback.onSuccess(BossWifiResponse.success(true));
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "unregisterWifiStateListener error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * Sends a tracking log through BossWifiTracker.reportLog with a required "tag" and an optional
     * "extra" object converted to a map.
     */
    private void sendBabel(Context context, JSONObject jsonObject, Callback2 callback) {
        Object[] objArr = {context, jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1305ac1db761d27f26c7f30ca587e45a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1305ac1db761d27f26c7f30ca587e45a");
            return;
        }
        try {
            String tag = jsonObject.optString("tag");
            // An empty or missing tag stops here with onError(-1, "tag is null"), and nothing is
            // reported.
            if (TextUtils.isEmpty(tag)) {
                if (callback != null) {
                    callback.onError(-1, "tag is null");
                }
                return;
            }
            // optJSONObject returns null when "extra" is missing or is not an object, in which
            // case reportLog receives a null map.
            JSONObject extraJson = jsonObject.optJSONObject("extra");
            Map<String, Object> extra = null;
            if (extraJson != null) {
                // Goes through the JSON string form so GsonUtils2 can build a Map from it; nested
                // objects are converted by GsonUtils2, not here.
                extra = GsonUtils2.parseToMap(extraJson.toString());
            }
            BossWifiTracker.reportLog(tag, extra);
            if (callback != null) {
                callback.onSuccess(BossWifiResponse.success(true));
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "sendBabel error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * tte加密
     */
    private void tteEncrypt(JSONObject jsonObject, Callback2 callback) {
        // Encrypts "data" with CipherUtils on a new background thread and answers with {result}.
        // The callback therefore runs on that thread, not the caller's.
        Object[] objArr = {jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6766ea502afd0b74355adecc21e47960", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6766ea502afd0b74355adecc21e47960");
            return;
        }
        try {
            // Jarvis.newThread returns a thread that must be started; the outer try only covers
            // creating and starting it, so a throw inside the lambda other than CipherException is
            // not sent to callback.
            Jarvis.newThread("BossWifi-tteEncrypt", () -> {
                // The lambda has its own PatchProxy guard, passing null as the instance and true
                // as the static flag, so it can be dispatched apart from the enclosing method.
                Object[] args = {jsonObject, callback};
                ChangeQuickRedirect changeQuickRedirect = BossWifiKnbInterface.changeQuickRedirect;
                if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9881b74af40abdb846e1dd76e7855b42", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "9881b74af40abdb846e1dd76e7855b42");
                    return;
                }
                // A missing "data" is encrypted as an empty string.
                String data = jsonObject.optString("data");
                String result;
                // CipherException is checked, so it needs a local catch; on failure the message
                // goes to onError(-1, message) and the thread ends without a success call.
                try {
                    result = CipherUtils.encrypt(data);
                } catch (CipherException e) {
                    if (callback != null) {
                        callback.onError(-1, e.getMessage());
                    }
                    return;
                }
                Map<String, String> resultMap = new HashMap<>();
                resultMap.put("result", result);
                if (callback != null) {
                    callback.onSuccess(BossWifiResponse.success(resultMap));
                }
            }).start();
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "tteEncrypt error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * tte解密
     */
    private void tteDecrypt(JSONObject jsonObject, Callback2 callback) {
        // Same flow as tteEncrypt but through CipherUtils.decrypt: a background thread, "data" in,
        // {result} out, with CipherException sent to onError.
        Object[] objArr = {jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e6524f96f3bc4051edaf568600517e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e6524f96f3bc4051edaf568600517e7");
            return;
        }
        try {
            // As in tteEncrypt, only errors raised while creating or starting the thread reach the
            // outer catch.
            Jarvis.newThread("BossWifi-tteDecrypt", () -> {
                Object[] args = {jsonObject, callback};
                ChangeQuickRedirect changeQuickRedirect = BossWifiKnbInterface.changeQuickRedirect;
                if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f27f9e3886ae2023b1eea9fee8c5e61b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "f27f9e3886ae2023b1eea9fee8c5e61b");
                    return;
                }
                String data = jsonObject.optString("data");
                String result;
                try {
                    // A CipherException, for example for input that does not decrypt, is passed on
                    // as onError(-1, message) and stops the thread before the success call.
                    result = CipherUtils.decrypt(data);
                } catch (CipherException e) {
                    if (callback != null) {
                        callback.onError(-1, e.getMessage());
                    }
                    return;
                }
                Map<String, String> resultMap = new HashMap<>();
                resultMap.put("result", result);
                if (callback != null) {
                    callback.onSuccess(BossWifiResponse.success(resultMap));
                }
            }).start();
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "tteDecrypt error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * Answers a fixed version string as {result}; nothing is read from jsonObject.
     */
    private void getSdkVersion(JSONObject jsonObject, Callback2 callback) {
        Object[] objArr = {jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24ce18a110e968cfba62d3d1772c2c54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "24ce18a110e968cfba62d3d1772c2c54");
            return;
        }
        try {
            String version = "1.0.1.168";
            Map<String, String> resultMap = new HashMap<>();
            resultMap.put("result", version);
            if (callback != null) {
                callback.onSuccess(BossWifiResponse.success(resultMap));
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "getSdkVersion error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * Answers the fixed flavor string as {result}, in the same shape as getSdkVersion.
     */
    private void getSdkFlavor(JSONObject jsonObject, Callback2 callback) {
        Object[] objArr = {jsonObject, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "57679e1696270332fe679389e4806662", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "57679e1696270332fe679389e4806662");
            return;
        }
        try {
            String flavor = "wme";
            Map<String, String> resultMap = new HashMap<>();
            resultMap.put("result", flavor);
            if (callback != null) {
                callback.onSuccess(BossWifiResponse.success(resultMap));
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "getSdkFlavor error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * Has no PatchProxy guard and calls KnbImpl.getSdkBuildType, which is given the callback and
     * answers through it; exceptions thrown from that call go to onError(-1, message).
     */
    private void isSupportScreenCapture(Context context, JSONObject jsonObject, Callback2 callback) {
        try {
            KnbImpl.getSdkBuildType(context, jsonObject, callback);
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "getSdkBuildType error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }

    }

    /**
     * Delegates to KnbImpl.startScreenCapture with the same context, arguments and callback;
     * replies come from KnbImpl, and only a thrown exception is answered here.
     */
    private void startScreenCapture(Context context, JSONObject jsonObject, Callback2 callback) {
        try {
            KnbImpl.startScreenCapture(context, jsonObject, callback);
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "startScreenCapture error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * Catches Exception rather than Throwable, so an Error raised by KnbImpl.stopScreenCapture
     * passes up to exec's caller instead of reaching the callback.
     */
    private void stopScreenCapture(Context context, JSONObject jsonObject, Callback2 callback) {
        try {
            KnbImpl.stopScreenCapture(context, jsonObject, callback);
        } catch (Exception e) {
            LogUtils2.error("PinWifiManager", TAG + "stopScreenCapture error = " + e.getMessage());
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        }
    }

    /**
     * KNB onDestroy方法的调用处
     */
    private void onDestroy() {

        // De-register the WIFI status callback registered by serviceId = BossWifiKnbInterface, that is, the current TAG
        WifiStateManager.getInstance().removeListenerByKey(TAG);

    }
}
