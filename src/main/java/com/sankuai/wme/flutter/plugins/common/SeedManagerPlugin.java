/*
 * Receives event data from Flutter over a method channel and hands it to the SeedManager logger.
 * Attaching to the engine registers this object as the handler. A saveSeedInfo call reads five
 * string arguments, works out which page is in front, and saves everything in one
 * savePmLogWithInfo call. The page comes from ActivityStackTracker, not from the activity binding
 * that the lifecycle callbacks maintain.
 */
package com.sankuai.wme.flutter.plugins.common;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.flutter.FlutterBaseContainerActivity;
import com.sankuai.wme.seed.SeedManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * 接收 flutter 侧的 seed 数据并保存
 */

public final class SeedManagerPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin, ActivityAware {

    public static String CHANNEL_NAME = "com.wme.seed.manager/plugin";
    public MethodChannel channel;
    public ActivityPluginBinding activityBinding;

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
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
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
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
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.method.equals("saveSeedInfo")) {
            String code = call.argument("code");
            String mc = call.argument("action");
            String mgc = call.argument("category");
            String nm = call.argument("info");
            String para = call.argument("result");
            // The source page is computed at call time, so it reflects whichever activity is on
            // top when the message arrives.
            String sourcePage= getCurrentPageId();
            // Arguments map in order: code, action, category, info, result, then the source page.
            // Any key the Dart side omits is passed on as null.
            SeedManager.getInstance().pmLogger.savePmLogWithInfo(code, mc, mgc, nm, para, sourcePage);
            result.success("success");
        } else {
            result.notImplemented();
        }
    }

    @NonNull
    private String getCurrentPageId() {
        // Returned unchanged when no current activity is tracked.
        String pageValue = "NA";
        Activity currentActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
        if (currentActivity != null && currentActivity instanceof FlutterBaseContainerActivity) {
            Intent intent = currentActivity.getIntent();
            pageValue = intent.getStringExtra("flutterUrl");
            // A Flutter container page is identified by its flutterUrl extra. A missing or empty
            // extra yields an empty string rather than "NA".
            if (TextUtils.isEmpty(pageValue)) {
                pageValue = "";
            }
        } else if (currentActivity != null && currentActivity.getClass() != null) {
            // Other activities are identified by Class.toString, which prefixes the name with
            // "class ", for example "class com.example.MainActivity".
            pageValue = currentActivity.getClass().toString();
        }
        return pageValue;
    }
}
