/*
 * Contract for any object that can report a network tag string.
 */
package com.sankuai.meituan.retail.base.mvp;

public interface NetWorkTagProvider {
    String getNetWorkTag();
}
