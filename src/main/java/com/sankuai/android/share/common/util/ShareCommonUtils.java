package com.sankuai.android.share.common.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sankuai.android.share.bean.PTCustomConfig;
import com.sankuai.android.share.bean.ShareItem;
import com.sankuai.android.share.common.plugins.ShareUserDefinedConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches and lists of the share panel, read from the "share_user_defined" Horn config (a JSON
 * object). Without the config, or without a key, each switch keeps its default.
 */
public final class ShareCommonUtils {

    private ShareCommonUtils() {
    }

    private static JsonObject config() {
        String json = ShareUserDefinedConfig.getInstance().loadUserDefined();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonElement element = new JsonParser().parse(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    static boolean getBoolean(String key, boolean defaultValue) {
        JsonObject config = config();
        if (config == null || !config.has(key)) {
            return defaultValue;
        }
        try {
            return config.get(key).getAsBoolean();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    static List<String> getStringList(String key) {
        List<String> list = new ArrayList<>();
        JsonObject config = config();
        if (config == null || !config.has(key) || !config.get(key).isJsonArray()) {
            return list;
        }
        for (JsonElement element : config.getAsJsonArray(key)) {
            if (element.isJsonPrimitive()) {
                list.add(element.getAsString());
            }
        }
        return list;
    }

    /**
     * The picture option reported with screenshot shares; "" when not set.
     */
    public static String getPicOpt() {
        JsonObject config = config();
        if (config == null || !config.has("picOpt") || config.get("picOpt").isJsonNull()) {
            return "";
        }
        return config.get("picOpt").getAsString();
    }

    /**
     * The custom channel configs; empty when not set.
     */
    public static List<PTCustomConfig> getPTCustomConfigs() {
        JsonObject config = config();
        if (config == null || !config.has("customConfigs")) {
            return new ArrayList<>();
        }
        try {
            List<PTCustomConfig> configs = new Gson().fromJson(config.get("customConfigs"),
                    new TypeToken<List<PTCustomConfig>>() {
                    }.getType());
            return configs == null ? new ArrayList<PTCustomConfig>() : configs;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static boolean isWechatBanCheckEnabled() {
        return getBoolean("wechatBanCheck", false);
    }

    /**
     * Cids whose shares go through the business channel.
     */
    public static List<String> getVipCidList() {
        return getStringList("vipCidList");
    }

    /**
     * Parses a JSON array of channel names, e.g. ["wx","pyq"]; null when it is not one.
     */
    public static JsonArray parseChannelArray(String channels) {
        if (TextUtils.isEmpty(channels)) {
            return null;
        }
        try {
            JsonElement element = new JsonParser().parse(channels);
            return element.isJsonArray() ? element.getAsJsonArray() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean useGeneratedAppshare() {
        return getBoolean("generatedAppshare", false);
    }

    public static boolean isMultiPosterDisabled() {
        return getBoolean("multiPosterDisabled", false);
    }

    public static boolean isPosterConfigAvailable() {
        return getBoolean("posterConfigAvailable", true);
    }

    /**
     * Whether the item's channel (its key, e.g. "wx") is in the config's blocked channel list.
     */
    public static boolean isChannelBlocked(ShareItem item) {
        if (item == null || TextUtils.isEmpty(item.summary)) {
            return false;
        }
        return getStringList("blockedChannels").contains(item.summary);
    }

    public static boolean isQRCodeBlocked() {
        return getBoolean("qrCodeBlocked", false);
    }
}
