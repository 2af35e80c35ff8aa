/*
 * Answers three Flutter queries over the common channel: the push token for the application
 * context, the device's phone level, and a lookup that maps a Flutter-side preference key to its
 * local key through SP_KEY_MAP. The channel is created on attach and released on detach.
 */
package com.sankuai.wme.flutter.plugins.common;

import android.support.annotation.NonNull;

import com.dianping.base.push.pushservice.Push;
import com.sankuai.meituan.meituanwaimaibusiness.util.PhoneLevelHelper;
import com.sankuai.wme.common.AppEnv;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class CommonFlutterPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin {

    public static String CHANNEL_NAME = "com.wme.common/plugin";

    public MethodChannel channel;

    /**
     * Fixed table from Flutter preference key names to local preference keys. It is filled once by
     * a double-brace initializer and never changed in this class.
     */
    public static final Map<String, String> SP_KEY_MAP = new HashMap(){{
        put("deliveryManagerTips", "key_upgrade_delivery_tips");
        put("restProtectTips", "key_restaurant_close_protect_tip");
        put("deliveryTimeTips", "key_modify_dispatch_duration");
    }};

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if(call.method.equals("getPushToken")) {
            result.success(Push.getToken(AppEnv.getAppContext()));
            return;
        } else if(call.method.equals("getPhoneModelLevel")) {
            result.success(PhoneLevelHelper.getInstance().getPhoneLevel());
        } else if(call.method.equals("getFlutterSpKeyToLocalKey")) {
            // Falls back to an empty string when flutterKey is missing or unknown. For example,
            // "restProtectTips" yields "key_restaurant_close_protect_tip", while an unlisted key
            // yields "".
            String localKey = "";
            if (call.hasArgument("flutterKey")) {
                String flutterKey = call.argument("flutterKey");
                if (SP_KEY_MAP.containsKey(flutterKey)) {
                    localKey = SP_KEY_MAP.get(flutterKey);
                }
            }
            result.success(localKey);
        } else {
            result.notImplemented();
        }
    }
}
