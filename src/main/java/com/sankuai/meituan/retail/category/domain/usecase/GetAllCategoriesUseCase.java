/*
 * Fetches the category tag list in one request and passes it to the callback as a
 * CategoryTagResult. onRequest needs no real parameters. It builds a request manager from the
 * presenter tag and sends page number "0" and page size "-1" as strings. On success it copies the
 * response's tags, top-tag count, smart-sort flag and maximum top count into the result. Errors go
 * through the base handler and then the callback's onComplete. As in the delete use case,
 * PatchProxy checks in the constructor, in onRequest and before the network call can each replace
 * the rest.
 */
package com.sankuai.meituan.retail.category.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.net.api.service.CategoryRequestManager;
import com.sankuai.meituan.retail.net.api.service.CategoryService;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;

/**
 * 获取所有类目
 */
public final class GetAllCategoriesUseCase extends TaggedPresenter {
    static {
        Paladin.record(-2406359401004931334L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public GetAllCategoriesUseCase(String tag) {
        super(tag);
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a5fc11de04d9b3da685b03d3af782c1d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a5fc11de04d9b3da685b03d3af782c1d");
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 params) {
        // The cast runs first, so params must be null or an EmptyRequest. Unlike the delete use
        // case, null params still send the request.
        Object[] objArr = {(EmptyRequest) params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d78c2c31c8561a33647e57487e7e62e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d78c2c31c8561a33647e57487e7e62e2");
        } else {
            CategoryRequestManager categoryRequestManager = new CategoryRequestManager(this.tag);
            // getAllCategory takes strings, so the page values are converted here. They are fixed,
            // so every call asks for the same page.
            String pageNum = String.valueOf(0);
            String pageSize = String.valueOf(-1);
            ResponseSubscriber<FoodTagResponse> subscriber = new ResponseSubscriber<FoodTagResponse>() {

                @Override
                public final void onSuccess(@NonNull FoodTagResponse response) {
                    // With no callback the response is dropped; nothing is stored on the use case.
                    if (callback != null) {
                        CategoryTagResult result = new CategoryTagResult();
                        // Stores the response's list by reference, so changes to result.tags are
                        // also seen through response.data; the value may be null.
                        result.tags = response.data;
                        result.topTagCount = response.topTagCount;
                        // The flag comes from the response's isSmartSortOpen method rather than
                        // from a field.
                        result.smartSortOpen = response.isSmartSortOpen();
                        result.maxTopCount = response.maxTopCount;
                        callback.onResult(result);
                    }
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper<FoodTagResponse> error) {
                    super.handleError(error);
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            };
            Object[] objArr2 = {pageNum, pageSize, subscriber};
            ChangeQuickRedirect changeQuickRedirect3 = CategoryRequestManager.changeQuickRedirect;
            // This is the request manager's own hook for the list call; if it dispatches,
            // onRequest returns and the request below is never sent.
            if (PatchProxy.isSupport(objArr2, categoryRequestManager, changeQuickRedirect3, false, "dbf4d6abbec3d2b531cb4cb5b47b5b36", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, categoryRequestManager, changeQuickRedirect3, false, "dbf4d6abbec3d2b531cb4cb5b47b5b36");
                return;
            }
            // The request is tagged with the manager's requestTag, which comes from this
            // presenter's tag.
            WMNetwork.request(WMNetwork.getService(CategoryService.class).getAllCategory(pageNum, pageSize), subscriber, categoryRequestManager.requestTag);
        }
    }

    /**
     * Result passed to callback.onResult. Callers read its public fields, since the getters below
     * are private to this class.
     */
    public static final class CategoryTagResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int topTagCount;
        /**
         * Stays null whenever the response carried no data.
         */
        @Nullable
        public ArrayList<TagValue> tags;
        public boolean smartSortOpen;
        public int maxTopCount;

        private int getMaxTopCount() {
            return maxTopCount;
        }

        @Nullable
        private ArrayList<TagValue> getTags() {
            return tags;
        }

        private boolean isSmartSortOpen() {
            return smartSortOpen;
        }

        private int getTopTagCount() {
            return topTagCount;
        }
    }
}
