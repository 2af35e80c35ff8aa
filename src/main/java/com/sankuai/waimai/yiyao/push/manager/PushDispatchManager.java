/*
 * Keeps one long-lived push-client connection that, for stores passing a category check, binds a
 * tag built from the logged-in store id and turns each incoming message batch into an in-app
 * broadcast. observePoiChanges is the entry point: it starts the client when a user is present and
 * registers a store-change listener that unbinds the old tag and starts again for the new store.
 * startIfEnabled gates startup on a feature flag and logs any exception. startPikeClient builds
 * and starts the client only once but binds on every call, and boundTag is the state that bindTag
 * sets and unbindTag releases.
 */
package com.sankuai.waimai.yiyao.push.manager;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.dianping.sdk.pike.CommonCallback;
import com.dianping.sdk.pike.PikeClient;
import com.dianping.sdk.pike.PikeConfig;
import com.dianping.sdk.pike.PikeGlobal;
import com.dianping.sdk.pike.auth.AuthenticationListener;
import com.dianping.sdk.pike.message.MessageReceiver;
import com.dianping.sdk.pike.message.PikeRecvMessage;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.PoiInfoChangeListener;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.waimai.yiyao.horn.FeatureFlags;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 险情推送管理器
 */
public class PushDispatchManager {
    /**
     * Double-checked locking; volatile makes the fully constructed instance visible to other
     * threads once it is assigned.
     */
    public static volatile PushDispatchManager instance = null;

    public static final String TAG = "HealthPikePushManager";
    /**
     * Full tag last sent for binding, or null after unbindTag; the store-change listener reads it
     * to know what to release.
     */
    public String boundTag;

    /**
     * Created on the first startPikeClient call and never reset, so later calls reuse the same
     * client and only bind again.
     */
    public PikeClient pikeClient;

    public static PushDispatchManager getInstance() {
        if (instance == null) {
            synchronized (PushDispatchManager.class) {
                if (instance == null) {
                    instance = new PushDispatchManager();
                }
            }
        }
        return instance;
    }

    /**
     * Nothing happens unless the category check passes, so other stores get neither the client nor
     * the listener; each call registers one more listener.
     */
    public final void observePoiChanges() {
        if (!PoiCategoryChecker.isPoiCategory(3)) {
            return;
        }

        // Starts at once for a user already present; later store switches go through the listener
        // instead.
        if (UserCenter2.isUserPresent()) {
            startIfEnabled();
        }

        PoiManager.getInstance().addListener(new PoiInfoChangeListener() {
            @Override
            public void onPoiInfoChanged(PoiInfo oldPoiInfo, PoiInfo newPoiInfo) {
                // Both sides with the same store id means there is nothing to rebind, even when
                // other store fields changed.
                if (oldPoiInfo != null && newPoiInfo != null && Objects.equals(oldPoiInfo.wmPoiId, newPoiInfo.wmPoiId)) {
                    return;
                }

                // A change to no store, or to one without an id, leaves the current binding in
                // place.
                if (newPoiInfo == null || newPoiInfo.wmPoiId == null) {
                    return;
                }

                // Releases the previous tag before startIfEnabled binds the new one; unbindTag
                // returns early on a null tag or a client not yet created.
                unbindTag(boundTag);
                startIfEnabled();
            }
        });
    }

    /**
     * When the flag is off nothing runs; when it is on, any exception from client setup or binding
     * is logged and not passed to the caller.
     */
    private void startIfEnabled() {
        if (FeatureFlags.FAULT_NOTICE_OPEN) {
            try {
                startPikeClient();
            } catch (Exception e) {
                AppLogger.logExceptionTagged(TAG, e);
            }
        }
    }

    private void startPikeClient() {
        // Only the first call configures and starts the client; the beta debug endpoint is set
        // before the client is created.
        if (pikeClient == null) {
            if (PikeGlobal.isBeta()) {
                // Beta环境指定调试地址 ip+端口
                PikeGlobal.setDebugIpAndPort("10.102.140.18:8000");
            }
            // 设置pike配置参数
            PikeConfig pikeConfig = new PikeConfig.Builder()
                    // 业务唯一标识
                    .bzId("health_fault_notice")
                    // 实例别名
                    .alias(DeviceInfo2.sessionId)
                    .build();
            // 获取客户端实例
            pikeClient = PikeClient.newClient(AppEnv.getAppContext(), pikeConfig);
            // 设置认证监听器
            pikeClient.setAuthenticationListener(new AuthenticationListener() {
                @Override
                public final void onAuthSuccess(Map<String, String> param) {
                    // 鉴权成功
                    AppLogger.logDebug(TAG, "onAuthSuccess");
                }

                @Override
                public final void onAuthFailure(int errorCode, String errorMsg) {
                    // 鉴权失败
                    AppLogger.logDebug(TAG, "bindTag onFailed code: " + errorCode + " msg: " + errorMsg);
                }
            });
            // The message contents are ignored: each batch, whatever its size, produces exactly
            // one broadcast.
            pikeClient.setMessageReceiver(new MessageReceiver() {
                @Override
                public final void onMessageReceived(List<PikeRecvMessage> messageList) {
                    // 接收到消息
                    sendBusinessErrorBroadcast();
                }
            });

            // 启动客户端
            pikeClient.start();
            AppLogger.logDebug(TAG, "start HealthPikePush");
        }

        // 绑定唯一标识
        String tag = UserCenter2.getPoiId();
        // With no known store id the client stays started but unbound.
        if (tag != null) {
            bindTag(tag);
        }
    }

    /**
     * 绑定tag
     *
     * @param tag poiId
     */
    private void bindTag(String tag) {
        // The tag is a fixed prefix plus the store id, e.g. "123" becomes "01_02_02_123"; it is
        // stored before the asynchronous call, so it stays set even if binding later fails.
        boundTag = String.format("01_02_02_%s", tag);
        // The outcome is only logged; a failed bind is not retried.
        pikeClient.bindTag(boundTag, new CommonCallback() {

            @Override
            public void onSuccess(String result) {
                AppLogger.logInfo(TAG, "bindTag onSuccess");
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppLogger.logError(TAG, "bindTag onFailed code: " + errorCode + " msg: " + errorMessage);
            }
        });
    }


    /**
     * 取消绑定tag
     *
     * @param tag 已绑定的tag
     */
    private void unbindTag(String tag) {
        if (pikeClient == null) {
            return;
        }

        if (tag == null) {
            return;
        }

        pikeClient.unbindTag(tag, new CommonCallback() {
            @Override
            public void onSuccess(String result) {
                AppLogger.logInfo(TAG, "unbindTag onSuccess");
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppLogger.logError(TAG, "unbindTag onFailed code: " + errorCode + " msg: " + errorMessage);
            }
        });
        // Cleared as soon as the request is issued rather than in the callback, so boundTag is
        // null even if unbinding then fails.
        boundTag = null;
    }

    /**
     * 发送通知更新广播
     */
    private void sendBusinessErrorBroadcast() {
        // The intent carries no extras; only receivers registered with LocalBroadcastManager for
        // this action inside this app receive it.
        Intent intent = new Intent("com.meituan.yiyao.event_business_error");
        LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
    }
}
