/*
 * Links a Flutter page to native code over two channels. The method channel answers getBaseUrl
 * with a page URL chosen from the current network host. The event channel, while Dart listens,
 * forwards broadcasts of ACTION_UPDATE_DELIVERY_DATA to Dart as a map. Setup can run through
 * registerWith or through the FlutterPlugin and ActivityAware callbacks, and both feed the same
 * handlers. onListen picks an Activity, wraps the event sink in a receiver and registers it on the
 * Application; onCancel or onDetachedFromEngine later removes it through the shared activity and
 * receiver fields.
 */
package com.sankuai.meituan.retail.card.flutter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.logistics.bean.RetailUpdateDeliveryData;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.host.HostType;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

public class RetailLogisticsFeeFlutterPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware,
        EventChannel.StreamHandler {
    public static final String TAG = "RetailLogisticsFeeFlutterPlugin";
    /**
     * Channels pair by name, so the Dart side must use these exact strings to reach this plugin.
     */
    public static final String METHOD_CHANNEL_NAME = "com.smb.fee/plugin";
    public static final String EVENT_CHANNEL_NAME = "com.smb.fee.event/plugin";
    /**
     * The receiver filters on this action and reads its payload from the intent's "data" string
     * extra.
     */
    public static final String ACTION_UPDATE_DELIVERY_DATA = "knb_updateDeliveryData";
    /**
     * Passed as the registerReceiver flags argument on API 33 and above. It is the value of
     * Android's RECEIVER_NOT_EXPORTED, so other apps cannot deliver to the receiver.
     */
    private static final int FLAG_RECEIVER_NOT_EXPORTED = 0x4;
    private static final int SDK_TIRAMISU = 33;
    public static ChangeQuickRedirect changeQuickRedirect;
    public MethodChannel methodChannel;
    public EventChannel eventChannel;

    /**
     * Set in onListen and reused when unregistering, so the receiver is removed from the same
     * Application it was registered on.
     */
    public Activity activity;

    /**
     * Set and cleared by the ActivityAware callbacks. onListen prefers it over registrar when
     * choosing the Activity.
     */
    public ActivityPluginBinding activityBinding;
    public PluginRegistry.Registrar registrar;

    /**
     * Rebuilt on every onListen around that call's EventSink. It is set back to null only after it
     * has been unregistered.
     */
    public BroadcastReceiver receiver;

    static {
        Paladin.record(-4993460931442697327L);
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        // Kept so onListen can fall back to registrar.activity() when no ActivityPluginBinding is
        // attached.
        this.registrar = registrar;
        new MethodChannel(registrar.messenger(), METHOD_CHANNEL_NAME).setMethodCallHandler(this);
        new EventChannel(registrar.messenger(), EVENT_CHANNEL_NAME).setStreamHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        String method = call.method;
        // Only getBaseUrl is handled. Any other name is answered with notImplemented, which Dart
        // sees as a MissingPluginException.
        if ("getBaseUrl".equals(method)) {
            result.success(getWaimaiPageUrl());
        } else {
            result.notImplemented();
        }
    }

    private String getWaimaiPageUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ac3c035ca921a1d5d9d31b9640f241e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ac3c035ca921a1d5d9d31b9640f241e");
        }
        // 按当前网络环境选择页面域名
        String host = WMNetwork.a().i();
        // Used when the host matches no environment. The checks run in the order DEV, QA, STAGE,
        // and the first substring match wins. For example, a host that contains the QA url but not
        // the DEV url gets the page.test host followed by the fixed path below.
        String newApiHost = "https://delivery.example";
        if (host.contains(HostType.DEV.getUrl())) {
            newApiHost = "http://page.dev.example";
        } else if (host.contains(HostType.QA.getUrl())) {
            newApiHost = "http://page.test.example";
        } else if (host.contains(HostType.STAGE.getUrl())) {
            newApiHost = "http://page.st.example";
        }

        return newApiHost + "/app/paotui2b/waimaiB?channel=waimai_b";
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Kept in fields so that onDetachedFromEngine can clear their handlers and drop them.
        eventChannel = new EventChannel(binding.getBinaryMessenger(), EVENT_CHANNEL_NAME);
        eventChannel.setStreamHandler(this);
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), METHOD_CHANNEL_NAME);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // During a configuration change, an onListen falls back to registrar, or to a null
        // activity, in which case nothing is registered.
        this.activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        this.activityBinding = null;
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Clearing the handlers stops calls and stream events from reaching this instance. The
        // receiver is then removed as well, in case Dart never cancelled its stream.
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
            methodChannel = null;
        }
        if (eventChannel != null) {
            eventChannel.setStreamHandler(null);
            eventChannel = null;
        }
        unregisterUpdateReceiver();
        AppLogger.logError("devuser", "onDetachedFromEngine");
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        if (PatchProxy.isSupport(new Object[]{arguments, events}, this, changeQuickRedirect, false, "cd30dbdd4887ce2a64bd17fd4f03afff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{arguments, events}, this, changeQuickRedirect, false, "cd30dbdd4887ce2a64bd17fd4f03afff");
            return;
        }
        if (activityBinding != null) {
            this.activity = activityBinding.getActivity();
        } else if (registrar != null) {
            this.activity = registrar.activity();
        } else {
            this.activity = null;
        }
        // The receiver is built even when no activity was found. It holds this listen's sink, so
        // events go to the stream that is current now.
        receiver = createUpdateReceiver(events);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_UPDATE_DELIVERY_DATA);
        // With no activity there is no Application to register on, so the Dart stream receives no
        // events.
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= SDK_TIRAMISU) {
                // Registration is on the Application, not the Activity. The receiver therefore
                // stays registered until onCancel or onDetachedFromEngine removes it.
                activity.getApplication().registerReceiver(receiver, intentFilter, FLAG_RECEIVER_NOT_EXPORTED);
            } else {
                activity.getApplication().registerReceiver(receiver, intentFilter);
            }
        }
    }

    @Override
    public void onCancel(Object arguments) {
        if (PatchProxy.isSupport(new Object[]{arguments}, this, changeQuickRedirect, false, "4fe0c488f2a20c344c06c81a2c7d9255", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{arguments}, this, changeQuickRedirect, false, "4fe0c488f2a20c344c06c81a2c7d9255");
            return;
        }
        unregisterUpdateReceiver();
    }

    /**
     * Undoes onListen's registration, from onCancel or onDetachedFromEngine, whichever comes
     * first. This uses the same activity captured in onListen. If that was null, nothing was
     * registered, so there is nothing to undo.
     */
    private void unregisterUpdateReceiver() {
        // Setting receiver to null makes a second call a no-op. So onCancel followed by
        // onDetachedFromEngine unregisters only once, which matters because Android throws
        // IllegalArgumentException for a receiver that is not registered.
        if (activity != null && receiver != null) {
            activity.getApplication().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private BroadcastReceiver createUpdateReceiver(final EventChannel.EventSink events) {
        if (PatchProxy.isSupport(new Object[]{events}, this, changeQuickRedirect, false, "c2fac3c9a2f655a9491adadfea2c8b0c", 4611686018427387904L)) {
            return (BroadcastReceiver) PatchProxy.accessDispatch(new Object[]{events}, this, changeQuickRedirect, false, "c2fac3c9a2f655a9491adadfea2c8b0c");
        }
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || context == null) {
                    return;
                }
                // Null when the broadcast carries no "data" extra.
                String data = intent.getStringExtra("data");
                AppLogger.logInfo(TAG, "action:%s,onReceive:%s", intent.getAction(), data);
                if (!TextUtils.isEmpty(data)) {
                    RetailUpdateDeliveryData deliveryData = JsonUtils2.fromJson20(data, RetailUpdateDeliveryData.class);
                }

                // Sent whether or not data was present. A broadcast without the extra reaches Dart
                // as {h5Coupon: null}; otherwise the raw string is passed unchanged.
                Map<String, Object> map = new HashMap<>();
                map.put("h5Coupon", data);
                if (events != null) {
                    events.success(map);
                }
            }
        };
    }
}
