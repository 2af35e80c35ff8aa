package com.sankuai.meituan.retail.workbench2.common;

/**
 * 结果处理器
 */
public interface ResultHandler {

    /**
     * 处理结果
     *
     * @param checker 结果判断器
     */
    void accept(Checker checker);
}
