/*
 * Saves and reads one on/off switch in a private SharedPreferences file, and turns a JSON array
 * into a list of trimmed, non-empty strings. Each method first offers its arguments to PatchProxy;
 * when that accepts, the dispatched result is returned and the local body is skipped. The static
 * errorCodes list starts empty when the class loads.
 */
package com.sankuai.waimai.monitor;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ErrorCodeConfig {

    public static final String PREF_NAME = "error_code_config";

    /** 是否启用 v2，默认 false */
    public static final String ENABLE_V2_KEY = "enable_v2";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static List<String> errorCodes;

    static {
        Paladin.record(-193608313594650465L);
        errorCodes = new ArrayList<>();
    }

    public static void setEnableV2(Context context, boolean enable) {
        // The boolean travels in the patch argument array as a Byte, 1 for true and 0 for false.
        Object[] args = {context, Byte.valueOf(enable ? (byte) 1 : (byte) 0)};
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6db3fe83fa1cfefa08780ef7f26c09c6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "6db3fe83fa1cfefa08780ef7f26c09c6");
            return;
        }
        // Mode 0 is MODE_PRIVATE; apply() commits in the background, so the call returns before
        // the value reaches disk.
        context.getSharedPreferences(PREF_NAME, 0).edit().putBoolean(ENABLE_V2_KEY, enable).apply();
    }

    public static boolean isEnableV2(Context context) {
        Object[] args = {context};
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "86952444eccb54b1498e8df3ed34a6a1",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "86952444eccb54b1498e8df3ed34a6a1");
        }
        // A key that was never written reads as false.
        return context.getSharedPreferences(PREF_NAME, 0).getBoolean(ENABLE_V2_KEY, false);
    }

    @SuppressWarnings("unchecked")
    public static List<String> parseStringList(String json) {
        Object[] args = {json};
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "da3b31e75d1f774b7056b7d5acb4b658",
                4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "da3b31e75d1f774b7056b7d5acb4b658");
        }

        // Null, blank or the literal text null in any case gives an immutable empty list, while a
        // successful parse returns a mutable ArrayList.
        if (json == null || json.trim().isEmpty() || "null".equalsIgnoreCase(json.trim())) {
            return Collections.emptyList();
        }

        List<String> result = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // Non-string elements are dropped and strings are trimmed, so ["a ", 3, "", " b"]
            // yields [a, b].
            List<?> rawList = gson.fromJson(json, new TypeToken<List<?>>(){}.getType());
            if (rawList != null) {
                for (Object item : rawList) {
                    if (item instanceof String) {
                        String s = ((String) item).trim();
                        if (!s.isEmpty()) {
                            result.add(s);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Malformed JSON, or JSON that is not an array, gives an empty list instead of an
            // exception.
            return Collections.emptyList();
        }
        return result;
    }
}
