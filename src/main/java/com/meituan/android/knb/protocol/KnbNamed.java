/*
 * Supplies a name; KnbBaseModule returns its moduleName through it.
 */
package com.meituan.android.knb.protocol;

/**
 * Module名称
 */
public interface KnbNamed {
    String getName();
}
