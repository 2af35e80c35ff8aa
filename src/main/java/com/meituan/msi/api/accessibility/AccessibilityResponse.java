package com.meituan.msi.api.accessibility;

import com.meituan.msi.annotations.MsiSupport;

/**
 * checkIsOpenAccessibility 返回值: whether an accessibility service is on.
 */
@MsiSupport
public class AccessibilityResponse {
    public boolean open;
}
