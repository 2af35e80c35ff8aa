package com.sankuai.meituan.retail.workbench.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.workbench.bean.SearchTagBean;
import com.sankuai.meituan.retail.workbench.service.WorkbenchService;
import com.sankuai.meituan.retail.workbench2.usecase.OrderSearchUseCase;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

import rx.Observable;

/**
 * Presenter of the order search screen (RetailSearchOrderActivity): loads the quick-search tags
 * (WorkbenchService.getSearchTags) and pages through the orders found for a keyword and tag code with the
 * newer workbench's OrderSearchUseCase, as its search screen (OrderListPresenter6) does: pages from 1,
 * default sort, a later page only while the last answer said there is one.
 */
public class SearchOrderPresenter extends BasePresenter2<SearchOrderContract.IView> {

    private static final int PAGE_START = 1;
    private static final String SORT_DEFAULT = "0";

    private int pageIndex = PAGE_START;
    private int statusCode = -1;
    private String searchKeyword;
    private boolean hasNextPage;

    /** The page the next answer fills; 1 while the first page of a search is loading. */
    public int getPageIndex() {
        return pageIndex;
    }

    public void loadTags() {
        PresenterManager.getInstance().attach(new SearchTagsUseCase(view.getNetWorkTag()), null, new ModelCallback<TagsResult>(this) {
            @Override
            public void handleResult(@NonNull TagsResult result) {
                view.onGetTag(result.tags);
            }

            @Override
            public void handleComplete() {
            }
        });
    }

    /** Starts a search from page 1; code is the tag code, or -1 for none. */
    public void searchOrders(String keyword, int code) {
        this.searchKeyword = keyword;
        this.statusCode = code;
        this.pageIndex = PAGE_START;
        loadOrders();
    }

    /** Loads the next page of the current search, or just ends the indicator when there is none. */
    public void loadMore() {
        if (hasNextPage) {
            loadOrders();
        } else {
            view.stopRefresh();
        }
    }

    private void loadOrders() {
        view.showProgress(TextResources.getString(R.string.retail_order_loading));
        ParamsRequest request = new ParamsRequest();
        request.putParam("searchItem", searchKeyword);
        request.putParam("pageNum", String.valueOf(pageIndex));
        request.putParam("code", String.valueOf(statusCode));
        request.putParam("sort", SORT_DEFAULT);
        PresenterManager.getInstance().attach(new OrderSearchUseCase(view.getNetWorkTag()), request, new ModelCallback(this) {
            @Override
            public void handleResult(@NonNull Object model) {
                OrderSearchUseCase.OrderSearchResult result = (OrderSearchUseCase.OrderSearchResult) model;
                view.hideProgress();
                view.stopRefresh();
                if (pageIndex == result.pageNum) {
                    hasNextPage = result.hasNext;
                    view.setHeader(result.total);
                    view.onGetOrders(result.orders);
                    pageIndex++;
                }
            }

            @Override
            public void handleComplete() {
                view.hideProgress();
                view.stopRefresh();
            }
        });
    }

    /** The quick-search tags as the workbench service answers them. */
    public static final class TagsResult implements BasePresenter3.Response2 {
        public List<SearchTagBean> tags;
    }

    /** Loads the quick-search tags from WorkbenchService.getSearchTags. */
    private static final class SearchTagsUseCase extends UseCaseWithResponse<BasePresenter3.Request2, TagsResult, List<SearchTagBean>> {

        SearchTagsUseCase(String tag) {
            super(tag);
        }

        @Override
        public Observable<BaseResponse<List<SearchTagBean>>> createObservable(@Nullable BasePresenter3.Request2 request) {
            return WMNetwork.getService(WorkbenchService.class).getSearchTags();
        }

        @Override
        public TagsResult transform(@NonNull BaseResponse<List<SearchTagBean>> response) {
            TagsResult result = new TagsResult();
            result.tags = response.data;
            return result;
        }
    }
}
