/*
 * Connects Flutter to the seed log store: the plugin opens a MethodChannel named CHANNEL_NAME and
 * forwards saveSeedInfo calls to the seedStore of SeedManager. registerWith and onAttachedToEngine
 * both create the channel and set this object as its handler, and onDetachedFromEngine clears the
 * handler and drops the channel, so methodChannel is null before the first attach and after a
 * detach.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.seed;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.seed.SeedManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class SeedStatisticsPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Dart code must open a channel with exactly this name for its calls to reach onMethodCall.
     */
    public static final String CHANNEL_NAME = "com.wme.seed.manager/plugin";
    public static ChangeQuickRedirect changeQuickRedirect;
    public MethodChannel methodChannel;

    static {
        Paladin.record(25804990094719798L);
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        this.methodChannel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        this.methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        this.methodChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
        this.methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // The null check lets a detach with no earlier attach, or a second detach, return without
        // error.
        if (this.methodChannel != null) {
            this.methodChannel.setMethodCallHandler(null);
            this.methodChannel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        String method = methodCall.method;
        // Only the method name saveSeedInfo is handled; each argument is read by key and cast to
        // String, and a missing key gives null.
        if (method.equals("saveSeedInfo")) {
            String code = (String) methodCall.argument("code");
            String action = (String) methodCall.argument("action");
            String category = (String) methodCall.argument("category");
            String info = (String) methodCall.argument("info");
            String resultInfo = (String) methodCall.argument("result");
            SeedManager seedManager = SeedManager.getInstance();
            seedManager.seedStore.savePmLogWithInfo(code, action, category, info, resultInfo);
            // The reply success(null) goes back only after savePmLogWithInfo returns.
            result.success(null);
        }
    }
}
