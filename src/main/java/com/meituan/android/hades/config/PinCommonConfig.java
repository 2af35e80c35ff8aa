/*
 * Holds a process-wide remote configuration for the service, loading the cached copy first and
 * then keeping it current from two sources: server pushes on a Pike channel and batch pull
 * requests. `init` runs on the single-thread `configExecutor`, restores cached state, registers
 * the push receiver, and may start a pull based on the stored pull type. Each push checks whether
 * this device's bucket falls inside the pushed id range, tells the host whether sync is open, and
 * on success forces a pull. `requestConfigFromServer` also runs its work on that executor, so all
 * loads, pulls and cache writes run one at a time in submission order.
 */
package com.meituan.android.hades.config;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.dianping.sdk.pike.CommonCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.base.SystemInfo;
import com.meituan.android.hades.impl.model.PinBaseCommonConfigData;
import com.meituan.android.hades.impl.net.HadesResponse;
import com.meituan.android.hades.impl.net.ReportApiClient;
import com.meituan.android.hades.pike.MessageReceiver2;
import com.meituan.android.hades.pike.PikeWrapper;
import com.meituan.android.hades.utils.UuidManager;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.retrofit2.Response;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pin 公共配置：通过 Pike 推送与接口拉取远端配置并缓存
 */
public final class PinCommonConfig {

    public static final String SERVICE_NAME = "NewPinCommonService";
    /**
     * Assigned inside the `init` task and read by every later request task; those tasks queue
     * behind `init` on the same executor, so they see it already set.
     */
    public volatile Context appContext;
    /**
     * A single worker serializes all config work, so cache reads and writes made from different
     * tasks never overlap.
     */
    public final ExecutorService configExecutor = Jarvis.newSingleThreadExecutor("NewPinCommonServiceConfig");

    public Gson gson = new Gson();

    /**
     * Becomes true only after `loadCache` has copied the stored values into the fields below.
     */
    public volatile boolean dataLoaded = false;

    /**
     * Starts true and changes only through `setPushEnabled`; when false, every push is answered as
     * closed, whatever its id range.
     */
    public volatile boolean pushEnabled = true;

    /**
     * In-memory mirror of the stored push switch, rewritten together with storage in `loadCache`,
     * the push receiver and `setPushEnabled`.
     */
    public volatile boolean openPushConfig = false;
    public static final String PIKE_SYNC_MSG = "hades_pin_pike_sync_msg";
    public static final String PIKE_SYNC_RECV_REPEAT_MSG = "hades_pin_pike_sync_recv_msg_repeat";
    /**
     * Latest batch-pull JSON, from the cache at load time or from the last successful pull;
     * requests themselves read the stored copy, not this field.
     */
    public volatile String batchPullConfig;


    /**
     * Supplies extra request parameters, persists pulled config and receives sync-state messages;
     * it is set in the `init` task and read by the receiver and by every pull.
     */
    public PinConfigHost host;

    /**
     * Only logs the outcome of starting the channel sync; no state depends on it.
     */
    public CommonCallback syncCallback = new CommonCallback() {
        @Override
        public void onSuccess(String s) {
            logWarnWithTag("HadesPikeWrapper", "beginSync CommonCallback onSuccess=" + s);
        }

        @Override
        public void onFailed(int i, String s) {
            logWarnWithTag("HadesPikeWrapper", "beginSync CommonCallback onFailed=" + i + " errorMessage=" + s);
        }
    };
    
    /**
     * Holder idiom: the JVM creates `INSTANCE` only when this nested class is first touched, which
     * gives lazy, thread-safe construction without locking.
     */
    private static final class SingletonHolder {
        public static final PinCommonConfig INSTANCE = new PinCommonConfig();
        public static PinCommonConfig getInstance(){
            return SingletonHolder.INSTANCE;
        }
    }

    private PinCommonConfig(){}

    private static PinCommonConfig getInstance(){
        return SingletonHolder.getInstance();
    }

    /**
     * Returns at once; all setup is queued on `configExecutor`, so the context and host are not
     * stored until that task runs.
     */
    private void init(Context context, PinConfigHost host) {
        logWarn("NewPinCommonService init");
        configExecutor.execute(new Runnable() {
            @Override
            public void run() {
                appContext = context;
                PinCommonConfig.this.host = host;

                // Restoring the cache comes before receiver registration, so a push handled later
                // never sees stale defaults.
                loadCache(context);

                logWarn("NewPinCommonService init=" + true);

                // 初始化Pike通道
                String pikeBizType = "KK.Hades.Config";
                // Registers the channel's type, then attaches a receiver for it; `beginSync` is
                // called only after the receiver exists, so no synced message arrives without a
                // handler.
                PikeWrapper.initAllowedTypes(pikeBizType);

                PikeWrapper.registerRecvReceiver(pikeBizType, new MessageReceiver2() {
                    @Override
                    public void onReceive(String rrpcId, String msg) {
                        logWarn("NewPinCommonServiceConfig rrpcId=" + rrpcId + " msg=" + msg);
                        HashMap<String, Object> paramsHashMap = new HashMap<>();

                        try {
                            JSONObject jsonObject = new JSONObject(msg);

                            // `pco` is written to storage and memory before the bucket check; the
                            // check may overwrite it with false right after.
                            boolean pco = jsonObject.optBoolean("pco");
                            ConfigStorageHelper.setOpenPushConfig(context, pco);
                            openPushConfig = pco;

                            String pullConfigType = jsonObject.optString("pull_config_type");
                            ConfigStorageHelper.savePullConfigType(context, pullConfigType);

                            // The device bucket is the last character of the UUID hash in decimal.
                            // For hash 12345 that gives 5; for -48 it gives 8, because the minus
                            // sign is at the front.
                            String pushEnableHash = String.valueOf(UuidManager.getUuid(context).hashCode());
                            int lastPushEnableHash = Integer.parseInt(pushEnableHash.substring(pushEnableHash.length() - 1));
                            // `optInt` yields 0 for a missing key, so a message without ids gives
                            // the range 0..0, and only bucket 0 passes.
                            int startId = jsonObject.optInt("start_id");
                            int endId = jsonObject.optInt("end_id");

                            paramsHashMap.put("hashcode", lastPushEnableHash);
                            paramsHashMap.put("startid", startId);
                            paramsHashMap.put("endid", endId);
                            paramsHashMap.put("enablePushConfig", pushEnabled);

                            // Inclusive range test: with start 0 and end 4, bucket 5 is outside
                            // and sync is turned off. A disabled `pushEnabled` closes sync
                            // regardless of range.
                            if (lastPushEnableHash < startId || lastPushEnableHash > endId ||
                                    !pushEnabled) {
                                paramsHashMap.put("isOpen", false);
                                host.sendMessage(PIKE_SYNC_MSG, 1,
                                        paramsHashMap);
                                ConfigStorageHelper.setOpenPushConfig(context, false);
                                openPushConfig = false;
                                // The RPC is acknowledged even when sync is refused, so the sender
                                // gets a reply on every closed path.
                                PikeWrapper.replyRrpc(pikeBizType, rrpcId, "reply rrpc message!".getBytes());
                                logWarn("startid=" + startId + " endid=" + endId + " i=" + endId + " return");
                                return;
                            }

                        } catch (JSONException e) {
                            logWarn(e.getMessage());
                            e.printStackTrace();
                        }


                        // Reached when the bucket passed or the JSON failed to parse; in the
                        // parse-failure case the stored switch from earlier messages decides.
                        if (!ConfigStorageHelper.isOpenPushConfig(context)) {
                            paramsHashMap.put("isOpen", false);
                            host.sendMessage(PIKE_SYNC_MSG,
                                    1, paramsHashMap);
                            PikeWrapper.replyRrpc(pikeBizType, rrpcId, "reply rrpc message!".getBytes());
                            logWarn("NewPinCommonService configSwitch=" +
                                    ConfigStorageHelper.isOpenPushConfig(context) + " return");
                            return;
                        }


                        // Open case: the host is told first, then a forced pull runs. The RPC
                        // reply is sent only if that pull succeeds; on failure nothing is replied
                        // and the error is only logged.
                        paramsHashMap.put("isOpen", true);
                        host.sendMessage(PIKE_SYNC_MSG, 1, paramsHashMap);
                        requestConfigImmediately(new PinConfigCallback() {
                            @Override
                            public void onSuccess(String cfg) {
                                PikeWrapper.replyRrpc(pikeBizType, rrpcId,
                                        "reply rrpc message!".getBytes());
                            }

                            @Override
                            public void onFailure(String errMsg) {
                                logWarn("NewPinCommonServiceConfig onFailed  rrpcId=" + rrpcId +
                                        " msg=" + errMsg);
                            }
                        });
                    }
                });

                // Begins syncing the channel; its result is reported only through `syncCallback`.
                PikeWrapper.beginSync(pikeBizType, "QQConfigQueue", syncCallback);

                // These values come from storage, as left by `loadCache` or by earlier pushes, not
                // from a push in this session.
                boolean openPushConfig = ConfigStorageHelper.isOpenPushConfig(context);
                String pullConfigType = ConfigStorageHelper.getPullConfigType(context);

                if (!openPushConfig) {
                    return;
                }

                // Type "3" pulls on every init; "2" at most about once a day; "1" only when the
                // app version differs from the one saved after the last successful pull. Any other
                // value does no pull here.
                if ("3".equals(pullConfigType)) {
                    logWarn("NewPinCommonServiceConfig init pullConfigType=3");
                    requestConfigImmediately(new EmptyCallback());

                } else if ("2".equals(pullConfigType)) {
                    logWarn("NewPinCommonServiceConfig init pullConfigType=2");
                    // Days are compared as `yyyy-MM-dd` strings in the default time zone. The
                    // saved time is written only by a successful pull in
                    // `requestConfigFromServer`.
                    Date date = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String formatTime = formatter.format(date);// 获取当前时间
                    String time = ConfigStorageHelper.getRequestConfigTime(context);
                    if (!formatTime.equals(time)) {
                        // 当天还未请求过远端配置
                        ConfigStorageHelper.setRequestSuccess(context, false);
                        requestConfigImmediately(new PinConfigCallback() {

                            @Override
                            public void onSuccess(String cfg) {
                                ConfigStorageHelper.setRequestSuccess(context, true);
                            }

                            @Override
                            public void onFailure(String errMsg) {
                                // no op
                            }
                        });
                    }
                    // 上一次请求未成功则重新请求
                    if (!ConfigStorageHelper.isRequestSuccess(context)) {
                        // Retries when the stored success flag is false. On a new day the flag was
                        // just cleared above, so both queued pulls run one after the other on the
                        // executor.
                        requestConfigImmediately(new PinConfigCallback() {
                            @Override
                            public void onSuccess(String cfg) {
                                ConfigStorageHelper.setRequestSuccess(context, true);
                            }

                            @Override
                            public void onFailure(String errMsg) {
                                // no op
                            }
                        });
                    }

                } else if ("1".equals(pullConfigType)) {
                    logWarn("NewPinCommonServiceConfig init pullConfigType=1");
                    // The version is saved only on success, so a failed pull is retried on the
                    // next init.
                    String oldVersionName = ConfigStorageHelper.getRequestAppVersion(context);
                    String currentVersionName = SystemInfo.versionName;
                    // 版本号未发生变化则不需要拉取配置
                    if (!TextUtils.equals(currentVersionName, oldVersionName)) {
                        requestConfigImmediately(new PinConfigCallback() {
                            @Override
                            public void onSuccess(String cfg) {
                                ConfigStorageHelper.saveRequestAppVersion(context,
                                        SystemInfo.versionName);
                            }

                            @Override
                            public void onFailure(String errMsg) {
                                // no op
                            }
                        });

                    }

                }

            }
        });
    }

    /**
     * Runs on the executor inside `init`; it fills the in-memory fields only and starts no network
     * work.
     */
    private void loadCache(Context context) {
        openPushConfig = ConfigStorageHelper.isOpenPushConfig(context);

        batchPullConfig = ConfigStorageHelper.getBatchPullClientConfig(context);

        dataLoaded = true;
        logWarn("NewPinCommonService getConfigCache initData = " + true +
                " openPushConfig=" + openPushConfig +
                " batchPullClientConfig="  + batchPullConfig);
    }


    private void requestConfig() {
        // 无回调的情况下开启拉取远端配置
        requestConfigFromServer(false, new EmptyCallback());
    }

    private void requestConfigWithCallback(PinConfigCallback callback) {
        // 有回调的情况下，尝试开启远端配置拉取
        requestConfigFromServer(false, callback);
    }


    /**
     * `immediate = true` skips both cache shortcuts in `requestConfigFromServer` and always goes
     * to the network, unless the pull key list is empty.
     */
    public void requestConfigImmediately(PinConfigCallback callback) {
        // 强制当前拉取一次最新的远端配置
        requestConfigFromServer(true, callback);
    }


    /**
     * Results are delivered on the executor thread through `callback`, at most once per call. Any
     * exception thrown inside the task, including one from `appendPullKeys`, becomes `onFailure`.
     */
    private void requestConfigFromServer(final boolean immediate, @NonNull final PinConfigCallback callback) {
        logWarn("requestConfigFromServer immediate=" + immediate);
        configExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    // The cache is read from storage rather than from `batchPullConfig`, so it
                    // reflects the last saved pull.
                    String batchClientConfig = ConfigStorageHelper.getBatchPullClientConfig(appContext);
                    PinBaseCommonConfigData cacheData = null;

                    if (!TextUtils.isEmpty(batchClientConfig)) {
                        cacheData = gson.fromJson(batchClientConfig, PinBaseCommonConfigData.class);
                    }


                    // Non-immediate shortcut: if the cached data has launch-pin enabled, the
                    // cached JSON is returned without any network call.
                    if (!immediate && cacheData != null && cacheData.isLaunchPinEnabled()) {

                        logWarn("immediate=" + immediate + " cacheData=" + cacheData.toString());

                        callback.onSuccess(batchClientConfig);
                        return;
                    }

                    // With launch-pin disabled, the cache is reused only if a pull already
                    // succeeded today. For example, a saved time of "2020-01-01" and today
                    // "2020-01-01" returns the cache; any other day goes on to pull.
                    if (!immediate && cacheData != null && !cacheData.isLaunchPinEnabled()) {
                        Date date = new Date();
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String formatTime = formatter.format(date);// 获取当前时间
                        String time = ConfigStorageHelper.getRequestConfigTime(appContext);
                        logWarn("immediate=" + immediate + " time=" + time + " formattedDate=" + formatTime);
                        if (time.equals(formatTime)) {
                            // 当天已经请求过远端，走缓存配置
                            callback.onSuccess(batchClientConfig);
                            return;
                        }
                    }

                    HashMap<String, String> params = new HashMap<>();

                    // Host parameters are copied first, so `reqSource` and `pullKeyList` set
                    // afterwards take precedence over host values with the same keys.
                    HashMap<String, String> hostExtraParams = host.getExtraParams();
                    if (hostExtraParams != null) {
                        params.putAll(hostExtraParams);
                    }

                    params.put("reqSource", "2");
                    // 拼接 pullKeyList 参数
                    String pullKeys = appendPullKeys(params);

                    // An empty key list fails fast without a request.
                    if (TextUtils.isEmpty(pullKeys)) {
                        logWarn("pullKeys is empty");
                        callback.onFailure("pullKeys is empty");
                        return;
                    }

                    // `execute()` is a blocking call. It is acceptable here because the task
                    // already runs on the config worker thread.
                    Response<HadesResponse<JsonObject>> response = ReportApiClient
                            .getInstance(appContext).batchPullConfig(params).execute();
                    if (response != null && response.body() != null) {
                        HadesResponse<JsonObject> result = response.body();
                        // Success requires both a zero code and non-null data; anything else falls
                        // through to the failure branches below.
                        boolean isResponseNormal = (result.code == 0 && result.data != null);
                        if (isResponseNormal) {
                            String dataJson = response.body().data.toString();
                            logWarnWithTag(SERVICE_NAME, "NewPinCommonServiceConfig " +
                                    " result = response.body().data");

                            // Storage, the memory field, the day stamp and the host are all
                            // updated before the callback, so a callback that reads the cache sees
                            // the new data.
                            ConfigStorageHelper.saveBatchPullClientConfig(appContext, dataJson);
                            batchPullConfig = dataJson;

                            // 保存请求时间
                            Date date = new Date();
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            String formatTime = formatter.format(date);// 获取当前时间

                            ConfigStorageHelper.saveRequestConfigTime(appContext, formatTime);

                            logWarn("saveRequestTime formattedDate=" + formatTime);

                            host.saveConfig(dataJson);
                            callback.onSuccess(dataJson);

                            return;
                        }
                    }

                    // Failure reasons are checked in order: the server's error body text, then a
                    // body that is missing or abnormal, then a null response.
                    if (response != null && response.errorBody() != null) {
                        callback.onFailure(response.errorBody().string());
                    } else if (response != null) {
                        callback.onFailure("response body abnormal");
                    } else {
                        callback.onFailure("response = null");
                    }


                    logWarnWithTag(SERVICE_NAME, "NewPinCommonServiceConfig " +
                            " new NewPinCommonConfigData");

                } catch (Exception e) {
                    callback.onFailure(e.getLocalizedMessage());
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 拼接 pullKeyList 批量拉取参数，追加配置数据类中带 SerializedName 的字段
     *
     * @param params 在原始参数结构上拼接 pullKeyList
     */
    private String appendPullKeys(HashMap<String, String> params) {
        // Any caller-supplied `pullKeyList` is kept as a prefix. For example, "a,b" plus annotated
        // fields "x" and "y" gives "a,b,x,y".
        StringBuilder pullKeysBuilder = new StringBuilder();
        if (params.containsKey("pullKeyList")) {
            pullKeysBuilder.append(params.get("pullKeyList"))
                    .append(",");
        }

        logWarnWithTag(SERVICE_NAME, "NewPinCommonServiceConfig " +
                " Pin PullKeys = " + pullKeysBuilder);


        // Field order follows reflection order, which the JVM does not guarantee. Fields without a
        // non-empty `SerializedName` are skipped.
        Field[] declaredFields = PinBaseCommonConfigData.class.getDeclaredFields();
        for (Field declaredField : declaredFields) {
            if (declaredField == null) continue;
            SerializedName serializedName = declaredField.getAnnotation(SerializedName.class);
            if (serializedName == null || TextUtils.isEmpty(serializedName.value())) {
                continue;
            }
            // The key is appended before the type check, but a non-String annotated field throws,
            // so the partly built list is never used.
            pullKeysBuilder.append(serializedName.value()).append(",");

            Class<?> typeClass = declaredField.getType();
            if (String.class != typeClass) {
                throw new IllegalArgumentException("PinCommonConfigData field only support" +
                        " [String] type, " + declaredField.getName() +
                        " is " + declaredField.getType());
            }
        }

        // Removes the single trailing comma. A supplied empty list with no annotated fields
        // becomes "," and then "", which the caller reports as an empty list.
        int len = pullKeysBuilder.length();
        if (len > 0) {
            pullKeysBuilder.deleteCharAt(len - 1);
        }

        String pullKeys = pullKeysBuilder.toString();
        logWarnWithTag(SERVICE_NAME, "NewPinCommonServiceConfig " +
                " Pin+PinBase PullKeys = " + pullKeys);

        // Writes the merged list back into the request parameters as well as returning it.
        params.put("pullKeyList", pullKeys);

        return pullKeys;
    }

    /**
     * Writes each line both to the platform log and to `Logan`, tagged with the service name.
     */
    public static void logWarn(String log) {
        Log.w(SERVICE_NAME, log);
        Logan.w(SERVICE_NAME + " " + log, 3, new String[]{SERVICE_NAME, "Hades"});
    }

    public static void logWarnWithTag(String tag, String log) {
        Log.w(tag, log);
        Logan.w(tag + " " + log, 3, new String[]{tag, "Hades"});
    }

    /**
     * Every implementation is invoked on the config executor thread, not the caller's thread.
     */
    public interface PinConfigCallback {
        /**
         * @param cfg 配置数据原文
         */
        void onSuccess(String cfg);

        void onFailure(String errMsg);
    }


    /**
     * Each of these host methods is called from the config executor thread.
     */
    public interface PinConfigHost {

        HashMap<String, String> getExtraParams();

        /**
         * 远端配置拉取完成后的配置存储操作
         *
         * @param dataJson 远端配置文件
         */
        void saveConfig(String dataJson);

        /**
         * 发送一条消息给宿主
         *
         * @param pushType 消息类型
         * @param msgValue 对应值的类型
         * @param params   附加参数
         */
        void sendMessage(String pushType, int msgValue, Map<String, Object> params);

    }

    /**
     * 空实现的回调
     */
    public static final class EmptyCallback implements PinConfigCallback {
        /**
         * Used where a pull is wanted but its outcome does not matter.
         */
        public void onSuccess(String cfg) {
            // no op
        }

        public void onFailure(String errMsg) {
            // no op
        }
    }

    /**
     * Changes the in-memory gate and the stored and in-memory switch together, so a later `init`
     * or push sees the same state.
     */
    private void setPushEnabled(Context context, boolean enable) {
        pushEnabled = enable;
        ConfigStorageHelper.setOpenPushConfig(context, enable);
        openPushConfig = enable;
    }
}
