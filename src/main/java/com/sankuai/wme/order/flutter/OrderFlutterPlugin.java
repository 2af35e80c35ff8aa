/*
 * Exposes a Flutter method channel named by CHANNEL_NAME so Dart code can ask whether a Bluetooth
 * printer device is connected. The channel is created by either registerWith (registrar path) or
 * onAttachedToEngine (engine binding path). Both set this object as the channel's handler, and
 * onDetachedFromEngine removes it. Each incoming call reaches onMethodCall, which answers from the
 * BluetoothPrinterManager singleton. Every method first checks the static changeQuickRedirect
 * through PatchProxy; when PatchProxy reports support, the call goes to accessDispatch and the
 * body is skipped.
 */
package com.sankuai.wme.order.flutter;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.printer.BluetoothPrinterManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class OrderFlutterPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Static and shared by all instances; each method passes it to PatchProxy.isSupport before
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        PaladinResolver.register("f96ac975dcc51346483b1d3a11ef8233");
    }
    
    private static final String CHANNEL_NAME = "com.wme.native/order";
    /**
     * Replaced with a new channel on each register or attach, and set back to null on detach.
     */
    private MethodChannel channel;
    private PluginRegistry.Registrar registrar;

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        Object[] objArr = {registrar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d4273d8ec1ff8a1552af54d78beacf83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d4273d8ec1ff8a1552af54d78beacf83");
            return;
        }
        
        // The registrar is kept in a field, but the channel is built only from its messenger.
        this.registrar = registrar;
        // The name must match the one the Dart side opens, or calls from Dart never reach this
        // handler.
        channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        Object[] objArr = {binding};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ec58857abc6c8e2927c515da7751be8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ec58857abc6c8e2927c515da7751be8");
            return;
        }
        
        // Same wiring as registerWith, but the messenger comes from the engine binding instead of
        // a registrar.
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        Object[] objArr = {binding};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "927e8e8e2b272a8aeb63228e691b3a2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "927e8e8e2b272a8aeb63228e691b3a2f");
            return;
        }
        
        // The null check makes a detach with no prior attach, or a second detach, do nothing.
        if (channel != null) {
            // The handler is cleared before the reference is dropped, so later messages on this
            // name no longer reach this object.
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        Object[] objArr = {call, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "47498d40a9056cbf8ea857f5d5562dec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "47498d40a9056cbf8ea857f5d5562dec");
            return;
        }
        
        // isBtDeviceConnected is the only method name handled here. Its reply is whatever
        // BluetoothPrinterManager returns.
        switch (call.method) {
            case "isBtDeviceConnected":
                // The reply is sent before onMethodCall returns, on the thread that delivered the
                // call.
                result.success(BluetoothPrinterManager.getInstance().isBtDeviceConnected());
                break;
        }
    }
}
