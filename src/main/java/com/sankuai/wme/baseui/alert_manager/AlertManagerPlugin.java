/*
 * Creates the Flutter method channel that AlertManager uses, under CHANNEL_NAME, for both the
 * registrar API and the embedding API. The channel sits in a static field, so the most recently
 * attached engine replaces it, and any detach clears it for every caller.
 */
package com.sankuai.wme.baseui.alert_manager;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.flutter.IFlutterPlugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class AlertManagerPlugin implements IFlutterPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1791286571935410558L);
    }

    public static final String CHANNEL_NAME = "com.sankuai.wme/alert_manager";

    /**
     * 会在全局维护
     */
    public static MethodChannel channel;

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (channel != null) {
            // Clears any handler before dropping the reference. After this, AlertManager falls
            // back to action id 0.
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }
}
