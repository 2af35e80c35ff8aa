/*
 * Opens a Flutter method channel named CHANNEL_NAME so native code can call into Dart, set up
 * through either the PluginRegistry registrar or the FlutterPlugin engine binding.
 * requestIntention looks up the registered plugin instance through RouteManager and invokes
 * "getIntention" on its channel, and the Dart reply goes to the caller's Result.
 */
package com.sankuai.wme.alita;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.wme.flutter.IFlutterPlugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class CommonIntentionPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {

    static {
        Paladin.record(2602324954546120269L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null before either registration path runs and after onDetachedFromEngine, and
     * requestIntention checks for that.
     */
    public MethodChannel channel; // 原生通过该通道调用flutter
    public static final String CHANNEL_NAME = "com.sankuai.wme/intention"; // 通道名

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Clearing the handler and dropping the channel makes later requestIntention calls skip
        // the invoke.
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {

    }

    /**
     * 调用flutter进行意图拉取
     */
    public static void requestIntention(MethodChannel.Result result) {
        if (PatchProxy.isSupport(new Object[]{result}, null, changeQuickRedirect, true, "4e5a24b764e6f0f158e2d348c5ac67c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, null, changeQuickRedirect, true, "4e5a24b764e6f0f158e2d348c5ac67c5");
            return;
        }
        // If no plugin instance is registered under this class or its channel is gone, nothing is
        // invoked and the caller's Result gets no callback at all.
        CommonIntentionPlugin plugins = (CommonIntentionPlugin) RouteManager.getInstance().getPlugins().get(CommonIntentionPlugin.class);
        if (null != plugins && null != plugins.channel) {
            plugins.channel.invokeMethod("getIntention", null, result);
        }
    }
}
