package com.sankuai.meituan.retail.common.arch.mvp;

/**
 * 标记接口。
 */
public interface MarkerInterface {
}
