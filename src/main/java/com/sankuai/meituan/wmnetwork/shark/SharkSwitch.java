/*
 * Declares two boolean queries, isEnabled and isActive, for implementers.
 */
package com.sankuai.meituan.wmnetwork.shark;

public interface SharkSwitch {

    boolean isEnabled();
    boolean isActive();
}
