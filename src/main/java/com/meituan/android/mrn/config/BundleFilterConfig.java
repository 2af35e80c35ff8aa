package com.meituan.android.mrn.config;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.mrn.utils.config.ConfigFactory;
import com.meituan.android.mrn.utils.config.ConfigItem;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.regex.PatternSyntaxException;

/**
 * Bundles kept out of pre-download. Each filter rule is a bundle name or a regular expression
 * matching whole bundle names; with no rules (the default) nothing is filtered.
 */
public final class BundleFilterConfig {

    public static final String CONFIG_NAME = "mrn_bundle_filter_config_android";
    public static final String KEY_FILTER_RULES = "filterRules";

    private static final BundleFilterConfig INSTANCE = new BundleFilterConfig();

    public static BundleFilterConfig getInstance() {
        return INSTANCE;
    }

    private BundleFilterConfig() {
        Type rulesType = new TypeToken<List<String>>() {
        }.getType();
        ConfigItem options = ConfigFactory.create();
        options.enabled = false;
        ConfigRegistry.register(KEY_FILTER_RULES, rulesType, Collections.emptyList(), CONFIG_NAME,
                "不参与预下载的bundle规则", options);
    }

    @SuppressWarnings("unchecked")
    public List<String> getFilterRules() {
        return (List<String>) ConfigRegistry.instance.getValue(KEY_FILTER_RULES);
    }

    public boolean shouldSkipPreDownload(String bundleName) {
        List<String> rules = getFilterRules();
        if (TextUtils.isEmpty(bundleName) || rules == null) {
            return false;
        }
        for (String rule : rules) {
            if (TextUtils.isEmpty(rule)) {
                continue;
            }
            if (rule.equals(bundleName)) {
                return true;
            }
            try {
                if (bundleName.matches(rule)) {
                    return true;
                }
            } catch (PatternSyntaxException e) {
                // not a pattern: only the exact name matches
            }
        }
        return false;
    }
}
