package com.sankuai.meituan.retail.common.mrn.preload;

/**
 * 可预加载接口
 */
public interface Preloadable {
    // 执行预加载操作.
    void execute();
}
