/*
 * Loads the list of hot product categories and reports it through the error-aware callback
 * inherited from BaseErrorCallbackUseCase. onRequest ignores its argument and asks
 * RecommendProductsRequester for the list under this use case's tag, passing a CategoriesCallback.
 * On success that handler wraps the response data in a CategoriesResult. On failure it forwards
 * only the error code.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.RecommendProductsRequester;
import com.sankuai.meituan.retail.domain.bean.ProductCategoryTabItemBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.net.NetResponseHandler;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

/**
 * 获取热门类别列表UseCase
 *
 * 返回结果: List<ProductCategoryTabItemBean>
 */

public final class HotCategoriesUseCase extends BaseErrorCallbackUseCase {
    public HotCategoriesUseCase(String tag) {
        super(tag);
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        RecommendProductsRequester.getInstance().getHotCategoryList(tag, new CategoriesCallback());
    }

    /**
     * 获取类别列表接口回调处理类
     */
    public final class CategoriesCallback extends NetResponseHandler {

        @Override
        public final void onSuccess(@NonNull BaseResponse response) {
            // The cast assumes the requester returns a RetailBaseResponse whose data is the
            // category list; the element type is not checked at runtime.
            handleCategories((RetailBaseResponse<List<ProductCategoryTabItemBean>>) response);
        }

        @Override
        public final void handleError(int errorCode, @NonNull ResponseWrapper response) {
            // Only the numeric error code reaches the caller; the ResponseWrapper is dropped.
            if (errorCallback != null) {
                errorCallback.onError(errorCode);
            }
        }

        private void handleCategories(@NonNull RetailBaseResponse<List<ProductCategoryTabItemBean>> response) {
            // With no callback set, the result is discarded, just as errors are above.
            if (errorCallback != null) {
                errorCallback.onResult(new CategoriesResult(response.data));
            }
        }
    }

    /**
     * 业务结果对象
     */
    public static final class CategoriesResult implements Response2 {
        //热门类别列表
        public List<ProductCategoryTabItemBean> categories;

        public CategoriesResult(List<ProductCategoryTabItemBean> categories) {
            this.categories = categories;
        }
    }
}
