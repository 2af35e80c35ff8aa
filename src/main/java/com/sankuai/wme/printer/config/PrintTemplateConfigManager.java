/*
 * Reads the print template configuration that is stored as one JSON string in shared preferences,
 * and caches it in a lazily created singleton as one PrintTemplateConfigData per enum key in
 * templateConfigs. getTemplateConfigs returns the cache while it is non-empty and needRefresh is
 * false. Otherwise it parses the stored string with Gson into nested maps. It then handles the
 * enum entries for "1", "2", "4" and "3" in turn: each stores its whole sub-map and passes that
 * entry's "extend" JSON to parseExtend to fill the sort fields. needRefresh starts true, so the
 * first call always parses.
 */
package com.sankuai.wme.printer.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.wme.print.template.data.PrintTemplateConfigData;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PrintTemplateConfigManager {

    public static final String TAG = "PrintTemplateConfigManager";

    /**
     * volatile makes the double-checked locking in getInstance safe, so other threads never see a
     * half-built instance.
     */
    public static volatile PrintTemplateConfigManager INSTANCE;

    public static final String EXTEND_KEY = "extend";

    /**
     * Entries are keyed by the enum's getKey() and replaced key by key on each parse. A key
     * missing from newer JSON keeps its earlier entry.
     */
    public Map<String, PrintTemplateConfigData> templateConfigs = new HashMap<>();

    // 是否需要刷新配置
    public volatile boolean needRefresh = true;

    public static PrintTemplateConfigManager getInstance() {
        if (INSTANCE == null) {
            synchronized (PrintTemplateConfigManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PrintTemplateConfigManager();
                }
            }
        }

        return INSTANCE;
    }

    public final Map<String, PrintTemplateConfigData> getTemplateConfigs() {
        // An empty cache forces a re-read even when needRefresh is false.
        if (templateConfigs != null && templateConfigs.size() > 0 && !needRefresh) {
            AppLogger.logInfo(TAG, "use old template config data");
            return templateConfigs;
        }

        String template = SpManager.getSharedPreferences().getStringValue("print_getTemplateConfig",
                "key_print_getTemplateConfig", null);
        // When nothing is stored, the current cache, possibly empty, is returned and needRefresh
        // is left unchanged, so the next call tries again.
        if (TextUtils.isEmpty(template)) {
            return templateConfigs;
        }
        final Gson gson = new Gson();
        // The nested generic type is unchecked at runtime; Gson builds plain maps for JSON
        // objects.
        Map<String, Map<String, Map<String, String>>> tmp = gson.fromJson(template, Map.class);
        if (tmp == null) {
            return templateConfigs;
        }
        // The flag is cleared before the entries are built, so later calls reuse this parse until
        // needRefresh is set true again.
        setNeedRefresh(false);
        AppLogger.logInfo(TAG, "use new template config data");
        // Example: for stored JSON {K:{V:{"extend":"{...}"}}}, where K and V are this enum's key
        // and value, the whole K map is stored and V's "extend" string is parsed.
        PrintTemplateConfigDataEnum clientEnum = PrintTemplateConfigDataEnum.fromValue("1");
        Map<String, Map<String, String>> clientConfig = tmp.get(clientEnum.getKey());
        if (clientConfig != null) {
            PrintTemplateConfigData data = new PrintTemplateConfigData();
            Map<String, String> config = clientConfig.get(clientEnum.getValue());
            data.templateConfigData = clientConfig;
            if (config != null) {
                parseExtend(data, config.get(EXTEND_KEY));
            }
            templateConfigs.put(clientEnum.getKey(), data);
        }
        PrintTemplateConfigDataEnum customerEnum = PrintTemplateConfigDataEnum.fromValue("2");
        Map<String, Map<String, String>> customerConfig = tmp.get(customerEnum.getKey());
        if (customerConfig != null) {
            PrintTemplateConfigData data = new PrintTemplateConfigData();
            Map<String, String> config = customerConfig.get(customerEnum.getValue());
            data.templateConfigData = customerConfig;
            if (config != null) {
                parseExtend(data, config.get(EXTEND_KEY));
            }
            templateConfigs.put(customerEnum.getKey(), data);
        }
        PrintTemplateConfigDataEnum extraEnum = PrintTemplateConfigDataEnum.fromValue("4");
        Map<String, Map<String, String>> extraConfig = tmp.get(extraEnum.getKey());
        if (extraConfig != null) {
            PrintTemplateConfigData data = new PrintTemplateConfigData();
            Map<String, String> config = extraConfig.get(extraEnum.getValue());
            data.templateConfigData = extraConfig;
            if (config != null) {
                parseExtend(data, config.get(EXTEND_KEY));
            }
            templateConfigs.put(extraEnum.getKey(), data);
        }
        PrintTemplateConfigDataEnum delivaryEnum = PrintTemplateConfigDataEnum.fromValue("3");
        Map<String, Map<String, String>> deliveryConfig = tmp.get(delivaryEnum.getKey());
        if (deliveryConfig != null) {
            PrintTemplateConfigData data = new PrintTemplateConfigData();
            Map<String, String> config = deliveryConfig.get(delivaryEnum.getValue());
            data.templateConfigData = deliveryConfig;
            if (config != null) {
                parseExtend(data, config.get(EXTEND_KEY));
            }
            templateConfigs.put(delivaryEnum.getKey(), data);
        }

        return templateConfigs;
    }

    private void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * A null string leaves sortBy and sortOrder untouched.
     */
    private void parseExtend(PrintTemplateConfigData data, String json) {
        if (json == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            String sortBy = object.getString("sort_by");
            String sortOrder;
            // With sort_by "tag", sort_order must be a JSON array and is kept as its JSON text,
            // such as ["a","b"]. Otherwise it is read as a single string.
            if (TextUtils.equals(sortBy, "tag")) {
                sortOrder = object.getJSONArray("sort_order").toString();
            } else {
                sortOrder = object.getString("sort_order");
            }
            // Both fields are assigned only after both reads succeed, so a missing key or a wrong
            // type throws, is logged, and leaves the earlier values in place.
            data.sortBy = sortBy;
            data.sortOrder = sortOrder;
        } catch (JSONException e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
    }
}
