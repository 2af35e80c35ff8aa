/*
 * Shows native toasts requested from Flutter over a method channel. Attaching to the engine
 * registers this object as the channel handler, and the activity lifecycle callbacks keep
 * activityBinding current. A normalToast call shows its message with the given duration through
 * ToastCompat on the bound activity.
 */
package com.sankuai.wme.flutter.plugins.common;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.sankuai.wme.flutter.utils.ToastCompat;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Toast 显示插件
 */

public class ToastPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin, ActivityAware {

    public static String CHANNEL_NAME = "com.wme.toast/plugin";
    public MethodChannel channel;
    public ActivityPluginBinding activityBinding;

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Null while the activity is being recreated, so a toast requested in that window is
        // dropped.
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
        if (call.method.equals("normalToast")) {
            String message = call.argument("message");
            // The duration argument is read as a Java int and passed to ToastCompat without any
            // mapping.
            int duration = call.argument("duration");

            Activity activity = activityBinding != null? activityBinding.getActivity(): null;
            // Skips the toast when no activity is bound or the activity is already finishing.
            if (activity != null && !activity.isFinishing()) {
                ToastCompat.showToast(activity, message, duration);
            }

            // The call is answered with success whether or not the toast was shown, so the Dart
            // side cannot tell a skipped toast apart.
            result.success("success");
        } else {
            result.notImplemented();
        }
    }
}
