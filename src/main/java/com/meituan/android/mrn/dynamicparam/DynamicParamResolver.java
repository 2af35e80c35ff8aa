/*
 * Turns placeholder strings of the form ${entry, entry, ...} into values by trying each
 * comma-separated entry in order and returning the first non-null result. Entries that start with
 * MSI. go to an MsiApiManager, URL entries read the page Uri, BASE=> entries read a
 * caller-supplied map, and any other entry is returned as its own text. Path helpers walk dotted
 * keys through org.json or Gson objects, and MSI helpers find a manager by module name and run
 * hook invocations. Before doing anything else, every method offers its call to the static
 * changeQuickRedirect through PatchProxy.
 */
package com.meituan.android.mrn.dynamicparam;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.msi.ApiInvocation;
import com.meituan.android.mrn.msi.MRNApiHookNode;
import com.meituan.android.mrn.msi.MsiApiManager;
import com.meituan.android.mrn.msi.MsiJsonHelper;
import com.meituan.android.mrn.network.MRNRequestCommonParamManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public final class DynamicParamResolver {
    /**
     * Marks an entry that reads baseParamMap: the entry is split on "=>", so BASE=>token looks up
     * the key token.
     */
    public static final String BASE_PREFIX = "BASE=>";
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1944763561735414465L);
    }

    /**
     * Null or empty input, and any string not wrapped in ${ and }, is returned unchanged, while
     * "${}" gives null. For example, "${URL=>id, BASE=>fallback}" first tries the query parameter
     * id and, only if that yields null, the map entry fallback.
     */
    public static Object resolveTemplate(String realValue, @NonNull final Map<String, ApiInvocation> hookApiInvocations,
                                         final Map<String, MRNApiHookNode> mrnApiHookNodes, final Uri uri,
                                         final MsiApiManager msiApiManager, Map<String, Object> baseParamMap) {
        Object[] args = {realValue, hookApiInvocations, mrnApiHookNodes, uri, msiApiManager, baseParamMap};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a redirect is installed and reports support for this static call, the dispatched
        // result is returned in place of the body below; each method in the class opens with the
        // same guard.
        if (PatchProxy.isSupport(args, null, redirect, true, "aa28783682d64f44b63374d6137ce8c4",
                4611686018427387904L)) {
            return PatchProxy.accessDispatch(args, null, redirect, true, "aa28783682d64f44b63374d6137ce8c4");
        }
        if (TextUtils.isEmpty(realValue)) {
            return realValue;
        }
        if (!(realValue.startsWith("${") && realValue.endsWith("}"))) {
            return realValue;
        }
        // Drops the leading "${" (two characters) and the trailing "}", leaving only the entry
        // list.
        realValue = realValue.substring(2, realValue.length() - 1);
        if (TextUtils.isEmpty(realValue)) {
            return null;
        }
        final String[] splits = realValue.split(",");
        if (splits == null || splits.length < 1) {
            return null;
        }
        // Entries are tried left to right, so an earlier entry that yields a value hides every
        // later one.
        for (String spli : splits) {
            final String sp = spli.trim();
            if (TextUtils.isEmpty(sp)) {
                continue;
            }
            // an entry without a known prefix is returned as a literal
            Object realObj = sp;
            if (sp.startsWith("MSI.")) {
                if (msiApiManager == null) {
                    // An MSI entry with no manager is skipped entirely rather than returned as
                    // literal text.
                    continue;
                }
                realObj = msiApiManager.getDynamicValue(sp, hookApiInvocations, mrnApiHookNodes, uri);
            } else if (sp.startsWith("URL")) {
                realObj = resolveUrlParam(sp, uri);
            } else if (sp.startsWith(BASE_PREFIX)) {
                realObj = resolveBaseParam(sp, baseParamMap);
            }
            // A null result from any resolver falls through to the next entry; if every entry
            // fails, the method returns null.
            if (realObj != null) {
                return realObj;
            }
        }
        return null;
    }

    /**
     * "URL" or "URL=>" returns the whole Uri string, "URL=>id" returns the id query parameter, and
     * anything else returns null, including a null Uri.
     */
    private static String resolveUrlParam(final String sp, final Uri uri) {
        Object[] args = {sp, uri};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "dacea21cbedad9e51c9c53706a0af602",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "dacea21cbedad9e51c9c53706a0af602");
        }
        if (uri == null || TextUtils.isEmpty(sp)) {
            return null;
        }
        try {
            final String[] strs = sp.split("=>");
            if (strs == null) {
                return null;
            }
            // An entry with more than one separator, such as "URL=>a=>b", splits into three parts
            // and ends at the final return null.
            if (strs.length == 2 || strs.length == 1) {
                if (!TextUtils.equals("URL", strs[0].trim())) {
                    return null;
                }
                // "URL=>" splits to a single element because String.split drops trailing empty
                // strings, so it also selects the full Uri.
                final String paramName = strs.length == 2 ? strs[1].trim() : null;
                if (TextUtils.isEmpty(paramName)) {
                    return uri.toString();
                }
                String str = uri.getQueryParameter(paramName);
                // A query parameter that is present but empty is treated as missing.
                if (!TextUtils.isEmpty(str)) {
                    return str;
                }
                return null;
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Returns null when the map is null or empty, or when the entry is not exactly prefix=>name.
     */
    private static Object resolveBaseParam(final String sp, Map<String, Object> baseParamMap) {
        Object[] args = {sp, baseParamMap};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bbf4991012fe52427197fcbe7450f9c5",
                4611686018427387904L)) {
            return PatchProxy.accessDispatch(args, null, redirect, true, "bbf4991012fe52427197fcbe7450f9c5");
        }
        if (TextUtils.isEmpty(sp) || baseParamMap == null || baseParamMap.size() <= 0) {
            return null;
        }
        try {
            final String[] strs = sp.split("=>");
            // Only the part after "=>" is used here; resolveTemplate has already checked the
            // BASE=> prefix. "BASE=>a=>b" has three parts and gives null.
            if (strs == null || strs.length != 2) {
                return null;
            }
            String paramName = strs[1].trim();
            if (TextUtils.isEmpty(paramName)) {
                return null;
            }
            // A missing key yields null, which lets the template go on to its next entry.
            return baseParamMap.get(paramName);
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Walks dotted keys through nested JSONObjects; with path "a.b" and {"a":{"b":1}} it returns
     * "1", while "a.c" stops at the second key and returns null.
     */
    private static Object resolveJsonObjectPath(final String path, final JSONObject jsonObject) {
        Object[] args = {path, jsonObject};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2586089aef3dc3712e1a245147146ed0",
                4611686018427387904L)) {
            return PatchProxy.accessDispatch(args, null, redirect, true, "2586089aef3dc3712e1a245147146ed0");
        }
        // Missing input gives an empty string, unlike an unmatched path, which gives null.
        if (jsonObject == null || TextUtils.isEmpty(path)) {
            return "";
        }
        String[] keys = path.split("\\.");
        Object value = jsonObject;
        int i = 0;
        // i reaches keys.length only when every key matched, and the check after the loop relies
        // on that.
        for (final int size = keys.length; i < size; i++) {
            boolean hasNext = false;
            if (value instanceof JSONObject && ((JSONObject) value).has(keys[i])) {
                value = ((JSONObject) value).opt(keys[i]);
            } else {
                hasNext = true;
            }
            if (hasNext) {
                break;
            }
        }
        if (i != keys.length || value == null) {
            return null;
        }
        return value.toString();
    }

    /**
     * Same dotted walk as above, but over Gson elements, and it keeps the leaf's type instead of
     * always returning text.
     */
    public static Object resolveJsonElementPath(final String path, final JsonElement jsonElement) {
        Object[] args = {path, jsonElement};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9f05f5e77de011ff062d2332e5c0cbb5",
                4611686018427387904L)) {
            return PatchProxy.accessDispatch(args, null, redirect, true, "9f05f5e77de011ff062d2332e5c0cbb5");
        }
        if (jsonElement == null || TextUtils.isEmpty(path)) {
            return "";
        }
        String[] keys = path.split("\\.");
        JsonElement value = jsonElement;
        int i = 0;
        for (final int size = keys.length; i < size; i++) {
            boolean hasNext = false;
            if (value == null || !value.isJsonObject() || !((JsonObject) value).has(keys[i])) {
                hasNext = true;
            } else {
                value = ((JsonObject) value).get(keys[i]);
            }
            if (hasNext) {
                break;
            }
        }
        if (i != keys.length || value == null) {
            return null;
        }
        if (value.isJsonPrimitive()) {
            final JsonPrimitive primitive = (JsonPrimitive) value;
            if (primitive.isBoolean()) {
                return value.getAsBoolean();
            }
            // The numeric type depends on the literal text: "3" becomes Long 3 and "3.5" becomes
            // Double 3.5.
            if (primitive.isNumber()) {
                final String aStr = primitive.getAsString();
                if (aStr.contains(".")) {
                    return primitive.getAsDouble();
                }
                return primitive.getAsLong();
            } else if (primitive.isString()) {
                return value.getAsString();
            }
        }
        // JSON objects and arrays at the end of the path come back as their JSON text.
        return value.toString();
    }

    /**
     * Parses paramJson into an MRNApiHookNode, finds and runs the matching hook through the
     * module's MsiApiManager, and returns either the whole result object or the single field named
     * by resultKey; a missing manager or an unsuccessful invocation gives null.
     */
    private static Object invokeMsiApi(
            final WeakReference<Activity> mActivityRef,
            final String method,
            final JSONObject paramJson,
            final String resultKey,
            final String moduleName) {
        Object[] args = {mActivityRef, method, paramJson, resultKey, moduleName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "dd5044fb5f05c0384308f883c96edba5",
                4611686018427387904L)) {
            return PatchProxy.accessDispatch(args, null, redirect, true, "dd5044fb5f05c0384308f883c96edba5");
        }
        final MsiApiManager msiApiManager = getParamManager(mActivityRef, moduleName);
        if (msiApiManager == null) {
            return null;
        }
        ApiInvocation hookApi = null;
        MRNApiHookNode mrnHookApi = null;
        if (paramJson != null) {
            mrnHookApi =
                    (MRNApiHookNode) MsiJsonHelper.fromJsonType(paramJson.toString(), MRNApiHookNode.class);
        }
        if (mrnHookApi != null
                && TextUtils.isEmpty(mrnHookApi.name)
                && method != null) {
            // When the parsed node has no name, it takes the method minus its first four
            // characters; for example, "MSI.getInfo" gives "getInfo".
            mrnHookApi.name = method.substring(4);
        }
        hookApi = msiApiManager.fetchHookResultMode(
                msiApiManager.findHookNode(com.facebook.react.common.d.a(method, mrnHookApi), method), null, false);
        if ((hookApi != null) && (hookApi.isSuccess())) {
            try {
                // An empty resultKey returns the entire result object instead of one field from
                // it.
                if (TextUtils.isEmpty(resultKey)) {
                    return hookApi.jsonObjectResult;
                }
                return hookApi.jsonObjectResult.opt(resultKey);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Builds a throwaway MRNBundle that carries only the module name and uses it to look up the
     * MsiApiManager for the activity.
     */
    private static MsiApiManager getParamManager(
            final WeakReference<Activity> mActivityRef, final String moduleName) {
        Object[] args = {mActivityRef, moduleName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a9e4282b1d7f5b204a02ae52835f2c92",
                4611686018427387904L)) {
            return (MsiApiManager) PatchProxy.accessDispatch(args, null, redirect, true,
                    "a9e4282b1d7f5b204a02ae52835f2c92");
        }
        final MRNBundle mrnBundle = new MRNBundle();
        mrnBundle.name = moduleName;
        return MRNRequestCommonParamManager.getMsiApiManager(mActivityRef, mrnBundle);
    }

    /**
     * Runs all given hook nodes against the Uri through the module's manager; returns null when no
     * manager is found.
     */
    private static Map<String, ApiInvocation> getMsiApiMap(
            final WeakReference<Activity> mActivityRef,
            final String moduleName,
            final Uri uri,
            final Map<String, MRNApiHookNode> hookApis) {
        Object[] args = {mActivityRef, moduleName, uri, hookApis};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "26f1c71ab50f86ee93f367faae60648f",
                4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, null, redirect, true,
                    "26f1c71ab50f86ee93f367faae60648f");
        }
        final MsiApiManager msiApiManager = getParamManager(mActivityRef, moduleName);
        if (msiApiManager == null) {
            return null;
        }
        return msiApiManager.fetchHookResultsMode(hookApis, uri, false);
    }
}
