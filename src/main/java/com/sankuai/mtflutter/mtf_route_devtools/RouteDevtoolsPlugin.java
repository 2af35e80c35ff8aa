/*
 * Lets Dart turn the performance panel on and off over the "mtf_route_devtools" method channel.
 * Turning it on creates a PerformanceMonitor with the application context if none exists and hands
 * it this plugin's channel, so its "onPerfData" calls travel back over the same channel. Turning
 * it off detaches the channel, disposes the monitor and drops it.
 */
package com.sankuai.mtflutter.mtf_route_devtools;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.RouteLog;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class RouteDevtoolsPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    static {
        Paladin.record(252320759859032696L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public MethodChannel methodChannel;
    /**
     * Kept from onAttachedToEngine because a new monitor needs its application context; it is null
     * after detaching.
     */
    public FlutterPluginBinding binding;

    public PerfReporter performanceMonitor;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        this.binding = binding;

        methodChannel = new MethodChannel(binding.getBinaryMessenger(), "mtf_route_devtools");
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.method.equals("onEnableDebugPanel")) {
            handleEnableDebugPanel(call, result);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        this.binding = null;
        methodChannel.setMethodCallHandler(null);
    }

    private void handleEnableDebugPanel(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (PatchProxy.isSupport(new Object[]{call, result}, this, changeQuickRedirect, false, "6ac399d5efbb1b090418f30f4b09e168", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{call, result}, this, changeQuickRedirect, false, "6ac399d5efbb1b090418f30f4b09e168");
            return;
        }

        // panelOn must be sent as a boolean; a missing value fails on unboxing with
        // NullPointerException.
        boolean panelOn = (boolean) call.argument("panelOn");
        RouteLog.logDetail("onEnableDebugPanel", "panelOn: " + panelOn);

        if (panelOn) {
            // Repeated enables reuse the running monitor instead of starting a second sampling
            // thread and receiver.
            if (performanceMonitor == null) {
                performanceMonitor = new PerformanceMonitor(binding.getApplicationContext());
            }
            performanceMonitor.setChannel(methodChannel);
        } else {
            if (performanceMonitor != null) {
                // The channel is cleared before dispose, so readings the monitor still sends are
                // dropped instead of reaching Dart; a second disable finds the field null and does
                // nothing.
                performanceMonitor.setChannel(null);
                performanceMonitor.dispose();
                performanceMonitor = null;
            }
        }

        result.success(null);
    }
}
