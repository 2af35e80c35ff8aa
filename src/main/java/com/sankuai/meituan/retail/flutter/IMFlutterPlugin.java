/*
 * Routes calls arriving on the "com.wme.im/plugin" method channel to static helpers in
 * FlutterIMMethodHandler, one method name per helper, and answers notImplemented for any name it
 * does not recognize. The channel is registered either through the legacy registrar or through the
 * engine binding. The current Activity is tracked from the activity binding callbacks, and several
 * method names are only served while an Activity is available.
 */
package com.sankuai.meituan.retail.flutter;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.flutter.IFlutterPlugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class IMFlutterPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    public static final String channelName = "com.wme.im/plugin";
    /**
     * Set only by the legacy registerWith path; onMethodCall uses it as the fallback Activity
     * source.
     */
    public PluginRegistry.Registrar registrar;
    /**
     * Non-null only between activity attach and detach, and null during the gap of a configuration
     * change.
     */
    public ActivityPluginBinding activityBinding;
    public MethodChannel methodChannel;

    static {
        Paladin.record(8280789710814176796L);
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        this.registrar = registrar;
        //创建MethodChannel
        MethodChannel methodChannel = new MethodChannel(registrar.messenger(), channelName);
        //为Channel设置handler处理flutter调用native的响应事件
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // The activity binding wins over the registrar; if neither yields an Activity, every
        // branch guarded by activity != null is skipped, so "enterGroup", for example, then falls
        // through to result.notImplemented().
        Activity activity = activityBinding != null ? activityBinding.getActivity() : registrar != null ? registrar.activity() : null;
        final String method = call.method;
        if ("openImAnonymousSession".equals(method) && activity != null) {
            FlutterIMMethodHandler.openGroupChat(call, result, activity);
            return;
        }
        if ("enterGroup".equals(method) && activity != null) {
            // Helpers that receive only the call, like this one, are given no Result, so this
            // dispatcher sends no reply for them.
            FlutterIMMethodHandler.openSessionWithExtend(call, activity);
            return;
        }
        if ("obtainCurrentChatUserId".equals(method)) {
            FlutterIMMethodHandler.getWmUserId(result);
            return;
        }
        if ("obtainCurrentChatUuId".equals(method) && activity != null) {
            FlutterIMMethodHandler.getImUid(result);
            return;
        }
        if ("sendCouponMessage".equals(method)) {
            FlutterIMMethodHandler.sendCouponMessage(call);
            return;
        }

        if ("getAllSession".equals(method)) {
            FlutterIMMethodHandler.getSessionList(result);
            return;
        }

        if ("queryUserInfoFromOrderApi".equals(method)) {
            FlutterIMMethodHandler.getUserOrderInfos(call, result);
            return;
        }

        if ("updateIMSwitchedOn".equals(method)) {
            FlutterIMMethodHandler.setImSwitch(call);
            return;
        }
        if ("getMessageSettingRedPoint".equals(method)) {
            FlutterIMMethodHandler.getMarkInfo(result);
            return;
        }

        if ("fetchPageMessage".equals(method)) {
            FlutterIMMethodHandler.getUnreadNotices(result);
            return;
        }
        if ("startPubChat".equals(method) && activity != null) {
            FlutterIMMethodHandler.openChatFromMessage(call, activity);
            return;
        }
        if ("startGroupChat".equals(method) && activity != null) {
            FlutterIMMethodHandler.openGroupWithInfo(call, activity);
            return;
        }
        if ("fetchStrongRemindList".equals(method)) {
            FlutterIMMethodHandler.fetchUnreadMessages(call, result);
            return;
        }
        if ("deleteChat".equals(method)) {
            // The Flutter name "deleteChat" is served by markMessageRead, so trace a call by its
            // channel string rather than by the helper's name.
            FlutterIMMethodHandler.markMessageRead(call);
            return;
        }
        if ("updateMessageCenterTabBarUnread".equals(method)) {
            FlutterIMMethodHandler.updateUnreadCount(call);
            return;
        }
        if ("startPubChatWithExtensionInfo".equals(method) && activity != null) {
            FlutterIMMethodHandler.openPoiChat(call, activity);
            return;
        }

        /*video moduel*/
        if ("compressVideo".equals(method) && activity != null) {
            FlutterIMMethodHandler.compressVideo(call, result);
            return;
        }
        if ("cleanCompressResource".equals(method)) {
            FlutterIMMethodHandler.getVideoSummary(call, result);
            return;
        }

        if ("getIMGroupNotifyStatus".equals(method)) {
            FlutterIMMethodHandler.getGroupNotifyStatus(call, result);
            return;
        }
        if ("imSoundPlay".equals(method)) {
            FlutterIMMethodHandler.playRemindSound(call, result);
            return;
        }
        if ("updateIMSoundSwitch".equals(method)) {
            FlutterIMMethodHandler.setRemindSwitches(call);
            return;
        }
        if ("setGestureBlocked".equals(method)) {
            FlutterIMMethodHandler.updateMessageFragmentHeight(call);
            return;
        }
        // Reached for unknown names, and for Activity-guarded names when no Activity is available.
        result.notImplemented();
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // The engine path keeps the channel in a field so that onDetachedFromEngine can remove the
        // handler later.
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), channelName);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (methodChannel != null) {
            // Clearing the handler stops the engine from delivering further calls to this
            // instance.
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
        // Activity-guarded calls made while the Activity is being recreated fall to notImplemented
        // until onReattachedToActivityForConfigChanges restores the binding.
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
}
