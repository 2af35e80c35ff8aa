/*
 * Writes safe-card settings into a caller's page config JSON object and keeps the parsed result in
 * a singleton. fillSafeCardConfig re-reads the stored JSON when the cached array is null or empty
 * or when needRefresh is set. It converts that JSON to SafeCardResponse with Gson and rebuilds
 * safeCardArray from the card items. It then puts "hasSafeCard" and "safeCard" into the passed
 * object.
 */
package com.sankuai.wme.printer.config;

import com.google.gson.Gson;
import com.sankuai.wme.printer.api.data.SafeCardResponse;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SafeCardConfigManager {

    public static final String TAG = "SafeCardConfigManager";

    public static final String KEY_JOB = "job";

    public static final String KEY_NAME = "name";

    public static final String KEY_TEMPERATURE = "temperature";

    public static final int ENABLED_FLAG = 1;

    public static final String KEY_HAS_SAFE_CARD = "hasSafeCard";

    public static final String KEY_SAFE_CARD = "safeCard";

    public static volatile SafeCardConfigManager INSTANCE;

    public boolean hasSafeCard;

    public JSONArray safeCardArray;

    // 是否需要刷新配置
    public volatile boolean needRefresh = true;

    public static SafeCardConfigManager getInstance() {
        if (INSTANCE == null) {
            synchronized (SafeCardConfigManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SafeCardConfigManager();
                }
            }
        }

        return INSTANCE;
    }

    public final void fillSafeCardConfig(JSONObject pagerConfigObject) {
        if (pagerConfigObject == null) {
            return;
        }
        try {
            // An empty array also triggers a re-read, so a config with no items is parsed again on
            // every call.
            if (safeCardArray == null || safeCardArray.length() <= 0 || needRefresh) {
                String json = SpManager.getSharedPreferences().getStringValue("print_getTemplateConfig",
                        "key_safe_card_config", null);
                // Returning here adds neither key to pagerConfigObject.
                if (TextHighlightUtils.isEmptyOrNullText(json)) {
                    return;
                }

                Gson gson = new Gson();
                SafeCardResponse safeCardConfig = gson.fromJson(json, SafeCardResponse.class);
                if (safeCardConfig == null) {
                    return;
                }
                // Example: syncReceipt 1 gives true; 0 or any other value gives false.
                hasSafeCard = (safeCardConfig.syncReceipt == ENABLED_FLAG);

                List<SafeCardResponse.SafeCardItem> cardItemList = safeCardConfig.cardItemList;
                safeCardArray = new JSONArray();

                if (!CollectionUtil.isEmpty(cardItemList)) {
                    for (SafeCardResponse.SafeCardItem item : cardItemList) {
                        // With org.json, putting a null value adds no key, so a null job, name or
                        // temperature is simply absent from that item.
                        JSONObject temp = new JSONObject();
                        temp.put(KEY_JOB, item.job);
                        temp.put(KEY_NAME, item.name);
                        temp.put(KEY_TEMPERATURE, item.temperature);
                        safeCardArray.put(temp);
                    }
                }
                needRefresh = false;
            }
            pagerConfigObject.put(KEY_HAS_SAFE_CARD, hasSafeCard);
            pagerConfigObject.put(KEY_SAFE_CARD, safeCardArray);
        } catch (Exception e) {
            AppLogger.logInfo(TAG, e);
        }
    }

    /**
     * Sets needRefresh so that the next fillSafeCardConfig call re-reads stored JSON.
     */
    private void invalidate() {
        needRefresh = true;
    }
}
