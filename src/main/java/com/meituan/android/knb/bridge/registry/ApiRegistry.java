/*
 * Store of ApiFactory instances grouped by ApiScope and keyed by name within a scope; findScope
 * maps a scope string to its ApiScope.
 */
package com.meituan.android.knb.bridge.registry;

import com.meituan.android.knb.bridge.api.ApiFactory;
import com.meituan.android.knb.bridge.constants.ApiScope;

import java.util.Map;

/**
 * API逻辑分类store。
 */
public interface ApiRegistry {

    Map<String, ApiFactory> getApisByScope(ApiScope scope);

    ApiScope findScope(String scope);
}
