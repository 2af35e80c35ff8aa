/*
 * Loads the SPUs of one category page by page through CategoryMergeLoader and joins them into one
 * GetCategoryMergeData before reporting it. onRequest creates an empty accumulator and issues the
 * first load. Each CategoryMergeCallback appends the page it receives and copies
 * concreteCategoryList and sellStatus from that latest page. It then either requests the next page
 * through a new callback sharing the same params and accumulator, or stops and delivers one
 * CategoryMergeResult; a load error delivers onComplete instead.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.CategoryMergeLoader;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.modules.exfood.data.GetCategoryMergeData;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * 分页拉取类目合并数据的UseCase
 */
public final class CategoryMergeUseCase extends BasePresenter3 {

    static {
        Paladin.record(1435082155287541455L);
    }

    /**
     * 类目合并数据请求参数
     */
    public static final class CategoryMergeParams implements Request2 {
        public int sortType;
        public String requestId;
        public long categoryId;
        public int offset;
        public int pageSize;
        public int totalCount;

        public CategoryMergeParams(String requestId, long categoryId, int sortType, int offset, int totalCount, int pageSize) {
            this.requestId = requestId;
            this.categoryId = categoryId;
            this.sortType = sortType;
            this.offset = offset;
            this.totalCount = totalCount;
            this.pageSize = pageSize;
        }
    }

    public static final class CategoryMergeResult implements Response2 {
        public GetCategoryMergeData mergeData;

        public CategoryMergeResult(GetCategoryMergeData mergeData) {
            this.mergeData = mergeData;
        }
    }

    /**
     * Each instance handles one page, while params and mergedData are shared along the chain, so
     * mergedData grows in place as pages arrive.
     */
    private final class CategoryMergeCallback extends ResponseSubscriber {

        public PresenterCallback<CategoryMergeResult> resultCallback;
        public CategoryMergeParams params;
        public GetCategoryMergeData mergedData;

        public CategoryMergeCallback(CategoryMergeParams params, GetCategoryMergeData mergedData) {
            resultCallback = callback;
            this.params = params;
            this.mergedData = mergedData;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse baseResponse) {
            GetCategoryMergeData data = (GetCategoryMergeData) baseResponse;
            if (resultCallback == null) {
                return;
            }
            //如果总数小于等于pageSize，则无需分页拉取
            if (params.totalCount <= params.pageSize) {
                resultCallback.onResult(new CategoryMergeResult(data));
                return;
            }
            // leftCount is how many items are still wanted and loadedCount is this page's size,
            // zero for a null or empty list; e.g. totalCount 50 with 40 merged gives leftCount 10.
            int leftCount = params.totalCount - mergedData.spuVoList.size();
            int loadedCount = CollectionUtils2.isEmpty(data.spuVoList) ? 0 : data.spuVoList.size();
            // A page shorter than pageSize is taken as the last one: at most leftCount of it is
            // kept and loading ends. Example: leftCount 10 and a page of 15 keeps the first 10,
            // giving 50.
            if (loadedCount < params.pageSize) {
                if (loadedCount > leftCount) {
                    // The trim happens only when CollectionUtils2.isValidIndex accepts leftCount
                    // for this list; otherwise nothing from this page is added.
                    if (CollectionUtils2.isValidIndex(data.spuVoList, leftCount)) {
                        mergedData.spuVoList.addAll(data.spuVoList.subList(0, leftCount));
                    }
                } else if (data.spuVoList != null) {
                    mergedData.spuVoList.addAll(data.spuVoList);
                }
                mergedData.concreteCategoryList = data.concreteCategoryList;
                mergedData.sellStatus = data.sellStatus;
                resultCallback.onResult(new CategoryMergeResult(mergedData));
            } else {
                // A full page that still leaves items wanted is appended whole and the next page
                // is requested. Example: totalCount 50, pageSize 20, nothing merged, a page of 20
                // gives leftCount 50 and continues.
                if (loadedCount < leftCount) {
                    mergedData.spuVoList.addAll(data.spuVoList);
                    mergedData.concreteCategoryList = data.concreteCategoryList;
                    mergedData.sellStatus = data.sellStatus;
                    //尚未取满，继续拉取下一页
                    CategoryMergeLoader.getInstance().loadCategoryMerge(params.requestId, params.categoryId,
                            params.sortType, getPageCount(params.pageSize, mergedData.spuVoList.size()),
                            params.pageSize, new CategoryMergeCallback(params, mergedData));
                } else {
                    // A full page that reaches or passes totalCount keeps only its first leftCount
                    // items and finishes (this branch already has leftCount <= loadedCount).
                    if (leftCount >= 0) {
                        mergedData.spuVoList.addAll(data.spuVoList.subList(0, leftCount));
                    }
                    mergedData.concreteCategoryList = data.concreteCategoryList;
                    mergedData.sellStatus = data.sellStatus;
                    resultCallback.onResult(new CategoryMergeResult(mergedData));
                }
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
            // After the base error handling, onComplete ends the load; items merged from earlier
            // pages are not delivered.
            super.handleError(responseWrapper);
            if (resultCallback == null) {
                return;
            }
            resultCallback.onComplete();
        }
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        CategoryMergeParams params = (CategoryMergeParams) request;
        if (params == null) {
            return;
        }
        GetCategoryMergeData mergedData = new GetCategoryMergeData();
        // The first load passes params.offset and params.totalCount in the argument positions that
        // later loads fill with the page number and pageSize.
        CategoryMergeLoader.getInstance().loadCategoryMerge(params.requestId, params.categoryId,
                params.sortType, params.offset, params.totalCount, new CategoryMergeCallback(params, mergedData));
    }

    private void fetchCategoryMerge(@Nullable CategoryMergeParams params) {
        if (params == null) {
            return;
        }

        GetCategoryMergeData mergedData = new GetCategoryMergeData();
        CategoryMergeLoader.getInstance().loadCategoryMerge(params.requestId, params.categoryId,
                params.sortType, params.offset, params.totalCount, new CategoryMergeCallback(params, mergedData));
    }

    /**
     * The callback passes the merged count as totalCount, giving totalCount / pageSize + 1 with
     * integer division; e.g. pageSize 20 and 40 merged gives 3. A zero pageSize throws
     * ArithmeticException.
     */
    private static int computePageCount(int pageSize, int totalCount) {
        int pageCount = totalCount / pageSize;
        return pageCount + 1;
    }

    public static int getPageCount(int pageSize, int totalCount) {
        return computePageCount(pageSize, totalCount);
    }
}
