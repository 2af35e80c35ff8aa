/*
 * Single-method check that reports whether something is ready to proceed.
 */
package com.sankuai.meituan.retail.workbench2.common;

public interface Condition2 {
    boolean isReady();
}
