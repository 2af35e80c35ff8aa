/*
 * Answers getNativeStatus calls on a Flutter method channel with a map describing the current
 * store, account, device, app build, network, push token and keep-alive switch. The channel can be
 * set up through the older registerWith(Registrar) path or through onAttachedToEngine, and the
 * activity binding is tracked through the ActivityAware callbacks. Each call first records the
 * current activity; with none attached, every call, whatever its method, is answered with the
 * string success. A finishing activity gets the same reply, a getNativeStatus call without pageTag
 * gets an INVALID_ARGUMENT error, and any other method name gets notImplemented.
 */
package com.sankuai.wme.flutter.plugins.business;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.dianping.base.push.pushservice.Push;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.flutter.utils.ActivityPages;
import com.sankuai.wme.utils.KeepAliveUtils2;
import com.sankuai.wme.utils.NetworkUtil2;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用状态通道数据
 */
public class StatusFlutterPlugin implements MethodChannel.MethodCallHandler, IFlutterPlugin, ActivityAware {

    public static ChangeQuickRedirect changeQuickRedirect;
    public MethodChannel.Result pendingResult;
    public static String CHANNEL_NAME = "com.wme.status/plugin";
    /**
     * Set only by registerWith; the engine path leaves it null.
     */
    public PluginRegistry.Registrar registrar;
    public MethodChannel channel;
    /**
     * Set on attach and reattach and cleared on both detach callbacks; onMethodCall reads its
     * activity on every call.
     */
    public ActivityPluginBinding activityBinding;
    public static final String TAG = "StatusFlutterPlugin";

    // 当前页面tag
    public String currentPageTag;
    // 当前Activity
    public Context currentActivity;

    static {
        Paladin.record(-4406118897412882267L);
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        // The channel built here is held only in a local variable, so onDetachedFromEngine, which
        // clears the channel field, does not touch it.
        this.registrar = registrar;
        final MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    // FlutterPlugin
    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // Stored in the field so onDetachedFromEngine can remove the handler later.
        channel =
                new MethodChannel(binding.getBinaryMessenger(), StatusFlutterPlugin.CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    // MethodCallHandler
    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        // 首先获取当前的Activity
        Activity activity = null;
        if (activityBinding != null) {
            activity = activityBinding.getActivity();
        }
        // Overwritten on every call, with null too when no activity is attached.
        currentActivity = activity;
        // This check runs before the method name is looked at, so without an activity even unknown
        // methods are answered with success.
        if (activity == null) {
            result.success("success");
            return;
        }
        if (call.method.equals("getNativeStatus")) {
            if (call.hasArgument("pageTag")) {
                // The tag is stored in currentPageTag only after the finishing check below passes,
                // so a finishing activity leaves the previous tag in place.
                final String pageTag = call.argument("pageTag");
                // A finishing activity is answered like a missing one, with "success".
                if (activity.isFinishing()) {
                    result.success("success");
                    return;
                }
                // 当前页面tag
                currentPageTag = pageTag;
                sendNativeStatus(activity, result);
            } else {
                // On the Dart side this error code and message arrive as a PlatformException.
                result.error("INVALID_ARGUMENT", "pageTag is required", null);
            }
        } else {
            // Reached only with an activity attached, since the null case returned earlier.
            result.notImplemented();
        }
    }

    // ActivityAware
    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        activityBinding = null;
    }

    // Other
    private void sendNativeStatus(Activity activity, MethodChannel.Result result) {
        // When PatchProxy.isSupport reports a replacement for this method, the call is handed to
        // accessDispatch and this body is skipped, so the reply then comes only from that
        // dispatch.
        if (PatchProxy.isSupport(new Object[]{activity, result}, this, changeQuickRedirect, false, "cd1264ca16e0191c2ffc8377ff2da494", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, result}, this, changeQuickRedirect, false, "cd1264ca16e0191c2ffc8377ff2da494");
            return;
        }
        // Every status request logs one Babel event tagged getNativeStatus.flutter with value 1
        // and the activity's page name, before any data is gathered.
        Map<String, Object> logExtra = new HashMap<>();
        logExtra.put("pageUrl", ActivityPages.getPageName(activity));
        Babel.log(new Log.Builder("")
                .tag("getNativeStatus.flutter")
                .value(1L)
                .optional(logExtra)
                .generalChannelStatus(true)
                .build());
        HashMap<String, Object> resultMap = new HashMap<>();
        // Store fields are added only when PoiManager has a PoiInfo; otherwise the map leaves out
        // wmPoiId, cityId, isRetail, latitude and longitude rather than holding nulls.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            boolean isRetail = poiInfo.isRetail();
            resultMap.put("wmPoiId", poiInfo.wmPoiId);
            resultMap.put("cityId", poiInfo.cityId);
            resultMap.put("isRetail", isRetail);
            resultMap.put("latitude", poiInfo.latitude);
            resultMap.put("longitude", poiInfo.longitude);
        }

        // acctId is likewise left out when null.
        String acctId = UserCenter2.getAcctId();
        if (acctId != null) {
            resultMap.put("acctId", acctId);
        }
        // The uuid key takes the session id from DeviceInfo2.
        resultMap.put("uuid", DeviceInfo2.getSessionId());
        String model = Build.MODEL;
        String brand = Build.BRAND;
        resultMap.put("model", model);
        resultMap.put("brand", brand);
        String osVersion = Build.VERSION.RELEASE; // 获取系统版本
        resultMap.put("osversion", osVersion);
        resultMap.put("versionCode", DeviceInfo2.appCode);
        resultMap.put("appVersion", DeviceInfo2.appVersion);


        // The reply keys keep these names: channel holds DeviceInfo2.token and appName holds
        // DeviceInfo2.userId.
        String channel = DeviceInfo2.token;
        String appName = DeviceInfo2.userId;
        // Network type and push token are read through the application context, not the activity.
        String netType = NetworkUtil2.getNetworkTypeName(AppEnv.getAppContext());
        String pushToken = Push.getToken(AppEnv.getAppContext());
        resultMap.put("channel", channel);
        resultMap.put("appName", appName);
        resultMap.put("netType", netType);
        // 添加推送token
        resultMap.put("pushToken", pushToken);
        // 添加保活开关状态
        resultMap.put("KeepAliveSwitch", KeepAliveUtils2.isKeepAliveEnabled());

        // The one reply on this path; the standard codec turns the HashMap into a Dart Map.
        result.success(resultMap);
    }

}
