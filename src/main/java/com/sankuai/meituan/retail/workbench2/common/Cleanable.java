package com.sankuai.meituan.retail.workbench2.common;

/**
 * 可清除的对象
 */
public interface Cleanable {

    /**
     * 清除资源引用关系、释放资源等
     */
    void release();
}
