/*
 * Bridges push messages from native code to Flutter over a MethodChannel named by channelName.
 * dispatchPushMessage either adds the raw innerExt string to the static pendingMessages buffer or,
 * once flutterReady is set, sends it through processPushMessage on the channel of the plugin
 * instance kept by RouteManager. Flutter drains the buffer by calling getMessageUnHandled, which
 * sets flutterReady, replies with the buffered messages as one JSON array string and clears the
 * list. Detaching from the engine clears flutterReady, so later pushes are buffered until Flutter
 * asks again.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push.db;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.ToastUtil;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushFlutterPlugin implements IFlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    public static final String          TAG                   = "PushFlutterPlugin";
    public static        String         channelName           = "com.wme.push/plugin";
    /**
     * Set in onAttachedToEngine or registerWith and nulled in onDetachedFromEngine; notifyFlutter
     * checks it for null before sending.
     */
    public               MethodChannel  channel;
    public               ActivityPluginBinding activityBinding;
    public               PluginRegistry.Registrar registrar;

    /**
     * Set to true only when Flutter calls getMessageUnHandled. From then on, pushes go straight to
     * the channel instead of the buffer, unless no registered plugin with a channel is found.
     */
    public static volatile boolean flutterReady     = false;//flutter页面加载完成才能接收push消息
    /**
     * Created lazily on the first push that arrives before Flutter is ready or finds no channel.
     * It holds the raw innerExt strings in arrival order.
     */
    public static ArrayList<String> pendingMessages = null;//上报push消息

    /**
     * 消息分发
     *
     * @param innerExt    json消息详情
     */
    public static void dispatchPushMessage(PushMessage pushMessage, String innerExt, JSONObject orderExt, String note) {
        // flutterReady is volatile, so a change made in onMethodCall or onDetachedFromEngine is
        // seen here.
        if (flutterReady) {
            notifyFlutter(innerExt);
        } else {
            // Before the first buffered push the list is null, and getMessageUnHandled treats null
            // as nothing pending.
            if (pendingMessages == null) {
                pendingMessages = new ArrayList<>();
            }
            pendingMessages.add(innerExt);
        }
    }

    private static void notifyFlutter(String innerExt) {
        // The static path has no instance of its own, so it looks up the registered instance by
        // class in RouteManager's plugin map to reach its channel.
        PushFlutterPlugin plugin = (PushFlutterPlugin) RouteManager.getInstance().getPlugins().get(PushFlutterPlugin.class);
        // Even with flutterReady set, a missing plugin or a channel already nulled on detach sends
        // the message to the buffer, where it waits for the next getMessageUnHandled.
        if (plugin == null || plugin.channel == null) {
            if (pendingMessages == null) {
                pendingMessages = new ArrayList<>();
            }
            pendingMessages.add(innerExt);
            return;
        }
        HashMap<String, String> parasMap = new HashMap();
        // Flutter gets a map with the single key pushMessage holding the raw innerExt string,
        // unlike getMessageUnHandled, which parses each entry into a JSON object.
        parasMap.put("pushMessage", innerExt);


        // The result callbacks only log. An error or notImplemented reply does not put the message
        // back into pendingMessages.
        plugin.channel.invokeMethod("processPushMessage", parasMap, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                LogUtil.logInfo(TAG, "success: " + result);
            }

            @Override
            public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                LogUtil.logInfo(TAG, "error: " + errorMessage);
            }

            @Override
            public void notImplemented() {
                LogUtil.logInfo(TAG, "notImplemented");
            }
        });
    }


    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // This uses the same channelName as registerWith, so Flutter reaches this handler
        // whichever registration path ran.
        channel = new MethodChannel(binding.getBinaryMessenger(), channelName);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Clearing the flag routes pushes that arrive after detach to the buffer, not to the
        // channel being released below.
        flutterReady = false;
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        String method = call.method;
        LogUtil.logInfo(TAG, "PushFlutterPlugin onMethodCall: " + method);
        switch (method) {
            case "getMessageUnHandled": {
                // The flag is set before draining, so pushes dispatched from here on go straight
                // to the channel instead of the list being read.
                flutterReady = true;
                // This value is replied when nothing is pending or no entry parses.
                String json = "";
                if (pendingMessages != null) {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < pendingMessages.size(); i++) {
                        JSONObject jsonObj = null;
                        // Each entry is parsed on its own, and an entry that is not a JSON object
                        // is logged and skipped. Example: pending [A, bad B, C] gives the
                        // two-element array [A, C].
                        try {
                            jsonObj = new JSONObject(pendingMessages.get(i));
                        } catch (JSONException e) {
                            LogUtil.logExceptionTagged(TAG, e);
                            if (AppEnv.isDebugMode()) {
                                ToastUtil.showToast("push json 生成失败 " + e.toString());
                            }
                        }
                        if (jsonObj != null) {
                            jsonArray.put(jsonObj);
                        }
                    }
                    if (jsonArray.length() != 0) {
                        json = jsonArray.toString();
                    }

                }
                // The reply is sent before the list is cleared. Entries that failed to parse are
                // cleared as well, so they are not offered again.
                result.success(json);
                if (pendingMessages != null) {
                    pendingMessages.clear();
                }
                break;
            }
            default:

                break;
        }

    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // The binding is cleared during a configuration change and restored in
        // onReattachedToActivityForConfigChanges.
        activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        activityBinding = null;
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        // On this registration path the channel is opened on the registrar's messenger instead of
        // an engine binding, with this instance as its handler.
        this.registrar = registrar;

        //注意此处channelName要和onAttachedToEngine中的一致；
        channel = new MethodChannel(registrar.messenger(), channelName);
        channel.setMethodCallHandler(this);
    }

}
