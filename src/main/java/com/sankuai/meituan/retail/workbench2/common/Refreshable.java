/*
 * Contract for anything that can be told to reload its content.
 */
package com.sankuai.meituan.retail.workbench2.common;

/**
 * 执行刷新
 */
public interface Refreshable {
    void refresh();
}
