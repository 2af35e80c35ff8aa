package com.meituan.msi.api.horn;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Event data of onMSIDefaultHornValueChange: the Horn key that changed, its new content and whether it is enabled.
 */
@MsiSupport
public class OnMSIDefaultHornValueChange {
    public String type;
    public String content;
    public boolean enable;
}
