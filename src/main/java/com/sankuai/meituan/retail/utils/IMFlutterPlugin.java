/*
 * Answers one Flutter method channel call, which opens an anonymous IM session for a group id.
 * Registration can come through the older Registrar in registerWith or through the engine binding
 * in onAttachedToEngine. onMethodCall takes its Activity from the activity binding while one is
 * attached and falls back to the registrar otherwise.
 */
package com.sankuai.meituan.retail.utils;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.sankuai.wme.flutter.IFlutterPlugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class IMFlutterPlugin implements IFlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    private static final String channelName = "com.wme.im/plugin";

    private ActivityPluginBinding activityBinding;
    private PluginRegistry.Registrar registrar;

    private MethodChannel channel;

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        this.registrar = registrar;

        // On this path the channel is only a local variable; unlike onAttachedToEngine, nothing
        // keeps a reference to it.
        final MethodChannel channel = new MethodChannel(registrar.messenger(), channelName);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        Activity activity;
        if (activityBinding != null) {
            activity = activityBinding.getActivity();
        } else if (registrar != null) {
            activity = registrar.activity();
        } else {
            activity = null;
        }
        // Only this method name with an available Activity is handled; any other name, or a
        // missing Activity, falls through to notImplemented.
        if ("openImAnonymousSession".equals(call.method) && activity != null) { // 匿名
            // Read as Number because a Dart int may arrive as Integer or Long depending on its
            // size; longValue handles both.
            final Number xmGroupId = call.argument("xmGroupID");
            if (xmGroupId != null) {
                com.sankuai.wme.im.utils.SessionOpenUtil.openAnonymousSession(activity, xmGroupId.longValue(), null, false);
                result.success("");
            } else {
                // A missing xmGroupID is reported as notImplemented, not as an error.
                result.notImplemented();
            }
            return;
        }
        result.notImplemented();
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), channelName);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Clearing the handler stops the channel from delivering further calls to this plugin once
        // the engine detaches.
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding activityBinding) {
        this.activityBinding = activityBinding;
    }

    /**
     * The binding is dropped during a config change, so calls that arrive before reattachment use
     * the registrar or get notImplemented.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {
        activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding activityBinding) {
        this.activityBinding = activityBinding;
    }

    @Override
    public void onDetachedFromActivity() {
        activityBinding = null;
    }
}
