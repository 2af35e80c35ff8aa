package com.meituan.msc.uimanager;

/**
 * Told about a shadow node's layout; handed to a node with setCallback and layout.
 */
public interface ShadowNodeListener {
}
