package com.meituan.msc.jse.bridge;

/**
 * Marker for Java interfaces whose methods call a JS module of the same name; calls go through
 * the JS instance that hands out the module.
 */
public interface JavaScriptModule {
}
