/*
 * Exposes a map from string keys to CustomApi subclass types.
 */
package com.meituan.android.recce.bridge;

import java.util.Map;

public interface ApiProvider {
    Map<String, Class<? extends CustomApi>> getApiClasses();
}
