/*
 * Reports a page load's outcome, with no arguments; PageLoader.load receives one.
 */
package com.sankuai.meituan.library;

public interface PageLoadCallback {
    void onSuccess();
    void onFailure();
}
