/*
 * Bridges native Android code to a Dart-side helper over a Flutter method channel named
 * "asg_helper", which is opened when the plugin attaches to an engine. The channel is also
 * published in a static field, so static helpers can send popup interception, element location and
 * text input requests to Dart without holding a plugin instance. Calls coming from Dart are never
 * handled. The static helpers only reach Dart after an attach and before the matching detach.
 * Replies are turned into callback events: a rectangle or a boolean on success, and onFailure for
 * every other outcome.
 */
package com.meituan.mtflutter.asg_helper;

import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public final class AsgHelperPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all static helpers. It is null before the first attach and after its owning
     * instance detaches; a later attach overwrites it, so the most recent engine wins.
     */
    public static MethodChannel staticChannel;
    public MethodChannel channel;

    public interface InputTextCallback {
        void onFailure();

        void onResult(boolean result);
    }

    public interface LocateCallback {
        void onFailure();

        void onLocated(RectF rectF);
    }

    static {
        Paladin.record(8855652298291684974L);
    }

    @Override // io.flutter.embedding.engine.plugins.FlutterPlugin
    public final void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // The Dart side must register the same channel name, or every request comes back as
        // notImplemented.
        this.channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "asg_helper");
        this.channel.setMethodCallHandler(this);
        staticChannel = this.channel;
    }

    @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
    public final void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        // Every call from Dart gets notImplemented; the channel only carries requests from Java to
        // Dart.
        result.notImplemented();
    }

    @Override // io.flutter.embedding.engine.plugins.FlutterPlugin
    public final void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // This clears the shared handle only when it belongs to this instance; once cleared, the
        // static helpers fail or do nothing until the next attach.
        if (staticChannel == this.channel) {
            staticChannel = null;
        }
        // The handler is removed even when another instance has since taken over the static
        // channel.
        MethodChannel methodChannel = this.channel;
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
        }
    }

    public static void interceptPopup(boolean intercept) {
        // The field is read once, so the null check and the call use the same channel. The call
        // has no reply handler, and it is dropped silently when no engine is attached.
        MethodChannel methodChannel = staticChannel;
        if (methodChannel != null) {
            methodChannel.invokeMethod("interceptPopup", Boolean.valueOf(intercept));
        }
    }

    public static void locateByText(String text, boolean touchable, LocateCallback locateCallback) {
        // The boolean is packed as byte 1 or 0 for the patch parameter array.
        Object[] params = {text, Byte.valueOf(touchable ? (byte) 1 : (byte) 0), locateCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patch redirect is installed and accepts this call, the call is dispatched to the
        // patch and the normal body is skipped.
        if (PatchProxy.isSupport(params, null, redirect, true, "42ab136c49843f234074cb17f8b7e761", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "42ab136c49843f234074cb17f8b7e761");
        } else {
            // Passing a null reference means the request map carries no "reference" key.
            locateElement(text, null, touchable, locateCallback);
        }
    }

    public static void locateElement(String text, String reference, boolean touchable, final LocateCallback locateCallback) {
        Object[] params = {text, reference, Byte.valueOf(touchable ? (byte) 1 : (byte) 0), locateCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "ae6b03eba503e3cff6352ca2926eb6f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "ae6b03eba503e3cff6352ca2926eb6f4");
        } else if (staticChannel == null) {
            locateCallback.onFailure();
        } else {
            HashMap hashMap = new HashMap();
            hashMap.put("text", text);
            // A null reference leaves the key out instead of sending it as null.
            if (reference != null) {
                hashMap.put("reference", reference);
            }
            hashMap.put("touchable", Boolean.valueOf(touchable));
            staticChannel.invokeMethod("locateElement", hashMap, new MethodChannel.Result() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // io.flutter.plugin.common.MethodChannel.Result
                public final void success(@Nullable Object response) {
                    // A successful reply must be a Map in which l, t, r and b are all present and
                    // numeric. For example, {l:10, t:20, r:110, b:60} becomes a RectF that is 100
                    // wide and 40 tall.
                    if (response instanceof Map) {
                        Map map = (Map) response;
                        RectF rectF = new RectF(((Number) map.get("l")).floatValue(), ((Number) map.get("t")).floatValue(), ((Number) map.get("r")).floatValue(), ((Number) map.get("b")).floatValue());
                        locateCallback.onLocated(rectF);
                        return;
                    }
                    // Any reply that is not a Map, including null, counts as a failure.
                    locateCallback.onFailure();
                }

                @Override // io.flutter.plugin.common.MethodChannel.Result
                public final void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    // The error is logged at debug level with only its code and message; the
                    // details are dropped before failure is reported.
                    Log.d("AsgHelper", "error: " + errorCode + " " + errorMessage);
                    locateCallback.onFailure();
                }

                @Override // io.flutter.plugin.common.MethodChannel.Result
                public final void notImplemented() {
                    // A Dart side with no handler for this method is treated the same as a
                    // failure.
                    locateCallback.onFailure();
                }
            });
        }
    }

    public static void setInputText(String text, final InputTextCallback inputTextCallback) {
        Object[] params = {text, inputTextCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "57c59c85abad9a85737151ea6405bf52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "57c59c85abad9a85737151ea6405bf52");
        } else if (staticChannel == null) {
            // This mirrors locateElement: with no channel, onFailure runs synchronously and the
            // callback must not be null.
            inputTextCallback.onFailure();
        } else {
            HashMap hashMap = new HashMap();
            hashMap.put("text", text);
            staticChannel.invokeMethod("setInputText", hashMap, new MethodChannel.Result() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // io.flutter.plugin.common.MethodChannel.Result
                public final void success(@Nullable Object response) {
                    // Only a Boolean reply reaches onResult, so a reply of false still counts as a
                    // success. Any other type, or null, becomes onFailure.
                    if (response instanceof Boolean) {
                        inputTextCallback.onResult(((Boolean) response).booleanValue());
                    } else {
                        inputTextCallback.onFailure();
                    }
                }

                @Override // io.flutter.plugin.common.MethodChannel.Result
                public final void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    Log.d("AsgHelper", "error: " + errorCode + " " + errorMessage);
                    inputTextCallback.onFailure();
                }

                @Override // io.flutter.plugin.common.MethodChannel.Result
                public final void notImplemented() {
                    inputTextCallback.onFailure();
                }
            });
        }
    }
}
