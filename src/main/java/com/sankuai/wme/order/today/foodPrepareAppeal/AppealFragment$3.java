/*
 * Handles the reply to one appeal list request for a given fragment and load type. On success it
 * hides progress, stores lastId and lastOrderTime in the fragment for the next request, then
 * appends or replaces the adapter's orders. It ends the load with a flag chosen from pageSize. A
 * missing or empty list, and any failure, end the load with false.
 */
package com.sankuai.wme.order.today.foodPrepareAppeal;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.b;
import com.sankuai.meituan.wmnetwork.response.c;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.utils.CollectionUtils;

/**
 * 获取申诉列表   .
 */
public final class AppealFragment$3 extends c<BaseResponse<AppealFragment.AppealListResponse>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final AppealFragment fragment;
    /**
     * Fixed per request by loadPage; it picks append or replace and is passed back to
     * onLoadFinished.
     */
    public final PagingLoader.PagingLoadType loadType;

    public AppealFragment$3(AppealFragment fragment, PagingLoader.PagingLoadType type) {
        super();
        this.fragment = fragment;
        this.loadType = type;
    }

    @Override
    public final void a(@NonNull BaseResponse<AppealFragment.AppealListResponse> data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e5b6e9e7d22d8ee2ef39f40b9db4a52b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e5b6e9e7d22d8ee2ef39f40b9db4a52b");
            return;
        }
        fragment.hideProgress();
        AppealFragment.AppealListResponse appealListResponse = data.data;
        // Null body or empty appealOrders: the cursor and the adapter rows are left as they were,
        // and header and footer are cleared.
        if (appealListResponse == null || CollectionUtils.isEmpty(appealListResponse.appealOrders)) {
            fragment.getPagingLoader().onLoadFinished(loadType, false);
            fragment.adapter.setHeaderAndFooterView(null, null);
            return;
        }
        // The cursor is stored before the rows change, so the next loadPage call sends these
        // values.
        AppealFragment.setLastId(fragment, appealListResponse.lastId);
        AppealFragment.setLastOrderTime(fragment, appealListResponse.lastOrderTime);
        // LOAD_MORE appends to the current rows; any other type replaces them.
        if (loadType == PagingLoader.PagingLoadType.LOAD_MORE) {
            fragment.adapter.addData(appealListResponse.getOrders());
        } else {
            fragment.adapter.setData(appealListResponse.getOrders());
        }

        // A pageSize below 20 takes the else branch and shows the end-of-list footer.
        if (appealListResponse.pageSize >= 20) {
            //高于一页数据
            fragment.getPagingLoader().onLoadFinished(loadType, true);
            fragment.adapter.setHeaderAndFooterView(null, null);
        } else {
            fragment.getPagingLoader().onLoadFinished(loadType, false);
            fragment.adapter.setHeaderAndFooterView(null, AppealFragment.getFooterView(fragment));
        }
    }

    @Override
    public final void a(@NonNull b<BaseResponse<AppealFragment.AppealListResponse>> errorInfo) {
        Object[] objArr = {errorInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "304ebb5eefdcfd66336de27967fb0299", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "304ebb5eefdcfd66336de27967fb0299");
            return;
        }
        // After super.a the cursor is left unchanged, so loading again sends the same lastId and
        // lastOrderTime.
        super.a(errorInfo);
        fragment.hideProgress();
        fragment.getPagingLoader().onLoadFinished(loadType, false);
    }
}
