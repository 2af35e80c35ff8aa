package com.meituan.msc.modules.manager;

/**
 * Supplies an EventDispatcher with what it dispatches to; EventDispatcher.getProvider gives null
 * when it has none.
 */
public interface RenewalCallback {
}
