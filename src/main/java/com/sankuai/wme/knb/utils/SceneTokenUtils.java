/*
 * Reads the sceneToken string from a JSONObject and returns an empty string when the object is
 * null or the key is absent.
 */
package com.sankuai.wme.knb.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class SceneTokenUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5087638290494083522L);
    }

    public static String getSceneToken(JSONObject params) {
        Object[] os = {params};
        ChangeQuickRedirect changeQuickRedirect = SceneTokenUtils.changeQuickRedirect;
        // When patch dispatch is supported, its result is cast to String and returned in place of
        // the lookup below.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "3a4619558d77a29c0cd0c464a70ac992", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "3a4619558d77a29c0cd0c464a70ac992");
        }
        // A null object yields "" instead of throwing.
        if (params == null) {
            return "";
        }
        // For example, {"sceneToken":"abc"} gives "abc", while {} falls back to "".
        return params.optString("sceneToken", "");
    }
}
