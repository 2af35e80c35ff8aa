package com.sankuai.meituan.retail.common.constant;

/**
 * 空的常量接口
 */
public interface MarkerInterface {
}
