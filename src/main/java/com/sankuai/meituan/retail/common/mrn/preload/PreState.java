package com.sankuai.meituan.retail.common.mrn.preload;

/**
 * 预加载请求的状态：进行中、成功、失败。
 */
public enum PreState {
    PROCESSING,
    SUCCESS,
    FAILED
}
