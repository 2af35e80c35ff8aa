package com.sankuai.meituan.abtestv2;

import android.app.Activity;

import com.sankuai.meituan.abtestv2.mode.ABTestStrategy;
import com.sankuai.meituan.abtestv2.mode.AbTestResult;
import com.sankuai.meituan.retrofit2.raw.RawRequest;

import java.util.List;
import java.util.Map;

/**
 * Contract for A/B test strategy lookup, change listeners, the debug panel and manual experiment
 * reporting.
 */
public interface AbTestClient {

    /**
     * 是否已经准备好
     *
     * @return 是否已经准备好
     */
    boolean isReady();

    /**
     * 批量获取实验策略
     * @param strategy 策略参数
     */
    Map<String, String> getStrategies(String strategy);

    /**
     * 获取策略值
     *
     * @param testKey 实验key
     * @return 策略结果
     */
    String getTestValue(String testKey);

    void registerListener(ABTestListener listener);

    void unregisterListener(ABTestListener listener);

    /**
     * Returns the full result object, whereas getTestValue returns only the value string.
     */
    AbTestResult getStrategy(String testKey);

    /**
     * Returns an AbTestClient, so the call can be chained.
     */
    @Deprecated
    AbTestClient withCallFactory(RawRequest.CallFactory callFactory);

    /**
     * 展示调试面板
     * @param activity 展示面板的Activity
     * @param strategys 策略列表
     */
    void showDebugPanel(Activity activity, List<ABTestStrategy> strategys);

    /**
     * 记录实验
     * @param testKey 实验key
     * @param identification 实验分组
     * @param uploadContent 上报内容
     */
    void recordExperiment(String testKey, String identification, String uploadContent);
}
