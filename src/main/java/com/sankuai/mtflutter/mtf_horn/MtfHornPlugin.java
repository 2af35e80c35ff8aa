/*
 * Bridges the Horn configuration client to Dart over the mtf_horn method channel. onMethodCall
 * routes getValue, listen, cancel and enableDebug. On first use, getValue and listen register a
 * Horn type with a callback from createHornCallback; when the type is already known, they read
 * Horn's cache instead. Two maps keyed by type hold the shared state: getValue results waiting for
 * the first update, and the handler ids of Dart listeners. Every value that comes back from Horn
 * is posted to the main looper, and events go out as encoded success envelopes on a binary channel
 * named by each handler id.
 */
package com.sankuai.mtflutter.mtf_horn;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentSkipListSet;

public final class MtfHornPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    
    /**
     * Created in onAttachedToEngine; onDetachedFromEngine clears its handler but keeps the
     * reference.
     */
    public MethodChannel channel;
    /**
     * Non-null only between attach and detach; sendEvent and handleEnableDebug check it before
     * using it.
     */
    public FlutterPlugin.FlutterPluginBinding flutterPluginBinding;

    /**
     * Handler ids of Dart listeners per Horn type; every put here is followed by Horn.register, so
     * a key being present means this plugin already has a Horn callback for that type.
     */
    public final Map<String, Set<String>> listenersByType = new ConcurrentHashMap<>();

    /**
     * getValue results waiting for the first Horn update of a type that was not yet registered;
     * the type's callback removes the whole queue at once and answers each entry.
     */
    public final Map<String, Queue<MethodChannel.Result>> pendingResultsByType = new ConcurrentHashMap<>();

    /**
     * Bound to the main looper so that replies and events reach Flutter from the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static   ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2145355112362179949L);
    }

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        this.flutterPluginBinding = binding;
        channel = new MethodChannel(binding.getBinaryMessenger(), "mtf_horn");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "getValue":
                handleGetValue(call, result);
                break;
            case "listen":
                handleListen(call, result);
                break;
            case "cancel":
                handleCancel(call, result);
                break;
            case "enableDebug":
                handleEnableDebug(call, result);
                break;
            default:
                result.notImplemented();
        }
    }

    private void handleGetValue(MethodCall call, MethodChannel.Result result) {
        // When PatchProxy.isSupport finds a redirect for this method through changeQuickRedirect,
        // accessDispatch runs that instead and the body below is skipped; each helper below opens
        // with the same guard.
        if (PatchProxy.isSupport(new Object[]{call, result}, this, changeQuickRedirect, false, "dac7d62af143ab2cf147465c114d0112", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{call, result}, this, changeQuickRedirect, false, "dac7d62af143ab2cf147465c114d0112");
            return;
        }
        final String type = call.argument("type");
        // params goes only to Horn.register and is ignored when the type is already registered.
        Map<String, Object> params = call.argument("params");

        // A null or empty type fails here with code 400, before any Horn call.
        if (TextUtils.isEmpty(type)) {
            result.error("400", "Bad Request", "type must not be empty");
            return;
        }

        // A registered type is answered from the cache; SingleResultCallback replies at most once,
        // even if the cache callback fires more than once.
        if (Horn.isTypeRegistered(type)) {
            Horn.accessCache(type, new SingleResultCallback(this, result));
        } else {
            // Otherwise the result waits in a per-type queue until the callback from
            // createHornCallback drains it on the next update.
            Queue<MethodChannel.Result> pendingResults = pendingResultsByType.get(type);
            if (pendingResults == null) {
                pendingResults = new ConcurrentLinkedQueue<>();
                pendingResultsByType.put(type, pendingResults);
            }
            pendingResults.add(result);

            // An empty set makes the type present in listenersByType, so a later listen call takes
            // the cache path instead of registering again.
            listenersByType.put(type, new ConcurrentSkipListSet<String>());
            Horn.register(type, createHornCallback(type), params);
        }
    }

    private void handleListen(MethodCall call, MethodChannel.Result result) {
        if (PatchProxy.isSupport(new Object[]{call, result}, this, changeQuickRedirect, false, "fa9c635d21117aed50b8827465a1de5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{call, result}, this, changeQuickRedirect, false, "fa9c635d21117aed50b8827465a1de5a");
            return;
        }
        final String type = call.argument("type");
        // handlerId is the binary channel name that sendEvent uses for this listener's events.
        final String handlerId = call.argument("handlerId");
        Map<String, Object> params = call.argument("params");

        if (TextUtils.isEmpty(type)) {
            result.error("400", "Bad Request", "type must not be empty");
            return;
        }


        // A non-null set means a Horn callback for this type already exists, so the id is added
        // without a second register.
        Set<String> listeners = listenersByType.get(type);
        if (listeners != null) {
            listeners.add(handlerId);
            //新监听者立即收到缓存中的当前值
            Horn.accessCache(type, new HandlerCallback(this, handlerId));
        } else {
            // The set is stored before register, so the callback finds this id even if Horn
            // reports a value straight away.
            listeners = new ConcurrentSkipListSet<>();
            listeners.add(handlerId);
            listenersByType.put(type, listeners);

            Horn.register(type, createHornCallback(type), params);
        }

        // Success means only that the listener is recorded; values arrive later as events on the
        // handlerId channel.
        result.success(null);
    }

    private void handleCancel(MethodCall call, MethodChannel.Result result) {
        if (PatchProxy.isSupport(new Object[]{call, result}, this, changeQuickRedirect, false, "e547067cc5b64b57247a9cebd08e7028", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{call, result}, this, changeQuickRedirect, false, "e547067cc5b64b57247a9cebd08e7028");
            return;
        }
        final String type = call.argument("type");
        final String handlerId = call.argument("handlerId");

        if (TextUtils.isEmpty(type)) {
            result.error("400", "Bad Request", "type must not be empty");
            return;
        }

        // Only the id is removed; the Horn registration and the type's entry stay, so even an
        // empty set sends later listen calls down the cache path. An unknown type or id still
        // succeeds.
        Set<String> listeners = listenersByType.get(type);
        if (listeners != null) {
            listeners.remove(handlerId);
        }

        result.success(null);
    }

    private void handleEnableDebug(MethodCall call, MethodChannel.Result result) {
        if (PatchProxy.isSupport(new Object[]{call, result}, this, changeQuickRedirect, false, "fd029a458f46d4e61afb0abc57330cab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{call, result}, this, changeQuickRedirect, false, "fd029a458f46d4e61afb0abc57330cab");
            return;
        }
        final String type = call.argument("type");
        // A missing enable argument counts as false.
        final boolean enable = call.argument("enable") == null ? false : (boolean) call.argument("enable");

        // Horn.debug runs on a new named thread rather than the platform thread; with no binding,
        // the call is skipped but still reported as success.
        if (flutterPluginBinding != null) {
            Jarvis.newThread("MtfHornPlugin_debug_thread", new DebugRunnable(this, type, enable)).start();
        }

        result.success(null);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // With the binding cleared, later sendEvent calls return early and no new debug threads
        // start.
        flutterPluginBinding = null;
        channel.setMethodCallHandler(null);
    }

    /**
     * Builds the per-type callback handed to Horn.register; it captures type and reads both shared
     * maps on every update.
     */
    private HornCallback createHornCallback(final String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "974d15b65f9bcce0b5cfd3115bf0b458", 4611686018427387904L)) {
            return (HornCallback) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "974d15b65f9bcce0b5cfd3115bf0b458");
        }
        return new HornCallback() {
            @Override
            public void onChanged(final boolean enable, final String value) {
                // remove takes the whole queue out, so the first update answers the waiting
                // results; later updates skip this block unless new results were queued.
                if (pendingResultsByType.containsKey(type)) {
                    final Iterable<MethodChannel.Result> iterable = pendingResultsByType.remove(type);
                    final Map<String, Object> resultMap = createResultMap(enable, value);
                    //确保在UI线程回调
                    mainHandler.post(new Runnable() {
                                         public void run() {
                                             if (iterable != null) {
                                                 for (MethodChannel.Result pendingResult : iterable) {
                                                     pendingResult.success(resultMap);
                                                 }
                                             }
                                         }
                                     }
                    );
                }

                // Listeners get every update, not only the first. The set is fetched now but
                // iterated on the main looper, so ids added or cancelled in between may show up
                // there.
                if (listenersByType.containsKey(type)) {
                    final Set<String> set = listenersByType.get(type);
                    mainHandler.post(new Runnable() {
                                         public void run() {
                                             if (set != null) {
                                                 for (String handlerId : set) {
                                                     sendEvent(handlerId, enable, value);
                                                 }
                                             }
                                         }
                                     }
                    );
                }
            }
        };
    }

    private Map<String, Object> createResultMap(boolean enable, String value) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0), value}, this, changeQuickRedirect, false, "f624ad2f7f4d816e50868db5fa0194ef", 4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0), value}, this, changeQuickRedirect, false, "f624ad2f7f4d816e50868db5fa0194ef");
        }
        // Replies and events share one shape; for example, enable true with value "x" becomes
        // {enable: true, result: "x"}.
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("enable", enable);
        resultMap.put("result", value);
        return resultMap;
    }

    void sendEvent(String handlerId, boolean enable, String value) {
        if (PatchProxy.isSupport(new Object[]{handlerId, new Byte(enable ? (byte) 1 : (byte) 0), value}, this, changeQuickRedirect, false, "a8f7ca5ec80b70d3ff2af0e92baa5134", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{handlerId, new Byte(enable ? (byte) 1 : (byte) 0), value}, this, changeQuickRedirect, false, "a8f7ca5ec80b70d3ff2af0e92baa5134");
            return;
        }
        // After detach there is no messenger, so the event is dropped.
        if (flutterPluginBinding == null) {
            return;
        }
        Map<String, Object> map = createResultMap(enable, value);
        // Encoded as a standard success envelope, so the Dart side can decode it with the standard
        // method codec.
        ByteBuffer resultBuffer = StandardMethodCodec.INSTANCE.encodeSuccessEnvelope(map);
        // Each listener's events go out raw on their own channel, named by handlerId, not on
        // mtf_horn.
        flutterPluginBinding.getBinaryMessenger().send(handlerId, resultBuffer);
    }

    Handler getMainHandler() {
        return mainHandler;
    }

    FlutterPlugin.FlutterPluginBinding getPluginBinding() {
        return flutterPluginBinding;
    }

    /**
     * Package-level access to createResultMap for SingleResultRunnable.
     */
    Map<String, Object> getResultMap(boolean enable, String value) {
        return createResultMap(enable, value);
    }
}
