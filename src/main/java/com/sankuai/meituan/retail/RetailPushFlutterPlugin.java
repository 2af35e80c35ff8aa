/*
 * Carries push messages from Java to Flutter over the com.wme.push/retailPlugin method channel.
 * The static engineReady flag and the pendingMessages list are shared by every caller. Until
 * Flutter calls getMessageUnHandled, dispatchPushMessage queues each message's JSON text. That
 * call sets engineReady, replies with every queued message that parses as JSON, collected in a
 * JSONArray, and empties the queue. After that, dispatchPushMessage sends each message at once as
 * processPushMessage with a pushMessage argument. Detaching from the engine clears engineReady so
 * that later messages are queued again.
 */
package com.sankuai.meituan.retail;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetailPushFlutterPlugin implements IFlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3637012773624500685L);
    }

    public static final String TAG = "PushFlutterPlugin";
    /**
     * The Dart side must open a channel under this exact name, or neither direction of calls will
     * match.
     */
    public static String CHANNEL_NAME = "com.wme.push/retailPlugin";

    public MethodChannel channel;

    // Alternative plugin registration.
    public PluginRegistry.Registrar registrar;

    public ActivityPluginBinding activityBinding;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // One of two registration paths. registerWith builds the same channel from a Registrar.
        // Either path makes this instance the handler for calls from Dart.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // Resetting the flag makes dispatchPushMessage queue again until a new engine asks for
        // unhandled messages.
        engineReady = false;
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    // flutter 引擎初始化完毕
    public static volatile boolean engineReady = false;

    /**
     * Created on the first message that dispatchPushMessage queues. After getMessageUnHandled
     * replies, the list is emptied but not set back to null.
     */
    public static ArrayList<String> pendingMessages = null;

    /**
     * Once engineReady is true, unpackJson goes straight to Flutter as processPushMessage. Until
     * then, and while no plugin channel is registered, it is appended to pendingMessages in
     * arrival order.
     */
    public static void dispatchPushMessage(PushMessage message, String unpackJson, JSONObject extraInfo, String content) {
        if (engineReady) {

            // dispatchPushMessage is static, so the live plugin is looked up through RouteManager.
            // If none is registered or its channel was released, the message is queued exactly as
            // it is before readiness.
            RetailPushFlutterPlugin plugin = (RetailPushFlutterPlugin) RouteManager.getInstance().getPlugins().get(RetailPushFlutterPlugin.class);
            if (plugin == null || plugin.channel == null) {
                if (pendingMessages == null) pendingMessages = new ArrayList<>();
                pendingMessages.add(unpackJson);
                return;
            }

            Map<String, String> args = new HashMap<>();
            args.put("pushMessage", unpackJson);
            // Only unpackJson is sent. message, extraInfo and content are not used on either
            // branch.
            plugin.channel.invokeMethod("processPushMessage", args, new RetailPushFlutterPlugin$1());
        } else {
            if (pendingMessages == null) pendingMessages = new ArrayList<>();
            pendingMessages.add(unpackJson);
        }
    }


    private static void sendToFlutter(String pushMessage) {
        RetailPushFlutterPlugin plugin = (RetailPushFlutterPlugin) RouteManager.getInstance().getPlugins().get(RetailPushFlutterPlugin.class);

        Map<String, String> args = new HashMap<>();
        args.put("pushMessage", pushMessage);
        plugin.channel.invokeMethod("processPushMessage", args, new RetailPushFlutterPlugin$1());
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        String method = call.method;
        AppLogger.logInfo(TAG, "PushFlutterPlugin onMethodCall: " + method);
        // Only getMessageUnHandled is handled. Any other method name gets no reply on result at
        // all.
        switch (method) {
            case "getMessageUnHandled":
                // Setting readiness before replying means messages dispatched from now on skip the
                // queue and go straight to Flutter.
                engineReady = true;

                String send = "";
                if (pendingMessages != null) {
                    JSONArray messages = new JSONArray();

                    // Each queued string is parsed back into a JSONObject. One that fails is
                    // logged, shown as a toast only in debug mode, and left out. For example,
                    // three queued strings with one malformed give a two-element array.
                    for (int i = 0; i < pendingMessages.size(); i++) {
                        JSONObject messageJson = null;
                        try {
                            messageJson = new JSONObject(pendingMessages.get(i));
                        } catch (JSONException e) {
                            AppLogger.logExceptionTagged(TAG, e);
                            if (AppEnv.isDebugMode()) {
                                ToastUtils2.showToast("push json 生成失败 " + e.toString());
                            }
                        }
                        if (messageJson != null) {
                            messages.put(messageJson);
                        }
                    }
                    // If nothing parsed, send keeps its initial value rather than the text of an
                    // empty array.
                    if (messages.length() != 0) {
                        send = messages.toString();
                    }
                }

                result.success(send);

                // Cleared only after the reply, so each queued message is delivered at most once.
                // The list object is kept for later queuing.
                if (pendingMessages != null) {
                    pendingMessages.clear();
                }
                break;
        }
    }

    // Activity aware methods.
    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // activityBinding follows the activity lifecycle: it is set on attach and reattach, and
        // cleared on both kinds of detach.
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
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
        // Legacy registration path: it keeps the registrar and opens the same named channel on the
        // registrar's messenger.
        this.registrar = registrar;

        channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }
}
