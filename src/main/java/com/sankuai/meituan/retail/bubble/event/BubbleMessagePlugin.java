/*
 * Flutter plugin that owns the channel named by CHANNEL_NAME, hands every incoming call to
 * BubbleMessageCenter and lets native code invoke methods on the Dart side. It supports both the
 * Registrar registration path and the attach and detach lifecycle of the newer embedding. Both
 * paths store the channel in one static field, and the static sendMessage reads that field.
 */
package com.sankuai.meituan.retail.bubble.event;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class BubbleMessagePlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {
    
    /**
     * This field is static and shared by all instances, so the most recently created channel is
     * the one used.
     */
    public static MethodChannel channel;
    public static final String CHANNEL_NAME = "com.wme.retail/message";

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        AppLogger.logDebug("Bubble_Message_Plugin", "registerWith");
        // Each registration replaces the channel held by the static field.
        channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        //当前实例处理来自Dart客户端的方法调用请求
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        AppLogger.logDebug("Bubble_Message_Plugin", "onAttachedToEngine");
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        AppLogger.logDebug("Bubble_Message_Plugin", "onDetachedFromEngine");
        if (channel != null) {
            // Clearing the handler and the field stops incoming calls and turns sendMessage into a
            // no-op until the plugin is attached again.
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        AppLogger.logDebug("Bubble_Message_Plugin", "onMethodCall");
        BubbleMessageCenter.getInstance().receiveMessage(call, result);
    }

    public static void sendMessage(String method, @Nullable Object arguments, @Nullable MethodChannel.Result callback) {
        AppLogger.logDebug("Bubble_Message_Plugin", "sendMessage");
        if (null != channel) {
            // The callback, if given, receives the Dart side's result; Flutter requires
            // invokeMethod to run on the platform main thread.
            channel.invokeMethod(method, arguments, callback);
        }
    }
}
