/*
 * Deletes a batch of products through the use case's data source, then reloads the product list.
 * The execute chain turns request errors into a failure-coded response and reports the outcome to
 * the callback on the Android main thread. Only successful responses continue, and the chain
 * switches back to the io scheduler before SpuDeleteThenLoadFunc starts the reload. A failed
 * delete therefore reaches onFailure and ends the stream without emitting a list.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.sankuai.meituan.retail.domain.bean.GetSpuAndTopCountResponse;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 批量删除商品的 UseCase，删除成功后重新加载商品列表。
 */
public final class BatchDeleteSpuUseCase2 extends UseCase<BatchDeleteSpuUseCase2.BatchDeleteParams> {

    /**
     * 删除请求出错时使用的返回码
     */
    public static final int FAILURE_CODE = -22;

    public static final int DEFAULT_TYPE = 1;

    public DataCallback<StringResponse> callback;

    public BatchDeleteSpuUseCase2(String requestTag, DataCallback<StringResponse> callback1) {
        super(requestTag);
        this.callback = callback1;
    }

    @Override
    public final Observable<GetSpuAndTopCountResponse> execute(BatchDeleteParams requestValues) {
        // Order matters: onErrorReturn comes before filter so that errors are reported as
        // failures. The first observeOn runs the callback on the main thread, and the second keeps
        // the reload off it.
        return sortDataSource.batchDeleteSpu(FoodUtil.createProductSpuIdStrs(requestValues.spuList))
                .onErrorReturn(new ErrorToResponseFunc(this))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new DeleteSuccessFilter(callback))
                .observeOn(Schedulers.io())
                .flatMap(new SpuDeleteThenLoadFunc(this, requestValues));
    }

    /**
     * 只放行删除成功的响应，并把结果回调给调用方
     */
    private static final class DeleteSuccessFilter implements Func1<StringResponse, Boolean> {
        public WeakReference<DataCallback> callbackRef;

        public DeleteSuccessFilter(DataCallback callback) {
            // Held weakly so the pipeline does not keep the callback alive; once it is collected,
            // results are no longer reported, but filtering still works.
            callbackRef = new WeakReference<>(callback);
        }

        @Override
        public final Boolean call(StringResponse stringResponse) {
            // A null response counts as failure, and so does any non-zero code, including
            // FAILURE_CODE.
            boolean success = stringResponse != null && stringResponse.code == 0;
            if (callbackRef != null && callbackRef.get() != null) {
                if (success) {
                    callbackRef.get().onSuccess("", stringResponse);
                } else {
                    callbackRef.get().onFailure("", stringResponse);
                }
            }
            return success;
        }
    }

    public static final class BatchDeleteParams extends UseCaseRequestValues {
        public List<WmProductSpuVo> spuList;

        public BatchDeleteParams(List<WmProductSpuVo> spuList, long shopId, int categoryId) {
            super(-1, shopId, 1);
            this.spuList = spuList;
        }
    }
}
