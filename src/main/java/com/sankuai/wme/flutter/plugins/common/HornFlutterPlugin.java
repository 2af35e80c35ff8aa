/*
 * Lets Flutter register a HornConfigManager config by type with a parameter map, and read back a
 * string value by type. The channel is set up on attach and released on detach.
 */
package com.sankuai.wme.flutter.plugins.common;

import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.mrn.HornConfigManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public class HornFlutterPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin {

    public static String CHANNEL_NAME = "com.wme.flutter_horn/plugin";

    public MethodChannel channel;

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
        if(call.method.equals("registerHornWithParameters")) {
            // Registration runs only when both hornType and parameters are present, but success is
            // sent in either case.
            if (call.hasArgument("hornType") && call.hasArgument("parameters")) {
                HornConfigManager.registerHornConfig((String) call.argument("hornType"), (Map) call.argument("parameters"));
            }
            result.success("success");
        } else if(call.method.equals("getHornValue")) {
            // An empty string is returned when hornType is not supplied.
            String value = "";
            if (call.hasArgument("hornType")) {
                value = HornConfigManager.getHornValue(call.argument("hornType"));
            }
            result.success(value);
        }  else {
            result.notImplemented();
        }
    }
}
