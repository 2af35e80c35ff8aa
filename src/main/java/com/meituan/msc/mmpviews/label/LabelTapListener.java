/*
 * Contract for code that handles label tap events and reports whether tapping is enabled.
 */
package com.meituan.msc.mmpviews.label;

public interface LabelTapListener {
    boolean onTap(LabelTapEvent ev);

    boolean isTapEnabled();
}
