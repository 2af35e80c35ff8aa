package com.meituan.msi.api.caniuse;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Answer of the canIUse API: whether the queried schema can be used, sent to the page as
 * {"result": true|false}.
 */
@MsiSupport
public class CanIUseApiResponse {
    public boolean result;

    public CanIUseApiResponse() {
    }
}
