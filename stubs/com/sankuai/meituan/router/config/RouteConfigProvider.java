// Stand-in for the Meituan page router's RouteConfigProvider (com.sankuai.meituan.router.config, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.router.config;

import java.util.List;

/**
 * Routing rules the app supplies itself, used when no online rule matches.
 */
public interface RouteConfigProvider {
    List<RouteConfig> getConfigs();
}
