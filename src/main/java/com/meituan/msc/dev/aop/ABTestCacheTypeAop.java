/*
 * Checks each A/B test's declared cache type against the shared registry in
 * MSCABTestManagerAop.cacheTypeMap. The first time a key is seen, its type is recorded; later
 * calls for that key are flagged when the type differs. Every problem, including a missing or
 * out-of-range value, is logged rather than thrown, and the intercepted call always proceeds.
 */
package com.meituan.msc.dev.aop;

import android.text.TextUtils;

import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.ABTestModule;
import com.sankuai.waimai.manipulator.runtime.AopResult;

import org.json.JSONObject;

public final class ABTestCacheTypeAop {

    public static AopResult<Void> checkCacheType(ABTestModule abTestManager, JSONObject params) {
        try {
            String testKey = params.optString("testKey");
            // Unlike optString, getInt throws when cacheType is absent or not numeric, so a
            // missing type ends up logged by the catch below.
            int cacheType = params.getInt("cacheType");
            // Limiting cacheType to 0 through 2 keeps the values()[cacheType] index on the put
            // below in bounds.
            if (TextUtils.isEmpty(testKey) || cacheType < 0 || cacheType > 2) {
                throw new IllegalArgumentException("abtest key or cache type is invalid");
            }
            // the declared cache type must match the one registered for this key
            if (MSCABTestManagerAop.cacheTypeMap.containsKey(testKey)) {
                // TIMELY must be declared as 0, MINIAPP as 1 and GLOBAL as 2; any other pairing
                // throws and is only logged.
                MSCABTestManagerAop.CacheType businessKeyType = MSCABTestManagerAop.cacheTypeMap.get(testKey);
                if (businessKeyType == MSCABTestManagerAop.CacheType.TIMELY && cacheType != 0) {
                    throw new IllegalArgumentException("abtest " + testKey + " 的缓存类型不一致，存在误用");
                } else if (businessKeyType == MSCABTestManagerAop.CacheType.MINIAPP && cacheType != 1) {
                    throw new IllegalArgumentException("abtest " + testKey + " 的缓存类型不一致，存在误用");
                } else if (businessKeyType == MSCABTestManagerAop.CacheType.GLOBAL && cacheType != 2) {
                    throw new IllegalArgumentException("abtest " + testKey + " 的缓存类型不一致，存在误用");
                }
            } else {
                MSCABTestManagerAop.cacheTypeMap.put(testKey, MSCABTestManagerAop.CacheType.values()[cacheType]);
            }
        } catch (Exception e) {
            ReporterLogger.error("MSCABABTestModuleAOP", e);
        }
        return AopResult.proceed();
    }
}
