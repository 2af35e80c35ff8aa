/*
 * Flutter plugin that answers calls on the "com.wme.yiyao.im/plugin" method channel for the native
 * IM layer. It can be registered through the older Registrar path (registerWith) or the
 * engine-binding path (onAttachedToEngine), and both send calls to onMethodCall. The ActivityAware
 * callbacks keep activityBinding current, and onMethodCall prefers it over the registrar when it
 * needs an Activity. Calls are matched by method name and handed to FlutterIMChannelHandler, to
 * EventBus, to the IM connection, or to local code that gathers request parameters. Unknown names
 * get notImplemented.
 */
package com.sankuai.waimai.yiyao.im.flutter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.im.SceneAdapterFactory;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.login.AccountManager;
import com.sankuai.xm.ui.IMKit;

import de.greenrobot.event.EventBus;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

public class HealthIMFlutterPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    public static final String CHANNEL_NAME = "com.wme.yiyao.im/plugin";

    public static final String LOG_TAG = "HealthIMFlutterPluginNew";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only on the engine-binding path, so onDetachedFromEngine can unregister it. The channel
     * made in registerWith is never stored.
     */
    public MethodChannel methodChannel;
    /**
     * Non-null only between an attach or reattach callback and the next detach.
     */
    public ActivityPluginBinding activityBinding;
    public PluginRegistry.Registrar registrar;

    static {
        Paladin.record(5182062030051037515L);
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        AppLogger.logInfo(LOG_TAG, "yiYaoIMLogan point:registerWith 新逻辑注册flutter桥");
        this.registrar = registrar;
        MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Stays null if neither source is set, for example after onDetachedFromActivity on the
        // engine path.
        Activity activity = null;
        if (activityBinding != null) {
            activity = activityBinding.getActivity();
        } else if (registrar != null) {
            activity = registrar.activity();
        }
        if ("updateMessageCenterTabBarUnread".equals(call.method)) { // 请求底部Tab未读刷新
            FlutterIMChannelHandler.updateUnreadCount(call, result);
        } else if ("sendYiyaoIMMessage".equals(call.method) && activity != null) {
            FlutterIMChannelHandler.sendHealthIMMessage(call, result, activity);
        } else if ("setFlutterPageIsShowing".equals(call.method)) {
            FlutterIMChannelHandler.saveBooleanSetting(call, result);
        } else if ("setSystemNotificationSetting".equals(call.method)) {
            // Unlike the send branch, activity is passed as is here and may be null.
            FlutterIMChannelHandler.saveBooleanSetting(call, result, activity); // 设置系统通知提醒方式
        } else if ("getSystemNotificationSetting".equals(call.method)) {
            FlutterIMChannelHandler.getNotificationSettings(call, result, activity); // 获取通知栏的设定
        } else if ("getSystemVolume".equals(call.method)) {
            FlutterIMChannelHandler.getSystemVolume(call, result, activity); // 获取手机铃声音量
        } else if ("yiyaoIMInitFinish".equals(call.method)) {
            // A sticky post keeps the event, so subscribers that register after this call still
            // receive it.
            EventBus.getDefault().postSticky("HEALTH_IM_CREATE_SUCCESS");   // IM初始化完成
            result.success(null);
        } else if ("reconnectDXIM".equals(call.method)) {
            // If the connection is authed, it is kept unless its passport differs from the one
            // built for the current user. If it is not authed, the code always disconnects and
            // starts the scene again.
            if (IMClient.getInstance().getConnectionClient().isAuthed()) {
                User user = AccountManager2.getInstance().getCurrentUser();
                String passportConnected = AccountManager.getInstance().getPassport();
                AppLogger.logInfo(LOG_TAG, "yiYaoIMLogan point:reconnectDXIM 大象登录正常 passportConnected=" + passportConnected);
                // With acct_id 123 the expected passport is "[YYB2C]_123". A null user skips the
                // check and leaves the connection as it is.
                if (user != null && !TextUtils.equals(String.format("%s_%s", "[YYB2C]", user.acct_id), passportConnected)) {
                    AppLogger.logInfo(LOG_TAG, "yiYaoIMLogan point:reconnectDXIM 大象登录正常 登录账号错误");
                    IMKit.getInstance().disconnect();
                    SceneAdapterFactory.getSceneAdapter().initScene();
                }
            } else {
                AppLogger.logInfo(LOG_TAG, "yiYaoIMLogan point:reconnectDXIM 大象登录异常");
                IMKit.getInstance().disconnect();
                SceneAdapterFactory.getSceneAdapter().initScene();
            }
            // Success is reported in every case, whatever the connection state was.
            result.success(null);

        } else if ("getCommonParams".equals(call.method)) {
            // Keys are added in order. An exception stops later keys, but the partial map is still
            // returned below.
            Map<String, Object> commonParams = new HashMap<>();
            try {
                commonParams.put("os", "android");
                commonParams.put("uuid", DeviceInfo2.getSessionId());
                commonParams.put("appVersion", DeviceInfo2.appVersion);
                commonParams.put("clientType", "130006");
                // 添加token参数
                UserParams userParams = UserParams.getInstance();
                // The token is added only when present. acctId and poiId are likewise skipped when
                // their source object is null.
                if (userParams != null && userParams.containsKey("token")) {
                    commonParams.put("token", userParams.get("token"));
                }
                // 添加dxUid参数
                commonParams.put("dxUid", IMClient.getInstance().getUid());
                // 添加acctId参数
                User currentUser = AccountManager2.getInstance().getCurrentUser();
                if (currentUser != null) {
                    commonParams.put("acctId", currentUser.getAcct_id());
                }
                // 添加poiId
                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                if (poiInfo != null) {
                    commonParams.put("poiId", poiInfo.wmPoiId);
                }
            } catch (Exception e) {
                AppLogger.logExceptionTagged(LOG_TAG, e);
            }
            result.success(commonParams);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        AppLogger.logInfo(LOG_TAG, "yiYaoIMLogan point:onAttachedToEngine 新逻辑注册flutter桥");
        // The channel is kept in a field so it can be torn down on detach.
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // The null check lets a repeated detach do nothing.
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
            methodChannel = null;
        }
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Calls that arrive before the reattach fall back to the registrar's activity, or to null.
        activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        activityBinding = null;
    }
}
