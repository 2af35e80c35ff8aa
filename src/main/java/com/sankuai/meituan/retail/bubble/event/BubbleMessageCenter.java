/*
 * Singleton that routes calls arriving over the bubble method channel to a BubbleLogicCenter
 * chosen by the call's businessKey, and sends native messages back out through
 * BubbleMessagePlugin. A logic center must be registered under its key before calls naming that
 * key arrive; otherwise the call fails with error code 2. A sendMessage call is forwarded to
 * dispatchToManager, and its return value becomes the reply. A sizeChange call passes the new
 * width and height to onScrollChanged.
 */
package com.sankuai.meituan.retail.bubble.event;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.meituan.retail.bubble.BubbleLogicCenter;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public final class BubbleMessageCenter {

    /**
     * Keyed by each center's getKey(); registering a second center with the same key replaces the
     * first.
     */
    public final Map<String, BubbleLogicCenter> managers = new HashMap<>();

    /**
     * The instance is created when Holder is first loaded, on the first getInstance call, and
     * class initialization makes it a single object.
     */
    private static final class Holder {
        public static final BubbleMessageCenter INSTANCE = new BubbleMessageCenter();

        public static BubbleMessageCenter getInstance() {
            return INSTANCE;
        }
    }

    public static BubbleMessageCenter getInstance() {
        return Holder.getInstance();
    }

    private BubbleMessageCenter() {
    }

//**************************************消息监听**********************************************/

    public void receiveMessage(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Checks run in order and each failure answers with its own code: 0 no businessKey
        // argument, 1 not a String, 2 no entry for the key, 3 a null entry.
        AppLogger.logDebug("Bubble_Message_Center", "receiveMessage");
        // 业务方Key
        if (!call.hasArgument(BUSINESS_KEY)) {
            result.error("0", "no businessKey", null);
            return;
        } else if (!(call.argument(BUSINESS_KEY) instanceof String)) {
            result.error("1", "businessKey not String", null);
            return;
        }
        String businessKey = call.argument(BUSINESS_KEY);
        if (!managers.containsKey(businessKey)) {
            result.error("2", "businessKey not registered", null);
            return;
        }
        BubbleLogicCenter logicCenter = managers.get(businessKey);
        // containsKey alone does not rule out a null value stored under the key, because managers
        // is a public map.
        if (logicCenter == null) {
            result.error("3", "business not exist", null);
            return;
        }

        // The channel method name picks the action; any name other than sendMessage or sizeChange
        // is answered with notImplemented.
        if (TextUtils.equals(SEND_MESSAGE, call.method)) {
            // 消息类型
            String msgType = null;
            // msgType and msgKey become null when absent or not strings, while msgValue is passed
            // on with whatever type it arrived as.
            if (call.argument(MSG_TYPE) instanceof String) {
                msgType = call.argument(MSG_TYPE);
            }
            // 消息Key
            String msgKey = null;
            if (call.argument(MSG_KEY) instanceof String) {
                msgKey = call.argument(MSG_KEY);
            }
            // 消息内容
            Object msgValue = call.argument(MSG_VALUE);
            // The manager's return value is sent straight back as the call's success result.
            Object reply = logicCenter.dispatchToManager(businessKey, msgType, msgKey, msgValue);
            result.success(reply);
        } else if (TextUtils.equals(SIZE_CHANGE, call.method)) {
            if (call.hasArgument(NEW_SIZE)) {
                // newSize must be a map whose width and height are Double values, because the
                // casts unbox them as Double.
                Map map = call.argument(NEW_SIZE);
                logicCenter.onScrollChanged((double) map.get("width"), (double) map.get("height"));
            }
            // Success is reported even when no newSize argument was sent.
            result.success("");
        } else {
            result.notImplemented();
        }
    }

    private void onMessage(BubbleMessage message) {

    }
//*********************************消息发送方法****************************************/

    /**
     * Native 发消息通过 channel
     */
    public final void sendMessage(BubbleMessage message, @Nullable MethodChannel.Result callback) {
        // A null message is dropped and the callback is never invoked.
        if (message == null) {
            return;
        }
        // The message goes out as a JSON string under the sendMessage method name; if the plugin
        // has no channel, nothing is sent and the callback is not called.
        BubbleMessagePlugin.sendMessage(SEND_MESSAGE, JsonUtils2.toJson10(message), callback);
    }


//*********************************悬浮窗管理/注册/反注册****************************************/

    public void registerManager(BubbleLogicCenter logicCenter) {
        // The name is checked but the map uses getKey(), so the key itself is not validated.
        if (TextUtils.isEmpty(logicCenter.getName())) {
            AppLogger.logError("Bubble_Message_Center", "registerLogicCenter 非法logicCenter");
            return;
        }

        managers.put(logicCenter.getKey(), logicCenter);
    }

    public void unregisterManager(BubbleLogicCenter logicCenter) {
        if (logicCenter == null) {
            AppLogger.logError("Bubble_Message_Center", "unregisterManager 非法description");
            return;
        }
        // Removal is by key, so any center currently stored under that key is removed, even a
        // different instance.
        managers.remove(logicCenter.getKey());
    }

//*********************************消息Key、Value****************************************/

    //Key
    public static final String BUSINESS_KEY = "businessKey";
    public static final String MSG_TYPE = "msgType";
    public static final String MSG_KEY = "msgKey";
    public static final String MSG_VALUE = "msgValue";

    //Method
    public static final String SEND_MESSAGE = "sendMessage";
    /**
     * Method names are compared against call.method in receiveMessage; SEND_MESSAGE is also the
     * method used for outgoing messages.
     */
    public static final String SIZE_CHANGE = "sizeChange";
    public static final String OLD_SIZE = "oldSize";
    public static final String NEW_SIZE = "newSize";
}
