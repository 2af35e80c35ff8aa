/*
 * Handles named calls from a script container by routing them to host-app and Android services:
 * the user account, device and app details, AB values, permissions and settings screens, WiFi, the
 * push token and a Yoda verification flow. invoke picks one private handler per method name. Each
 * handler checks its options, fills a map from the module argument factory and reports through the
 * callback's success or fail. Several handlers finish asynchronously: getUserInfo waits for an
 * account permission grant, login goes on to getUserInfo after a successful login, and authorize
 * may prompt for runtime permissions. The only instance state is a flag that registers the Yoda
 * fingerprint plugin at most once per module.
 */
package com.meituan.doraemon.api.modules;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.dianping.util.ViewUtils;
import com.sankuai.common.utils.NetworkUtils2;
import com.meituan.android.paladin.b;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.plugins.YodaFingerPrintPlugin;
import com.meituan.android.yoda.plugins.YodaPluginManager;
import com.meituan.doraemon.api.ab.IMCCustomAB;
import com.meituan.doraemon.api.account.IGetUserInfoCallback;
import com.meituan.doraemon.api.account.ILoginCallback;
import com.meituan.doraemon.api.account.ILogoutCallback;
import com.meituan.doraemon.api.account.MCUserInfo;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.basic.ApiParamUtils;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.basic.ModuleArgumentType;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.permission.IPermissionCallback;
import com.meituan.doraemon.api.permission.MCPermissionTransfer;
import com.meituan.doraemon.api.permission.internal.PermissionRegisterHelper;
import com.meituan.doraemon.api.utils.DeviceUtils;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.sankuai.waimai.foundation.utils.DisplayUtils;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class MCGeneralModule extends MCBaseModule {
    static {
        b.a("a48e609cd73ab9019d5405d8186b2562");
    }

    /**
     * Holds false until the first yodaVerify call that passes validation; compareAndSet then flips
     * it so that only one caller registers the fingerprint plugin, even when calls overlap.
     */
    private AtomicBoolean yodaIsInitialized;

    public MCGeneralModule(MCContext parent) {
        super(parent);
        yodaIsInitialized = new AtomicBoolean(false);
    }

    @NonNull
    @Override
    public final String getModuleName() {
        return "MCGeneralModule";
    }

    /**
     * The String switch matches exactly and is case-sensitive, and a null method would throw
     * NullPointerException. An unknown name gets a missing-function callback and is logged with
     * its key. options is handed on unchecked, so each handler decides whether null is allowed.
     */
    @Override
    public final void invoke(String method, IModuleMethodArgumentMap options, IModuleResultCallback callback) {
        switch (method) {
            case "getUserInfo":
                getUserInfo(callback);
                break;
            case "getSystemInfo":
                getSystemInfo(callback);
                break;
            case "getAppInfo":
                getAppInfo(callback);
                break;
            case "getFingerprint":
                getFingerprint(callback);
                break;
            case "getAB":
                getAB(options, callback);
                break;
            case "authorize":
                authorize(options, callback);
                break;
            case "getSetting":
                getSetting(options, callback);
                break;
            case "openSetting":
                openSetting(options, callback);
                break;
            case "logan":
                logan(options, callback);
                break;
            case "getPushToken":
                getPushToken(callback);
                break;
            case "login":
                login(options, callback);
                break;
            case "logout":
                logout(options, callback);
                break;
            case "getWifiInfo":
                getWifiInfo(options, callback);
                break;
            case "yodaVerify":
                yodaVerify(options, callback);
                break;
            default:
                ErrorCodeMsg.notExistFunctionCallBack(method, callback);
                MCLog.codeLog(this.getModuleName(), "MethodKey:" + method);
                break;
        }
    }

    /**
     * The request code must be a non-empty string, and the current activity must be a
     * FragmentActivity because YodaConfirm.getInstance takes one. Otherwise it fails with a params
     * or context error before anything is registered.
     */
    private void yodaVerify(IModuleMethodArgumentMap options, IModuleResultCallback callback) {
        if (!ApiParamUtils.checkApiParam(options, "requestCode", ModuleArgumentType.String)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        String requestCode = options.getString("requestCode");
        if (TextUtils.isEmpty(requestCode)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        Activity currentActivity = getCurrentActivity();
        if (!(currentActivity instanceof FragmentActivity)) {
            ErrorCodeMsg.contextErrorCallBack(callback);
            return;
        }

        // Registers lazily on first use. The plugin reads the fingerprint from MCEnviroment each
        // time Yoda asks, not once at registration.
        if (yodaIsInitialized.compareAndSet(false, true)) {
            YodaPluginManager.getInstance().registerFingerPrintPlugin(new YodaFingerPrintPlugin() {
                @Override
                public String requestfingerPrint() {
                    return MCEnviroment.getFingerprint();
                }
            });
        }

        try {
            com.meituan.android.yoda.YodaConfirm.getInstance((FragmentActivity) currentActivity, new YodaResponseListener() {
                @Override
                public void onYodaResponse(String requestCode, String responseCode) {
                    // The result holds the requestCode and responseCode that the listener reports.
                    IModuleMethodArgumentMap resultMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
                    resultMap.putString("requestCode", requestCode);
                    resultMap.putString("responseCode", responseCode);
                    callback.success(resultMap);
                }

                @Override
                public void onCancel(String requestCode) {
                    // Cancelling fails with code 3000, with the request code added to the message.
                    callback.fail(3000, "cancel, requestCode:" + requestCode);
                }

                @Override
                public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                    // With no error object the code stays 0 and a fixed fallback message is sent;
                    // otherwise the error's own code and message are forwarded.
                    int errorCode = 0;
                    String errorMsg;
                    if (error != null) {
                        errorCode = error.code;
                        errorMsg = error.message;
                    } else {
                        errorMsg = "\u9a8c\u8bc1\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5";
                    }
                    callback.fail(errorCode, errorMsg);
                }
            }).startConfirm(requestCode);
        } catch (Exception e) {
            // An exception while creating or starting the confirm flow becomes error 1099 instead
            // of propagating to the caller.
            ErrorCodeMsg.errorCallBack(1099, callback);
        }

    }

    /**
     * Looks up the WiFi service through the application context. It fails with 3200 when the
     * service is unavailable and with 1018 when there is no connection info. The result maps SSID
     * to ssid, BSSID to mac and RSSI to strength, for example -55.
     */
    private void getWifiInfo(IModuleMethodArgumentMap options, IModuleResultCallback callback) {
        WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService("wifi");
        if (wifiManager == null) {
            ErrorCodeMsg.errorCallBack(3200, callback);
            return;
        }
        final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            ErrorCodeMsg.errorCallBack(1018, callback);
            return;
        }
        IModuleMethodArgumentMap resultMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
        resultMap.putString("ssid", wifiInfo.getSSID());
        resultMap.putString("mac", wifiInfo.getBSSID());
        resultMap.putInt("strength", wifiInfo.getRssi());
        callback.success(resultMap);
    }

    /**
     * Asks the context for the account permissions under the API name getUserInfo. Data is fetched
     * only after onGranted fires, and a denial passes its code and message straight to the caller.
     */
    private void getUserInfo(IModuleResultCallback callback) {
        this.getMCContext().requestAPIPermissons("getUserInfo", PermissionRegisterHelper.getAccountPermissions(), new IPermissionCallback() {
            @Override
            public void onGranted(String permission) {
                getUserInfoInternal(callback);
            }

            @Override
            public void onDenied(int code, String msg) {
                callback.fail(code, msg);
            }
        });
    }

    /**
     * Builds the result only for a logged-in user and fails with 21001 otherwise. expandProperties
     * is always present: an expand string of {"vip":true} gives {vip:true}, while an empty or
     * malformed string gives an empty map.
     */
    private void getUserInfoInternal(IModuleResultCallback callback) {
        APIEnviroment.getInstance().getUserInfo(new IGetUserInfoCallback() {
            @Override
            public void onSuccess(@NonNull MCUserInfo info) {
                if (info.isLogin()) {
                    IModuleMethodArgumentMap resultMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
                    resultMap.putString("id", info.getAccountId());
                    resultMap.putString("userName", info.getUserName());
                    resultMap.putString("interCode", info.getInterCode());
                    resultMap.putString("mobile", info.getMobile());
                    resultMap.putString("token", info.getToken());
                    resultMap.putString("type", info.getAccountType());
                    IModuleMethodArgumentMap expandMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
                    if (!TextUtils.isEmpty(info.getExpandJSONStr())) {
                        try {
                            expandMap.append(new JSONObject(info.getExpandJSONStr()));
                        } catch (JSONException e) {
                            // malformed expand properties are skipped
                        }
                    }
                    resultMap.putMap("expandProperties", expandMap);
                    callback.success(resultMap);
                } else {
                    ErrorCodeMsg.errorCallBack(21001, callback);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                callback.fail(code, msg);
            }
        });
    }

    /**
     * forceJump is optional, but when present it must be Boolean or the call fails with a params
     * error. With forceJump absent or false and a user already logged in, it returns the current
     * user info without opening the login flow. With forceJump true it always runs the login flow.
     */
    private void login(IModuleMethodArgumentMap options, IModuleResultCallback callback) {
        boolean alwaysNavToLoginModule = false;
        if (options != null && options.hasKey("forceJump")) {
            if (options.getType("forceJump") != ModuleArgumentType.Boolean) {
                ErrorCodeMsg.paramsErrorCallBack(callback);
                return;
            }
            alwaysNavToLoginModule = options.getBoolean("forceJump");
        }
        if (alwaysNavToLoginModule || !APIEnviroment.getInstance().isLogin()) {
            login(callback);
        } else {
            getUserInfo(callback);
        }
    }

    /**
     * A successful login goes through getUserInfo, so the permission check happens after login and
     * the result has the same shape as a getUserInfo call.
     */
    private void login(IModuleResultCallback callback) {
        APIEnviroment.getInstance().login(new ILoginCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    getUserInfo(callback);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.fail(code, msg);
                }
            }
        });
    }

    /**
     * reason must be of Number type when given, and is then read as an int.
     */
    private void logout(IModuleMethodArgumentMap options, IModuleResultCallback callback) {
        int reason = 20000; //默认为 20000，只有 10000 或者 20000 才是被允许的

        if (options != null && options.hasKey("reason")) {
            if (options.getType("reason") != ModuleArgumentType.Number) {
                ErrorCodeMsg.paramsErrorCallBack(callback);
                return;
            }
            reason = options.getInt("reason");
            if (reason != 20000 && reason != 10000) {
                ErrorCodeMsg.paramsErrorCallBack(callback);
                return;
            }
        }

        APIEnviroment.getInstance().logout(reason, new ILogoutCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    // A successful logout returns no payload.
                    callback.success(null);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.fail(code, msg);
                }
            }
        });
    }

    /**
     * Most string fields pass through getNonNullString, but ip and uuid are put in as returned.
     * pixelRatio is the display density, for example 3.0 at 480 dpi (480 / 160).
     */
    private void getSystemInfo(IModuleResultCallback callback) {
        IModuleMethodArgumentMap resultMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
        resultMap.putString("brand", getNonNullString(Build.BRAND));
        resultMap.putString("model", getNonNullString(Build.MODEL));
        resultMap.putDouble("pixelRatio", getContext().getResources().getDisplayMetrics().density);
        resultMap.putInt("screenWidth", ViewUtils.getScreenWidthPixels(getContext()));
        resultMap.putInt("screenHeight", ViewUtils.getScreenHeightPixels(getContext()));
        // The window size stays 0 when there is no current activity, window or decor view, and
        // also when the view has not been measured yet.
        int windowWidth = 0;
        int windowHeight = 0;
        Activity activity = getCurrentActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View v = window.getDecorView();
                if (v != null) {
                    windowWidth = v.getMeasuredWidth();
                    windowHeight = v.getMeasuredHeight();
                }
            }
        }
        resultMap.putInt("windowWidth", windowWidth);
        resultMap.putInt("windowHeight", windowHeight);
        resultMap.putInt("statusBarHeight", DisplayUtils.getStatusBarHeight(getContext()));
        resultMap.putString("language", getNonNullString(Locale.getDefault().getLanguage()));
        resultMap.putString("system", getNonNullString(Build.VERSION.RELEASE));
        resultMap.putString("platform", "android");
        resultMap.putString("ip", NetworkUtils2.getIpv4Address());
        resultMap.putString("uuid", APIEnviroment.getInstance().getUUID());
        resultMap.putDouble("softMenuBarHeight", DeviceUtils.getSoftMenuBarHeight(getContext()));
        callback.success(resultMap);
    }

    /**
     * Every string field falls back to "unknown" when null or empty. appId is stored as the raw
     * int from APIEnviroment.
     */
    private void getAppInfo(IModuleResultCallback callback) {
        IModuleMethodArgumentMap resultMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
        resultMap.putString("package", getNonNullString(getContext().getPackageName()));
        APIEnviroment infoEnviroment = APIEnviroment.getInstance();
        resultMap.putString("version", getNonNullString(infoEnviroment.getAppVersion()));
        resultMap.putInt("appId", infoEnviroment.getAppCatId());
        resultMap.putString("doraemonVersion", getNonNullString(infoEnviroment.getDoraemonVersion()));
        resultMap.putString("engineType", getNonNullString(getMiniAppEvn().getEngineType()));
        resultMap.putString("containerType", getNonNullString(getMiniAppEvn().getContainerType()));
        callback.success(resultMap);
    }

    @NonNull
    private String getNonNullString(@Nullable String sourceString) {
        return TextUtils.isEmpty(sourceString) ? "unknown" : sourceString;
    }

    @Deprecated
    private void logan(IModuleMethodArgumentMap options, IModuleResultCallback callback) {
        String content = null;
        if (options != null && options.hasKey("content")) {
            content = options.getString("content");
        }
        if (!TextUtils.isEmpty(content)) {
            MCLog.logan(null, content);
            ErrorCodeMsg.defSuccessCallBack(callback);
        } else {
            ErrorCodeMsg.errorCallBack(3100, callback);
        }
    }

    /**
     * A null callback makes this a no-op. The fingerprint is put in unfiltered, so a null or empty
     * value reaches the caller as is.
     */
    private void getFingerprint(IModuleResultCallback callback) {
        if (callback != null) {
            IModuleMethodArgumentMap resultMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
            resultMap.putString("fingerprint", APIEnviroment.getInstance().getFingerprint());
            callback.success(resultMap);
        }
    }

    /**
     * key is required. It fails with 3500 when the host has no AB provider and with 3700 when the
     * provider returns null or empty for the key. getPushToken uses the same pair of codes for
     * null and empty.
     */
    private void getAB(IModuleMethodArgumentMap options, IModuleResultCallback callback) {
        if (options == null || !options.hasKey("key")) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        IMCCustomAB customAB = APIEnviroment.getInstance().getMCCustomAB();
        if (customAB == null) {
            ErrorCodeMsg.errorCallBack(3500, callback);
            return;
        }
        String value = customAB.getAB(options.getString("key"));
        if (TextUtils.isEmpty(value)) {
            ErrorCodeMsg.errorCallBack(3700, callback);
            return;
        }

        IModuleMethodArgumentMap resultMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
        resultMap.putString("data", value);
        callback.success(resultMap);
    }

    /**
     * Steps run in order: callback present, options present, scope a non-empty string, scope a
     * known permission name (else 5199). The notification scope is checked with
     * NotificationManagerCompat and never prompts. Any other scope maps to a list of system
     * permission names, and an empty list is a params error.
     */
    private void authorize(IModuleMethodArgumentMap options, IModuleResultCallback callback) {
        if (callback == null) {
            return;
        }

        if (options == null) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        String scope = null;
        if (options.hasKey("scope") &&
                options.getType("scope") == ModuleArgumentType.String) {
            scope = options.getString("scope");
        }
        if (TextUtils.isEmpty(scope)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        if (!MCPermissionTransfer.isValidPermissionName(scope)) {
            callback.fail(5199, ErrorCodeMsg.getMsg(5199));
            return;
        }

        if (MCPermissionTransfer.isNotificationPermission(scope)) {
            boolean hasPermission = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
            if (hasPermission) {
                ErrorCodeMsg.defSuccessCallBack(callback);
            } else {
                callback.fail(5001,
                        ErrorCodeMsg.getMsg(5001));
            }
            return;
        }

        List<String> permissionInfo = MCPermissionTransfer.getSystemPermissionInfo(scope);
        if (permissionInfo == null || permissionInfo.isEmpty()) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        // When every mapped permission is already granted it succeeds at once. Otherwise it
        // prompts through the context, and any denial is reported as 5001, whatever code the
        // permission callback gave.
        boolean hasPermission = checkPermission(permissionInfo);
        if (hasPermission) {
            ErrorCodeMsg.defSuccessCallBack(callback);
        } else {
            getMCContext().requestAPIPermissons("requestPermission", permissionInfo.toArray(new String[0]), new IPermissionCallback() {
                @Override
                public void onGranted(String permission) {
                    ErrorCodeMsg.defSuccessCallBack(callback);
                }

                @Override
                public void onDenied(int code, String msg) {
                    callback.fail(5001,
                            ErrorCodeMsg.getMsg(5001));
                }
            });
        }
    }

    /**
     * Validates scope exactly as authorize does but never prompts. It only reports success when
     * everything is granted, or 5001 when notifications are off or any mapped permission is
     * missing.
     */
    private void getSetting(IModuleMethodArgumentMap options, IModuleResultCallback callback) {
        if (callback == null) {
            return;
        }

        if (options == null) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        String scope = null;
        if (options.hasKey("scope") &&
                options.getType("scope") == ModuleArgumentType.String) {
            scope = options.getString("scope");
        }
        if (TextUtils.isEmpty(scope)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        if (!MCPermissionTransfer.isValidPermissionName(scope)) {
            callback.fail(5199, ErrorCodeMsg.getMsg(5199));
            return;
        }

        if (MCPermissionTransfer.isNotificationPermission(scope)) {
            boolean hasPermission = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
            if (hasPermission) {
                ErrorCodeMsg.defSuccessCallBack(callback);
            } else {
                callback.fail(5001,
                        ErrorCodeMsg.getMsg(5001));
            }
            return;
        }

        List<String> permissionInfo = MCPermissionTransfer.getSystemPermissionInfo(scope);
        if (permissionInfo == null || permissionInfo.isEmpty()) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        boolean hasPermission = checkPermission(permissionInfo);
        if (hasPermission) {
            ErrorCodeMsg.defSuccessCallBack(callback);
        } else {
            callback.fail(5001,
                    ErrorCodeMsg.getMsg(5001));
        }
    }

    /**
     * Scope validation matches authorize. Success is reported once a settings screen has been
     * attempted, even if none opened, because both helpers swallow exceptions and skip launching
     * when there is no current activity.
     */
    private void openSetting(IModuleMethodArgumentMap options, IModuleResultCallback callback) {
        if (callback == null) {
            return;
        }

        if (options == null) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        String scope = null;
        if (options.hasKey("scope") &&
                options.getType("scope") == ModuleArgumentType.String) {
            scope = options.getString("scope");
        }
        if (TextUtils.isEmpty(scope)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        if (!MCPermissionTransfer.isValidPermissionName(scope)) {
            callback.fail(5199, ErrorCodeMsg.getMsg(5199));
            return;
        }

        if (MCPermissionTransfer.isNotificationPermission(scope)) {
            gotoAppNotificationSettings();
        } else {
            gotoAppDetailsSettings();
        }
        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    /**
     * Targets this app's own details page with a package: URI. Any exception, such as a missing
     * handler, is logged and not rethrown.
     */
    private void gotoAppDetailsSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
            intent.setData(uri);
            if (this.getCurrentActivity() != null) {
                this.getCurrentActivity().startActivity(intent);
            }
        } catch (Exception e) {
            MCLog.codeLog("gotoAppDetailsSettings", e);
        }
    }

    /**
     * On O and above the package goes in EXTRA_APP_PACKAGE; from Lollipop up to O it goes in the
     * app_package and app_uid extras; below Lollipop it falls back to the app details page. With
     * no current activity nothing is started.
     */
    @SuppressLint("InlinedApi")
    private void gotoAppNotificationSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
                intent.putExtra("app_uid", getContext().getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.putExtra("app_package", getContext().getPackageName());
                intent.putExtra("app_uid", getContext().getApplicationInfo().uid);
            } else {
                gotoAppDetailsSettings();
                return;
            }
            if (this.getCurrentActivity() != null) {
                // resolveActivity returning null means no screen handles this intent on the
                // device, so it falls back to the app details page instead of throwing.
                if (intent.resolveActivity(this.getCurrentActivity().getPackageManager()) != null) {
                    this.getCurrentActivity().startActivity(intent);
                } else {
                    gotoAppDetailsSettings();
                }
            }
        } catch (Exception e) {
            MCLog.codeLog("gotoAppNotificationSettings", e);
            // Any failure building or launching the notification intent also falls back to the app
            // details page after logging.
            gotoAppDetailsSettings();
        }
    }

    /**
     * Null or empty input counts as granted. Below M permissions are granted at install, so it
     * returns true. On M and above it checks each permission against the current activity, or the
     * app context if there is none, and stops at the first one not granted: for [CAMERA,
     * RECORD_AUDIO] with audio denied it returns false.
     */
    private boolean checkPermission(List<String> info) {
        if (info == null || info.isEmpty()) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : info) {
                if (ContextCompat.checkSelfPermission((getCurrentActivity() != null) ? getCurrentActivity() : getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * A null callback returns silently. A null token fails with 3500 and an empty one with 3700,
     * so callers can tell a missing token from an empty one.
     */
    private void getPushToken(IModuleResultCallback callback) {
        if (callback == null) {
            return;
        }
        String pushToken = MCEnviroment.getPushToken();

        if (pushToken == null) {
            ErrorCodeMsg.errorCallBack(3500, callback);
            return;
        }

        if (TextUtils.isEmpty(pushToken)) {
            ErrorCodeMsg.errorCallBack(3700, callback);
            return;
        }

        IModuleMethodArgumentMap resultMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
        resultMap.putString("pushToken", pushToken);
        callback.success(resultMap);
    }
}
