/*
 * Requests the category list without any input and wraps it in a CategoryListResult, building on
 * NetworkPresenter under the tag given to the constructor. createObservable builds the call from
 * MagicCubeService, and convert turns the response into the result by taking its data field as it
 * is.
 */
package com.sankuai.meituan.retail.magiccube.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.NetworkPresenter;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeCategoryBean;
import com.sankuai.meituan.retail.magiccube.domain.service.MagicCubeService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

import rx.Observable;

/**
 * The type arguments are, in order, the empty request type, the result handed on, and the raw
 * response type.
 */
public final class CategoryListUseCase extends NetworkPresenter<EmptyRequest, CategoryListUseCase.CategoryListResult, RetailBaseResponse<List<MagicCubeCategoryBean>>> {

    public CategoryListUseCase(final String tag) {
        super(tag);
    }

    @Override
    public final Observable<RetailBaseResponse<List<MagicCubeCategoryBean>>> createObservable(@Nullable EmptyRequest request) {
        // The request is passed along but never read, so null is accepted.
        return createCategoryObservable(request);
    }

    @Override
    public final CategoryListResult convert(@NonNull RetailBaseResponse<List<MagicCubeCategoryBean>> response) {
        return toCategoryResult(response);
    }

    @Override
    public final void onError(@NonNull ResponseWrapper error) {
        // Only delegates, so all error handling comes from the superclass.
        super.onError(error);
    }

    /**
     * Holds the list unchecked; it is null whenever the response carried no data.
     */
    public static final class CategoryListResult implements BasePresenter3.Response2 {
        public List<MagicCubeCategoryBean> categories;

        public CategoryListResult(List<MagicCubeCategoryBean> categories) {
            this.categories = categories;
        }
    }

    //region objects

    private Observable<RetailBaseResponse<List<MagicCubeCategoryBean>>> createCategoryObservable(@Nullable EmptyRequest request) {
        // The service is looked up on every call rather than cached in a field.
        return WMNetwork.getService(MagicCubeService.class).requestCategoryList();
    }

    private CategoryListResult toCategoryResult(@NonNull RetailBaseResponse<List<MagicCubeCategoryBean>> response) {
        // Only data is kept; any other fields on the response are dropped here.
        return new CategoryListResult(response.data);
    }

    //endregion
}
