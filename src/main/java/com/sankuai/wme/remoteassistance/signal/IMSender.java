/*
 * Sends remote-assistance commands and signal messages to a peer over the IM data channel, and
 * registers the listeners that receive them. One lazily created instance owns a background
 * HandlerThread. sendSignalMessage posts each SignalMessage to that thread, where SignalSendTask
 * wraps it in a {"uid","data"} envelope and retries the send. sendCommand and sendData instead
 * send once on the caller's thread with message type 160, in a payload stamped with the shared
 * uuid, controlUuid and helpUuid fields. The peer-directed helpers read peerUid at call time, and
 * it starts as an empty string.
 */
package com.sankuai.wme.remoteassistance.signal;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceTracker;
import com.sankuai.wme.remoteassistance.view.ToastUtil2;
import com.sankuai.xm.IMData;
import com.sankuai.xm.coredata.bean.DataMessage;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.connection.ConnectStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能： 1.负责消息发送 2.负责管理消息监听
 */
public class IMSender {

    public static final String TAG = "[RA]IMSender";

    /**
     * Channel used by every message built in this class, both the type-160 commands and the signal
     * sends.
     */
    public final short channel = 1001;

    /**
     * Default message type for signal messages. SignalSendTask uses 237 instead when the message's
     * buType is 40.
     */
    public final short signalType = 207;

    public Handler handler;

    public String peerUid = "";

    static {
        Paladin.record(-3712827113237199963L);
    }

    /**
     * Registers the connection listener first, then starts the "RemoteAssistance" thread whose
     * Looper backs handler. That thread runs queued SignalSendTasks one at a time, so a task that
     * is retrying delays the signals queued behind it.
     */
    public IMSender() {
        registerConnectListener();

        HandlerThread handlerThread = new HandlerThread("RemoteAssistance");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public static volatile IMSender instance;

    /**
     * Double-checked locking on the class. Because instance is volatile, another thread never sees
     * a half-built object. The first call also starts the background thread.
     */
    public static IMSender getInstance() {
        if (instance == null) {
            synchronized (IMSender.class) {
                if (instance == null) {
                    instance = new IMSender();
                }
            }
        }
        return instance;
    }

    private void registerConnectListener() {
        // Each callback only logs the IM connection event; none of them changes this sender's
        // fields.
        IMClient.getInstance().registerIConnectListener(new IMClient.IConnectListener() {
            @Override
            public void onStatusChanged(ConnectStatus connectStatus) {
                RemoteAssistanceLogger.logInfo(TAG, "-----大象链接状态变更，connectStatus=" + connectStatus);
            }

            @Override
            public void onConnected(long peerId, String did, String token, String version) {
                RemoteAssistanceLogger.logInfo(TAG, "-----大象链接成功更，uid=" + peerId);

                IMData imData = IMData.getInstance();
            }

            /**
             * 认证失败
             */
            @Override
            public void onAuthError(int rescode) {
                RemoteAssistanceLogger.logInfo(TAG, "-----大象认证失败，rescode=" + rescode);
            }

            /**
             * 下线通知
             */
            @Override
            public void onLogoff(boolean offline) {
                RemoteAssistanceLogger.logInfo(TAG, "-----大象登出通知，offline=" + offline);
            }

            @Override
            public void onKickedOut(long uid, int authCode) {
                RemoteAssistanceLogger.logInfo(TAG,
                        "-----大象题出通知，uid=" + uid + ", reason=" + authCode);
            }
        });

    }

    /**
     * Identifiers copied into every command and data payload. controlUuid and helpUuid start as
     * null and are then omitted from the JSON, while uuid defaults to an empty string.
     */
    public String uuid = "";
    public String controlUuid;
    public String helpUuid;

    private void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Both listener methods forward to the IM data layer, so pass the same instance to
     * removeListener that was given to addListener.
     */
    public final void removeListener(SignalEventListener listener) {
        IMData.getInstance().unregisterReceiveDataMsgListener(listener);
    }

    public final void addListener(SignalEventListener listener) {
        IMData.getInstance().registerDataMessageListener(listener);
    }


    /**
     * 发送指令
     *
     * @param cmd 指令
     * @param key 要发送的内容
     * @param uid 发送给谁
     */
    public final void sendCommand(String cmd, String key, String uid) {
        // For example, sendCommand("leave", "r1", "42") sends
        // {"uid":"42","data":{"key":"r1","cmd":"leave","fromUid":0,"uuid":uuid}} as type 160 on
        // channel 1001. controlUuid and helpUuid are added when they are non-null, and the text is
        // encoded with the platform default charset. This path makes a single attempt, unlike
        // SignalSendTask.
        DataMessage msg = new DataMessage();
        //向该uid发送信息"data":JSONObject
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            //data
            Log.e(TAG, "---->>uid: " + uid);
            // fromUid is always sent as 0.
            long localUid = 0;
            Log.e(TAG, "---->>fromUid: " + localUid);
            data.put("key", key);
            data.put("cmd", cmd);
            data.put("fromUid", localUid);
            data.put("uuid", uuid);
            data.put("controlUuid", controlUuid);
            data.put("helpUuid", helpUuid);

            jsonObject.put("uid", uid);
            jsonObject.put("data", data);

            msg.setChannel(channel);
            msg.setType(160);
            msg.setData(jsonObject.toString().getBytes());

            Log.e(TAG, "---->>jsonObject: " + jsonObject);
            IMData.getInstance().sendDataMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 向对方发送指令
     *
     * @param cmd 指令
     * @param key 要发送的内容
     */
    private void sendCommandToPeer(String cmd, String key) {
        sendCommand(cmd, key, peerUid);
    }

    /**
     * 向对方发送数据
     *
     * @param cmd      控制指令
     * @param fromUuid 我
     */
    public final void sendData(String cmd, String fromUuid) {
        // Uses the same envelope as sendCommand, with these differences: the caller's cmd travels
        // in "key", "cmd" is fixed to "data", uuid comes from the fromUuid argument, and the
        // target is always peerUid.
        DataMessage msg = new DataMessage();
        //向该uid发送信息"data":JSONObject
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            //data
            Log.e(TAG, "---->>uid: " + peerUid);
            long localUid = 0;
            Log.e(TAG, "---->>fromUid: " + localUid);
            data.put("key", cmd);
            data.put("cmd", "data");
            data.put("fromUid", localUid);
            data.put("uuid", fromUuid);
            data.put("controlUuid", controlUuid);
            data.put("helpUuid", helpUuid);

            jsonObject.put("uid", peerUid);
            jsonObject.put("data", data);

            msg.setChannel(channel);
            msg.setType(160);
            msg.setData(jsonObject.toString().getBytes());

            Log.e(TAG, "---->>jsonObject: " + jsonObject);
            IMData.getInstance().sendDataMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendCurrentUuidData(String cmd) {
        sendData(cmd, uuid);
    }


    /**
     * 发送加入房间指令
     */
    public final void sendJoin(String peerId, String role) {
        // The room id and role are serialized to a JSON string and sent as the command's key, so
        // the receiver has to parse key a second time. The target is peerUid.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("room_id", peerId);
            jsonObject.put("role", role);
            // 发送加入指令
            sendCommand("join", jsonObject.toString(), peerUid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 发送离开房间指令
     */
    public final void sendLeave(String peerId, String roomId) {
        // The command key is the roomId argument, and the target is peerUid.
        sendCommand("leave", roomId, peerUid);
    }

    private void setPeerUid(String peerUid) {
        this.peerUid = peerUid;
    }

    private void setControlIds(String controlUuid, String helpUuid) {
        this.controlUuid = controlUuid;
        this.helpUuid = helpUuid;
    }

    public final void sendSignalMessage(SignalMessage signalMessage) {
        // The connection status is reported, and a toast is shown when it is not CONNECTED. The
        // message is still queued either way, and its retries may succeed if the connection
        // returns in time.
        ConnectStatus currentConnectStatus = IMClient.getInstance().getConnectStatus();
        // 上报大象连接状态
        RemoteAssistanceTracker.reportImLoginStatus(currentConnectStatus);
        if (currentConnectStatus != ConnectStatus.CONNECTED) {
            ToastUtil2.showToast(R.string.IM_umConnected);
        }

        RemoteAssistanceLogger.logInfo(TAG, "----- sendSignalMessage, signal message = " + signalMessage);
        this.handler.post(new SignalSendTask(signalMessage));
    }

    /**
     * Runs on the handler thread. targetUid becomes the envelope's "uid", and the message's own
     * JSON becomes "data".
     */
    private final class SignalSendTask implements Runnable {
        private static final int MAX_RETRY_TIMES = 10;

        public SignalMessage signalMessage;

        public SignalSendTask(SignalMessage message) {
            this.signalMessage = message;
        }

        @Override
        public final void run() {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uid", signalMessage.targetUid);
                jsonObject.put("data", signalMessage.toJson());

                DataMessage msg = new DataMessage();
                msg.setChannel(channel);
                msg.setType(
                        (signalMessage != null && signalMessage.buType == 40) ? 237 : signalType);
                msg.setData(jsonObject.toString().getBytes());

                RemoteAssistanceLogger.logInfo(TAG, "---->>发送信令信息: " + jsonObject);

                // Makes up to MAX_RETRY_TIMES attempts, and a return of 0 means success. With 10
                // attempts and no sleep after the last one, a message that never gets through
                // holds the thread for about 9 seconds. The task then ends with only the
                // per-attempt logs.
                int retryCount = 0;
                do {
                    if (IMData.getInstance().sendDataMessage(msg) == 0) {
                        RemoteAssistanceLogger.logInfo(TAG, "---->>发送信令信息成功");
                        return;
                    }

                    RemoteAssistanceLogger.logInfo(TAG, "---->>发送信令信息失败，当前尝试次数: " + (retryCount + 1));
                    retryCount++;
                    // 最后一次失败后不再等待
                    if (retryCount < MAX_RETRY_TIMES) {
                        Thread.sleep(1000);
                    }
                } while (retryCount < MAX_RETRY_TIMES);

            } catch (Exception e) {
                // Any exception, including an interrupt during the sleep, stops further attempts
                // and is logged here.
                RemoteAssistanceLogger.logErrorThrowable(TAG, "---->>发送信令信息异常", e);
            }
        }

    }
}
