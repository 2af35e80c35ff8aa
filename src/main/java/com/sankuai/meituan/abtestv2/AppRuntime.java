package com.sankuai.meituan.abtestv2;

import android.content.Context;

import com.sankuai.meituan.abtestv2.mode.AbTestResult;

/**
 * The app's one A/B test client, made on first use from the application context, and the strategy
 * lookups callers make through it.
 */
public final class AppRuntime {
    private static volatile AppRuntime instance;

    public final AbTestClient client;

    private AppRuntime(Context context) {
        client = new ABTestImpl(context.getApplicationContext(), null);
    }

    public static AppRuntime getInstance(Context context) {
        if (instance == null) {
            synchronized (AppRuntime.class) {
                if (instance == null) {
                    instance = new AppRuntime(context);
                }
            }
        }
        return instance;
    }

    /**
     * The strategy value (group) of the test key; null when the key has none.
     */
    public String getValue(String testKey) {
        return client.getTestValue(testKey);
    }

    /**
     * The full strategy of the test key; null when the key has none.
     */
    public AbTestResult getResult(String testKey) {
        return client.getStrategy(testKey);
    }
}
