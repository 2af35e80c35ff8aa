/*
 * Bridges a Flutter method channel to native page routing. Attaching to the engine creates the
 * channel and registers this object as its handler. The activity lifecycle callbacks keep
 * activityBinding pointing at the current host activity. An openRoute call then opens the given
 * url on that activity. Calls arrive only between onAttachedToEngine and onDetachedFromEngine, and
 * the activity may be absent during that window.
 */
package com.sankuai.wme.flutter.plugins.common;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * 路由插件
 */

public class RoutePlugin implements MethodChannel.MethodCallHandler, FlutterPlugin, ActivityAware {
    /**
     * Both ends of the channel connect only when this string matches the name used on the Dart
     * side.
     */
    public static String CHANNEL_NAME = "com.wme.route/plugin";
    public MethodChannel channel;
    public ActivityPluginBinding activityBinding;

    public RoutePlugin() {
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Cleared during a configuration change so no stale activity is used until
        // onReattachedToActivityForConfigChanges supplies the new one.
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

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        if (channel != null) {
            // Unregisters the handler so later messages on this channel no longer reach this
            // instance.
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    private Activity currentActivity() {
        if (activityBinding != null) {
            return activityBinding.getActivity();
        } else {
            return null;
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("openRoute")) {
            if (currentActivity() != null) {
                String pageValue = call.argument("url");
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), pageValue).open(currentActivity());
            }

            // Success is reported even when no activity was attached and nothing was opened.
            result.success("success");
        } else {
            result.notImplemented();
        }
    }
}
