/*
 * Receives IM data messages, parses each one as JSON and acts on its "cmd" field. It then hands
 * the JSON held in "key" to onMessage, but only when the message's helpUuid matches the uuid given
 * at construction. onMessage, onCommand, handleLeave and handleInitUserSig have empty or log-only
 * bodies here; instances are registered through IMSender.addListener.
 */
package com.sankuai.wme.remoteassistance.signal;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.remoteassistance.constant.RuntimeConfig;
import com.sankuai.xm.coredata.bean.DataMessage;
import com.sankuai.xm.coredata.processor.DataMessageProcessor;

import java.util.List;

import org.json.JSONObject;

/**
 * 功能：
 * 1.监听消息发送状态
 * 2.接收远端发送的消息
 */
public class SignalEventListener implements DataMessageProcessor.IDataMessageListener {

    public static final String TAG = "[RA]SignalEventListener";
    public String uUid;

    static {
        Paladin.record(6936680622852884492L);
    }

    /**
     * This uuid is compared with each incoming helpUuid. A missing helpUuid reads as "", so such a
     * message matches only an empty uuid, not a null one.
     */
    public SignalEventListener(String uuid) {
        this.uUid = uuid;
    }

    /**
     * 收到发给本端的消息
     */
    public void onMessage(JSONObject jsonObject) {
        Log.i(TAG, "---->>onMessage: " + jsonObject);

    }

    @Override
    public void onSendMessageRes(int i, DataMessage dataMessage) {
        Log.i(TAG, "---->>onSendMessageRes IMBroadcast onIMDATAChanged:"
                + new String(dataMessage.getData()));
    }

    /**
     * 接收到远端发送的消息
     */
    @Override
    public void onReceiveMessage(List<DataMessage> dataMessages, boolean b) {
        Log.i(TAG, "---->>onReceiveMessage: " + dataMessages.size());
        // Each message is handled in its own try block, so one malformed payload is logged and the
        // loop moves on to the next.
        for (int i = 0; i < dataMessages.size(); i++) {
            DataMessage dataMessage = dataMessages.get(i);
            try {
                JSONObject jsonObject = new JSONObject(new String(dataMessage.getData()));
                String cmd = jsonObject.optString("cmd");
                String key = jsonObject.optString("key");
                String uuid = jsonObject.optString("uuid");
                String toUuid = jsonObject.optString("helpUuid");

                Log.i(TAG, "---->>onReceiveMessage jsonObject: " + jsonObject);
                // The cmd checks are independent ifs, and they run before the uuid filter. So
                // "leave" reaches handleLeave with key as the room id, and "videoResolution"
                // stores key in RuntimeConfig.sharedName, even for messages addressed to another
                // uuid.
                if (cmd.equals("leave")) {
                    //对端发送离开会话的指令
                    handleLeave(key);
                }
                if (cmd.equals("initUserSig")) {
                    handleInitUserSig(key);
                }
                if (cmd.equals("videoResolution")) {
                    RuntimeConfig.sharedName = key;
                }
                if (cmd.equals("remoteNet")) {
                    Log.i("remoteNet", "---->>remoteNet: " + key);
                }

                Log.i(TAG,
                        "---->>onReceiveMessage mUuid=" + uUid + ", to Uuid=" + toUuid);
                // A mismatch moves on to the next message with continue. That skips the trailing
                // log for this message.
                if (!TextUtils.equals(toUuid, uUid)) {
                    continue;
                }
                // key must itself be JSON text here. A plain key, such as the room id of a "leave"
                // message addressed to this uuid, throws, is caught below, and onMessage is not
                // called.
                JSONObject jsonObjectMessage = new JSONObject(key);
                onMessage(jsonObjectMessage);
            } catch (Throwable e) {
                Log.w(TAG, e);
            }
            Log.i(TAG,
                    "---->>onReceiveMessage IMBroadcast onIMDATAChanged:"
                            + new String(dataMessage.getData()));
        }

    }


    public void onCommand(String cmd, String key) {

    }

    public void handleLeave(String roomId) {

    }

    public void handleInitUserSig(String userSig) {

    }

}
