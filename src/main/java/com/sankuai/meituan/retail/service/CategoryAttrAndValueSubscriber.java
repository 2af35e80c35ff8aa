/*
 * Receives the category attribute response for a CategoryAttrAndValuePresenter and forwards it to
 * that presenter's callback. On success the response is cast to a RetailBaseResponse holding a
 * list, and its data is wrapped in a CategoryAttrAndValueResult. On error the base handling runs
 * first, and then the callback only gets onComplete. Both paths skip the callback when it is null.
 */
package com.sankuai.meituan.retail.service;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

public final class CategoryAttrAndValueSubscriber extends ResponseSubscriber {

    private final CategoryAttrAndValuePresenter presenter;

    public CategoryAttrAndValueSubscriber(CategoryAttrAndValuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse response) {
        // This is an unchecked cast: a non-RetailBaseResponse throws here, while the list's
        // element type is not checked until the list is read.
        RetailBaseResponse<List<CategoryAttrAndValue>> responseBean = (RetailBaseResponse<List<CategoryAttrAndValue>>) response;
        handleData(responseBean);
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper responseWrapper) {
        super.handleError(responseWrapper);
        // The null check skips notification when no callback has been set on the presenter, after
        // the base error handling has already run.
        if (presenter.callback != null) {
            // 此处不传回responseWrapper
            presenter.callback.onComplete();
        }
    }

    private void handleData(@NonNull RetailBaseResponse<List<CategoryAttrAndValue>> response) {
        if (presenter.callback != null) {
            // A null data list is passed through unchanged into the result.
            List<CategoryAttrAndValue> responseData = response.data;
            CategoryAttrAndValuePresenter.CategoryAttrAndValueResult result = new CategoryAttrAndValuePresenter.CategoryAttrAndValueResult();
            result.attrValues = responseData;
            presenter.callback.onResult(result);
        }
    }

}
