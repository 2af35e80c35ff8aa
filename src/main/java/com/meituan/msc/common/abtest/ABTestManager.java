package com.meituan.msc.common.abtest;

import com.sankuai.meituan.abtestv2.mode.AbTestResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the first answer for each test key, so the answers stay the same while the manager lives.
 * A key with no strategy is asked again next time.
 */
public class ABTestManager {
    public final Map<String, AbTestResult> cache = new ConcurrentHashMap<>();

    /**
     * The strategy (group) key of the test, or null when the test has none.
     */
    public String getStrategy(String key) {
        AbTestResult result = getResult(key);
        return result == null ? null : result.strategyKey;
    }

    public AbTestResult getResult(String key) {
        AbTestResult result = cache.get(key);
        if (result == null) {
            result = ABTestHelper.queryDefault(key);
            if (result != null && result.strategyKey != null) {
                cache.put(key, result);
            }
        }
        return result;
    }
}
