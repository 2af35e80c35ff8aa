/*
 * Declares one check, isValid, through which an object reports its own validity.
 */
package com.sankuai.meituan.retail.common.util.cache;

/**
 * 校验接口
 */
public interface Checkable2 {

    boolean isValid();
}
