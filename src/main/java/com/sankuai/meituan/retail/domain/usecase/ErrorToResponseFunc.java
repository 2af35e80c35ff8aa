/*
 * Maps any throwable to a new StringResponse whose code is BatchDeleteSpuUseCase2.FAILURE_CODE, so
 * the delete chain reports failure through its filter instead of ending in onError; the throwable
 * itself is discarded.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.functions.Func1;

/**
 * 接口出错时返回带失败码的响应，便于后续统一判断成功或失败
 */
public final class ErrorToResponseFunc implements Func1<Throwable, StringResponse> {
    private final BatchDeleteSpuUseCase2 useCase;

    public ErrorToResponseFunc(BatchDeleteSpuUseCase2 useCase) {
        this.useCase = useCase;
    }

    @Override
    public StringResponse call(Throwable throwable) {
        final StringResponse response = new StringResponse();
        response.code = BatchDeleteSpuUseCase2.FAILURE_CODE;
        return response;
    }
}
