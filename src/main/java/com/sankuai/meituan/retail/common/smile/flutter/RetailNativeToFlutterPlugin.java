/*
 * Keeps one static MethodChannel on a fixed channel name, creating it when the plugin is
 * registered or attached to a Flutter engine and clearing it on detach. uploadCoverageInfo asks
 * the Dart side, over that channel, to run "uploadFlutterCoverageInfo" and shows toasts on
 * whichever activity is in the foreground. Because the channel is static, every plugin instance
 * shares it: the latest attach replaces it, and any detach clears it for all.
 */
package com.sankuai.meituan.retail.common.smile.flutter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.keepalive.util.ActivityTracker;
import com.sankuai.meituan.retail.common.util.StringUtil;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.utils.ToastUtils2;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * 编写native层的channel，实现对dart层channel的注册
 */
public class RetailNativeToFlutterPlugin implements IFlutterPlugin {

    static {
        Paladin.record(4381480648218839298L);
    }

    private static void uploadCoverageInfo() {
        // Before attach or after detach the channel is null, so the call does nothing and shows no
        // toast.
        if (RetailNativeToFlutterPlugin.channel != null) {
            Activity activity = ActivityTracker.getForegroundActivity();
            if (activity != null) {
                ToastUtils2.show(activity, "覆盖率上报中，请稍候...");
            }
            // Sends no arguments; the outcome comes back asynchronously through the Result
            // callbacks below.
            RetailNativeToFlutterPlugin.channel.invokeMethod("uploadFlutterCoverageInfo", null, new MethodChannel.Result() {

                @Override
                public final void success(@Nullable Object message) {
                    // The success toast appears only when the reply is non-null and its string
                    // form is non-empty; any other reply ends silently.
                    if (message != null && !StringUtil.isEmpty(message.toString())) {
                        Activity activity = ActivityTracker.getForegroundActivity();
                        if (activity != null) {
                            ToastUtils2.show(activity, "覆盖率上报成功");
                        }
                    }
                }

                @Override
                public final void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    // Errors and a missing Dart handler are only logged, so the user sees the
                    // "please wait" toast and no further message.
                    Log.d("SEE_THIS", "error: " + errorCode + errorMessage);
                }

                @Override
                public final void notImplemented() {
                    Log.d("SEE_THIS", "notImplemented: ");
                }
            });
        }
    }

    public static MethodChannel channel;

    public final String channelName = "com.sankuai.retail.n2f/plugin";

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        // Older registration path; it builds the channel from the registrar's messenger instead of
        // the engine binding.
        channel = new MethodChannel(registrar.messenger(), channelName);
    }

    //插件接入
    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), channelName);
    }

    //插件移除
    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (RetailNativeToFlutterPlugin.channel != null) {
            // The handler is removed before the reference is dropped, so the engine no longer
            // routes calls to the old channel.
            RetailNativeToFlutterPlugin.channel.setMethodCallHandler(null);
            RetailNativeToFlutterPlugin.channel = null;
        }
    }

}
