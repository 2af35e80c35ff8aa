/*
 * Flat-map step of the batch delete chain that starts the product list reload once a delete has
 * succeeded.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.sankuai.meituan.retail.domain.bean.GetSpuAndTopCountResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;
import rx.functions.Func1;

/**
 * 删除成功后重新加载商品列表
 */
public final class SpuDeleteThenLoadFunc implements Func1<StringResponse, Observable<GetSpuAndTopCountResponse>> {
    private final BatchDeleteSpuUseCase2 useCase;
    private final BatchDeleteSpuUseCase2.BatchDeleteParams requestValues;

    public SpuDeleteThenLoadFunc(BatchDeleteSpuUseCase2 useCase, BatchDeleteSpuUseCase2.BatchDeleteParams requestValues) {
        this.useCase = useCase;
        this.requestValues = requestValues;
    }

    @Override
    public Observable<GetSpuAndTopCountResponse> call(StringResponse stringResponse) {
        // The response is ignored because the upstream filter already lets only successful deletes
        // through; the reload reuses the same params that were given to execute.
        return this.useCase.getSpuAndTopCount(requestValues);
    }
}
