/*
 * Loads, caches and serves the network tunnel and weak-network control configuration as static
 * state shared across the process. init returns at once and runs on a Jarvis executor thread.
 * There it parses the cached SWITCH_CONFIG_KEY payload into whiteListConfig and the
 * COMMON_CONFIG_KEY payload into switchConfig. It registers Horn listeners that re-parse each
 * payload on update, and in the main process it persists the net-control and short-link enable
 * flags to CIP storage. Simple getters read switchConfig and return fixed defaults while it is
 * null. The strategy, short-link and device-level resolvers latch their first result through
 * double-checked locking, preferring storage-backed configs, then the controller section of
 * switchConfig, then a default object.
 */
package com.sankuai.meituan.kernel.net.tunnel;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.sankuai.common.utils.ProcessUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.horn.Horn;
import com.meituan.metrics.util.DeviceUtil;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.kernel.net.base.NetBaseConfig;
import com.sankuai.meituan.kernel.net.utils.DpMonitorUtil;
import com.sankuai.meituan.kernel.net.utils.NetUtils;
import com.sankuai.meituan.retrofit2.ext.ColorTagReporter;
import com.sankuai.meituan.retrofit2.ext.CompressConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds only static members, so every caller in the process reads and writes the same
 * configuration fields.
 */
public final class TunnelConfig2 {

    // ***************** 全局相关配置 *****************
    public static final String SWITCH_CONFIG_KEY = "network_tunnel_switch_config";
    /**
     * Latched net-control switch. It stays null until the first isNetControlEnabled call in the
     * main process resolves it, and is then read without locking. Nothing in this class resets it,
     * so later config updates leave the answer unchanged.
     */
    public static volatile AtomicBoolean tunnelEnabled;
    /**
     * Guards the one-time creation of tunnelEnabled in isNetControlEnabled.
     */
    public static final Object TUNNEL_LOCK = new Object();
    /**
     * Parsed from the SWITCH_CONFIG_KEY payload by parseSwitchConfig. It is null until a non-empty
     * payload parses, and each successful update replaces it wholesale.
     */
    public static volatile TunnelWhiteListConfig whiteListConfig;
    /**
     * Filled from the COMMON_CONFIG_KEY payload by parseCommonConfig, not from SWITCH_CONFIG_KEY.
     * Most getters below return a fixed default while it is null.
     */
    public static volatile TunnelSwitchConfig switchConfig;

    // ***************** 弱网相关配置 *****************
    public static volatile DeviceStrategyConfig deviceStrategyConfig;

    // lvc配置
    public static volatile StrategyLvcConfig lvcStrategyResolved;
    /**
     * Holds the ConcurrentConfig read from storage under AUTO_RELEASE_KEY by getAutoReleaseConfig;
     * it is not one of the StrategyLvcConfig caches.
     */
    public static ConcurrentConfig lvcStrategyConfigCache;
    /**
     * Device-level LimitConfig picked from the resolved lvc strategy and set once by
     * getLvcDeviceLimitConfig.
     */
    public static volatile LimitConfig lvcDeviceLimitConfig;

    // page策略配置
    public static volatile StrategyLvcConfig pageStrategyResolved;
    /**
     * Device-level LimitConfig picked from the resolved page strategy and set once by
     * getPageDeviceLimitConfig.
     */
    public static volatile LimitConfig pageDeviceLimitConfig;

    //短链
    public static volatile ShortLinkConfig shortLinkConfigResolved;

    //br
    public static final String BR_BUSINESS_WHITE_LIST_STORAGE_KEY = "net_br_business_white_list_storage_key";
    /**
     * Horn key whose payload becomes switchConfig; its registration also passes a deviceLevel
     * parameter.
     */
    public static final String COMMON_CONFIG_KEY = "network_tunnel_common_config_v1";

    // 弱网策略Canary逻辑：Arena优先，Horn降级
    // ab_arena_net_priority_home_lvc_req_20250311_{随机分流的key}
    // 主页优先级ABtest配置key
    public static final String ARENA_NET_PRIORITY_HOME_LVC_KEY = "ab_arena_net_priority_home_lvc_req_20250311";
    public static final String ARENA_SHORT_LINK_NET_CONTROL = "ab_arena_short_link_net_control";
    public static final String STRATEGY = "strategy";
    public static final String LVC_STRATEGY_CONFIG_HORN_KEY = "net_control_lvc_strategy_CONFIG_horn_key";
    public static final String TUNNEL_ALIVE_TIME_KEY = "net_control_tunnel_alive_time_key";
    public static final String AUTO_RELEASE_KEY = "net_control_auto_release_key";
    public static final String PAGE_STRATEGY_CONFIG_HORN_KEY = "net_control_page_strategy_CONFIG_horn_key";
    public static final String LVC_STRATEGY_KEY_HORN_KEY = "net_control_lvc_strategy_key_horn_key";
    public static final String PAGE_STRATEGY_KEY_HORN_KEY = "net_control_page_strategy_key_horn_key";
    public static final String NET_CONTROL_ENABLE_HORN_KEY = "net_control_enable_horn_key";
    public static final String SHORT_LINK_ENABLE_HORN_KEY = "short_link_enable_horn_key";
    public static final String SHORT_LINK_CONFIG_STORAGE_KEY = "short_link_config_cip_storage_key";
    public static final String SHORT_LINK_ABTEST_STRATEGY_KEY = "short_link_abtest_strategy_key";
    public static final String STRATEGY_LVC = "strategy_lvc";
    public static final String STRATEGY_PAGE = "strategy_page";
    public static final String TUNNEL_ALIVE = "tunnel_alive";
    public static final String AUTO_RELEASE = "auto_release";

    public static final int DEFAULT_LEVEL_FLAG = 1;
    /**
     * These serve as fallbacks for the timeout getters when switchConfig is null. They are also
     * the TunnelSwitchConfig field initializers, so a missing JSON field and a missing config give
     * the same values.
     */
    public static final int DEFAULT_TIMEOUT_SECONDS = 60;
    public static final int DEFAULT_CONN_TIMEOUT_SECONDS = 30;
    public static final int DEFAULT_TOTAL_TIMEOUT_SECONDS = 60;

    /**
     * Config read from storage by getShortLinkConfigFromArena; once it is non-null, it is returned
     * without rereading storage.
     */
    public static volatile ShortLinkConfig shortLinkConfigCache;
    /**
     * Latched short-link switch, created once under SHORT_LINK_LOCK by isShortLinkEnabled.
     */
    public static volatile AtomicBoolean shortLinkEnabled;
    /**
     * Boxed so that null means not yet loaded; getTunnelAliveTime fills it from storage on its
     * first call with an application.
     */
    public static Long tunnelAliveTime;

    /**
     * Fixed to false, so isTunnelSupported returns true on every call.
     */
    @Deprecated
    private static boolean isLegacyMode() {
        return false;
    }

    public static boolean isTunnelSupported() {
        return !isLegacyMode();
    }

    /**
     * Returns at once. All reading, parsing and listener registration run on a Jarvis executor
     * thread, and so does the optional finish callback.
     */
    public static void init(Context context, FinishCallback finish) {
        // 异步任务
        Jarvis.obtainExecutor().execute(() -> initTunnelConfig(context, finish));
    }

    /**
     * The switch payload is parsed from the Horn cache before the listener is registered, so
     * whiteListConfig holds the last known payload even if no update ever arrives.
     */
    private static void initTunnelConfig(Context context, FinishCallback finish) {
        // 获取过往开关状态配置
        String switchStorageConfig = Horn.accessCache(SWITCH_CONFIG_KEY);
        // 解析开关状态
        parseSwitchConfig(switchStorageConfig);
        // 监听配置变更
        Horn.register(SWITCH_CONFIG_KEY, (success, result) -> onSwitchConfigUpdate(success, result));

        initHornConfig(context, finish);
    }

    /**
     * Parses the cached common payload, then registers for updates with the device level as a
     * parameter, then persists the enable flags. After that it calls finish only if net control
     * turns out enabled; when net control is disabled, finish is never invoked from here.
     */
    private static void initHornConfig(Context context, FinishCallback finish) {
        // 获取通用配置
        String commonStorageConfig = Horn.accessCache(COMMON_CONFIG_KEY);
        parseCommonConfig(commonStorageConfig);
        // 注册Horn通用配置变更
        Map<String, Object> hornParams = new HashMap<>(1);
        // The value obtained through DeviceUtil.a is sent with the registration under the name
        // deviceLevel.
        hornParams.put("deviceLevel", DeviceUtil.a(NetBaseConfig.getApplication()).getValue());
        Horn.register(COMMON_CONFIG_KEY, (success, result) -> onCommonConfigUpdate(context, success, result),
                hornParams);
        // Runs after parseCommonConfig, so the persisted flags reflect the cached payload just
        // parsed.
        syncEnableFlags(context);

        // This may be the call that latches tunnelEnabled, using the switchConfig parsed just
        // above. Outside the main process it returns false, so finish is skipped.
        if (isNetControlEnabled()) {
            if(finish != null) {
                finish.onFinish();
            }
        }
    }

    /**
     * Horn开关配置变更回调
     */
    private static void onSwitchConfigUpdate(final boolean success, final String result) {
        System.out.println("TunnelConfig, result: " + result);
        // Failed or empty updates leave whiteListConfig as it was rather than clearing it.
        if (!success) {
            return;
        }
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // 解析配置
        parseSwitchConfig(result);
    }

    /**
     * On a successful non-empty update, switchConfig is replaced and the enable flags are written
     * again. tunnelEnabled and shortLinkEnabled are not reset, so an answer already latched in
     * this process stays as it was.
     */
    private static void onCommonConfigUpdate(final Context context, final boolean success, final String result) {
        System.out.println("TunnelCommonConfig" + ", result: " + result);
        if(!success) {
            return;
        }
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // 解析配置
        parseCommonConfig(result);
        syncEnableFlags(context);
    }

    /**
     * Writes only in the main process. A flag of -1 is stored as false, because only 1 compares
     * true. For example, a payload without net_controller_config stores false under both keys,
     * overwriting any earlier true.
     */
    private static void syncEnableFlags(final Context context) {
        if (!ProcessUtils.isMainProcess(context)) {
            return;
        }
        final CIPStorageCenter storageCenter = NetUtils.getStorageCenter(context);
        storageCenter.setBoolean(NET_CONTROL_ENABLE_HORN_KEY, getNetControlEnableFlag() == 1);
        storageCenter.setBoolean(SHORT_LINK_ENABLE_HORN_KEY, getShortLinkEnableFlag() == 1);
    }

    /**
     * Builds the home lvc request key. It is empty when net control is off; otherwise it is
     * ARENA_NET_PRIORITY_HOME_LVC_KEY, followed by an underscore and a strategy string when one
     * exists. The lvc strategy's a is used first, and the page strategy's a only when that is
     * empty. With lvc a empty and page a "B", the result is the key plus "_B"; with both empty, it
     * is the key alone.
     */
    public static String buildLvcRequestKey() {
        if (!isNetControlEnabled()) {
            return "";
        }

        StringBuilder suffixBuilder = new StringBuilder();
        suffixBuilder.append(ARENA_NET_PRIORITY_HOME_LVC_KEY);
        // Both resolvers fall back to a default object and never return null, so reading a here
        // does not need a null check.
        String lvcKey = resolveLvcStrategyConfig().a;
        if (TextUtils.isEmpty(lvcKey)) {
            lvcKey = resolvePageStrategyConfig().a;
        }
        if (!TextUtils.isEmpty(lvcKey)) {
            suffixBuilder.append("_");
            suffixBuilder.append(lvcKey);
        }
        return suffixBuilder.toString();
    }

    // ***************** 全局相关配置 *****************
    @Nullable
    public static TunnelWhiteListConfig getWhiteListConfig() {
        return whiteListConfig;
    }

    /**
     * 解析开关配置
     */
    private static void parseSwitchConfig(final String storageConfig) {
        // Empty input is ignored. A parse exception is logged, and the previous whiteListConfig is
        // kept because the assignment never happens.
        if (TextUtils.isEmpty(storageConfig)) {
            return;
        }
        try {
            final Gson gson = new Gson();
            whiteListConfig = gson.fromJson(storageConfig, TunnelWhiteListConfig.class);
        } catch (Exception e) {
            logException(e);
        }
    }

    @Nullable
    public static TunnelSwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    /**
     * Defaults to true with no switchConfig, the same value as the field initializer used when the
     * JSON omits use_risk_component.
     */
    public static boolean isUseRiskComponent() {
        if (switchConfig == null) {
            return true;
        }
        return switchConfig.useRiskComponent;
    }

    public static boolean isUseRiskAtInjector() {
        if (switchConfig == null) {
            return true;
        }
        return switchConfig.useRiskAtInjector;
    }

    /**
     * This and the similar boolean switches below default to false until switchConfig is parsed.
     */
    public static boolean isEnableMsiPureShark() {
        if (switchConfig == null) {
            return false;
        }
        return switchConfig.enableMsiPureShark;
    }

    public static boolean isEnableResponseHandler() {
        if (switchConfig == null) {
            return false;
        }
        return switchConfig.enableResponseHandler;
    }

    /**
     * Returns 1 until switchConfig is parsed, the same value as the ok3TimeoutType initializer.
     */
    public static int getTimeoutType() {
        if (switchConfig == null) {
            return 1;
        }
        return switchConfig.ok3TimeoutType;
    }

    /**
     * Without switchConfig, the read-write, connect and total getters give 60, 30 and 60 from the
     * DEFAULT constants.
     */
    public static int getRwTimeout() {
        if (switchConfig == null) {
            return DEFAULT_TIMEOUT_SECONDS;
        }
        return switchConfig.ok3RwTimeout;
    }

    public static int getConnTimeout() {
        if (switchConfig == null) {
            return DEFAULT_CONN_TIMEOUT_SECONDS;
        }
        return switchConfig.ok3ConnTimeout;
    }

    public static int getTotalTimeout() {
        if (switchConfig == null) {
            return DEFAULT_TOTAL_TIMEOUT_SECONDS;
        }
        return switchConfig.ok3TotalTimeout;
    }

    /**
     * Returns an immutable empty list while switchConfig is null. Otherwise it returns the parsed
     * list, which starts as that same empty list when the JSON has no ok3_phoenix_keys.
     */
    public static List<String> getPhoenixKeys() {
        if (switchConfig == null) {
            return Collections.emptyList();
        }
        return switchConfig.ok3PhoenixKeys;
    }

    public static boolean isEnableColorTagReport() {
        if (switchConfig == null) {
            return false;
        }
        return switchConfig.enableColorTagReport;
    }

    public static boolean isEnableAccountStandard() {
        if (switchConfig == null) {
            return false;
        }
        return switchConfig.enableAccountStandard;
    }

    public static boolean isEnableBr() {
        if (switchConfig == null) {
            return false;
        }
        return switchConfig.enableBr;
    }

    /**
     * Resolves a tri-state flag: 1 means on and 0 means off. -1 means there is no switchConfig or
     * controller section yet, and falls back to the boolean persisted by syncEnableFlags, default
     * false. The answer is latched once, so a call made before the common config parses can fix
     * the stored value for the rest of the process.
     */
    public static boolean isNetControlEnabled() {
        final Application application = NetBaseConfig.getApplication();
        if (application == null) {
            return false;
        }

        // Any process other than the main one gets false here and never creates tunnelEnabled.
        if (!ProcessUtils.isMainProcess(application)) {
            return false;
        }

        // Fast path without the lock once latched; the volatile field makes the published
        // AtomicBoolean visible to other threads.
        if (tunnelEnabled != null) {
            return tunnelEnabled.get();
        }
        synchronized (TUNNEL_LOCK) {
            // Re-checks inside the lock so that concurrent first callers create only one
            // AtomicBoolean.
            if (tunnelEnabled == null) {
                final int resolvedFlag = getNetControlEnableFlag();
                boolean enabled = resolvedFlag == 1;
                // Only an unknown flag consults storage; an explicit 0 from the parsed config wins
                // over a stored true.
                if (resolvedFlag == -1) {
                    enabled = NetUtils.getStorageCenter(application)
                            .getBoolean(NET_CONTROL_ENABLE_HORN_KEY, false);
                }
                tunnelEnabled = new AtomicBoolean(enabled);
            }
        }
        return tunnelEnabled.get();
    }

    /**
     * Returns 1 or 0 from net_controller_enable, or -1 when nothing parsed can decide it.
     */
    public static int getNetControlEnableFlag() {
        if (switchConfig == null) {
            return -1;
        }
        final NetControllerConfig netControllerConfig = getNetControllerConfig();
        if (netControllerConfig == null) {
            return -1;
        }
        return netControllerConfig.netControllerEnable ? 1 : 0;
    }

    private static NetControllerConfig getNetControllerConfig() {
        return switchConfig == null ? null : switchConfig.netControllerConfig;
    }

    /**
     * Loads the stored value once. With no application it returns 0 without caching, so a later
     * call retries; a missing storage key also yields 0, but that value is cached.
     */
    public static long getTunnelAliveTime() {
        if (tunnelAliveTime != null) {
            return tunnelAliveTime.longValue();
        }
        final Application application = NetBaseConfig.getApplication();
        if (application == null) {
            return 0;
        }
        tunnelAliveTime = NetUtils.getStorageCenter(application)
                .getLong(TUNNEL_ALIVE_TIME_KEY, 0L);
        return tunnelAliveTime;
    }

    /**
     * Returns the ConcurrentConfig cached in lvcStrategyConfigCache, loading it from
     * AUTO_RELEASE_KEY on first use. The stored default is an empty string, which Gson parses to
     * null, so a missing key ends in a default ConcurrentConfig (40, 500, 1.5f, 20, 0, 3000). With
     * no application, a fresh default is returned and nothing is cached.
     */
    public static ConcurrentConfig getAutoReleaseConfig() {
        if (lvcStrategyConfigCache != null) {
            return lvcStrategyConfigCache;
        }
        final Application application = NetBaseConfig.getApplication();

        if (application == null) {
            return new ConcurrentConfig();
        }

        try {
            final String autoReleaseStorageConfig = NetUtils.getStorageCenter(application)
                    .getString(AUTO_RELEASE_KEY, "");
            if (autoReleaseStorageConfig != null) {
                final Gson gson = new Gson();
                lvcStrategyConfigCache = gson.fromJson(autoReleaseStorageConfig, ConcurrentConfig.class);
            }
        } catch (Throwable e) {
        }

        // A parse failure and empty storage both end here, so once an application exists this
        // method does not return null.
        if (lvcStrategyConfigCache == null) {
            lvcStrategyConfigCache = new ConcurrentConfig();
        }

        return lvcStrategyConfigCache;
    }

    // ***************** 弱网相关配置 *****************
    private static StrategyLvcConfig getStrategyLvcConfig() {
        // This and the next two accessors return one section of the net controller config, or null
        // when switchConfig or its controller section is absent.
        final NetControllerConfig netControllerConfig = getNetControllerConfig();
        if (netControllerConfig == null) {
            return null;
        } else {
            return netControllerConfig.strategyLvcConfig;
        }
    }

    private static StrategyLvcConfig getStrategyPageConfig() {
        final NetControllerConfig netControllerConfig = getNetControllerConfig();
        if (netControllerConfig == null) {
            return null;
        } else {
            return netControllerConfig.pageStrategyLvcConfig;
        }
    }

    private static ShortLinkConfig getNetControllerShortLinkConfig() {
        final NetControllerConfig netControllerConfig = getNetControllerConfig();
        if (netControllerConfig == null) {
            return null;
        } else {
            return netControllerConfig.shortLinkConfig;
        }
    }

    /**
     * Reads the short-link config stored under SHORT_LINK_CONFIG_STORAGE_KEY, then overwrites its
     * a with the string under SHORT_LINK_ABTEST_STRATEGY_KEY when that string is non-empty. It
     * returns null for no application or empty storage, letting resolveShortLinkConfig fall back
     * to the controller section. Exceptions are printed, and whatever the cache then holds is
     * returned.
     */
    private static ShortLinkConfig getShortLinkConfigFromArena() {
        if (shortLinkConfigCache != null) {
            return shortLinkConfigCache;
        }
        final Application application = NetBaseConfig.getApplication();
        if (application == null) {
            return null;
        }
        final CIPStorageCenter storageCenter = NetUtils.getStorageCenter(application);
        String shortLinkStorageConfig = storageCenter.getString(SHORT_LINK_CONFIG_STORAGE_KEY, "");
        if (TextUtils.isEmpty(shortLinkStorageConfig)) {
            return null;
        }

        try {
            final Gson gson = new Gson();
            shortLinkConfigCache = gson.fromJson(shortLinkStorageConfig, ShortLinkConfig.class);
            final String strategy = storageCenter.getString(SHORT_LINK_ABTEST_STRATEGY_KEY, "");
            if (!TextUtils.isEmpty(strategy)) {
                shortLinkConfigCache.a = strategy;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return shortLinkConfigCache;
    }

    /**
     * Same pattern for the lvc strategy: the config comes from LVC_STRATEGY_CONFIG_HORN_KEY and
     * the strategy string from LVC_STRATEGY_KEY_HORN_KEY, cached in lvcStrategyCache.
     */
    private static StrategyLvcConfig getLvcStrategyFromArena() {
        if (lvcStrategyCache != null) {
            return lvcStrategyCache;
        }
        final Application application = NetBaseConfig.getApplication();
        if (application == null) {
            return null;
        }
        final CIPStorageCenter storageCenter = NetUtils.getStorageCenter(application);
        String lvcStrategyStorageConfig = storageCenter.getString(LVC_STRATEGY_CONFIG_HORN_KEY, "");
        if (TextUtils.isEmpty(lvcStrategyStorageConfig)) {
            return null;
        }

        try {
            final Gson gson = new Gson();
            lvcStrategyCache = gson.fromJson(lvcStrategyStorageConfig, StrategyLvcConfig.class);
            final String strategy = storageCenter.getString(LVC_STRATEGY_KEY_HORN_KEY, "");
            if (!TextUtils.isEmpty(strategy)) {
                lvcStrategyCache.a = strategy;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return lvcStrategyCache;
    }

    /**
     * Same pattern for the page strategy, using the PAGE_STRATEGY keys and caching in
     * pageStrategyCache.
     */
    private static StrategyLvcConfig getPageStrategyFromArena() {
        if (pageStrategyCache != null) {
            return pageStrategyCache;
        }
        final Application application = NetBaseConfig.getApplication();
        if (application == null) {
            return null;
        }
        final CIPStorageCenter storageCenter = NetUtils.getStorageCenter(application);
        String pageStrategyStorageConfig = storageCenter.getString(PAGE_STRATEGY_CONFIG_HORN_KEY, "");
        if (TextUtils.isEmpty(pageStrategyStorageConfig)) {
            return null;
        }

        try {
            final Gson gson = new Gson();
            pageStrategyCache = gson.fromJson(pageStrategyStorageConfig, StrategyLvcConfig.class);

            final String strategy = storageCenter.getString(PAGE_STRATEGY_KEY_HORN_KEY, "");
            if (!TextUtils.isEmpty(strategy)) {
                pageStrategyCache.a = strategy;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return pageStrategyCache;
    }

    /**
     * Invoked on the executor thread by initHornConfig, and only when net control is enabled.
     */
    public interface FinishCallback {
        void onFinish();
    }

    /**
     * Filled by the storage readers above. Unlike the resolved fields, these hold only what came
     * from storage, never the Horn or default fallback.
     */
    public static volatile StrategyLvcConfig lvcStrategyCache;
    public static volatile StrategyLvcConfig pageStrategyCache;

    /**
     * 获取短链信息
     */
    private static ShortLinkConfig resolveShortLinkConfig() {
        // Resolves the short-link config once: storage first, then the controller section of
        // switchConfig, then a default with enable false and no device map. The winning source is
        // reported through DpMonitorUtil, and the object is latched in shortLinkConfigResolved, so
        // later Horn updates do not change it here.
        if (shortLinkConfigResolved != null) {
            return shortLinkConfigResolved;
        }
        // Shares the StrategyLvcConfig.class monitor with the lvc and page resolvers, so the three
        // run one at a time. getDeviceStrategyConfig takes this monitor while already holding
        // LimitConfig.class, so no code path should take the two in the opposite order.
        synchronized (StrategyLvcConfig.class) {
            // 没有Canary系统中配置，从Horn中获得
            if (shortLinkConfigResolved != null) {
                return shortLinkConfigResolved;
            }
            ShortLinkConfig shortLinkConfig = getShortLinkConfigFromArena();
            if (shortLinkConfig == null) {
                shortLinkConfig = getNetControllerShortLinkConfig();
                if (shortLinkConfig != null) {
                    DpMonitorUtil.report("net_controller:getShortLinkConfigFrom Horn");
                }
            } else {
                DpMonitorUtil.report("net_controller:getShortLinkConfigFromArena");
            }
            // 如果还没有拿到，使用默认配置
            if (shortLinkConfig == null) {
                shortLinkConfig = new ShortLinkConfig();
                DpMonitorUtil.report("net_controller:getShortLinkConfigFromDefault");
            }

            shortLinkConfigResolved = shortLinkConfig;
            return shortLinkConfigResolved;
        }
    }

    // ***************** 弱网限制相关策略 *****************
    private static StrategyLvcConfig resolveLvcStrategyConfig() {
        // Resolves the lvc strategy once, with the same source order and latching as
        // resolveShortLinkConfig. The default has strategyLvcEnable false, a null device map and a
        // null a.
        if (lvcStrategyResolved != null) {
            return lvcStrategyResolved;
        }

        synchronized (StrategyLvcConfig.class) {
            // 没有Canary系统中配置，从Horn中获得
            if (lvcStrategyResolved != null) {
                return lvcStrategyResolved;
            }
            StrategyLvcConfig strategyLvcConfig = getLvcStrategyFromArena();
            if (strategyLvcConfig == null) {
                strategyLvcConfig = getStrategyLvcConfig();
                if (strategyLvcConfig != null) {
                    DpMonitorUtil.report("net_controller:getStrategyLVCConfigFrom Horn or Arena");
                }
            } else {
                DpMonitorUtil.report("net_controller:getStrategyLVCConfigFromArena");
            }
            // 如果还没有拿到，使用默认配置
            if (strategyLvcConfig == null) {
                // 无线上配置或Canary配置，兜底可使用的弱网Lvc策略
                strategyLvcConfig = new StrategyLvcConfig();
                DpMonitorUtil.report("net_controller:getStrategyLVCConfigFromDefault");
            }

            lvcStrategyResolved = strategyLvcConfig;
            return lvcStrategyResolved;
        }
    }

    /**
     * Page strategy counterpart of resolveLvcStrategyConfig, latched in pageStrategyResolved.
     */
    private static StrategyLvcConfig resolvePageStrategyConfig() {
        if (pageStrategyResolved != null) {
            return pageStrategyResolved;
        }

        synchronized (StrategyLvcConfig.class) {
            if (pageStrategyResolved != null) {
                return pageStrategyResolved;
            }
            StrategyLvcConfig strategyPageConfig = getPageStrategyFromArena();
            if (strategyPageConfig == null) {
                strategyPageConfig = getStrategyPageConfig();
                if (strategyPageConfig != null) {
                    DpMonitorUtil.report("net_controller:getStrategyPageConfigFrom Horn or Arena");
                }
            } else {
                DpMonitorUtil.report("net_controller:getStrategyPageConfigFromArena");
            }
            // 如果还没有拿到，使用默认配置
            if (strategyPageConfig == null) {
                strategyPageConfig = new StrategyLvcConfig();
                DpMonitorUtil.report("net_controller:getStrategyPageConfigFromDefault");
            }
            pageStrategyResolved = strategyPageConfig;
            return pageStrategyResolved;
        }
    }

    /**
     * Picks this device's DeviceStrategyConfig from the resolved short-link config's map, keyed
     * "high", "middle", "low" or "default". A level matching none of the four, or a missing entry,
     * falls back to "default" and then to a new DeviceStrategyConfig. For example, a LOW device
     * with a map holding only "default" gets that entry.
     */
    public static DeviceStrategyConfig getDeviceStrategyConfig() {
        if (deviceStrategyConfig != null) {
            return deviceStrategyConfig;
        }

        // Double-checked on LimitConfig.class, which both limit getters also use. The resolver
        // called inside takes StrategyLvcConfig.class while this monitor is held.
        synchronized (LimitConfig.class) {
            if (deviceStrategyConfig != null) {
                return deviceStrategyConfig;
            }
            // resolveShortLinkConfig never returns null, so only its device map can be missing; a
            // null map gives a default object at once.
            final Map<String, DeviceStrategyConfig> config = resolveShortLinkConfig().shortLinkDeviceConfig;
            if (config == null) {
                deviceStrategyConfig = new DeviceStrategyConfig();
                return deviceStrategyConfig;
            }

            // The level is compared by getValue against the DeviceUtil.LEVEL constants, not by
            // identity.
            final DeviceUtil.LEVEL deviceLevel = DeviceUtil.a(NetBaseConfig.getApplication());
            DeviceStrategyConfig result = null;
            if (deviceLevel.getValue() == DeviceUtil.LEVEL.HIGH.getValue()) {
                result = config.get("high");
            } else if (deviceLevel.getValue() == DeviceUtil.LEVEL.MIDDLE.getValue()) {
                result = config.get("middle");
            } else if (deviceLevel.getValue() == DeviceUtil.LEVEL.LOW.getValue()) {
                result = config.get("low");
            } else if (deviceLevel.getValue() == DeviceUtil.LEVEL.UN_KNOW.getValue()) {
                result = config.get("default");
            }

            // Second chance for a known level whose own key is absent. For example, a HIGH device
            // whose map has only "middle" and "default" gets "default".
            if (result == null) {
                result = config.get("default");
            }
            if (result == null) {
                result = new DeviceStrategyConfig();
            }
            // Latched for the process; the map is not consulted again.
            deviceStrategyConfig = result;
            return deviceStrategyConfig;
        }
    }

    /**
     * 获取lvc弱网的接口参数限制
     */
    public static LimitConfig getLvcDeviceLimitConfig() {
        // Same selection as getDeviceStrategyConfig, over strategyLvcDeviceConfig of the resolved
        // lvc strategy. If nothing matches, the default LimitConfig has appendTunnelCount 1, both
        // durations Long.MAX_VALUE, zero limit counts, strategyTimeout 6 and
        // pageStrategyRequestTimeout 500.
        if (lvcDeviceLimitConfig != null) {
            return lvcDeviceLimitConfig;
        }

        synchronized (LimitConfig.class) {
            if (lvcDeviceLimitConfig != null) {
                return lvcDeviceLimitConfig;
            }
            final Map<String, LimitConfig> config = resolveLvcStrategyConfig().strategyLvcDeviceConfig;
            if (config == null) {
                lvcDeviceLimitConfig = new LimitConfig();
                return lvcDeviceLimitConfig;
            }
            final DeviceUtil.LEVEL deviceLevel = DeviceUtil.a(NetBaseConfig.getApplication());
            LimitConfig result = null;
            if (deviceLevel.getValue() == DeviceUtil.LEVEL.HIGH.getValue()) {
                result = config.get("high");
            } else if (deviceLevel.getValue() == DeviceUtil.LEVEL.MIDDLE.getValue()) {
                result = config.get("middle");
            } else if (deviceLevel.getValue() == DeviceUtil.LEVEL.LOW.getValue()) {
                result = config.get("low");
            } else if (deviceLevel.getValue() == DeviceUtil.LEVEL.UN_KNOW.getValue()) {
                result = config.get("default");
            }
            if (result == null) {
                result = config.get("default");
            }
            if (result == null) {
                result = new LimitConfig();
            }
            lvcDeviceLimitConfig = result;
            return lvcDeviceLimitConfig;
        }
    }

    /**
     * 获取page策略的接口参数限制
     */
    public static LimitConfig getPageDeviceLimitConfig() {
        // Same selection over the resolved page strategy's device map, latched in
        // pageDeviceLimitConfig.
        if (pageDeviceLimitConfig != null) {
            return pageDeviceLimitConfig;
        }


        synchronized (LimitConfig.class) {
            if (pageDeviceLimitConfig != null) {
                return pageDeviceLimitConfig;
            }
            final Map<String, LimitConfig> config = resolvePageStrategyConfig().strategyLvcDeviceConfig;
            if (config == null) {
                pageDeviceLimitConfig = new LimitConfig();
                return pageDeviceLimitConfig;
            }
            final DeviceUtil.LEVEL deviceLevel = DeviceUtil.a(NetBaseConfig.getApplication());
            LimitConfig result = null;
            if (deviceLevel.getValue() == DeviceUtil.LEVEL.HIGH.getValue()) {
                result = config.get("high");
            } else if (deviceLevel.getValue() == DeviceUtil.LEVEL.MIDDLE.getValue()) {
                result = config.get("middle");
            } else if (deviceLevel.getValue() == DeviceUtil.LEVEL.LOW.getValue()) {
                result = config.get("low");
            } else if (deviceLevel.getValue() == DeviceUtil.LEVEL.UN_KNOW.getValue()) {
                result = config.get("default");
            }
            if (result == null) {
                result = config.get("default");
            }
            if (result == null) {
                result = new LimitConfig();
            }
            pageDeviceLimitConfig = result;
            return pageDeviceLimitConfig;
        }
    }

    /**
     * Switch of the configurable strategy. None of the configs read here carries it, so it is off.
     */
    public static boolean isConfigurableStrategyEnabled() {
        return false;
    }

    /**
     * Reads strategyLvcEnable from the resolved lvc strategy; resolution never yields null here,
     * and a default strategy reports false.
     */
    public static boolean isLvcStrategyEnabled() {
        final StrategyLvcConfig strategyPageConfig = resolveLvcStrategyConfig();
        if (strategyPageConfig == null) {
            return false;
        }
        return strategyPageConfig.strategyLvcEnable;
    }

    //短链

    private static int getShortLinkEnableFlag() {
        // Returns -1 when no controller section or no short_link_config has been parsed, otherwise
        // 1 or 0 from its enable field.
        final ShortLinkConfig config = getNetControllerShortLinkConfig();
        if (config == null) {
            return -1;
        }
        return config.enable ? 1 : 0;
    }

    /**
     * Mirrors isNetControlEnabled: main process only, a tri-state flag, a storage fallback under
     * SHORT_LINK_ENABLE_HORN_KEY, and a value latched once in shortLinkEnabled.
     */
    public static boolean isShortLinkEnabled() {
        final Application application = NetBaseConfig.getApplication();
        if (application == null) {
            return false;
        }

        if (!ProcessUtils.isMainProcess(application)) {
            return false;
        }

        if (shortLinkEnabled != null) {
            return shortLinkEnabled.get();
        }
        // SHORT_LINK_LOCK is declared further down, but as a static final field it is set during
        // class initialization, before this method can run.
        synchronized (SHORT_LINK_LOCK) {
            if (shortLinkEnabled == null) {
                final int resolvedFlag = getShortLinkEnableFlag();
                boolean enabled = resolvedFlag == 1;
                if (resolvedFlag == -1) {
                    enabled = NetUtils.getStorageCenter(application)
                            .getBoolean(SHORT_LINK_ENABLE_HORN_KEY, false);
                }
                shortLinkEnabled = new AtomicBoolean(enabled);
            }
        }
        return shortLinkEnabled.get();
    }

    /**
     * 短链
     */
    public static final Object SHORT_LINK_LOCK = new Object();

    /**
     * 判断page策略是否使能
     */
    public static boolean isPageStrategyEnabled() {
        // Reads strategyLvcEnable from the resolved page strategy, which is false for the default
        // object.
        final StrategyLvcConfig strategyPageConfig = resolvePageStrategyConfig();
        if (strategyPageConfig == null) {
            return false;
        }
        return strategyPageConfig.strategyLvcEnable;
    }

    //主页一级tab的list
    public static List<String> getLvcHomePageList() {
        // This and the other list getters return the parsed list, which is null when the JSON
        // omits it; the empty list is used only when there is no controller section.
        final NetControllerConfig netControllerConfig = getNetControllerConfig();
        return netControllerConfig != null ? netControllerConfig.lvcHomePageList : Collections.<String>emptyList();
    }

    /**
     * 获取接口最高优先级白名单
     */
    public static List<String> getVeryHighPriorityWhiteList() {
        final NetControllerConfig netControllerConfig = getNetControllerConfig();
        return netControllerConfig != null ? netControllerConfig.veryHighPriorityWhiteList : Collections.<String>emptyList();
    }

    /**
     * 获取接口最高优先级白名单 --其他一级tab
     */
    public static List<String> matchVeryHighPriorityUri(Uri uri) {
        // Delegates to matchOtherPageWhiteList with the very-high map; an empty result means no
        // rule applied.
        final NetControllerConfig netControllerConfig = getNetControllerConfig();
        if (netControllerConfig == null || netControllerConfig.otherPageVeryHighPriorityWhiteList == null) {
            return Collections.emptyList();
        }
        return netControllerConfig.matchOtherPageWhiteList(uri, true);
    }

    /**
     * 获取接口较高优先级白名单
     */
    public static List<String> getHighPriorityWhiteList() {
        final NetControllerConfig netControllerConfig = getNetControllerConfig();
        return netControllerConfig != null ? netControllerConfig.highPriorityWhiteList : Collections.<String>emptyList();
    }

    /**
     * 获取接口较高优先级白名单 --其他一级tab
     */
    public static List<String> matchHighPriorityUri(Uri uri) {
        // High-priority counterpart, using otherPageHighPriorityWhiteList.
        final NetControllerConfig netControllerConfig = getNetControllerConfig();
        if (netControllerConfig == null || netControllerConfig.otherPageHighPriorityWhiteList == null) {
            return Collections.emptyList();
        }
        return netControllerConfig.matchOtherPageWhiteList(uri, false);
    }

    /**
     * Replaces switchConfig, then pushes its color-tag and br settings into ColorTagReporter and
     * CompressConfig. If Gson throws, the exception is logged and switchConfig keeps its previous
     * value.
     */
    private static void parseCommonConfig(final String commonStrConfig) {
        if (TextUtils.isEmpty(commonStrConfig)) {
            return;
        }
        try {
            final Gson gson = new Gson();
            switchConfig = gson.fromJson(commonStrConfig, TunnelSwitchConfig.class);
            ColorTagReporter.setEnabled(switchConfig.enableColorTagReport);
            CompressConfig.setEnableBr(switchConfig.enableBr);
            // toHashSet turns a missing list into an empty set rather than null.
            CompressConfig.setBrWhiteList(toHashSet(switchConfig.brWhiteList));
            CompressConfig.setBrExceptionMaxCount(switchConfig.brExceptionMaxCount);
            CompressConfig.setEnableBrBusiness(switchConfig.enableBrBusiness);

            // The business white lists, one from the payload and one from storage under
            // BR_BUSINESS_WHITE_LIST_STORAGE_KEY, are pushed only when enable_br_business is true.
            if (switchConfig.enableBrBusiness) {
                CompressConfig.setBrBusinessWhiteList(toHashSet(switchConfig.brBusinessWhiteList));
                final CIPStorageCenter storageCenter = NetUtils.getStorageCenter(NetBaseConfig.getApplication());
                // An empty HashSet is the default when nothing is stored.
                final Set<String> brBusinessSet = storageCenter.getStringSet(BR_BUSINESS_WHITE_LIST_STORAGE_KEY, new HashSet<>());
                CompressConfig.setStoredBrBusinessWhiteList(brBusinessSet);
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Prints the stack trace only when NetBaseConfig.isDebug is true, but writes it through
     * Logan.w on every call.
     */
    private static void logException(final Exception e) {
        String error = Log.getStackTraceString(e);
        if (NetBaseConfig.isDebug()) {
            System.out.println("catchException error: " + error);
        }
        Logan.w(error, 3);
    }

    /**
     * Returns a new mutable set on every call. Null and empty lists both give an empty set, and
     * duplicates collapse.
     */
    private static Set<String> toHashSet(final List<String> list) {
        final Set<String> set = new HashSet<>();
        if (list != null && !list.isEmpty()) {
            set.addAll(list);
        }
        return set;
    }

    /**
     * 通用找规则逻辑
     */
    private static List<String> findMatchingRule(Uri uri, List<Map<String, List<String>>> configs) {
        // Each entry maps "key" to "name:prefix" conditions and "value" to the result. The first
        // entry whose every well-formed condition holds returns its value. An entry with no keys
        // is remembered as the default, a later one replacing an earlier, and is returned only
        // when no keyed entry matches. Any exception returns null.
        if (configs == null) {
            return null;
        }

        List<String> defaultValues = null;
        try {
            for (Map<String, List<String>> config : configs) {
                List<String> keys = config.get("key");
                // An entry with a null or empty key list is the fallback rather than a rule.
                if (keys == null || keys.isEmpty()) {
                    defaultValues = config.get("value");
                    continue;
                }
                boolean match = true;
                for (String key : keys) {
                    // A condition that does not split into exactly two parts, such as one without
                    // a colon or with two colons, is skipped. An entry made only of such
                    // conditions therefore matches every URI.
                    String[] parts = key.split(":");
                    if (parts.length != 2) {
                        continue;
                    }
                    // Example: the condition "tab:home" matches a query with tab=homepage because
                    // of the prefix test, but not tab=myhome or a URI without tab.
                    String paramValue = uri.getQueryParameter(parts[0]);
                    if (TextUtils.isEmpty(paramValue)) {
                        match = false;
                        break;
                    }
                    if (!paramValue.startsWith(parts[1])) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    return config.get("value");
                }
            }
        } catch (Throwable e) {
            return null;
        }
        return defaultValues;
    }

    /**
     * Returns null until switchConfig exists, and also when the payload has no
     * request_counter_config.
     */
    public static RequestCounterConfig getRequestCounterConfig() {
        if (switchConfig == null) {
            return null;
        }
        return switchConfig.requestCounterConfig;
    }

    /**
     * Target of the SWITCH_CONFIG_KEY payload; enabled defaults to false.
     */
    public final static class TunnelWhiteListConfig {
        @SerializedName("enable")
        public boolean enabled = false;
        @SerializedName("short_tunnel_white_list")
        public List<String> shortTunnelWhiteList;
        @SerializedName("long_tunnel_white_list")
        public List<String> longTunnelWhiteList;
    }

    /**
     * Target of the COMMON_CONFIG_KEY payload. Its field initializers are the values kept for any
     * key the JSON omits, and several getters above repeat them for the case where no payload has
     * parsed.
     */
    public final static class TunnelSwitchConfig {

        @SerializedName("net_controller_config")
        public NetControllerConfig netControllerConfig;

        @SerializedName("request_counter_config")
        public RequestCounterConfig requestCounterConfig;

        @SerializedName("trace_id_switch")
        public boolean traceIdSwitch = true;

        @SerializedName("use_risk_component")
        public boolean useRiskComponent = true;

        @SerializedName("use_risk_at_injector")
        public boolean useRiskAtInjector = true;

        @SerializedName("enable_msi_pure_shark")
        public boolean enableMsiPureShark = false;

        @SerializedName("enable_response_handler")
        public boolean enableResponseHandler = false;

        @SerializedName("ok3_timeout_type")
        public int ok3TimeoutType = 1;

        @SerializedName("ok3_rw_timeout")
        public int ok3RwTimeout = DEFAULT_TIMEOUT_SECONDS;

        @SerializedName("ok3_conn_timeout")
        public int ok3ConnTimeout = DEFAULT_CONN_TIMEOUT_SECONDS;

        @SerializedName("ok3_total_timeout")
        public int ok3TotalTimeout = DEFAULT_TOTAL_TIMEOUT_SECONDS;

        @SerializedName("ok3_phoenix_keys")
        public List<String> ok3PhoenixKeys = Collections.emptyList();

        @SerializedName("enable_color_tag_report")
        public boolean enableColorTagReport = false;

        @SerializedName("enable_account_standard")
        public boolean enableAccountStandard = false;

        @SerializedName("enable_br")
        public boolean enableBr = false;

        @SerializedName("enable_br_business")
        public boolean enableBrBusiness = false;

        @SerializedName("br_exception_max_count")
        public int brExceptionMaxCount = 5;

        @SerializedName("trace_id_host_list")
        public List<String> traceIdHostList;

        @SerializedName("br_white_list")
        public List<String> brWhiteList;

        @SerializedName("br_business_white_list")
        public List<String> brBusinessWhiteList;
    }

    // arena配置
    // 平台接口并发策略库
    public final static class NetControllerConfig {
        /**
         * Controller section nested in TunnelSwitchConfig. It is the Horn-side fallback for the
         * strategy and short-link resolvers and the source of the priority white lists.
         */
        @SerializedName("net_controller_enable")
        public boolean netControllerEnable;

        @SerializedName("very_high_priority_white_list")
        public List<String> veryHighPriorityWhiteList;

        @SerializedName("other_page_very_high_priority_white_list")
        public Map<String, List<Map<String, List<String>>>> otherPageVeryHighPriorityWhiteList;

        @SerializedName("high_priority_white_list")
        public List<String> highPriorityWhiteList;

        @SerializedName("other_page_high_priority_white_list")
        public Map<String, List<Map<String, List<String>>>> otherPageHighPriorityWhiteList;

        @SerializedName("strategy_lvc_config")
        public StrategyLvcConfig strategyLvcConfig;

        @SerializedName("short_link_config")
        public ShortLinkConfig shortLinkConfig;  //短链

        @SerializedName("page_strategy_lvc_config")
        public StrategyLvcConfig pageStrategyLvcConfig;

        @SerializedName("lvc_home_page_list")
        public List<String> lvcHomePageList;  //主页一级tab的白名单

        /**
         * Looks up the rule list for the URI reduced to scheme, host and path, so query and
         * fragment do not affect the lookup, then lets findMatchingRule pick a value from the
         * query. It returns an empty list for a null map or URI, an unknown path, no matching
         * rule, or any exception. Otherwise it returns the value list held in the config itself.
         */
        public final List<String> matchOtherPageWhiteList(Uri uri, boolean isVeryHigh) {
            try {
                Map<String, List<Map<String, List<String>>>> mapConfigs = isVeryHigh ? this.otherPageVeryHighPriorityWhiteList : this.otherPageHighPriorityWhiteList;
                if (mapConfigs == null || uri == null) {
                    return Collections.emptyList();
                }

                StringBuilder builder = new StringBuilder();
                builder.append(uri.getScheme());
                builder.append("://");
                builder.append(uri.getHost());
                builder.append(uri.getPath());

                String originalUrl = builder.toString();
                // The map key must equal this string exactly, including the scheme and any
                // trailing slash in the path.
                List<Map<String, List<String>>> configs = mapConfigs.get(originalUrl);
                if (configs != null) {
                    List<String> result = findMatchingRule(uri, configs);
                    return result == null ? Collections.<String>emptyList() : result;
                }
            } catch (Throwable e) {
            }
            return Collections.emptyList();
        }

    }


    //短链配置
    public static final class ShortLinkConfig {
        /**
         * enable feeds getShortLinkEnableFlag; shortLinkDeviceConfig is the level-keyed map read
         * by getDeviceStrategyConfig.
         */
        @SerializedName("enable")
        public boolean enable = false;
        @SerializedName("short_link_device_config")
        public Map<String, DeviceStrategyConfig> shortLinkDeviceConfig;

        /**
         * Set by getShortLinkConfigFromArena from SHORT_LINK_ABTEST_STRATEGY_KEY when a non-empty
         * string is stored.
         */
        public String a;
    }

    public static final class DeviceStrategyConfig {
        /**
         * The three concurrency counts default to -1 when the JSON omits them.
         */
        @SerializedName("concurrent_count_at_weak_net")
        public int concurrentCountAtWeakNet = -1;

        @SerializedName("concurrent_count_at_non_weak_net")
        public int concurrentCountAtNonWeakNet = -1;


        @SerializedName("concurrent_count_at_conservation_scene")
        public int concurrentCountAtConservationScene = -1;


        @SerializedName("weak_net_status_type")
        public int weakNetStatusType = TYPE_ONE;

        /**
         * Values for weakNetStatusType, which defaults to TYPE_ONE.
         */
        public static final int TYPE_ONE = 1;
        public static final int TYPE_TWO = 2;
        public static final int TYPE_THREE = 3;

        @SerializedName("good_net_tcp_rtt")
        public int goodNetTcpRtt;//非弱网限制的tcp rtt

        @SerializedName("bad_net_tcp_rtt")
        public int badNetTcpRtt;//bad 弱网限制的tcp rtt

        @SerializedName("bundle_white_list")
        public List<String> bundleWhiteList; //包名白名单

        // ***************** 弱网相关配置-并发控制软开关 *****************
        @SerializedName("auto_release_concurrent_config")
        public ConcurrentConfig autoReleaseConcurrentConfig = new ConcurrentConfig();

        @SerializedName("dd_concurrent_count_map")
        public Map<String, Integer> ddConcurrentCountMap;

        @SerializedName("limit_color_list")
        public List<String> limitColorList; //管控的color环境

    }


    public static final class StrategyLvcConfig {
        /**
         * Overwritten with the stored strategy string by the storage readers, and appended to the
         * key built by buildLvcRequestKey.
         */
        public String a;
        @SerializedName("strategy_lvc_enable")
        public boolean strategyLvcEnable;
        /**
         * Level-keyed map ("high", "middle", "low", "default") read by the two limit getters.
         */
        @SerializedName("strategy_lvc_device_config")
        public Map<String, LimitConfig> strategyLvcDeviceConfig;
    }

    /**
     * Chosen per device level; its initializers are what a device gets when no map entry matches.
     */
    public static final class LimitConfig {
        @SerializedName("append_tunnel_count")
        public int appendTunnelCount = 1;
        @SerializedName("goodConnDuration")
        public long goodConnDuration = Long.MAX_VALUE;
        @SerializedName("weakConnDuration")
        public long weakConnDuration = Long.MAX_VALUE;
        @SerializedName("weakLimitCount")
        public int weakLimitCount;
        @SerializedName("normalLimitCount")
        public int normalLimitCount;
        @SerializedName("goodLimitCount")
        public int goodLimitCount;
        @SerializedName("strategyTimeout")
        public int strategyTimeout = 6;
        @SerializedName("page_strategy_request_timeout")
        public long pageStrategyRequestTimeout = 500;
    }

    /**
     * Returned as is by getRequestCounterConfig; enabled defaults to false.
     */
    public static final class RequestCounterConfig {
        @SerializedName("enable")
        public boolean enabled = false;
        @SerializedName("img_host_list")
        public List<String> imgHostList;
        @SerializedName("conf_host_list")
        public List<String> confHostList;
        @SerializedName("file_host_list")
        public List<String> fileHostList;
        @SerializedName("report_host_list")
        public List<String> reportHostList;
    }

    // ***************** 弱网配置类 *****************
    public static final class ConcurrentConfig {
        /**
         * These defaults apply to fields missing from stored JSON, to the object
         * getAutoReleaseConfig builds when nothing is stored, and to DeviceStrategyConfig's
         * autoReleaseConcurrentConfig initializer.
         */
        @SerializedName("max_request_concurrent_cnt")
        public int maxRequestConcurrentCnt = 40;//最大并发数

        @SerializedName("auto_release_concurrent_interval")
        public int autoReleaseConcurrentInterval = 500;

        @SerializedName("auto_release_concurrent_ratio")
        public float autoReleaseConcurrentRatio = 1.5f;

        @SerializedName("concurrent_count_change_limit")
        public int concurrentCountChangeLimit = 20;

        @SerializedName("concurrent_update_delay_mils")
        public int concurrentUpdateDelayMils = 0;

        @SerializedName("concurrent_timeout")
        public int concurrentTimeout = 3000;
    }
}
