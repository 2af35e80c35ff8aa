package com.sankuai.meituan.library;

/**
 * Listener registered on a PageHost.
 */
public interface PageChangeListener {
}
