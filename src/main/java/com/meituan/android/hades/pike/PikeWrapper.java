package com.meituan.android.hades.pike;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.dianping.sdk.pike.CommonCallback;
import com.dianping.sdk.pike.PikeClient;
import com.dianping.sdk.pike.PikeConfig;
import com.dianping.sdk.pike.message.PikeRrpcMessage;
import com.meituan.android.hades.impl.utils.DeviceProcessUtils;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One Pike client per business id; messages of a business id go to its PikeMessageReceiver.
 */
public final class PikeWrapper {

    public static final String TAG = "HadesPikeWrapper";
    public static final ConcurrentHashMap<String, PikeClient> clients = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, PikeMessageReceiver> receivers = new ConcurrentHashMap<>();

    private PikeWrapper() {
    }

    public static void log(String tag, String message) {
        Log.w(tag, message);
        Logan.w(message, 3, new String[]{tag});
    }

    private static synchronized PikeMessageReceiver obtainReceiver(String bizId) {
        PikeMessageReceiver receiver = receivers.get(bizId);
        if (receiver == null) {
            receiver = new PikeMessageReceiver(bizId);
            receivers.put(bizId, receiver);
        }
        if (!clients.containsKey(bizId)) {
            Context context = DeviceProcessUtils.getAppContext();
            if (context != null) {
                PikeClient client = PikeClient.newClient(context, new PikeConfig.Builder().bzId(bizId).build());
                client.setMessageReceiver(receiver);
                client.start();
                clients.put(bizId, client);
            }
        }
        return receiver;
    }

    public static void registerRecvReceiver(String bizId, MessageReceiver2 receiver2) {
        obtainReceiver(bizId).addDispatcher(receiver2);
    }

    /**
     * Delivers only messages whose "cmd" equals the given command.
     */
    public static void registerReceiver(String bizId, final String cmd, final PikeCallback callback) {
        registerRecvReceiver(bizId, new MessageReceiver2() {
            @Override
            public void onReceive(String rrpcId, String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    if (TextUtils.equals(cmd, jsonObject.optString("cmd"))) {
                        callback.onMessage(jsonObject);
                    }
                } catch (Exception e) {
                    log(TAG, "registerReceiver parse error " + e.getMessage());
                }
            }
        });
    }

    /**
     * Opens the Pike channel of a business id, so its messages are received.
     */
    public static void initAllowedTypes(String bizId) {
        obtainReceiver(bizId);
    }

    public static void beginSync(String bizId, String topic, CommonCallback callback) {
        obtainReceiver(bizId);
        PikeClient client = clients.get(bizId);
        if (client != null) {
            client.beginSync(topic, callback);
        }
    }

    /**
     * Answers an RRPC message of the business id with the given payload.
     */
    public static void replyRrpc(String bizId, String rrpcId, byte[] data) {
        PikeClient client = clients.get(bizId);
        if (client == null) {
            return;
        }
        PikeRrpcMessage message = new PikeRrpcMessage(rrpcId);
        message.setMessage(data);
        client.replyRrpcMessage(message);
    }

    public static void startPikeReflectively(String bizId) {
        PikeClient client = clients.get(bizId);
        if (client != null) {
            client.start();
        }
        log(TAG, "startPike " + bizId);
    }

    public static void stopPikeReflectively(String bizId) {
        PikeClient client = clients.get(bizId);
        if (client != null) {
            client.stop();
        }
        log(TAG, "stopPike " + bizId);
    }
}
