/*
 * Shows or hides a quality alert with its text and reports whether it is shown.
 */
package com.sankuai.meituan.retail.framework.quality;

public interface QualityAlertDisplay {
    void show(boolean visible, String text);

    boolean isVisible();
}
