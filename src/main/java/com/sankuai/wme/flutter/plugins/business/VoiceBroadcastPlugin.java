/*
 * Serves the voice-broadcast method channel for Flutter: onMethodCall dispatches on the method
 * name to read or change stored flags and settings, and to open the settings-guide screen. The
 * tip-badge and alert-dialog flags are kept in SpManager, default to true and are set to false by
 * the update calls here. They are reported as shown only while
 * VoiceBroadcastGrayManager.isVoiceGrayShow is also true. The switch state and time pass straight
 * through to VoiceBroadcastControl. Calls that need an activity read it from activityBinding,
 * which the ActivityAware callbacks keep current, and fail with NO_ACTIVITY when none is attached.
 */
package com.sankuai.wme.flutter.plugins.business;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.product.SettingGuide;
import com.sankuai.meituan.keepalive.product.SettingGuidesActivity;
import com.sankuai.meituan.keepalive.util.SettingGuideUtil;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.UrlParamUtil;
import com.sankuai.wme.voice.VoiceBroadcastControl;
import com.sankuai.wme.voice.VoiceBroadcastGrayManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Flutter语音交互插件
 */
public class VoiceBroadcastPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin, ActivityAware {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String CHANNEL = "com.wme.voiceBroadcast/plugin";
    /**
     * SUCCESS is the reply of each update call and of the navigation call.
     */
    public static String SUCCESS = "success";
    public static String FAIL = "fail";
    public MethodChannel channel;
    public ActivityPluginBinding activityBinding;

    static {
        Paladin.record(2608955192392570264L);
    }
    
    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }
    
    /**
     * Returns the current activity, or null when none is attached. When PatchProxy.isSupport is
     * true, the dispatched value is returned instead.
     */
    private Activity getActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "6cb4f1055ca56152b07647b1f8ca4bb3", 4611686018427387904L)) {
            return (Activity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "6cb4f1055ca56152b07647b1f8ca4bb3");
        }
        return activityBinding != null ? activityBinding.getActivity() : null;
    }

    @Override
    public void onMethodCall(MethodCall methodCall, final MethodChannel.Result result) {
        // The activity is fetched once before dispatch, but only getVoiceTipsCount and
        // goToVoiceBroadcastSettings use it.
        Activity activity = getActivity();
        if (methodCall.method.equals("getTipsState")) {
            //获取角标显示状态
            boolean voiceGrayShow = VoiceBroadcastGrayManager.isVoiceGrayShow();
            // The stored flag reads true until updateTipsState writes false. The badge shows only
            // while both this flag and the gray flag are true.
            boolean voiceTip = SpManager.getInstance().getBoolean("voice_broadcast_message_tip", true);
            boolean showTips = voiceGrayShow && voiceTip;
            result.success(showTips);
        } else if (methodCall.method.equals("updateTipsState")) {
            //更新角标显示状态
            SpManager.getInstance().putBoolean("voice_broadcast_message_tip", false);
            result.success(SUCCESS);
        } else if (methodCall.method.equals("getMessageAlertState")) {
            //获取语音接单弹窗显示状态
            boolean voiceGrayShow = VoiceBroadcastGrayManager.isVoiceGrayShow();
            // Works the same way as the tip flag, but under its own key, which
            // updateMessageAlertState clears.
            boolean dialogShow = SpManager.getInstance().getBoolean("voice_broadcast_alert_dialog", true);
            boolean show = dialogShow && voiceGrayShow;
            result.success(show);
        } else if (methodCall.method.equals("updateMessageAlertState")) {
            //更新语音接单弹窗状态
            SpManager.getInstance().putBoolean("voice_broadcast_alert_dialog", false);
            result.success(SUCCESS);
        } else if (methodCall.method.equals("getSwitchState")) {
            //获取语音接单开启状态
            boolean switchOpen = VoiceBroadcastControl.isSwitchOpen();
            result.success(switchOpen);
        } else if (methodCall.method.equals("updateSwitchState")) {
            //更新语音接单开启状态
            if (methodCall.hasArgument("isOpen")) {
                // The value is unboxed, so a non-boolean argument throws here.
                boolean isOpen = (boolean) methodCall.argument("isOpen");
                VoiceBroadcastControl.setSwitchOpen(isOpen);
                result.success(SUCCESS);
            } else {
                result.notImplemented();
            }
        } else if (methodCall.method.equals("getSwitchTime")) {
            //获取开关选择时间
            String time = VoiceBroadcastControl.getSwitchTime();
            result.success(time);
        } else if (methodCall.method.equals("updateSwitchTime")) {
            //更新语音接单开关选择时间
            if (methodCall.hasArgument("time")) {
                String time = (String) methodCall.argument("time");
                VoiceBroadcastControl.setSwitchTime(time);
                result.success(SUCCESS);
            } else {
                result.notImplemented();
            }
        } else if (methodCall.method.equals("getGrayStrategy")) {
            //获取灰度策略
            boolean voiceGrayShow = VoiceBroadcastGrayManager.isVoiceGrayShow();
            result.success(voiceGrayShow);
        } else if (methodCall.method.equals("getVoiceTipsCount")) {//获取语音接单提示个数
            if (activity == null) {
                result.error("NO_ACTIVITY", "No activity attached", null);
                return;
            }
            // The count is sent as a string; for example, three visible guides give "3".
            String size = String.valueOf(SettingGuideUtil.getVisibleGuidesForSettings(activity).size());
            result.success(size);
        } else if (methodCall.method.equals("goToVoiceBroadcastSettings")) {//跳转到语音接单设置页面
            if (activity == null) {
                result.error("NO_ACTIVITY", "No activity attached", null);
                return;
            }
            // Opens the guide list with a callback for each guide picked. The call is answered
            // with SUCCESS right after the start, without waiting for any choice.
            SettingGuidesActivity.start(activity, new SettingGuidesActivity.GoPageCallback() {
                @Override
                public final void onGoPage(Context context, SettingGuide settingGuide) {
                    if (PatchProxy.isSupport(new Object[]{context, settingGuide}, this, changeQuickRedirect, false,
                            "b4add72861788ae7ccca5984991323ca", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{context, settingGuide}, this, changeQuickRedirect,
                                false, "b4add72861788ae7ccca5984991323ca");
                        return;
                    }
                    // The chosen guide's page opens at its h5url, with router-view, name, the
                    // device brand, settingCode and brandSettingId appended as parameters.
                    Map<String, String> params = new HashMap<>();
                    params.put("router-view", "ring");
                    params.put("name", settingGuide.name);
                    params.put("brand", Build.BRAND);
                    params.put("settingCode", settingGuide.settingCode);
                    params.put("brandSettingId", settingGuide.brandSettingId);
                    RouterHelper.openUrl(context, UrlParamUtil.appendParams(settingGuide.h5url, params), "");
                }
            }, 1);
            result.success(SUCCESS);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // Only the binding is kept, since this plugin does not listen for activity results.
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // With the binding cleared, the activity-dependent calls fail with NO_ACTIVITY until an
        // activity is attached again.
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
