/*
 * Receives request and cache statistics, each as a result map together with a stage map.
 */
package com.squareup.picasso;

import java.util.Map;

/**
 * 统计Request Cache
 */
public interface StatsReporter {

    void onRequestStats(Map<String,Object> result,Map<String,Object> resultStage);


    void onCacheStats(Map<String, Object> result, Map<String, Object> resultStage);

}
