/*
 * Receives the barcode lookup response for a ProductRecognitionPresenter and reports it to that
 * presenter's callback. On success the response is cast to a RetailBaseResponse of a DataBeanTemp
 * list and delivered as a ProductRecognitionResult through onResult. On error the base
 * ResponseSubscriber handling runs first, and then the whole ResponseWrapper goes to the callback.
 * CategoryAttrAndValueSubscriber, by contrast, only signals completion on error.
 */
package com.sankuai.meituan.retail.service;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.bean.DataBeanTemp;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

public final class ProductRecognitionSubscriber extends ResponseSubscriber {

    private final ProductRecognitionPresenter presenter;

    public ProductRecognitionSubscriber(ProductRecognitionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse response) {
        // Only the RetailBaseResponse type is checked by this cast; the list's element type is
        // not.
        RetailBaseResponse<List<DataBeanTemp>> responseBean = (RetailBaseResponse<List<DataBeanTemp>>) response;
        handleData(responseBean);
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper responseWrapper) {
        super.handleError(responseWrapper);
        if (presenter.callback != null) {
            // The presenter's callback must be a LifecycleResponseCallback, otherwise this cast
            // throws ClassCastException during error handling.
            LifecycleResponseCallback<ProductRecognitionPresenter.ProductRecognitionResult, BaseResponse> callback = (LifecycleResponseCallback<ProductRecognitionPresenter.ProductRecognitionResult, BaseResponse>) presenter.callback;
            callback.dispatchResponse(responseWrapper);
        }
    }

    private void handleData(@NonNull RetailBaseResponse<List<DataBeanTemp>> response) {
        if (presenter.callback != null) {
            // Null data is passed through unchanged into products.
            List<DataBeanTemp> data = response.data;
            ProductRecognitionPresenter.ProductRecognitionResult result = new ProductRecognitionPresenter.ProductRecognitionResult();
            result.products = data;
            presenter.callback.onResult(result);
        }
    }
}
