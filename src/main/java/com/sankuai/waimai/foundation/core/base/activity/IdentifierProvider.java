/*
 * Exposes identifying key-value string pairs as a map.
 */
package com.sankuai.waimai.foundation.core.base.activity;

import java.util.Map;

public interface IdentifierProvider {
    Map<String, String> getIdentifier();
}
