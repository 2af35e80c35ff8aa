/*
 * Answers script-side requests for A/B experiment results, exposed as the "ABTest" module with a
 * synchronous method and an asynchronous one that delegates to it. For each request object it
 * checks the cache type through the aspect check and validates the key and type. It then queries
 * by device, by user or by default, and collects the results into one JSON object keyed by
 * testKey. It also serves provider lookups by delegating to an ABTestManager, whose cache is
 * cleared when the module is destroyed.
 */
package com.meituan.msc.modules.update;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.turbo.Turbo;
import com.meituan.android.turbo.exceptions.JsonParseException;
import com.meituan.msc.common.abtest.ABTestHelper;
import com.meituan.msc.common.abtest.ABTestManager;
import com.meituan.msc.common.abtest.ABTestProvider;
import com.meituan.msc.dev.aop.ABTestCacheTypeAop;
import com.meituan.msc.modules.manager.Consumer2;
import com.meituan.msc.modules.manager.MSCMethod;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msc.modules.manager.ModuleName;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.sankuai.meituan.abtestv2.mode.AbTestResult;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ModuleName(name = "ABTest")
public class ABTestModule extends ModuleBase implements ABTestProvider {

    @MSCMethod(isSync = false)
    public void getMSCABAsync(@NonNull JSONArray arr, final Consumer2<JSONObject> callback) throws JSONException,
            JsonParseException {
        // The full result is built synchronously and then handed to the callback once; entries
        // that fail are already dropped inside getMSCABSync, so the callback may receive an empty
        // object.
        final JSONObject data = getMSCABSync(arr);
        callback.accept(data);
    }

    @MSCMethod(isSync = true)
    public JSONObject getMSCABSync(@NonNull JSONArray arr) {

        JSONObject data = new JSONObject();

        for (int i = 0; i < arr.length(); ++i) {

            // Array elements that are not JSON objects come back as null and are skipped below.
            JSONObject param = arr.optJSONObject(i);

            // 对cacheType做权限判断
            boolean rightCacheType = ABTestCacheTypeAop.checkCacheType(this, param).passed;

            if (param == null) {
                continue;
            }
            if (!rightCacheType) {
                continue;
            }
            try {
                String testKey = param.optString("testKey");
                // getInt throws when cacheType is missing or not numeric; the catch below logs it
                // and skips only this entry. A missing testKey becomes "" and is rejected by
                // isValidParams.
                int cacheType = param.getInt("cacheType");
                if (isValidParams(testKey, cacheType)) {
                    AbTestResult result;
                    // Example: {"testKey":"k","cacheType":1} takes the user branch and queries
                    // with the current runtime; cacheType 0 falls to the default query.
                    if (cacheType == CACHE_TYPE_DEVICE) {
                        result = ABTestHelper.queryByDevice(testKey);
                    } else if (cacheType == CACHE_TYPE_USER) {
                        result = ABTestHelper.queryByUser(getRuntime(), testKey);
                    } else {
                        result = ABTestHelper.queryDefault(testKey);
                    }
                    // With no stored result, a stub is still emitted, so the caller gets "k":
                    // {"testKey":"k","params":{}} instead of a missing key.
                    if (result == null) {
                        result = new AbTestResult();
                        result.testKey = testKey;
                        result.params = new HashMap<>();
                    }

                    JSONObject obj = new JSONObject();
                    // putOpt skips null values, so fields absent from the result are simply left
                    // out of the entry.
                    obj.putOpt("strategyKey", result.strategyKey);
                    obj.putOpt("strategyInfo", result.strategyInfo);
                    obj.putOpt("testKey", result.testKey);
                    obj.putOpt("flowKey", result.flowKey);
                    obj.putOpt("flowStrategy", result.flowStrategy);
                    obj.putOpt("layerId", result.layerId);

                    if (result.params != null) {
                        // The params map is serialized to JSON text and reparsed, so it nests as
                        // an object rather than a string.
                        obj.putOpt("params", new JSONObject(Turbo.toJson(result.params)));
                    }

                    // If the same testKey appears twice in the request, the later entry overwrites
                    // the earlier one.
                    data.putOpt(testKey, obj);
                }
            } catch (Exception e) {
                ReporterLogger.logError(TAG, e);
            }
        }

        return data;
    }

    //cacheType的三个有效值
    public static final int CACHE_TYPE_DEFAULT = 0;
    public static final int CACHE_TYPE_USER = 1;
    public static final int CACHE_TYPE_DEVICE = 2;

    public static final String TAG = "MSCABTestModule";

    /**
     * Backs getStrategy and getResult; its cache lives as long as the module.
     */
    public final ABTestManager abTestManager = new ABTestManager();

    private void checkPermission(JSONObject param) {
        boolean rightCacheType = ABTestCacheTypeAop.checkCacheType(this, param).passed;
    }

    private boolean isValidParams(String key, int cacheType) {
        // Only cache types 0 to 2 inclusive pass; for example, type 3 or an empty key yields no
        // entry and no error.
        return (key != null && !key.isEmpty() && cacheType >= CACHE_TYPE_DEFAULT && cacheType <= CACHE_TYPE_DEVICE);
    }

    @Override
    @Nullable
    public final String getStrategy(@NonNull String key) {
        return abTestManager.getStrategy(key);
    }

    @Override
    @Nullable
    public final AbTestResult getResult(@NonNull String key) {
        return abTestManager.getResult(key);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The cache is cleared after the base teardown so stale results do not outlive the module.
        abTestManager.cache.clear();
    }
}
