/*
 * Answers two calls on the "com.smb.cube/plugin/method" channel. One reports whether a tips flag
 * is set in the per-POI local preferences; the other clears all data held by
 * CompleteProductManager. Any other method name gets notImplemented.
 */
package com.sankuai.meituan.retail.flutter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.CompleteProductManager;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.wme.flutter.IFlutterPlugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class RetailCubeFlutterPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {

    public static final String channelName = "com.smb.cube/plugin/method";
    public final static String HAS_SHOW_TIPS_METHOD = "hasShowCompleteRubikCubeTips";
    public final static String CLEAR_ALL_METHOD = "clearCompleteAllSaveData";
    public MethodChannel methodChannel;

    static {
        Paladin.record(2567730521213704917L);
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        // On the legacy registration path the channel stays a local variable, while the engine
        // path keeps it in methodChannel so it can be detached.
        MethodChannel methodChannel = new MethodChannel(registrar.messenger(), channelName);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), channelName);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
            methodChannel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {

        if (TextUtils.equals(HAS_SHOW_TIPS_METHOD, call.method)) {
            // The flag is read from the preferences returned by getLocalSPForPoi on every call, so
            // a stored change shows up at the next call.
            result.success(RetailInfoHelper.getLocalSPForPoi().hasShowCompleteRubikCubeTips);
        } else if (TextUtils.equals(CLEAR_ALL_METHOD, call.method)) {
            CompleteProductManager.getInstance().clearAll();
            // The reply of null is sent only after clearAll has returned, so the Dart future
            // completes once the clear call is done.
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
