package com.meituan.msc.lib.interfaces;

import java.util.Map;

/**
 * A business's extra parameters for the prefetch requests of its app, registered by app id through
 * ServiceLoader: body parameters and URL parameters added to the common ones.
 */
public interface BusinessParamsProvider {

    Map<String, String> getBodyParams(String method, String path, String query, String url);

    Map<String, String> getUrlParams(String method, String path, String query, String url);
}
