/*
 * Listens for Pike push messages on the "offlineInfo" sync topic and, when one says a bundle
 * version is going offline for this app on Android, asks MRNBundleManager to remove that bundle.
 * getInstance keeps one shared service. init builds, on a background thread, a client that runs on
 * a single-thread executor, registers this object both as the rrpc message receiver and as the
 * sync callback, and starts it. Each incoming message goes through several checks before any
 * removal and is then replied to. The Horn rollback switch is checked both at init and on every
 * message.
 */
package com.meituan.android.mrn.engine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.sdk.pike.CommonCallback;
import com.dianping.sdk.pike.PikeClient;
import com.dianping.sdk.pike.PikeConfig;
import com.dianping.sdk.pike.message.MessageReceiver;
import com.dianping.sdk.pike.message.PikeRecvMessage;
import com.dianping.sdk.pike.message.PikeRrpcMessage;
import com.facebook.common.logging.b;
import com.meituan.android.mrn.config.horn.HornSwitches;
import com.meituan.android.mrn.update.BundleUpdateUtils;
import com.sankuai.android.jarvis.Jarvis;

import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public class MRNPikeService implements MessageReceiver, CommonCallback {

    public static final String BIZ_ID = "dd_bundle_offline_mrn";

    public static final String OFFLINE_INFO_TOPIC = "offlineInfo";

    /**
     * volatile makes the double-checked locking in getInstance safe, so other threads never see a
     * half-built instance.
     */
    public volatile static MRNPikeService instance;
    public final String appName;
    public final ExecutorService executor = Jarvis.newSingleThreadExecutor("MRN-Pike-Push");
    /**
     * Stays null until initPushService runs, and stays null if init returns early on rollback;
     * onMessageReceived uses it to send replies.
     */
    public PikeClient pikeClient;

    /**
     * Only the first caller's appName is used; later calls return the existing instance whatever
     * name they pass.
     */
    public static MRNPikeService getInstance(String appName) {
        if (instance == null) {
            synchronized (MRNPikeService.class) {
                if (instance == null) {
                    instance = new MRNPikeService(appName);
                }
            }
        }
        return instance;
    }

    private MRNPikeService(String appName) {
        this.appName = appName;
    }

    public final void init(final Context context) {

        if (HornSwitches.INSTANCE.isPikeRollback()) {
            b.b("[MRNPikeService@init]", "Pike能力已回滚");
            return;
        }

        // Client setup runs on its own thread, so init returns at once and pikeClient may still be
        // null right afterwards.
        Jarvis.newThread("MRN-Pike-Init", () -> initPushService(context)).start();
    }

    private void initPushService(final Context context) {
        PikeConfig config = new PikeConfig.Builder()
                .executorService(executor)
                .bzId(BIZ_ID)
                .build();
        pikeClient = PikeClient.newClient(context, config);
        // The rrpc receiver is registered before start, and the topic subscription follows start;
        // the subscription result arrives in onSuccess or onFailed.
        pikeClient.setRrpcMessageReceiver(this);
        pikeClient.start();
        pikeClient.beginSync(OFFLINE_INFO_TOPIC, this);
        b.b("[MRNPikeService@initPushService]", "Pike初始化配置完成");
    }

    @Override
    public void onMessageReceived(List<PikeRecvMessage> list) {
        try {
            for (PikeRecvMessage message : list) {
                handleMessage(message);
                // A reply is sent for every message, even one that handleMessage ignored. The try
                // wraps the whole loop, so an exception while replying skips the rest of the
                // batch.
                PikeRrpcMessage pikeRrpcMessage = new PikeRrpcMessage(message.getRrpcId());
                pikeRrpcMessage.setMessage("reply rrpc message!".getBytes());
                pikeClient.replyRrpcMessage(pikeRrpcMessage);
            }
        } catch (Throwable e) {
            b.b("[MRNPikeService@onMessageReceived]", "catch exception:" + e.getMessage());
        }
    }

    private void handleMessage(@NonNull PikeRecvMessage message) {

        // Checking the switch again per message stops removals if it flips after init, although
        // the client keeps running and replying.
        if (HornSwitches.INSTANCE.isPikeRollback()) {
            b.b("[MRNPikeService@handleMessage]", "Pike能力已回滚");
            return;
        }

        if (message == null || !TextUtils.equals(OFFLINE_INFO_TOPIC, message.getTopic())) {
            return;
        }

        try {
            // The payload bytes are decoded with the platform default charset.
            String msg = new String(message.getMessage());
            JSONObject objectMsg = new JSONObject(msg);

            String appType = objectMsg.optString("dynamicAppType");
            if (!TextUtils.equals("mrn", appType)) {
                b.b("[MRNPikeService@handleMessage]", "dynamicAppType != mrn, dynamicAppType:" + appType);
                return;
            }

            if ((!isTargetMessage(objectMsg))) {
                b.b("[MRNPikeService@handleMessage]", "message not match target, content:" + objectMsg.toString());
                return;
            }

            String name = objectMsg.optString("name");
            String version = objectMsg.optString("version");
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(version)) {
                b.b("[MRNPikeService@handleMessage]", "name or version is empty, name:" + name + " version:" + version);
                return;
            }

            b.b("[MRNPikeService@handleMessage]", "收到 Pike bundle 下线消息: " + msg);

            // Uses the context held by BundleUpdateUtils rather than the one passed to init.
            MRNBundleManager.sharedInstance().removeBundleAndInstanceIfNeed(
                    BundleUpdateUtils.getContext(),
                    name,
                    version,
                    "[MRNPikeService@handleMessage]"
            );
        } catch (Throwable e) {
            b.b("[MRNPikeService@handleMessage]", "catch exception:" + e.getMessage());
        }
    }

    // The message applies only if "Android" is in platformList and this app's name is in appList.
    private boolean isTargetMessage(JSONObject objectMsg) {
        try {
            // A missing platformList gives false. A missing appList makes getJSONArray throw,
            // which the catch also turns into false. For example, platformList ["iOS","Android"]
            // with appList ["group"] and appName "Group" returns true, because app names match
            // case-insensitively.
            boolean hasTarget = false;
            JSONArray platformList = objectMsg.optJSONArray("platformList");
            if (platformList != null) {
                for (int i = 0; i < platformList.length(); i++) {
                    String platform = platformList.getString(i);
                    if (TextUtils.equals("Android", platform)) {
                        hasTarget = true;
                        break;
                    }
                }
            }
            if (!hasTarget) {
                return false;
            }
            JSONArray messageApp = objectMsg.getJSONArray("appList");
            for (int i = 0; i < messageApp.length(); i++) {
                String app = messageApp.getString(i);
                // An empty appName never matches any entry.
                if (!TextUtils.isEmpty(appName) && appName.equalsIgnoreCase(app)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            b.b("[MRNPikeService@matchMessageApp]", "catch exception:" + e.getMessage());
            return false;
        }
        return false;
    }

    /**
     * The sync callback results are only logged; nothing retries on failure.
     */
    @Override
    public void onSuccess(String response) {
        b.b("[MRNPikeService@onSuccess]", "Pike onSuccess, response:" + response);
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        b.b("[MRNPikeService@onFailed]", "Pike onFailed, errorCode:" + errorCode + ", errorMessage:" + errorMessage);
    }
}
