/*
 * Reads name and params pairs from an Alita JS result shaped like
 * {"data":{"tags":[{"name":...,"params":...}]}} into a string map. RuleEngineObserver uses that
 * map as the report payload.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.alita.core.jsexecutor.AlitaJSValue;
import com.sankuai.waimai.foundation.utils.StringUtils2;
import com.sankuai.wme.tmatrix.view.recovery.RecoveryLogger;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AlitaTagData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps each tag name to its params string. Duplicate names keep the last entry read.
     */
    public HashMap<String, String> tagParams = new HashMap<>();

    static {
        Paladin.record(8996077376385339221L);
    }

    /**
     * Returns null when the input or its value is null, or when the text is not valid JSON. A
     * missing "data" or "tags" throws after the empty object exists, so the caller gets an empty
     * map instead of null.
     */
    public static AlitaTagData parseTags(AlitaJSValue alitaJSValue) {
        Object[] objArr = {alitaJSValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f732af6eb463307460e1209e17d732ed", 4611686018427387904L)) {
            return (AlitaTagData) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f732af6eb463307460e1209e17d732ed");
        }
        AlitaTagData alitaTagData = null;
        try {
            if (alitaJSValue != null) {
                if (alitaJSValue.getValue() != null) {
                    JSONObject optJSONObject = new JSONObject(alitaJSValue.stringValue()).optJSONObject("data");
                    alitaTagData = new AlitaTagData();
                    // optJSONArray returns null for a missing "tags", so length() throws, and the
                    // catch returns the still-empty object.
                    JSONArray optJSONArray = optJSONObject.optJSONArray("tags");
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject jSONObject = optJSONArray.getJSONObject(i);
                        String name = "";
                        String params = name;
                        // Both fields default to "", so a tag missing either key is left out by
                        // the check below.
                        if (jSONObject.has("name")) {
                            name = jSONObject.getString("name");
                            RecoveryLogger.log("Alita找到tags -> name:" + name);
                        }
                        if (jSONObject.has("params")) {
                            params = jSONObject.getString("params");
                            RecoveryLogger.log("Alita找到tags -> params:" + params);
                        }
                        // Only complete pairs are kept. For example, {"name":"a"} with no params
                        // adds nothing.
                        if (!StringUtils2.isEmpty(name) && !StringUtils2.isEmpty(params)) {
                            alitaTagData.tagParams.put(name, params);
                        }
                    }
                    return alitaTagData;
                }
            }
            return null;
        } catch (Exception unused) {
            // Tags read before the failure are still returned
            return alitaTagData;
        }
    }
}
