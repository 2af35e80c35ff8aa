/*
 * Implements a JavaScript-callable function whose first argument is a JSON array of API hook
 * nodes. It resolves each node and returns an object mapping each node's alias, or its name if no
 * alias is set, to that node's result. A result comes from a static cache shared through
 * MRNRequestCommonParamManager, from shared storage for getSharedStorageSync nodes, or from an
 * MsiApiManager built for the bundle. Per-node timings go to the manager's cost recorder, and any
 * failure goes to its error recorder.
 */
package com.meituan.android.mrn.network;

import android.text.TextUtils;

import com.dianping.jscore.JavaScriptInterface;
import com.dianping.jscore.Value;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.mrn.debug.interfaces.DebugConfigProvider;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.msi.ApiInvocation;
import com.meituan.android.mrn.msi.MRNApiHookNode;
import com.meituan.android.mrn.msi.MsiApiManager;
import com.meituan.msi.SharedStorageUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommonParamJsInterface extends JavaScriptInterface {

    private final MRNRequestCommonParamManager manager;
    private final MRNBundle bundle;
    /**
     * Kept only so error reports can carry the request params.
     */
    private final JSONObject params;

    CommonParamJsInterface(MRNRequestCommonParamManager manager,
                           MRNBundle bundle,
                           JSONObject params) {
        this.manager = manager;
        this.bundle = bundle;
        this.params = params;
    }

    @Override
    public Value exec(Value[] values) {

        // Filled node by node and returned even when an exception ends the loop early, so JS may
        // receive a partial object.
        JSONObject resultObject = new JSONObject();

        long startTs = System.currentTimeMillis();

        try {
            // With no arguments nothing is resolved or recorded, and an empty object is returned.
            if (values.length > 0) {
                final String msiResult = values[0].string();
                final Gson gson = new Gson();
                // 从头反系列化
                List<MRNApiHookNode> apiHookTreeList = gson.fromJson(msiResult, new HookNodeListTypeToken(this).getType());

                // One manager is built per call and shared by every node in the list.
                final MsiApiManager msiApiManager = MRNRequestCommonParamManager.createMsiApiManager(null, bundle);

                long totalCostMs = 0;

                ArrayList<JSONObject> apiCostRecords = new ArrayList<>();
                for (int j = 0; j < apiHookTreeList.size(); j++) {
                    MRNApiHookNode rootNode = apiHookTreeList.get(j);
                    if (rootNode != null) {
                        long startGetNodeApiTime = System.currentTimeMillis();
                        final String aliasName = rootNode.aliasName != null ? rootNode.aliasName : rootNode.name;

                        final String params = rootNode.params == null ? "" : rootNode.params.toString();
                        final String scope = rootNode.scope == null ? "" : rootNode.scope;

                        // Example: alias "token" with no scope and no params gives "token__";
                        // nodes with equal alias, scope and params text share one cache entry.
                        final String cacheKey = aliasName + "_" + scope + "_" + params;

                        JSONObject apiCostRecord = new JSONObject();
                        apiCostRecord.put("startTime", startGetNodeApiTime);
                        apiCostRecord.put("apiName", rootNode.name);
                        apiCostRecord.put("scope", rootNode.scope);

                        ApiInvocation result;
                        // Shared storage is read directly here rather than through MsiApiManager;
                        // the node's params must hold a string "key", otherwise the exception ends
                        // the whole loop through the outer catch.
                        if (TextUtils.equals("getSharedStorageSync", rootNode.name)) {
                            // A cached result is used only when the node sets useCache; otherwise
                            // a fresh value is fetched.
                            if (MRNRequestCommonParamManager.apiInvocationCache.get(cacheKey) != null && rootNode.useCache) {
                                result = MRNRequestCommonParamManager.apiInvocationCache.get(cacheKey);
                            } else {
                                String sharedValue = SharedStorageUtils.getValue(rootNode.params.get("key").getAsString());

                                JsonObject res = new JsonObject();
                                // A missing or empty stored value gives an empty result object
                                // with no data property.
                                if (!TextUtils.isEmpty(sharedValue)) {
                                    res.addProperty("data", sharedValue);
                                }
                                result = new ApiInvocation(rootNode);
                                result.setJsonResult(res);
                            }
                        } else {
                            if (MRNRequestCommonParamManager.apiInvocationCache.get(cacheKey) != null && rootNode.useCache) {
                                result = MRNRequestCommonParamManager.apiInvocationCache.get(cacheKey);
                            } else {
                                result = msiApiManager.fetchHookResult(rootNode, null);
                            }
                        }

                        // Whether it was read from the cache or freshly fetched, the result is
                        // written back, so a later useCache node sees the newest value.
                        MRNRequestCommonParamManager.apiInvocationCache.put(cacheKey, result);
                        // Nodes sharing an alias overwrite each other here, and the last one wins.
                        resultObject.put(aliasName, toJSONObject(result));

                        // apiCost的记录
                        final long costMs = System.currentTimeMillis() - startGetNodeApiTime;
                        apiCostRecord.put("cost", costMs);
                        totalCostMs += costMs;
                        apiCostRecords.add(apiCostRecord);
                    }
                }

                MRNRequestCommonParamManager.recordCost(this.manager, bundle, apiCostRecords, totalCostMs);

                // The end time is the start plus the summed node costs rather than the wall clock,
                // so Gson parsing and manager setup are left out.
                long endTs = startTs + totalCostMs;

                DebugConfigProvider.getInstance().record(startTs, endTs, "MRNCommonParamAPICostRecord", msiResult == null ? "msiMessage" : msiResult);
            }
        } catch (Throwable e) {
            MRNRequestCommonParamManager.recordError(this.manager, bundle, e, this.params);
        }
        return new Value(resultObject);
    }

    /**
     * Converts a Gson result to org.json: a null result becomes an empty object, and a result
     * whose only key is nameValuePairs is unwrapped first, so {"nameValuePairs":{"a":1}} becomes
     * {"a":1}.
     */
    private JSONObject toJSONObject(ApiInvocation apiInvocation) throws JSONException {
        if (apiInvocation.jsonResult == null) {
            return new JSONObject();
        } else if (apiInvocation.jsonResult.has("nameValuePairs") &&
                apiInvocation.jsonResult.size() == 1) {
            JsonObject result = apiInvocation.jsonResult.getAsJsonObject("nameValuePairs");
            return MRNRequestCommonParamManager.toJsonObject(result);
        } else {
            return new JSONObject(apiInvocation.jsonResult.toString());
        }
    }
}
