/*
 * Filters a caller-supplied list of category attributes and reports the kept entries through the
 * callback inherited from BasePresenter3. onRequest reads the list from CategoryAttrParams and
 * keeps, in their original order, the attributes whose input type is 1 or 2. It wraps them in a
 * RetailBaseResponse and feeds that straight into a new CategoryAttrCallback, so the result
 * arrives synchronously on the calling thread. The callback class also handles errors, which end
 * in onComplete.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CategoryAttrFilterUseCase extends BasePresenter3 {

    static {
        Paladin.record(7164951807876751276L);
    }

    public static final class CategoryAttrParams implements Request2 {

        public int categoryType;
        public long categoryId;
        public long spuId;
        public String cacheKey;
        public List<CategoryAttrAndValue> attrList;

        public CategoryAttrParams(int categoryType, long categoryId, long spuId, String cacheKey, List<CategoryAttrAndValue> attrList) {
            this.categoryType = categoryType;
            this.categoryId = categoryId;
            this.spuId = spuId;
            this.cacheKey = cacheKey;
            this.attrList = attrList;
        }

        /**
         * Builds a map keyed type, categoryId and spuId, with the int and longs stored boxed;
         * cacheKey and attrList are not included.
         */
        private Map<String, Object> buildParams() {
            Map<String, Object> params = new HashMap<>();
            params.put("type", categoryType);
            params.put("categoryId", categoryId);
            params.put("spuId", spuId);
            return params;
        }
    }

    public static final class CategoryAttrResult implements Response2 {
        public List<CategoryAttrAndValue> attrs;

        public CategoryAttrResult(List<CategoryAttrAndValue> attrs) {
            this.attrs = attrs;
        }
    }

    private final class CategoryAttrCallback extends ResponseSubscriber<RetailBaseResponse<List<CategoryAttrAndValue>>> {

        public PresenterCallback<CategoryAttrResult> resultCallback;

        /**
         * The callback is captured when this object is built, so replacing the presenter's
         * callback afterwards does not redirect this subscriber.
         */
        public CategoryAttrCallback() {
            resultCallback = callback;
        }

        @Override
        public final void onSuccess(@NonNull RetailBaseResponse<List<CategoryAttrAndValue>> response) {
            if (resultCallback != null) {
                // response.data is passed on unchanged; on the onRequest path it is never null, at
                // worst an empty list.
                resultCallback.onResult(new CategoryAttrResult(response.data));
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<RetailBaseResponse<List<CategoryAttrAndValue>>> responseWrapper) {
            super.handleError(responseWrapper);
            if (resultCallback != null) {
                resultCallback.onComplete();
            }
        }
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        CategoryAttrParams params = (CategoryAttrParams) request;
        // A null request returns without any callback, so the caller gets neither onResult nor
        // onComplete.
        if (params == null) {
            return;
        }
        List<CategoryAttrAndValue> ret = params.attrList;
        RetailBaseResponse<List<CategoryAttrAndValue>> responseWrapper = new RetailBaseResponse<>();
        List<CategoryAttrAndValue> filterRet = new ArrayList<>();
        // A null attrList yields an empty, non-null result list; a null element inside the list
        // would throw NullPointerException on getInputType.
        if (ret != null) {
            for (CategoryAttrAndValue attrAndValue : ret) {
                // Example: entries with input types 1, 3, 2, 0 keep only the first and third, in
                // that order.
                if (attrAndValue.getInputType() == 1 || attrAndValue.getInputType() == 2) {
                    filterRet.add(attrAndValue);
                }
            }
        }
        responseWrapper.data = filterRet;
        new CategoryAttrCallback().onSuccess(responseWrapper);
    }

    /**
     * Performs the same null check, filtering and synchronous delivery as onRequest, so changing
     * the kept input types means changing both methods.
     */
    private void fetchCategoryAttrs(@Nullable CategoryAttrParams params) {
        if (params == null) {
            return;
        }
        List<CategoryAttrAndValue> ret = params.attrList;
        RetailBaseResponse<List<CategoryAttrAndValue>> responseWrapper = new RetailBaseResponse<>();
        List<CategoryAttrAndValue> filterRet = new ArrayList<>();
        if (ret != null) {
            for (CategoryAttrAndValue attrAndValue : ret) {
                if (attrAndValue.getInputType() == 1 || attrAndValue.getInputType() == 2) {
                    filterRet.add(attrAndValue);
                }
            }
        }
        responseWrapper.data = filterRet;
        new CategoryAttrCallback().onSuccess(responseWrapper);
    }
}
