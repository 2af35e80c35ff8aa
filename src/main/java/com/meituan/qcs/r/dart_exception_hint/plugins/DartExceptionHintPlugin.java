/*
 * Receives exception reports from the Dart side over a Flutter method channel named
 * dart_exception_hint and, while the hint feature is switched on, turns each message into a hint
 * object queued on the shared DartExceptionQueue. The channel is set up either through the legacy
 * registrar path or through the embedding's attach callback, and both store it in one static field
 * that detaching clears.
 */
package com.meituan.qcs.r.dart_exception_hint.plugins;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.qcs.dart_exception_hint.hint.DartExceptionQueue;
import com.meituan.qcs.r.dart_exception_hint.DartExceptionHint;
import com.meituan.robust.ChangeQuickRedirect;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * Dart层收集的异常提示
 */
public final class DartExceptionHintPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin {

    /**
     * Static, so each registration overwrites it and detaching resets it to null.
     */
    public static MethodChannel channel;
    public static final String CHANNEL_NAME = "dart_exception_hint";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6192519584544758763L);
    }

    @Deprecated
    private static void registerWith(PluginRegistry.Registrar registrar) {
        channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(new DartExceptionHintPlugin());
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        switch (call.method) {
            case "dartException":
                if (DartExceptionHint.isEnabled()) {
                    // Null when the Dart call sends no exceptionMsg argument; the value is passed
                    // on as is.
                    String exceptionMsg = call.argument("exceptionMsg");

                    // Fully qualified because the imported gate class shares this simple name.
                    com.meituan.qcs.dart_exception_hint.hint.DartExceptionHint hint =
                            new com.meituan.qcs.dart_exception_hint.hint.DartExceptionHint(exceptionMsg);

                    DartExceptionQueue.getInstance().add(hint);
                }
                // Replies true whether or not a hint was queued.
                result.success(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(new DartExceptionHintPlugin());
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

}
