/*
 * Runs a single lazily created push client that listens for remote requests carrying a version
 * string and asks ABTestUtils to refresh when that version changes. getInstance builds the one
 * instance under a class lock, then runs initPike, which creates and starts the client before
 * subscribing to the account-config sync topic. Each incoming request is decoded, answered with
 * its own rrpc id and only then compared with the stored version. The static isInit flag keeps the
 * client from being built twice in one process.
 */
package com.meituan.passport.utils;

import android.text.TextUtils;

import com.dianping.sdk.pike.CommonCallback;
import com.dianping.sdk.pike.PikeClient;
import com.dianping.sdk.pike.PikeConfig;
import com.dianping.sdk.pike.message.MessageReceiver;
import com.dianping.sdk.pike.message.PikeRecvMessage;
import com.dianping.sdk.pike.message.PikeRrpcMessage;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;

import java.util.List;

public class PikeManager {

    /**
     * volatile is what makes the double-checked locking in getInstance publish the reference to
     * other threads correctly.
     */
    public static volatile PikeManager instance = null;

    static {
        Paladin.record(-6354774062131020157L);
    }

    public PikeClient pikeClient;

    /**
     * Set at the start of initPikeClient, so client creation is attempted at most once per
     * process, even if that attempt fails.
     */
    public volatile static boolean isInit;

    public static PikeManager getInstance() {
        if (instance == null) {
            synchronized (PikeManager.class) {
                if (instance == null) {
                    instance = new PikeManager();
                    // Initialization runs inside the lock, so only the thread that created the
                    // instance performs it.
                    instance.initPike();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化 PikeClient
     */
    private void initPike() {
        initPikeClient();
        // Must run after initPikeClient, because syncAccountConfig does nothing while pikeClient
        // is null.
        syncAccountConfig();
    }

    /**
     * 创建 PikeClient
     */
    private void initPikeClient() {
        if (isInit) {
            return;
        }

        isInit = true;
        PikeConfig config = new PikeConfig
                .Builder()
                .bzId("pike.account.compass")
                .alias(ApiServiceFactory.getAlias())
                .build();
        pikeClient = PikeClient.newClient(ContextHolder.getContext(), config);

        pikeClient.setRrpcMessageReceiver(new MessageReceiver() {
            @Override
            public void onMessageReceived(List<PikeRecvMessage> pikeMessages) {
                // Only the first message of a batch is handled, and any others in the same batch
                // are ignored.
                if (CollectionUtils2.isEmpty(pikeMessages)) {
                    return;
                }

                PikeRecvMessage pikeRecvMessage = pikeMessages.get(0);
                if (pikeRecvMessage == null) {
                    return;
                }
                // If decoding throws, version stays empty and handleVersionUpdate ignores it, but
                // the request is still answered.
                String version = "";
                try {
                    version = new String(pikeRecvMessage.getMessage(), "UTF-8");
                } catch (Exception e) {
                    LogUtils3.log(e);
                }
                LogUtils3.log("initPike#onMessageReceived", ",version:", version);
                String rrpcId = pikeRecvMessage.getRrpcId();
                PikeRrpcMessage pikeRrpcMessage = new PikeRrpcMessage(rrpcId);
                // The reply echoes the received rrpc id and is sent before the version is checked.
                pikeClient.replyRrpcMessage(pikeRrpcMessage);

                handleVersionUpdate(version);
            }
        });
        pikeClient.start();
    }

    /**
     * 同步账号配置
     */
    private void syncAccountConfig() {
        if (pikeClient == null) {
            return;
        }
        // The sync result is only logged, and neither success nor failure changes any state here.
        pikeClient.beginSync("account_config_change_notify", new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils3.log("initPike#beginSync.onSuccess", ",response:", response);
            }

            @Override
            public void onFailed(int i, String errorMessage) {
                LogUtils3.log("initPike#beginSync.onFailed", ",errorMessage:", errorMessage);
            }
        });
    }

    /**
     * 处理版本更新
     *
     * @param version 收到的版本
     */
    private void handleVersionUpdate(String version) {
        String oldVersion = ABTestUtils.getInstance().getVersion();
        // For example, with a stored "3", receiving "3" or "" does nothing, while receiving "4"
        // triggers a refresh.
        if (!TextUtils.isEmpty(version) && !TextUtils.equals(version, oldVersion)) {
            ABTestUtils.getInstance().refresh();
        }
    }

}
