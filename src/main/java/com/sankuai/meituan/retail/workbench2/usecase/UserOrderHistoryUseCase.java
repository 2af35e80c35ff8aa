/*
 * Requests a user's order history by cursor and status. A UserOrdersRequest carries both values,
 * createObservable passes them to WorkbenchService.getUserOrders, and transform wraps the response
 * data in a UserOrderHistoryResult without checking it. No state is kept between calls, so the
 * caller supplies the cursor each time.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.workbench2.model.UserOrderHistoryResponse;
import com.sankuai.meituan.retail.workbench2.service.WorkbenchService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class UserOrderHistoryUseCase extends UseCaseWithResponse<UserOrderHistoryUseCase.UserOrdersRequest, UserOrderHistoryUseCase.UserOrderHistoryResult, UserOrderHistoryResponse> {
    static {
        Paladin.record(-6447349685492404620L);
    }
    public UserOrderHistoryUseCase(String tag) {
        super(tag);
    }

    @Nullable
    @Override
    public final UserOrderHistoryResult transform(@NonNull BaseResponse<UserOrderHistoryResponse> response) {
        // response.data goes in as is, so a reply with no data produces a result whose history is
        // null.
        return new UserOrderHistoryResult(response.data);
    }

    @Nullable
    @Override
    public final Observable<BaseResponse<UserOrderHistoryResponse>> createObservable(@Nullable UserOrdersRequest request) {
        // The request's fields are read directly, so a request object must be passed here even
        // though the parameter is marked nullable.
        return WMNetwork.a(WorkbenchService.class).getUserOrders(request.cursor, request.status);
    }


    /**
     * Immutable input: both fields are final and set once in the constructor.
     */
    public static final class UserOrdersRequest implements BasePresenter3.Request2 {


        public final long cursor;
        public final String status;

        public UserOrdersRequest(long cursor, String status) {
            this.cursor = cursor;
            this.status = status;
        }

    }

    public static final class UserOrderHistoryResult implements BasePresenter3.Response2 {
        public UserOrderHistoryResponse history;

        public UserOrderHistoryResult(UserOrderHistoryResponse history) {
            this.history = history;
        }
    }
}
