package com.meituan.msi.api.image.watermark;

import com.meituan.msi.annotations.MsiSupport;

/**
 * One line of a watermark: an optional icon and its text. Items with an empty desc are dropped.
 */
@MsiSupport
public class WatermarkInfo {
    public String icon;
    public String desc;
}
