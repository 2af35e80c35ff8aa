package com.meituan.msc.modules.container;

/**
 * Listens on a tab host for changes of its pages.
 */
public interface PageListener {
}
