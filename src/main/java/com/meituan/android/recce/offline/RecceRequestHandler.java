package com.meituan.android.recce.offline;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 请求处理器统一接口
 *
 */
public interface RecceRequestHandler<T extends RecceRequestRouter.RequestArgs,
        R extends RecceRequestRouter.RequestKeyProvider> {

    /**
     * 处理请求
     *
     * @param context 上下文
     * @param args 请求参数
     * @param callback 结果回调
     */
    void handle(
        @NonNull Context context,
        @NonNull T args,
        @NonNull ResultCallback2<R> callback
    );
}
