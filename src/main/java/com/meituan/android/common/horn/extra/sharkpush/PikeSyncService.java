/*
 * Connects a Pike push client to Horn's sync listener so the server can tell Horn to drop stale
 * cached configs. The call order matters: registerSyncListener first, then onPikeReady, which
 * starts the client and signals readiness, then startConfigCleanSync. mPikeClient stays null until
 * onPikeReady runs. Incoming cleanCache messages are reduced to the highest version per key and
 * passed to the listener, and each message gets a reply afterwards. When a sync finishes, its
 * startup and sync times are logged.
 */
package com.meituan.android.common.horn.extra.sharkpush;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.dianping.sdk.pike.CommonCallback;
import com.dianping.sdk.pike.PikeClient;
import com.dianping.sdk.pike.PikeConfig;
import com.dianping.sdk.pike.message.MessageReceiver;
import com.dianping.sdk.pike.message.PikeRecvMessage;
import com.dianping.sdk.pike.message.PikeRrpcMessage;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.horn.extra.sync.ISyncService;
import com.meituan.android.common.horn.extra.sync.ISyncServiceListener;
import com.meituan.android.common.kitefly.Log;
import com.sankuai.android.jarvis.Jarvis;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PikeSyncService implements MessageReceiver, ISyncService {

    /**
     * Volatile is required for the double-checked locking in getInstance, so other threads never
     * see a half-built instance.
     */
    public static volatile PikeSyncService sInstance;

    public static PikeSyncService getInstance() {
        if (sInstance == null) {
            synchronized (PikeSyncService.class) {
                if (sInstance == null) {
                    sInstance = new PikeSyncService();
                }
            }
        }
        return sInstance;
    }

    public static final String CONFIG_CLEAN_TOPIC = "cleanCache";

    public ExecutorService mExecutorService;
    public ISyncServiceListener mListener;
    public PikeClient mPikeClient;

    public PikeSyncService() {
        // This single-thread executor is handed to PikeConfig in onPikeReady, so the client's work
        // runs on one thread.
        mExecutorService = Jarvis.newSingleThreadExecutor("horn-pike");
    }

    @Override
    public void onMessageReceived(List<PikeRecvMessage> list) {
        // Each message has its own try/catch, so one bad message does not stop the rest of the
        // batch.
        for (PikeRecvMessage recvMessage : list) {
            try {
                handleMessage(recvMessage);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void handleMessage(@NonNull PikeRecvMessage message) {
        try {
            if (CONFIG_CLEAN_TOPIC.equals(message.getTopic())) {
                onConfigCleanMsg(message);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The reply sits outside the try, so the sender gets an answer even if parsing failed; it
        // needs mPikeClient set by onPikeReady.
        String rrpcId = message.getRrpcId();
        PikeRrpcMessage rrpcMessage = new PikeRrpcMessage(rrpcId);
        rrpcMessage.setMessage("reply rrpc message!".getBytes());
        mPikeClient.replyRrpcMessage(rrpcMessage);
    }

    private void onConfigCleanMsg(PikeRecvMessage message) throws JSONException {
        String msg = new String(message.getMessage());
        System.out.println("Horn-pike: onConfigCleanMsg: " + msg);
        // The payload must be an object whose cleanCache array holds entries with key and version
        // fields; any other shape throws JSONException.
        JSONArray jsonArray = new JSONObject(msg).getJSONArray("cleanCache");
        Map<String, Long> map = new HashMap<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject json = jsonArray.getJSONObject(i);
            String key = json.getString("key");
            long version = json.getLong("version");
            Long curVersion = map.get(key);
            // Duplicate keys keep the largest version: entries (a,3), (a,5), (a,4) leave a mapped
            // to 5.
            if (curVersion == null || curVersion < version) {
                map.put(key, version);
            }
        }
        Set<String> keySet = map.keySet();
        for (String key : keySet) {
            long version = map.get(key);
            // The listener is called once per distinct key; if no listener is registered this
            // throws, and handleMessage catches it.
            mListener.onConfigCleanOldVersion(key, version);
        }
    }

    public void onPikeReady(@NonNull Context context) {
        if (mListener == null) {
            // Fails fast, because onSyncServiceReady below needs a registered listener.
            throw new IllegalStateException("Horn not init");
        }
        PikeConfig pikeConfig = new PikeConfig.Builder()
                .executorService(mExecutorService)
                .bzId("horn_push")
                .build();
        mPikeClient = PikeClient.newClient(context, pikeConfig);
        mPikeClient.setRrpcMessageReceiver(this);
        mPikeClient.start();
        // Readiness is signalled only after the client has started, so listeners may then call
        // startConfigCleanSync.
        mListener.onSyncServiceReady();
    }

    @Override
    public void registerSyncListener(@NonNull ISyncServiceListener listener) {
        mListener = listener;
    }

    @Override
    public void startConfigCleanSync() {
        final long start = SystemClock.elapsedRealtime();
        // Success and failure both go to the same reporter; on failure only the message is kept
        // and errorCode is dropped.
        mPikeClient.beginSync("cleanCache", new CommonCallback() {
            @Override
            public void onSuccess(String extra) {
                PikeSyncService.this.onConfigCleanSyncComplete(extra, start);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                PikeSyncService.this.onConfigCleanSyncComplete(msg, start);
            }
        });
    }

    /**
     * 上报同步完成情况
     * @param msg 同步情况
     * @param start 开始同步时间
     */
    private void onConfigCleanSyncComplete(String msg, long start) {
        // Process.getStartElapsedRealtime exists only from API 24, so on older devices nothing is
        // reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 启动到同步channel耗时
            long startCost = SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime();
            // 同步msg耗时
            long syncConst = SystemClock.elapsedRealtime() - start;
            // Example: if the process started at 1000 ms, the sync began at 3500 ms and it is now
            // 4000 ms, startCost is 3000 and syncConst is 500.
            Map<String, Object> optional = new HashMap<>();
            optional.put("msg", msg);
            optional.put("startCost", startCost);
            optional.put("syncConst", syncConst);
            Babel.logRT(new Log.Builder("").generalChannelStatus(true).tag("horn-pike-config-clean-sync").optional(optional).build());
            System.out.println("Horn-pike: onConfigCleanSyncComplete: " + new JSONObject(optional).toString());
        }
    }
}
