/*
 * Single-method interface through which an object reports whether it is currently enabled.
 */
package com.meituan.msc.modules.container;

public interface StateQueryable {
    boolean isEnabled();
}
