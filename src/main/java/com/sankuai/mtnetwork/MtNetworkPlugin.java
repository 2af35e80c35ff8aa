/*
 * Bridges the Flutter method channel named mt_network to a FlutterNetworkHandler that performs the
 * requests. Registration goes either through the older Registrar path, which builds a private
 * instance with its own handler, or through the FlutterPlugin lifecycle, where onAttachedToEngine
 * creates the channel and handler and onDetachedFromEngine drops both. onMethodCall forwards only
 * the request method to the handler. setCallFactory is a static hook that writes into
 * NetworkManager, where CallFactoryResolver later picks it up.
 */
package com.sankuai.mtnetwork;

import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.raw.RawRequest;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public final class MtNetworkPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7418558609809693674L);
    }

    public static final String CHANNEL_NAME = "mt_network";

    /**
     * 兼容 V1 版本
     */
    private static void registerWith(PluginRegistry.Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(new MtNetworkPlugin(registrar));
    }

    private MtNetworkPlugin(PluginRegistry.Registrar registrar) {
        // When PatchProxy reports a patch for this constructor, the patched code runs instead of
        // the else branch, so handler is not assigned here in that case.
        if (PatchProxy.isSupport(new Object[]{registrar}, this, changeQuickRedirect, false, "bb777be35402a9e4efe051fe01a88138", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{registrar}, this, changeQuickRedirect, false, "bb777be35402a9e4efe051fe01a88138");
        } else {
            this.handler = new FlutterNetworkHandler(registrar.context());
        }
    }

    public MtNetworkPlugin() {
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        if (methodCall != null) {
            Log.d(MtNetworkPlugin.CHANNEL_NAME, "call.method：" + methodCall.method);
            Log.d(MtNetworkPlugin.CHANNEL_NAME, "call.arguments：" + methodCall.arguments);
        }
        // Only the request method is forwarded; any other method name is answered with
        // notImplemented.
        if (methodCall.method.equals("request")) {
            FlutterMethodHandler handler = this.handler;
            // handler is null after onDetachedFromEngine; in that case the call returns without
            // answering result.
            if (handler != null) {
                handler.handleMethodCall(methodCall, result);
            }
        } else {
            result.notImplemented();
        }
    }

    public MethodChannel channel;

    public FlutterMethodHandler handler;

    public static void setCallFactory(RawRequest.CallFactory callFactory) {
        if (PatchProxy.isSupport(new Object[]{callFactory}, null, changeQuickRedirect, true, "79f3623b8287e57c6a5a920ef46f3840", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callFactory}, null, changeQuickRedirect, true, "79f3623b8287e57c6a5a920ef46f3840");
        } else {
            // Stored on the singleton, so it applies to every later CallFactoryResolver lookup;
            // passing null makes the resolver fall back to the OkHttp default again.
            NetworkManager.getInstance().rawCallFactory = callFactory;
        }
    }

    /**
     * @param binding flutter生命周期
     */
    @Override
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
        handler = new FlutterNetworkHandler(binding.getApplicationContext());
    }

    @Override
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        if (channel != null) {
            // Unsetting the handler stops the channel from routing further calls to this instance
            // before the references are cleared.
            channel.setMethodCallHandler(null);
            channel = null;
        }
        handler = null;
    }
}
