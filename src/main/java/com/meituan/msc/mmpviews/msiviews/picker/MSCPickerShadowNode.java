package com.meituan.msc.mmpviews.msiviews.picker;

import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;

/**
 * Layout node of the picker element ({@link MSCPickerViewManager}); the picker lays out like a
 * plain container, its columns being native views.
 */
public class MSCPickerShadowNode extends MPLayoutShadowNode {
}
