package com.meituan.metrics.laggy.anr;

import java.util.Map;

/**
 * Supplies a business's own tags, added to the laggy/ANR reports under its business name.
 */
public interface AnrTagsProvider {
    Map<String, String> getTags();

    String getBusinessName();
}
