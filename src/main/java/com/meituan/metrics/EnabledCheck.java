/*
 * Single-method contract for asking whether something is currently enabled.
 */
package com.meituan.metrics;

public interface EnabledCheck {
    boolean isEnabled();
}
