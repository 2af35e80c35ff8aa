/*
 * Singleton that keeps Mach card layout settings from a Horn config in a static map keyed by
 * machId. registerHornCallback hooks Horn to HornConfigCallback, whose changes go through
 * applyHornConfig into parseConfig, which fills the map. getConfig then reads one entry, and
 * getDefaultHeight reads its defaultHeight.
 */
package com.meituan.android.ptcommonim.pageadapter.message.mach;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.android.common.horn.Horn;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.JsonUtils2;

import java.util.HashMap;
import java.util.Map;

public class MachCardConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Horn 配置键
     */
    public static final String HORN_CONFIG_KEY = "pt_im_mach_card_config";
    public static final String LAYOUT_TABLE_KEY = "ptim_mach_layout_configuration_table";
    public static final String MACH_ID_KEY = "machId";
    public static final String DEFAULT_HEIGHT_KEY = "defaultHeight";
    public static volatile MachCardConfig instance;
    /**
     * The map is static, so all instances share its entries. parseConfig only adds or replaces
     * entries, so a machId missing from a newer config keeps its old entry.
     */
    public static final Map<String, JsonObject> configCache = new HashMap<>();

    public static MachCardConfig getInstance() {
        // The volatile field lets other threads see a fully built instance, and the second check
        // inside the lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (MachCardConfig.class) {
                if (instance == null) {
                    instance = new MachCardConfig();
                }
            }
        }
        return instance;
    }

    private void registerHornCallback() {
        Horn.register(HORN_CONFIG_KEY,
                HornConfigCallback.create(this));
    }

    /**
     * Horn 配置变更回调：成功且内容非空时解析配置
     */
    public static void applyHornConfig(MachCardConfig owner, boolean isSuccess, String config) {
        // A failed fetch or an empty string leaves the cache as it was.
        if (isSuccess && !TextUtils.isEmpty(config)) {
            owner.parseConfig(config);
        }
    }

    private void parseConfig(@NonNull String config) {
        JsonObject configJo = JsonUtils2.parse(config);
        JsonArray layoutList = JsonUtils2.getJsonArray(configJo, LAYOUT_TABLE_KEY);
        if (layoutList == null || layoutList.size() <= 0) {
            return;
        }
        //按 machId 缓存布局配置
        for (int i = 0; i < layoutList.size(); ++i) {
            // An element that is not an object is cached as null under a null machId.
            JsonObject layoutInfoJo = layoutList.get(i).isJsonObject() ? layoutList.get(i).getAsJsonObject() : null;
            String machId = JsonUtils2.getString(layoutInfoJo, MACH_ID_KEY);
            // A later entry with the same machId replaces an earlier one; for example, two entries
            // with machId a leave only the second cached.
            configCache.put(machId, layoutInfoJo);
        }
    }

    /**
     * 通过machId获取对应的布局配置
     */
    private JsonObject getConfig(String machId) {
        // A null or empty id returns null without reading the map.
        if (TextUtils.isEmpty(machId)) {
            return null;
        }
        return configCache.get(machId);
    }

    /**
     * 从布局配置中获取默认的卡片高度
     *
     * @param config 布局配置
     * @return 默认高度
     */
    private int getDefaultHeight(JsonObject config) {
        // Passes 0 as the fallback value when defaultHeight is absent.
        return JsonUtils2.getInt(config, DEFAULT_HEIGHT_KEY, 0);
    }
}
