/*
 * Listens for publish pushes about web offline packages and records the latest version for each
 * package name. startPikeSync builds a Pike client for one app's topic, and each received RRPC
 * batch goes to handleReceivedMessages. For every message, that method first validates and stores
 * the payload through handlePublishData, then replies to the RRPC. A valid payload writes a
 * name-to-version entry into the shared storage and, when the remote switch is on, drops the
 * matching DOM cache snapshot. getStoredValue and clearData read and delete those same entries,
 * and each storage access is skipped when the storage failed to open.
 */
package com.meituan.android.knb.common.pike;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.sdk.pike.CommonCallback;
import com.dianping.sdk.pike.PikeClient;
import com.dianping.sdk.pike.PikeConfig;
import com.dianping.sdk.pike.message.PikeRecvMessage;
import com.dianping.sdk.pike.message.PikeRrpcMessage;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.knb.common.CommonUtils;
import com.meituan.android.knb.common.JsonUtils2;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.config.KnbCommonConfig;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.CollectionUtils2;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * KNB Pike管理器
 * <p>
 * 负责Pike推送的初始化、消息处理和数据存储
 *
 */
public class KnbPikeManager {

    /** 日志标签 */
    public static final String TAG = "KnbPikeManager";

    // ==================== 常量定义 ====================

    /** 业务ID */
    public static final String BIZ_ID = "dd_bundle_publish_web";

    /** Topic格式：publishInfo__web__<appName> */
    public static final String PUBLISH_INFO_TOPIC_FORMAT = "publishInfo__web__%s";

    /** Pike推送数据存储名：knb.offline.version.remote */
    public static final String OFFLINE_VERSION_STORAGE_NAME = "knb.offline.version.remote";

    /** KNB自定义消费队列名称：knb.pike.storage.queue */
    public static final String PIKE_QUEUE_NAME = "knb.pike.storage.queue";

    /** 平台标识：Android */
    public static final String PLATFORM_ANDROID = "Android";

    /** 工程类型标识：web */
    public static final String APP_TYPE_WEB = "web";

    /** DomCache key 前缀（固定） */
    public static final String DOM_CACHE_PREFIX = "knb_domcache_";

    /**
     * Volatile, so the double-checked lookup in getInstance never sees a partly built object.
     */
    public static volatile KnbPikeManager instance;
    public final Context context;
    /**
     * A single-thread executor that is handed to every Pike client this manager creates.
     */
    public final ExecutorService executor;
    /**
     * Stays null if opening the storage throws, and every reader and writer below checks for that.
     */
    public CIPStorageCenter storage;

    static {
        Paladin.record(-767399938011028420L);
    }

    private KnbPikeManager(Context context) {
        // A storage failure is logged, not thrown, so construction still completes with the
        // executor and context set.
        try {
            storage = CIPStorageCenter.instance(context, OFFLINE_VERSION_STORAGE_NAME, 2);
        } catch (Exception e) {
            KnbLog.logException("knb_common", TAG, "[KnbPike] error:init CIPStorageCenter failed", e);
        }
        // 使用自定义单线程队列处理推送
        executor = Jarvis.newSingleThreadExecutor(PIKE_QUEUE_NAME);
        this.context = context;
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static KnbPikeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (KnbPikeManager.class) {
                if (instance == null) {
                    instance = new KnbPikeManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 启动Pike消息同步
     *
     * @param appName KNB应用名称
     */
    public final void startPikeSync(final String appName) {
        if (context == null) {
            KnbLog.logError("knb_common", TAG, "[KnbPike] error:context is null");
            return;
        }

        if (TextUtils.isEmpty(appName)) {
            KnbLog.logError("knb_common", TAG, "[KnbPike] error:appName is null");
            return;
        }

        // For app foo the topic is publishInfo__web__foo; an empty formatted result stops here,
        // before any client is made.
        String topic = CommonUtils.formatString(PUBLISH_INFO_TOPIC_FORMAT, appName);
        if (TextUtils.isEmpty(topic)) {
            KnbLog.logError("knb_common", TAG, "[KnbPike] error:topic is null");
            return;
        }

        // 创建Pike配置和客户端
        final PikeConfig config = new PikeConfig.Builder()
                .bzId(BIZ_ID)
                .executorService(executor)
                .build();
        // Each call builds and starts its own client, and the manager keeps no field pointing to
        // it.
        final PikeClient pikeClient = PikeClient.newClient(context, config);
        // The receiver captures appName, which the payload filter uses, and this same client,
        // through which the replies are sent.
        pikeClient.setRrpcMessageReceiver(messages -> handleReceivedMessages(appName, pikeClient, messages));
        pikeClient.start();

        // 开始同步该工程的消息
        pikeClient.beginSync(topic, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                KnbLog.logInfo("knb_common", TAG, "[KnbPike] begin sync onSuccess: " + s);
            }

            @Override
            public void onFailed(int code, String s) {
                KnbLog.logInfo("knb_common", TAG, "[KnbPike] begin sync onFailed: " + s);
            }
        });
    }


    /**
     * 处理收到的Pike消息列表
     */
    private void handleReceivedMessages(
            final String appName, PikeClient pikeClient, List<PikeRecvMessage> messages) {
        // A null or empty batch is logged, and no reply is sent.
        if (CollectionUtils2.isEmpty(messages)) {
            KnbLog.logError("knb_common", TAG, "[KnbPike] error:message received is null");
            return;
        }

        KnbLog.logInfo("knb_common", TAG, "[KnbPike] onMessageReceived: " + messages.size());

        // handlePublishData catches its own exceptions and returns normally, so every non-null
        // message gets an RRPC reply whether or not its payload was valid; null entries are
        // skipped without a reply.
        for (PikeRecvMessage message : messages) {
            if (message == null) {
                continue;
            }

            // 处理收到消息的逻辑
            handlePublishData(message.getMessage(), appName);

            // 响应rrpc
            replyRrpcMessage(message, pikeClient);
        }
    }

    /**
     * 响应Pike的RRPC消息
     */
    private void replyRrpcMessage(
            PikeRecvMessage recvMessage, PikeClient pikeClient) {
        if (recvMessage == null || pikeClient == null) {
            return;
        }

        String rrpcId = recvMessage.getRrpcId();
        // The reply carries the incoming rrpcId and a fixed text body.
        PikeRrpcMessage replyMessage = new PikeRrpcMessage(rrpcId);
        replyMessage.setMessage("reply rrpc message!".getBytes());
        KnbLog.logInfo("knb_common", TAG, "[KnbPike] sendMessage, rrpcId is: " + rrpcId);
        pikeClient.replyRrpcMessage(replyMessage);
    }

    /**
     * 保存应用数据
     */
    private void handlePublishData(byte[] data, final String appName) {
        if (data == null || data.length == 0) {
            KnbLog.logError("knb_common", TAG, "[KnbPike] error:data is null");
            return;
        }

        try {
            // The bytes are decoded with the platform default charset, then Gson maps them onto
            // PikeMessage fields; malformed JSON throws and lands in the catch below.
            String json = new String(data);
            PikeMessage pikeMessage = JsonUtils2.getGson().fromJson(json, PikeMessage.class);

            if (pikeMessage == null) {
                KnbLog.logError("knb_common", TAG, "[KnbPike] error:parse json failed");
                return;
            }

            String name = pikeMessage.name;
            String version = pikeMessage.version;
            String dynamicAppType = pikeMessage.dynamicAppType;
            // Example: name web_shop, version 1.2, dynamicAppType web, platformList holding
            // Android and appList holding the running appName pass all five checks; a null or
            // empty list fails its check.
            boolean isValidPlatform = !CollectionUtils2.isEmpty(pikeMessage.platformList)
                    && pikeMessage.platformList.contains(PLATFORM_ANDROID);
            boolean isValidApp =
                    !CollectionUtils2.isEmpty(pikeMessage.appList) && pikeMessage.appList.contains(appName);

            if (!TextUtils.isEmpty(name)
                    && !TextUtils.isEmpty(version)
                    && APP_TYPE_WEB.equals(dynamicAppType)
                    && isValidPlatform
                    && isValidApp) {
                KnbLog.logInfo("knb_common", TAG, "[KnbPike] save data: " + name + " " + version);
                if (storage != null) {
                    // The package name is the key and the version is the value, overwriting any
                    // earlier version stored for that name.
                    storage.setString(name, version);
                }
                // Cache clearing runs even when storage is null, because it opens a separate store
                // for each app.
                clearDomCache(name);
            } else {
                KnbLog.logError("knb_common", TAG, "[KnbPike] error:data is invalid");
            }
        } catch (Exception e) {
            KnbLog.logException("knb_common", TAG, "[KnbPike] save data error", e);
        }
    }

    /**
     * Returns the last pushed version for a package name, or null for an empty key, unopened
     * storage, or a name never stored.
     */
    public final String getStoredValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (storage != null) {
            KnbLog.logInfo("knb_common", TAG, "[KnbPike] get data: " + key);
            return storage.getString(key, null);
        } else {
            // storage 未初始化时返回 null
            return null;
        }
    }

    /**
     * 清除数据
     */
    public final void clearData(String key) {
        // The key is not checked here and goes straight to storage removal.
        if (storage != null) {
            KnbLog.logInfo("knb_common", TAG, "[KnbPike] clear data: " + key);
            storage.remove(key);
        }
    }

    /**
     * 按离线包工程名删除对应的缓存快照。
     *
     * <p>只有远程配置中的开关开启时才会执行删除。</p>
     *
     * <p>快照 key 格式：knb_domcache_&lt;appName&gt;</p>
     *
     * @param key 离线包工程名
     */
    private void clearDomCache(final String key) {
        // The switch is read on every call, with a fresh KnbCommonConfig passed as the fallback
        // argument.
        if (!KnbRemoteConfigManager.getInstance()
                .getConfig(KnbCommonConfig.class, new KnbCommonConfig())
                .pikePushDeleteDomcacheSwitch) {
            return;
        }

        // Failures are logged and swallowed, so the version write already done in
        // handlePublishData stands.
        try {
            // Example: web_shop gives shop, so the key knb_domcache_shop is removed from a storage
            // instance opened under that same name; names without the web_ prefix clear nothing.
            String appName = extractWebAppName(key);
            if (!TextUtils.isEmpty(appName)) {
                String KNB_DOMCACHE_KEY = DOM_CACHE_PREFIX + appName;
                KnbLog.logNotice("knb_common", TAG, "[KnbPike] 推送清除缓存快照: " + KNB_DOMCACHE_KEY);
                CIPStorageCenter.instance(context, KNB_DOMCACHE_KEY).remove(KNB_DOMCACHE_KEY);
            }
        } catch (Exception e) {
            KnbLog.logException("knb_common", TAG, "[KnbPike] 清除缓存快照失败，不影响Pike推送主流程", e);
        }
    }

    /**
     * 从离线包工程名解析 Web-App 名称。
     *
     * <p>规则：<br>
     * - 以 {@code "web_"} 开头时，剥离前缀返回真实 App 名称；<br>
     * - 其他情况返回 {@code null}，表示无法识别，调用方应跳过后续操作。</p>
     *
     * @param name 离线包工程名
     * @return 真实 App 名称，无法识别时返回 {@code null}
     */
    private String extractWebAppName(final String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // A name of exactly web_ yields an empty string, which the caller treats the same as null.
        if (name.startsWith("web_")) {
            return name.substring("web_".length());
        }
        return null;
    }
}
