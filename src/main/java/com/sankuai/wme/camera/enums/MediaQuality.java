package com.sankuai.wme.camera.enums;

/**
 * Requested media quality for size selection. Written for the build; QUALITY_AUTO (the
 * SizeCalculatorImpl default) is the only constant callers use.
 */
public enum MediaQuality {
    QUALITY_AUTO
}
