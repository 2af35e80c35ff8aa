/*
 * Keeps a JSON configuration string delivered by Horn under the key financial_feature_config and
 * looks up feature values in it. registerConfigCallback must run first so that updates reach the
 * static configJson; before that it stays null unless setConfigJson is called directly.
 * getConfigValue parses the stored string on every call, takes its "list" member as an array and
 * searches that array for the feature key.
 */
package com.sankuai.eh.component.web;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.eh.component.service.utils.JsonUtils2;
import com.sankuai.ehcore.tools.JsonTools;

public final class FinancialFeatureConfig {
    /**
     * Shared static state written by the Horn callback and read by getConfigArray; each stored
     * update replaces the previous one.
     */
    public static String configJson;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3297528091995086935L);
    }

    public static String setConfigJson(String configJson) {
        FinancialFeatureConfig.configJson = configJson;
        return configJson;
    }

    public static void registerConfigCallback(Context context) {
        Horn.register("financial_feature_config", new HornCallback() {
            @Override
            public final void onChanged(boolean b, String s) {
                // When the boolean is false, the previously stored configuration is kept.
                if (!b) return;
                setConfigJson(s);
            }
        });
    }

    private static JsonArray getConfigArray() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = FinancialFeatureConfig.changeQuickRedirect;
        // 热修复补丁存在时转交补丁执行
        if (PatchProxy.isSupport(args, null, redirect, true, "",
                4611686018427387904L)) {
            return (JsonArray) PatchProxy.accessDispatch(args, null, redirect, true, "");
        }
        // Parsing again on each call means a lookup always sees the latest stored string.
        return JsonUtils2.asJsonArray(JsonUtils2.getMember(JsonUtils2.parseJson(configJson), "list"));
    }

    public static JsonElement getConfigValue(String featureKey) {
        return JsonTools.findValue(getConfigArray(), "", featureKey);
    }
}
