/*
 * Forwards sniffer reports from Dart to SnifferProxy.getSniffer(): reportException becomes a smell
 * call and reportSuccess becomes a normal call, each built from named channel arguments. The
 * channel is created either by registerWith, which hands it to a fresh instance, or by
 * onAttachedToEngine, which keeps it in the channel field until onDetachedFromEngine clears it.
 * Each handled method replies "success".
 */
package com.meituan.plugins.mt_flutter_sniffer;

import android.util.Log;

import com.meituan.android.common.sniffer.SnifferProxy;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * MtFlutterSniffer 将 Flutter 端的异常与成功事件上报到 Sniffer
 */
public final class SnifferPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin {

    public static final String CHANNEL_NAME = "mt_flutter_sniffer";
    public static final String RESULT_SUCCESS = "success";
    public static ChangeQuickRedirect changeQuickRedirect;
    public MethodChannel channel;

    static {
        Paladin.record(6667392975562473434L);
    }

    /**
     * Plugin registration.
     */
    private static void registerWith(PluginRegistry.Registrar registrar) {
        // The channel stays local to this method, so the new instance's channel field is never set
        // on this path.
        MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(new SnifferPlugin());
        Log.i("mt_flutter_sniffer", "registerWith ");
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("initWithConfiguration")) {
            // Any configuration arguments are ignored and the call is only acknowledged.
            result.success(RESULT_SUCCESS);
        } else if (call.method.equals("reportException")) {
            // A missing key yields null, which is passed on unchanged; a non-String value throws
            // ClassCastException before any report is made.
            String business = (String) call.argument("business");
            String module = (String) call.argument("module");
            String type = (String) call.argument("type");
            String description = (String) call.argument("description");
            String log = (String) call.argument("log");
            // The overload depends on which optional fields are set: description and log give the
            // five-argument smell, description alone gives the four-argument one, and no
            // description gives the three-argument one, which drops any log.
            if (description != null) {

                if (log != null) {
                    SnifferProxy.getSniffer().smell(business, module, type, description, log);
                } else {
                    SnifferProxy.getSniffer().smell(business, module, type, description);
                }
            } else {
                SnifferProxy.getSniffer().smell(business, module, type);
            }
            result.success(RESULT_SUCCESS);

        } else if (call.method.equals("reportSuccess")) {
            String business = (String) call.argument("business");
            String module = (String) call.argument("module");
            String type = (String) call.argument("type");
            SnifferProxy.getSniffer().normal(business, module, type);
            result.success(RESULT_SUCCESS);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        Log.i("mt_flutter_sniffer", "onAttachedToEngine");
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        Log.i("mt_flutter_sniffer", "onDetachedFromEngine ");
        // This assumes onAttachedToEngine ran first on this instance; otherwise channel is null
        // here.
        channel.setMethodCallHandler(null);
        channel = null;
    }
}
