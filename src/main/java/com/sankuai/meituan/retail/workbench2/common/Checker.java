package com.sankuai.meituan.retail.workbench2.common;

/**
 * 条件检查器
 */
public interface Checker {

    /**
     * 检查是否符合某条件
     *
     * @return 满足则返回 true; 否则返回 false
     */
    boolean check();
}
