package com.meituan.android.bizpaysdk.delegate;

import android.content.Context;
import android.os.Bundle;

/**
 * The error code here is a String, unlike PayConfig's int codes. The throwable and info parameters
 * carry no null contract.
 */
public interface ArbiterErrorDelegate {

    /**
     * 错误监听
     * @param context 上下文
     * @param errorCode 错误码
     * @param throwable 异常
     * @param info 其他信息
     */
    void arbiterOnErrorListener(Context context, String errorCode, Throwable throwable, Bundle info);
}
