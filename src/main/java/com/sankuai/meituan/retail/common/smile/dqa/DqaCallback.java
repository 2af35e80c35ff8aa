/*
 * Receives a DQA step's result: failure, or success with an integer code.
 */
package com.sankuai.meituan.retail.common.smile.dqa;

public interface DqaCallback {

    // 失败
    void onFailure();

    // 成功
    void onResult(int code);
}
