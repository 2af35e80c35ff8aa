/*
 * Bridges a Flutter method channel to native Android features for the store settle-in flow: Yoda
 * and face verification, OCR scanning, location, phone dialing, token login, logout, app exit and
 * opening a web page. Each incoming call is matched by method name in onMethodCall and forwarded
 * to a wrapper singleton, an Intent or a local helper, which answers the Flutter result.
 * Activity-dependent calls take their Activity from the v2 activity binding if one is attached, or
 * else from the v1 registrar. The channel is registered either by registerWith (v1) or
 * onAttachedToEngine (v2), and the activity binding is kept current by the ActivityAware
 * callbacks.
 */
package com.sankuai.meituan.retail.settle_in;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveManager;
import com.sankuai.meituan.meituanwaimaibusiness.util.VersionUtils;
import com.sankuai.meituan.retail.common.flutter.FlutterSharedPrefs;
import com.sankuai.meituan.retail.settle_in.model.YodaResponse;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.SetManager;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.notification.NotificationHelper;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.push.PushManager2;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Arrays;

public class SettleInFlutterPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {

    /**
     * The Dart side must open a channel with exactly this name, or no calls reach this handler.
     */
    public static final String CHANNEL_NAME = "com.smb.settlein/plugin";

    /**
     * These strings are compared with call.method in onMethodCall, so each must match the name
     * Flutter invokes character for character.
     */
    public static final String METHOD_START_OCR_PAGE = "startOCRPage";
    public static final String METHOD_GET_CURRENT_LOCATION = "getCurrentLocation";
    public static final String METHOD_PRELOAD_OCR_MODEL = "preloadOCRModel";
    public static final String METHOD_CALL_SERVICE_PAGE = "callSerivcePage";

    public static final String METHOD_SETTLE_LOGIN_WITH_TOKEN = "settleLoginWithToken";

    public static final String METHOD_SETTLE_REAL_LOGIN = "settleRealLogin";

    public static final String METHOD_EXIT_APP = "exitApp";
    public static final String METHOD_LOGOUT_GO_LOGIN = "logoutGoLogin";

    public static final String METHOD_START_SINGLE_URL = "startSingleUrl";

    public static final String METHOD_START_FACE_DETECT = "startFaceDetect";

    public static final String METHOD_START_YODA_VERIFY = "startYodaVerify";

    public static final String TAG = "SettleInFlutterPlugin";

    /**
     * Set only by the v1 registerWith path, and used as the fallback source of the Activity when
     * no v2 activity binding is attached.
     */
    public PluginRegistry.Registrar registrar;
    /// The MethodChannel for the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached
    public MethodChannel channel;
    /**
     * Assigned and cleared by the ActivityAware callbacks, so it is null while detached for a
     * configuration change and until reattachment.
     */
    public ActivityPluginBinding activityBinding;

    // Supports the v1 Android embedding.
    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        this.registrar = registrar;
        // The v1 channel is not stored in the channel field, so onDetachedFromEngine never clears
        // its handler.
        new MethodChannel(registrar.messenger(), CHANNEL_NAME).setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull final MethodChannel.Result result) {
        // The v2 binding takes precedence; with neither source available, activity stays null and
        // every branch that needs it is skipped.
        Activity activity = null;
        if (activityBinding != null) {
            activity = activityBinding.getActivity();
        } else if (registrar != null) {
            activity = registrar.activity();
        }

        // Every branch except startSingleUrl also requires a non-null activity; otherwise the call
        // falls through to notImplemented.
        if (METHOD_START_YODA_VERIFY.equals(call.method) && activity != null) {
            final String requestCode = call.argument("requestCode");
            final Integer isFaceDetect = call.argument("isFaceDetect");
            // A missing flag means face detection, as does 1; for example 0 or 2 gives false.
            boolean shouldFaceDetect = isFaceDetect == null || isFaceDetect == 1;
            // The result is answered later from the callback: success carries code 0 with an empty
            // message, and errors pass the SDK code and message with empty data.
            YodaWrapper.getInstance().startYodaPage(requestCode, activity, shouldFaceDetect, new YodaWrapper.YodaResultCallback() {
                @Override
                public void onSuccess(String data) {
                    sendYodaResult(result, 0, "", data);
                }

                @Override
                public void onError(int code, String msg) {
                    sendYodaResult(result, code, msg, "");
                }
            });
        } else if (METHOD_START_FACE_DETECT.equals(call.method) && activity != null) {
            final String requestCode = call.argument("requestCode");
            // Same flow as startYodaVerify, but face detection is always requested.
            YodaWrapper.getInstance().startYodaPage(requestCode, activity, true, new YodaWrapper.YodaResultCallback() {
                @Override
                public void onSuccess(String data) {
                    sendYodaResult(result, 0, "", data);
                }

                @Override
                public void onError(int code, String msg) {
                    sendYodaResult(result, code, msg, "");
                }
            });
        } else if (METHOD_START_OCR_PAGE.equals(call.method) && activity != null) {
            // A missing type or mode becomes -1 and gets an empty reply instead of starting
            // recognition; businessId defaults to "waimai_ixvoza".
            Integer type = call.argument("type") == null ? -1 : (Integer) call.argument("type");
            Integer mode = call.argument("mode") == null ? -1 : (Integer) call.argument("mode");
            String businessId = call.argument("businessId") == null ? "waimai_ixvoza" : call.argument("businessId");
            // For example, type 1 with no mode gives mode -1, so only the empty reply is sent.
            if (type == -1 || mode == -1) {
                OcrScanWrapper.getInstance().replyEmptyResult(result);
            } else {
                OcrScanWrapper.getInstance().startRecognize(businessId, type, mode, activity, result);
            }
        } else if (METHOD_PRELOAD_OCR_MODEL.equals(call.method) && activity != null) {
            Integer type = call.argument("type");
            String businessId = call.argument("businessId") == null ? "waimai_ixvoza" : call.argument("businessId");
            OcrScanWrapper.getInstance().preloadModel(businessId, type);
        } else if (METHOD_CALL_SERVICE_PAGE.equals(call.method) && activity != null) {
            String phone = call.argument("phone");
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            activity.startActivity(intent);
            result.success(true);
        } else if (METHOD_SETTLE_LOGIN_WITH_TOKEN.equals(call.method) && activity != null) {
            String token = call.argument("token");
            String bsid = call.argument("bsid");
            // TextUtils.isEmpty treats null and "" alike, so both token and bsid must be present
            // before login starts.
            if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(bsid)){
                LoginWrapper.getInstance().loginWithSettleToken(token, activity, bsid, result);
            }else{
                result.error("参数为空", null, null);
            }
        } else if (METHOD_SETTLE_REAL_LOGIN.equals(call.method) && activity != null) {
            // The bsid prefers the passport token and falls back to the value saved in the Flutter
            // shared preferences.
            String storeToken = FlutterSharedPrefs.getInstance().getString("settle_in_h5_token", "");
            String bsid = EPassportPersistUtil.getToken();
            if(TextUtils.isEmpty(bsid)){
              bsid = FlutterSharedPrefs.getInstance().getString("settle_in_h5_bsid", "");
            }
            String shopName = call.argument("shopName");
            // If either value is missing, the user is logged out and Flutter still receives
            // success(true).
            if(!TextUtils.isEmpty(storeToken) && !TextUtils.isEmpty(bsid)){
                LoginWrapper.getInstance().realLogin(storeToken, bsid, activity, shopName, result);
            }else{
                Log.e(TAG, "onMethodCall: retail auto login failed with empty token & bsid");
                // 登录失败，清除登录信息
                logoutUser(activity);
                result.success(true);
            }
        } else if (METHOD_EXIT_APP.equals(call.method) && activity != null) {
            // No reply is sent here because exitApplication ends the process.
            exitApplication(activity);
        } else if (METHOD_LOGOUT_GO_LOGIN.equals(call.method) && activity != null) {
            logoutUser(activity);
            result.success(true);
        } else if (METHOD_START_SINGLE_URL.equals(call.method)) {
            try {
                Intent intent = new Intent();
                intent.setClassName(AppEnv.getAppContext().getPackageName(), "com.sankuai.wme.knb.KNBWebViewActivity");
                intent.putExtra("url", (String) call.argument("url"));
                // FLAG_ACTIVITY_NEW_TASK is required when starting from a non-Activity context,
                // and FLAG_ACTIVITY_CLEAR_TASK removes the existing activities of that task, so
                // the web page becomes the only screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                (activity != null ? activity : AppEnv.getAppContext()).startActivity(intent);
                result.success(true);
            } catch (Exception e) {
                // A failure to start the page is logged and reported to the result as an error.
                Log.e(TAG, "onMethodCall: startSingleUrl" + e.getMessage());
                result.error("startSingleUrl", e.getMessage(), null);
            }
        } else if (METHOD_GET_CURRENT_LOCATION.equals(call.method) && activity != null) {
            CurrentLocationWrapper.getInstance().requestCurrentLocation(result, activity);
        } else {
            // Reached for unknown method names and for known ones whose required Activity is
            // unavailable.
            result.notImplemented();
        }
    }

    /**
     * Wraps code, message and data in a YodaResponse and sends it to Flutter as a JSON string; a
     * serialization failure is logged and counted as a metric.
     */
    private void sendYodaResult(MethodChannel.Result result, int resultCode, String message, String data) {
        try {
            YodaResponse response = new YodaResponse(resultCode, message, data);
            result.success(GsonProvider2.getGson().toJson(response));
        } catch (Exception e) {
            AppLogger.logInfo("retail_yoda_sdk_error report");
            // 上报性能数据
            reportYodaError();
        }
    }

    /**
     * Sends a metric value of 1 per failure under a fixed name, tagged with platform and app
     * version; an exception here is only logged, so reporting never throws.
     */
    private void reportYodaError() {
        try {
            String name = "retail_yoda_sdk_error";
            MetricMonitorService metricMonitorService = new MetricMonitorService(
                    AppEnv.APP_ID, AppEnv.getAppContext(),
                    WMNetwork.getInstance().getUnionId());

            metricMonitorService.addValues(name, Arrays.asList(Float.valueOf("1")));
            metricMonitorService.addTags("platform", "android");
            metricMonitorService.addTags("appVersion", VersionUtils.getVersionName(AppEnv.getAppContext()));
            metricMonitorService.send();
        } catch (Exception t) {
            AppLogger.logInfo("retail_yoda_sdk_error reportRaptorData report");
        }
    }

    /**
     * 退出
     *
     * @param activity
     */
    private void exitApplication(Activity activity) {
        // finishAffinity closes this activity and those below it in the same task before the
        // process is killed.
        activity.finishAffinity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 退出登录
     *
     * @param activity
     */
    private void logoutUser(Activity activity) {
        // Clears cookies, account, store data, user params, unread IM counts, stored passport
        // account, polling, sounds, notifications and cached order list, then opens login, clears
        // regions, disconnects IM and resets orders.
        if (activity != null) {
            // CookieSyncManager is created before the CookieManager call, which older Android
            // versions need before cookies can be changed.
            CookieSyncManager.createInstance(activity);
            CookieManager.getInstance().removeAllCookie();
            AccountManager2.getInstance().clearCurrentUser();
            PoiManager.getInstance().clearPoi();
            PoiManager.getInstance().clearPoiInfo();
            PoiManager.getInstance().clearPoiList();
            UserParams.getInstance().clear();
            AppEnv.getAppContext();
            AdapterManager.getInstance().findAdapter(IIM.class, true).clearUnread();
            PushManager2.getInstance().forwardPush("-1");
            EPassportPersistUtil.clearAccount();
            KeepAliveManager.closePolling(AppEnv.getApplication());
            SoundManager.stopAllSounds();
            NotificationHelper.cancelAll();
            SpManager.clearObservers().clearList(OrderApi.getOrder().getSpModelName());
            // Login is started only when it is not already showing, so repeated logouts do not
            // stack login screens.
            if (!AccountManager2.getInstance().isLoginShowing() && AppEnv.getAppContext() != null) {
                AccountManager2.getInstance();
                WMECustomLoginActivity.startActivity(AppEnv.getAppContext());
            }
            SetManager.getInstance().clearRegions();
            KeepAliveManager.disconnectIm();
            OrderApi.getOrderOperations().resetOrders();
        }
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // The channel is stored so onDetachedFromEngine can remove the handler later.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // The null check allows detach to run more than once without error.
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }


    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Until reattachment, calls that need an Activity can still use the registrar if one was
        // set; otherwise they get notImplemented.
        this.activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        this.activityBinding = null;
    }
}
