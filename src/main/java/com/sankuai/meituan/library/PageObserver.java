package com.sankuai.meituan.library;

/**
 * Observer registered on a PageController.
 */
public interface PageObserver {
}
