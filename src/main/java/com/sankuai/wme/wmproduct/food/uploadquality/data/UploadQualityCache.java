package com.sankuai.wme.wmproduct.food.uploadquality.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Picture quality results of the current product list visit, by picture url. The product list
 * clears it each time it starts, so pictures are checked again on the next visit.
 */
public final class UploadQualityCache {

    private static final UploadQualityCache INSTANCE = new UploadQualityCache();

    private final Map<String, Object> results = new ConcurrentHashMap<>();

    private UploadQualityCache() {
    }

    public static UploadQualityCache getInstance() {
        return INSTANCE;
    }

    public void clear() {
        results.clear();
    }
}
