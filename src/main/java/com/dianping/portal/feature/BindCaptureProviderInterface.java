/*
 * Declares a single no-argument hook for binding a screenshot capture provider.
 */
package com.dianping.portal.feature;

/**
 *  * 屏幕截图
 */

public interface BindCaptureProviderInterface {
    void bindCaptureProvider();
}
