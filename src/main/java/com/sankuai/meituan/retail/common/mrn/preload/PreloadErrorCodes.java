/*
 * Shared constants for the preload feature: a log tag and five consecutive failure codes, 41000
 * through 41004.
 */
package com.sankuai.meituan.retail.common.mrn.preload;

/**
 * 预加载错误码
 */
public interface PreloadErrorCodes {
    String PRELOAD_TAG = "sg_preload_mrn";
    int PRELOAD_FAIL_CODE_1 = 41000;
    int PRELOAD_FAIL_CODE_2 = 41001;
    int PRELOAD_FAIL_CODE_3 = 41002;
    int PRELOAD_FAIL_CODE_4 = 41003;
    int PRELOAD_FAIL_CODE_5 = 41004;
}
