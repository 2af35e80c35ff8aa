package com.sankuai.waimai.router.common;

import com.sankuai.waimai.router.core.i;

/**
 * The uri route table as the RouterUri tables of another build name it; UriAnnotationHandler is the
 * table. a(...) is UriAnnotationHandler.register(...).
 */
public interface k {
    void a(String scheme, String host, String path, String activityClassName, boolean replace, i... interceptors);
}
