/*
 * Answers a capability query from script: given a dotted schema such as "KNB", "KNB.object.url" or
 * "KNB.return.data", it reports whether the named bridge is known to the container's bridge
 * manager. When an argument follows "object" or "return", it also checks whether that name appears
 * in the bridge's declared parameter or result list. canIUse drives the flow, the three extract
 * helpers cut the schema on dots, isSchemeAllowed does the list lookup, and buildResultJson wraps
 * the answer. Every path, errors included, returns the bytes of a {"result": boolean} object.
 */
package com.meituan.android.recce.common.bridge;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.BridgeManager2;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.bridge.RecceInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class CanIUseApi extends CustomApi {
    static {
        Paladin.record(-6567735336816975224L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The param is a JSON text holding a "schema" string. For "KNB.object.url" the module is
     * "KNB", and the answer is true only if getApi finds that bridge and "url" is in its
     * getParamsList.
     */
    @RecceInterface(paramsList = "schema", resultList = "result")
    public byte [] canIUse(String param) {
        if (PatchProxy.isSupport(new Object[]{param}, this,changeQuickRedirect, false, "38be914e4797e34cb51d69f65bb66970", 4611686018427387904L)) {
            return (byte [])PatchProxy.accessDispatch(new Object[]{param}, this,changeQuickRedirect, false, "38be914e4797e34cb51d69f65bb66970");
        }Log.d("Recce-Android", "canIUse");
        BridgeManager2 bridgeManager2 = getContainer();
        // Without a container no bridge can be looked up, so the answer is false rather than an
        // error.
        if (bridgeManager2 == null) {
            return buildResultJson(false).toString().getBytes();
        }
        try {
            JSONObject paramJSONObject = new JSONObject(param);
            // Malformed JSON, a missing "schema" key or a non-string value all throw here and end
            // in the catch below with false.
            String schema = (String) paramJSONObject.get("schema");
            Log.d("Recce-Android", "canIUse innerSchema = " + schema);
            String bridgeName = extractModuleName(schema);
            if (TextUtils.isEmpty(bridgeName)) {
                return buildResultJson(false).toString().getBytes();
            }
            CustomApi bridge = bridgeManager2.getApi(bridgeName);
            // An object argument is checked before a return argument. A schema with only two
            // parts, such as "KNB.object", leaves both arguments empty and falls through to the
            // plain registration check, answering true for a known bridge.
            if (bridge != null && !TextUtils.isEmpty(extractObjectArgument(schema))) {
                return buildResultJson(isSchemeAllowed(bridge.getParamsList(), extractObjectArgument(schema))).toString().getBytes();
            }
            if (bridge != null && !TextUtils.isEmpty(extractReturnArgument(schema))) {
                return buildResultJson(isSchemeAllowed(bridge.getResultList(), extractReturnArgument(schema))).toString().getBytes();
            }
            if (bridge != null) {
                return buildResultJson(true).toString().getBytes();
            }
        } catch (Exception ignored) {
            return buildResultJson(false).toString().getBytes();
        }
        // Reached only when the module name is non-empty but no bridge is found under it.
        return buildResultJson(false).toString().getBytes();
    }
    private String extractModuleName(String scheme) {
        if (PatchProxy.isSupport(new Object[]{scheme}, this,changeQuickRedirect, false, "f3668fc9bb8321946b19660efca4b73b", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{scheme}, this,changeQuickRedirect, false, "f3668fc9bb8321946b19660efca4b73b");
        }
        if (TextUtils.isEmpty(scheme)) {
            return "";
        }
        // The split is on a literal dot. ".x" gives an empty first part and so an empty name, and
        // "..." gives no parts at all because trailing empty strings are dropped; both end as
        // false in canIUse.
        String[] split = scheme.split("\\.");
        if (split.length > 0) {
            return split[0];
        }
        return "";
    }
    /**
     * 解析 schema 中 object 后边的内容
     */
    private String extractObjectArgument(String schema) {
        if (PatchProxy.isSupport(new Object[]{schema}, this,changeQuickRedirect, false, "e2aeb9c463286590de98db660e94e983", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{schema}, this,changeQuickRedirect, false, "e2aeb9c463286590de98db660e94e983");
        }
        if (TextUtils.isEmpty(schema)) {
            return "";
        }
        String[] split = schema.split("\\.");
        if (split.length > 2 && TextUtils.equals(split[1], "object")) {
            // Skips past the name, "object" and both dots. For "KNB.object.url", 3+6+2=11
            // yields "url". Later dots are kept, so "a.object.b.c" yields "b.c".
            return schema.substring(split[0].length() + "object".length() + 2);
        }
        return "";
    }
    private String extractReturnArgument(String schema) {
        if (PatchProxy.isSupport(new Object[]{schema}, this,changeQuickRedirect, false, "a4bd00dbe0d8c337256d3d7c6138acb5", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{schema}, this,changeQuickRedirect, false, "a4bd00dbe0d8c337256d3d7c6138acb5");
        }
        if (TextUtils.isEmpty(schema)) {
            return "";
        }
        String[] split = schema.split("\\.");
        if (split.length > 2 && TextUtils.equals(split[1], "return")) {
            // Same offset rule as the object case: "KNB.return.data" gives 3+6+2=11 and yields
            // "data".
            return schema.substring(split[0].length() + "return".length() + 2);
        }
        return "";
    }
    private boolean isSchemeAllowed(String[] allowArray, String inputScheme) {
        if (PatchProxy.isSupport(new Object[]{allowArray, inputScheme}, this,changeQuickRedirect, false, "12d79b6a548ce16b2e0ba351aadddcf5", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{allowArray, inputScheme}, this,changeQuickRedirect, false, "12d79b6a548ce16b2e0ba351aadddcf5");
        }
        // An empty argument counts as allowed; canIUse only calls this with a non-empty one.
        if (TextUtils.isEmpty(inputScheme)) {
            return true;
        }
        if (allowArray == null) {
            return false;
        }
        // Membership is an exact, case-sensitive string match; a bridge whose list is null never
        // allows an argument.
        Set<String> set = new HashSet<>(Arrays.asList(allowArray));
        if (set.contains(inputScheme)) {
            return true;
        }
        return false;
    }
    private JSONObject buildResultJson(boolean canI) {
        if (PatchProxy.isSupport(new Object[]{new Byte(canI ? (byte) 1 : (byte) 0)}, this,changeQuickRedirect, false, "39ad5647577feeea2e85d57e0a156ea6", 4611686018427387904L)) {
            return (JSONObject)PatchProxy.accessDispatch(new Object[]{new Byte(canI ? (byte) 1 : (byte) 0)}, this,changeQuickRedirect, false, "39ad5647577feeea2e85d57e0a156ea6");
        }
        JSONObject result = new JSONObject();
        try {
            // put with a non-null key does not throw, so the empty catch only satisfies the
            // checked exception and would leave an empty object.
            result.put("result", canI);
        } catch (JSONException ignored) {}
        return result;
    }
}
