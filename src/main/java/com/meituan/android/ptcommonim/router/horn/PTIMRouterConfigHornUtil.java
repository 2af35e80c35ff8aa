/*
 * Decides whether an IM conversation should open a mini-program (MSC) page, and builds that link,
 * from a remote Horn JSON config held in static fields. The config arrives either through the
 * listener that registerHornListener installs or through a one-time read of the Horn cache in
 * ensureHornConfigLoaded. Either path feeds parseHornConfig, which fills the whitelists and the
 * per-channel and per-chatSceneCode gray maps. resolveRouteUrlWithMode and isChatSceneCodeInGray
 * then look up a whitelist entry and compare a bucket from 0 to 99, taken from the device UUID
 * hash, against the entry's percent. Every static field is shared process-wide, and only the
 * config callback and ensureHornConfigLoaded are synchronized.
 */
package com.meituan.android.ptcommonim.router.horn;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.router.monitor.RouterMetricReporter;
import com.meituan.android.ptcommonim.router.utils.RouterLogger;
import com.meituan.android.ptcommonim.router.utils.RouterUrlBuilder;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;
import com.sankuai.common.utils.JsonUtils2;

import java.util.List;
import java.util.Map;

/**
 * Holds only static state and static methods; all lookups read the most recently parsed config.
 */
public final class PTIMRouterConfigHornUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String HORN_KEY_CONFIG_C = "ptim_router_config_c";
    /**
     * The key that selectHornConfigKey always selects, so it is the one registered and read from
     * cache.
     */
    public static final String HORN_KEY_CONFIG_B = "ptim_router_config_b";
    /**
     * Top-level field names in the Horn JSON; they are read in parseHornConfig.
     */
    public static final String CHANNEL_WHITE_LIST_KEY = "channelWhiteList";
    public static final String CHAT_SCENE_CODE_WHITE_LIST_KEY = "chatSceneCodeWhiteList";
    public static final String CHANNEL_ROUTER_CONFIG_KEY = "channelRouterConfig";
    public static final String CHAT_SCENE_CODE_ROUTER_CONFIG_KEY = "chatSceneCodeRouterConfig";
    public static final String REAL_CHAT_SCENE_CODE_ROUTER_CONFIG_KEY = "realChatSceneCodeRouterConfig";
    /**
     * Last parsed config object; set to null when Horn reports the config disabled or empty, but
     * the parsed lists and maps below are left as they were.
     */
    public static JsonObject hornConfig = null;
    /**
     * Each list and map is replaced only when its own parse succeeds, so a failed or absent field
     * keeps the value from the previous parse.
     */
    public static List<String> channelWhiteList;
    public static List<String> chatSceneCodeWhiteList;
    public static Map<String, RouterConfigGrayItem> channelRouterConfigMap;
    public static Map<String, RouterConfigGrayItem> chatSceneCodeRouterConfigMap;
    public static Map<String, String> realChatSceneCodeRouterConfigMap;
    /**
     * Horn 配置更新监听器，在配置加载或更新时回调。
     */
    public static OnHornConfigUpdateListener configUpdateListener;
    /**
     * Set once either the Horn callback or the cache read has run, so ensureHornConfigLoaded reads
     * the cache at most once per process.
     */
    public static boolean hornLoaded = false;
    /**
     * Guards against registering a second Horn callback when registerHornListener is called more
     * than once.
     */
    public static boolean listenerRegistered = false;
    /**
     * Device UUID fetched lazily and cached; both gray checks derive the same bucket from it, so
     * one device gets a consistent answer across calls.
     */
    public static String uuid = "";
    public static String hornConfigKey = "";

    static {
        Paladin.record(-92609363205748712L);
    }

    /**
     * 注册 Horn 监听器以接收配置变更通知。
     */
    public static void registerHornListener() {
        // The key must be chosen before registration, because Horn.register uses its current
        // value.
        selectHornConfigKey();
        if (!listenerRegistered) {
            Horn.register(hornConfigKey, (enabled, jsonString) -> onHornConfigChanged(enabled, jsonString));
            listenerRegistered = true;
        }
    }

    /**
     * Horn 配置变更回调，解析配置并通知监听器。
     */
    private static synchronized void onHornConfigChanged(boolean enabled, String jsonString) {
        // When a hot patch is installed for this method, the call goes to the patch and the body
        // below is skipped; the same pattern opens every method here.
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0), jsonString}, null, changeQuickRedirect, true, "9b9a8b66e8d97505656981a005ecdcd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0), jsonString}, null, changeQuickRedirect, true, "9b9a8b66e8d97505656981a005ecdcd8");
            return;
        }
        // Marked loaded even on the disabled branch, so a later ensureHornConfigLoaded will not
        // overwrite this state with a cache read.
        hornLoaded = true;
        // The listener is notified only when a non-empty, enabled config was parsed; a disabled
        // config clears hornConfig silently.
        if (enabled && !TextUtils.isEmpty(jsonString)) {
            hornConfig = JsonUtils2.parseJsonObject(jsonString);
            parseHornConfig(hornConfig);
            if (configUpdateListener != null) {
                configUpdateListener.onConfigUpdate();
            }
        } else {
            hornConfig = null;
        }
    }

    /**
     * 解析跳链串
     *
     * @param channel   渠道号
     * @param chatSceneCode 会话 chatSceneCode，无则传空
     * @param params    扩容参数 Map
     *
     * @return 跳链串，拿不到为空字符串
     */
    public static String resolveRouteUrl(short channel, String chatSceneCode, Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{Short.valueOf(channel), chatSceneCode, params}, null, changeQuickRedirect, true, "0cda1516bbc3536af39c861cf9d21164", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{Short.valueOf(channel), chatSceneCode, params}, null, changeQuickRedirect, true, "0cda1516bbc3536af39c861cf9d21164");
        }
        // Defaults to gray mode, so the UUID percent check applies.
        return resolveRouteUrlWithMode(channel, chatSceneCode, params, false);
    }

    /***
     *  获取 msc 跳链，支持标准跳链和灰度跳链
     * @param channel 渠道
     * @param chatSceneCode 会话 code
     * @param params 入参
     * @param useStandardMscUrl true 标准跳链， false 灰度跳链
     * @return 跳链
     */
    public static String resolveRouteUrlWithMode(short channel, String chatSceneCode,
                                                 Map<String, String> params, boolean useStandardMscUrl) {
        if (PatchProxy.isSupport(new Object[]{Short.valueOf(channel), chatSceneCode, params, Byte.valueOf(useStandardMscUrl ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "09a664d060fd59430e8ad24793293c9c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{Short.valueOf(channel), chatSceneCode, params, Byte.valueOf(useStandardMscUrl ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "09a664d060fd59430e8ad24793293c9c");
        }
        String result = "";
        String paramsStr = JsonUtils2.toJson(params);
        RouterLogger.log("PTIMRouterConfigHornUtil 获取 MSC 跳链 是否标准跳链:" + useStandardMscUrl + " 参数：" + paramsStr);
        // The chatSceneCode whitelist is checked first; a whitelisted code wins even if the
        // channel is also whitelisted. If neither matches, result stays "".
        if (isChatSceneCodeWhiteListed(chatSceneCode)) {
            RouterLogger.log("PTIMRouterConfigHornUtil 命中chatSceneCode白名单 chatSceneCode:" + chatSceneCode);
            result = resolveByChatSceneCode(chatSceneCode, params, useStandardMscUrl);
        } else if (isChannelWhiteListed(channel)) {
            RouterLogger.log("PTIMRouterConfigHornUtil 命中channel白名单 channel:" + ((int) channel));
            result = resolveByChannel(channel, params, useStandardMscUrl);
        }
        RouterLogger.log("PTIMRouterConfigHornUtil 获取 MSC 跳链 结果:" + result);
        // A null params map yields "" for the metric, while a map without the key yields null from
        // get.
        String entranceSource = params != null ? params.get("entranceSource") : "";
        // Reported on every call, including misses; success means a non-empty link.
        RouterMetricReporter.reportStandardRouter(channel, chatSceneCode, useStandardMscUrl, !TextUtils.isEmpty(result), entranceSource, result);
        return result;
    }

    /**
     * 检查 channel 是否在白名单中
     */
    private static boolean isChannelWhiteListed(short channel) {
        if (PatchProxy.isSupport(new Object[]{Short.valueOf(channel)}, null, changeQuickRedirect, true, "45b2b6ba67e83628164fa7117f7007d5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Short.valueOf(channel)}, null, changeQuickRedirect, true, "45b2b6ba67e83628164fa7117f7007d5")).booleanValue();
        }
        ensureHornConfigLoaded();
        // Whitelist entries are strings, so the short is compared in its decimal form, e.g.
        // channel 1001 matches "1001".
        return channelWhiteList == null ? false : channelWhiteList.contains(String.valueOf(channel));
    }

    /**
     * 检查 chatSceneCode 是否在白名单中
     */
    private static boolean isChatSceneCodeWhiteListed(String chatSceneCode) {
        if (PatchProxy.isSupport(new Object[]{chatSceneCode}, null, changeQuickRedirect, true, "bac442e2118aea6aa0c704dbd1097d17", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{chatSceneCode}, null, changeQuickRedirect, true, "bac442e2118aea6aa0c704dbd1097d17")).booleanValue();
        }
        ensureHornConfigLoaded();
        return chatSceneCodeWhiteList == null ? false : chatSceneCodeWhiteList.contains(chatSceneCode);
    }

    /**
     * 通过 chatSceneCode 解析 MSC 跳链
     */
    private static String resolveByChatSceneCode(String chatSceneCode, Map<String, String> params, boolean forceUseStandardRouter) {
        if (PatchProxy.isSupport(new Object[]{chatSceneCode, params, new Byte(forceUseStandardRouter ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "690fc8ea800b91ae3f2403cb7c2f6a7a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{chatSceneCode, params, new Byte(forceUseStandardRouter ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "690fc8ea800b91ae3f2403cb7c2f6a7a");
        }
        ensureHornConfigLoaded();
        // An empty code returns early instead of looking up the map.
        if (chatSceneCodeRouterConfigMap == null || chatSceneCodeRouterConfigMap.isEmpty() || TextUtils.isEmpty(chatSceneCode)) {
            return "";
        }
        RouterConfigGrayItem config = chatSceneCodeRouterConfigMap.get(chatSceneCode);
        return resolveGrayItem(config, params, forceUseStandardRouter);
    }

    /**
     * 通过 channel 解析 MSC 跳链
     */
    private static String resolveByChannel(short channel, Map<String, String> params, boolean forceUseStandardRouter) {
        if (PatchProxy.isSupport(new Object[]{Short.valueOf(channel), params, new Byte(forceUseStandardRouter ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f7b800e497a6f53e7195eb267ecf9290", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{Short.valueOf(channel), params, new Byte(forceUseStandardRouter ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f7b800e497a6f53e7195eb267ecf9290");
        }
        ensureHornConfigLoaded();
        if (channelRouterConfigMap == null || channelRouterConfigMap.isEmpty()) {
            return "";
        }
        // Map keys are JSON object keys, so the channel is looked up by its decimal string, as in
        // the whitelist.
        String channelKey = String.valueOf(channel);
        RouterConfigGrayItem config = channelRouterConfigMap.get(channelKey);
        return resolveGrayItem(config, params, forceUseStandardRouter);
    }

    /**
     * 解析灰度配置条目，生成 MSC 跳链
     */
    private static String resolveGrayItem(RouterConfigGrayItem item, Map<String, String> params, boolean forceUseStandardRouter) {
        if (PatchProxy.isSupport(new Object[]{item, params, new Byte(forceUseStandardRouter ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a553d7c7b21b3aa674f5f46d9170df6b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{item, params, new Byte(forceUseStandardRouter ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a553d7c7b21b3aa674f5f46d9170df6b");
        }
        // A whitelisted code or channel with no gray entry gives no link.
        if (item == null) {
            return "";
        }
        // In standard mode the UUID is never fetched, because the percent check below is bypassed.
        if (TextUtils.isEmpty(uuid) && !forceUseStandardRouter) {
            uuid = GetUUID.getInstance().getSyncUUID(ContextHolder.getContext(), null);
        }
        // Without a UUID no bucket can be computed, so gray mode yields no link.
        if (TextUtils.isEmpty(uuid) && !forceUseStandardRouter) {
            return "";
        }
        // Buckets a device into 0..99; e.g. a hash of -1234 gives abs 1234, and 1234 % 100 = 34.
        long grayId = Math.abs(uuid.hashCode()) % 100;
        long percent = item.percent;
        RouterLogger.log("PTIMRouterConfigHornUtil 白名单校验 uuid:" + uuid + " grayId:" + grayId + " percent:" + percent);
        // Continuing the example, with percent 30 the bucket 34 is outside the rollout and gets
        // "". With percent 50 the link is built. Percent 0 excludes all buckets and 100 admits all
        // of them.
        if (grayId >= percent && !forceUseStandardRouter) {
            return "";
        }
        // Built from the gray item's app id and target path plus the caller's params.
        return RouterUrlBuilder.buildMscUrl(item.mscAppId, item.mscTargetPath, params, "4");
    }

    /**
     * 确保 Horn 配置已加载
     */
    private static synchronized void ensureHornConfigLoaded() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "632a8536616397536e86377496d34beb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "632a8536616397536e86377496d34beb");
            return;
        }
        // The key is chosen before the cache read so the right entry is fetched.
        selectHornConfigKey();
        if (!hornLoaded) {
            // 主动从 Horn 缓存读取配置
            String configValue = Horn.accessCache(hornConfigKey);
            // The cached value is parsed whatever its content; a null result makes parseHornConfig
            // log and return without touching the caches.
            hornConfig = JsonUtils2.parseJsonObject(configValue);
            parseHornConfig(hornConfig);
            // Set after parsing; because the method is synchronized, concurrent callers wait
            // instead of parsing twice.
            hornLoaded = true;
            // The listener fires even when the cache held nothing, unlike the Horn callback path.
            if (configUpdateListener != null) {
                configUpdateListener.onConfigUpdate();
            }
        }
    }

    /**
     * 解析 Horn 配置
     */
    private static void parseHornConfig(JsonObject jsonData) {
        if (PatchProxy.isSupport(new Object[]{jsonData}, null, changeQuickRedirect, true, "7449ee9e862d04ad5e934e91ffbdad46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jsonData}, null, changeQuickRedirect, true, "7449ee9e862d04ad5e934e91ffbdad46");
            return;
        }
        // A null config leaves every list and map unchanged.
        if (jsonData == null) {
            RouterLogger.log("PTIMRouterConfigHornUtil parseHorn jsonData 为null");
            return;
        }
        RouterLogger.log("PTIMRouterConfigHornUtil parseHorn jsonData:" + JsonUtils2.toJson(jsonData));
        // A missing whitelist array is skipped, keeping the earlier whitelist.
        JsonArray channelsArray = JsonUtils2.getJsonArray(jsonData, CHANNEL_WHITE_LIST_KEY);
        if (channelsArray != null) {
            try {
                // Parsed into a List of strings, so numeric channel entries must match
                // String.valueOf(channel) exactly.
                channelWhiteList = (List) JsonUtils2.fromJson(channelsArray, new com.google.gson.reflect.TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                RouterLogger.log("PTIMRouterConfigHornUtil parse channelWhiteList fail " + e.getMessage());
            }
        }
        JsonArray chatSceneCodesArray = JsonUtils2.getJsonArray(jsonData, CHAT_SCENE_CODE_WHITE_LIST_KEY);
        if (chatSceneCodesArray != null) {
            try {
                chatSceneCodeWhiteList = (List) JsonUtils2.fromJson(chatSceneCodesArray, new com.google.gson.reflect.TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                RouterLogger.log("PTIMRouterConfigHornUtil parse chatSceneCodeWhiteList fail " + e.getMessage());
            }
        }
        // Each map is parsed in its own try so one malformed section does not block the others.
        try {
            channelRouterConfigMap = (Map) JsonUtils2.fromJson(JsonUtils2.getJsonElement(jsonData, CHANNEL_ROUTER_CONFIG_KEY),
                    TypeToken.getParameterized(Map.class, String.class, RouterConfigGrayItem.class).getType());
        } catch (Exception e) {
            RouterLogger.log("PTIMRouterConfigHornUtil parse channelRouterConfigMap fail " + e.getMessage());
        }
        try {
            chatSceneCodeRouterConfigMap = (Map) JsonUtils2.fromJson(JsonUtils2.getJsonElement(jsonData, CHAT_SCENE_CODE_ROUTER_CONFIG_KEY),
                    TypeToken.getParameterized(Map.class, String.class, RouterConfigGrayItem.class).getType());
        } catch (Exception e) {
            RouterLogger.log("IMEntranceHornUtil parse chatSceneCodeRouterConfigMap fail " + e.getMessage());
        }
        try {
            // Maps one chatSceneCode to another string; isChatSceneCodeInGray uses the result in
            // place of the given code.
            realChatSceneCodeRouterConfigMap = (Map) JsonUtils2.fromJson(JsonUtils2.getJsonElement(jsonData, REAL_CHAT_SCENE_CODE_ROUTER_CONFIG_KEY),
                    TypeToken.getParameterized(Map.class, String.class, String.class).getType());
        } catch (Exception e) {
            RouterLogger.log("IMEntranceHornUtil parse chatSceneCodeRouterConfigMap fail " + e.getMessage());
        }

    }

    /**
     * 选择 Horn 配置 key
     */
    private static void selectHornConfigKey() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5e8f6e29ecdeac272186c08c756f8e7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5e8f6e29ecdeac272186c08c756f8e7e");
            return;
        }
        // The key is fixed here, and every path that registers or reads config calls this first.
        hornConfigKey = HORN_KEY_CONFIG_B;
    }

    /**
     * Returns "" when the alias map is absent or empty; otherwise the map entry, which is null for
     * a code with no entry. Callers test the result with TextUtils.isEmpty, which covers both
     * cases.
     */
    public static String getRealChatSceneCode(String chatSceneCode) {
        if (PatchProxy.isSupport(new Object[]{chatSceneCode}, null, changeQuickRedirect, true, "90dc88f37ff62ad6bc255f9987caeef1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{chatSceneCode}, null, changeQuickRedirect, true, "90dc88f37ff62ad6bc255f9987caeef1");
        }
        ensureHornConfigLoaded();
        if (realChatSceneCodeRouterConfigMap == null || realChatSceneCodeRouterConfigMap.isEmpty()) {
            return "";
        }

        return realChatSceneCodeRouterConfigMap.get(chatSceneCode);
    }

    /***
     *  检查会话是否灰度
     * @param chatSceneCode 会话Code
     * @return chatSceneCode 是否灰度
     */
    public static boolean isChatSceneCodeInGray(String chatSceneCode) {
        if (PatchProxy.isSupport(new Object[]{chatSceneCode}, null, changeQuickRedirect, true, "5f94bcd0f6c2c808e67199739dedbd99", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{chatSceneCode}, null, changeQuickRedirect, true, "5f94bcd0f6c2c808e67199739dedbd99")).booleanValue();
        }
        // A null or empty code is never in gray.
        if (!TextUtils.isEmpty(chatSceneCode)) {
            ensureHornConfigLoaded();
            // The gray map is checked before alias resolution, so an empty map short-circuits
            // without consulting aliases.
            if (chatSceneCodeRouterConfigMap == null || chatSceneCodeRouterConfigMap.isEmpty()) {
                return false;
            }
            // When an alias is configured, the real code replaces the given one for both the
            // whitelist check and the gray lookup.
            String realChatSceneCode = getRealChatSceneCode(chatSceneCode);
            if (!TextUtils.isEmpty(realChatSceneCode)) {
                chatSceneCode = realChatSceneCode;
            }
            // The code must be both whitelisted and present in the gray map.
            if (!isChatSceneCodeWhiteListed(chatSceneCode)) return false;
            RouterConfigGrayItem config = chatSceneCodeRouterConfigMap.get(chatSceneCode);
            if (config == null) return false;
            // Unlike resolveGrayItem, this path has no standard-mode bypass, so a missing UUID
            // always means false.
            if (TextUtils.isEmpty(uuid)) {
                uuid = GetUUID.getInstance().getSyncUUID(ContextHolder.getContext(), null);
                if (TextUtils.isEmpty(uuid)) {
                    return false;
                }
            }
            // Uses the same bucket formula as resolveGrayItem, so a device in gray here also
            // passes the gray-mode link check for the same entry.
            long grayId = Math.abs(uuid.hashCode()) % 100;
            long percent = config.percent;
            RouterLogger.log("PTIMRouterConfigHornUtil 消息列表&气泡页 白名单校验 uuid:" + uuid + " grayId:" + grayId + " percent:" + percent);
            // Strictly below percent, matching resolveGrayItem; e.g. bucket 34 with percent 35 is
            // in gray.
            return grayId < percent;
        }
        return false;
    }

    /**
     * 设置 Horn 配置更新监听器
     *
     * @param listener 配置更新监听器
     */
    public static void setOnHornConfigUpdateListener(OnHornConfigUpdateListener listener) {
        // Only one listener is kept; a new call replaces the previous one, and null stops
        // notifications.
        configUpdateListener = listener;
    }

    /**
     * Horn 配置更新监听器接口
     */
    @Keep
    public interface OnHornConfigUpdateListener {
        /**
         * Horn 配置更新回调
         */
        void onConfigUpdate();
    }

    /**
     * One gray entry deserialized by Gson from the config maps. percent is compared against a
     * 0..99 bucket, so values from 0 to 100 span none to all devices.
     */
    @Keep
    static class RouterConfigGrayItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String mscAppId;
        public String mscTargetPath;
        public int percent;

        /**
         * Gson needs this no-argument constructor to instantiate entries before filling the public
         * fields.
         */
        public RouterConfigGrayItem() {}
    }
}
