package com.sankuai.meituan.waimai.networkdiagnostic.library;

/**
 * 诊断结果监听器
 */
public interface OnCompleteListener {

    /**
     * 当诊断结束后回调
     *
     * @param result
     */
    void onComplete(String result);
}
