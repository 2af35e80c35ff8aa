/*
 * Exposes network status to Dart through the method channel "mtf_net_status" and the event channel
 * "mtf_net_status/stream", both created when the plugin attaches to an engine. Method calls return
 * either the current status type or a JSON string of RTT and throughput values. Listening on the
 * stream registers a NetStatusEventListener with NetStatusProvider, and cancel or detach
 * unregisters it.
 */
package com.sankuai.meituan.mtf_net_status;

import android.support.annotation.NonNull;

import com.dianping.nvnetwork.shark.monitor.NetStatusProvider;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetStatusPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    public MethodChannel methodChannel;
    public EventChannel eventChannel;
    /**
     * Listener of the current stream subscription, unregistered and cleared on detach.
     */
    public NetStatusEventListener statusListener;
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(3919124929029001299L);
    }

    public NetStatusPlugin() {

    }

    @Override
    public void onAttachedToEngine(@NonNull final FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        this.methodChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "mtf_net_status");
        methodChannel.setMethodCallHandler(this);
        this.eventChannel = new EventChannel(flutterPluginBinding.getBinaryMessenger(), "mtf_net_status/stream");
        eventChannel.setStreamHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull final MethodCall methodCall, @NonNull final MethodChannel.Result result) {
        if (methodCall.method.equals("getCurrentStatus")) {
            // Replies with the type of the provider's current status, the same value the event
            // stream sends.
            result.success(NetStatusProvider.getInstance().getCurrentStatus().getType());
        } else if (methodCall.method.equals("getNetParams")) {
            // Builds a JSON object with tcpRtt, httpRtt and throughPut read from the provider,
            // plus bandWidthDelayProduct fixed at 0.
            JSONObject object = new JSONObject();
            try {
                object.put("tcpRtt", NetStatusProvider.getInstance().getTcpRtt());
                object.put("httpRtt", NetStatusProvider.getInstance().getHttpRtt());
                object.put("throughPut", NetStatusProvider.getInstance().getThroughPut());
                object.put("bandWidthDelayProduct", 0);//暂无此参数，先传0
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If a put fails, the partly filled object is still sent as the reply.
            result.success(object.toString());
        }else {
            // Any other method name tells the Dart side it is not implemented.
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull final FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // Handlers are removed first, so no further calls or subscriptions reach this instance
        // while the listener is unregistered.
        methodChannel.setMethodCallHandler(null);
        eventChannel.setStreamHandler(null);
        if (statusListener != null) {
            NetStatusProvider.getInstance().unregisterOnNetStatusListener(statusListener);
            statusListener = null;
        }
    }

    @Override
    public void onListen(final Object o, final EventChannel.EventSink eventSink) {
        // Each subscription wraps its own sink in a new listener and registers it with the
        // provider.
        this.statusListener = new NetStatusEventListener(eventSink);
        NetStatusProvider.getInstance().registerOnNetStatusListener(statusListener);
    }

    @Override
    public void onCancel(final Object o) {
        // The field is not cleared here; onDetachedFromEngine unregisters and clears it.
        NetStatusProvider.getInstance().unregisterOnNetStatusListener(statusListener);
    }
}
