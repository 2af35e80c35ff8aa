package com.meituan.epassport.base.staterx;

/**
 * Whether an input (a text field, a checkbox) lets its form be submitted.
 */
public enum State {
    ENABLED,
    DISABLED
}
