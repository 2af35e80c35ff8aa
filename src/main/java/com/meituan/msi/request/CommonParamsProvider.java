package com.meituan.msi.request;

import java.util.Map;

/**
 * Gives the common params and headers of one key that requests ask for by that key; the host
 * registers implementations with ServiceLoader under the key.
 */
public interface CommonParamsProvider {

    Map<String, Object> getCommonParams();

    Map<String, Object> getCommonHeaders();
}
