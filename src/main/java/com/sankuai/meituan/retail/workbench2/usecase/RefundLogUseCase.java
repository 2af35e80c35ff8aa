/*
 * Loads one page of refund-log orders through the createObservable/transform pair of
 * UseCaseWithResponse. createObservable turns the page number of a RefundLogRequest into form
 * parameters and calls WorkbenchService.refundLog. transform turns the reply into a
 * RefundLogResult with the order list and whether another page exists. The caller tracks pageNum
 * and stops when hasNextPage is false. A reply with no data becomes an empty last page.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.workbench2.model.RetailRefundLogOrderListResponse;
import com.sankuai.meituan.retail.workbench2.service.WorkbenchService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public final class RefundLogUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        //noinspection deprecation
        Paladin.record(6850728983378551472L);
    }

    /**
     * 请求数据
     */
    public static final class RefundLogRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 页码
         */
        public int pageNum;
    }

    /**
     * 返回数据
     */
    public static final class RefundLogResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 退款订单列表
         * 注：值不为null
         */
        @NonNull
        public List<Order> orders;

        /**
         * False ends paging, and it is also false whenever the reply or its data is null.
         */
        public boolean hasNextPage;

        public RefundLogResult(List<Order> orders, boolean hasNextPage) {
            // The boolean is boxed as a Byte, 1 or 0, so that it fits the Object array given to
            // PatchProxy.
            if (PatchProxy.isSupport(new Object[]{orders, new Byte(hasNextPage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "50a74223e0e47dd1444efc8981b80e8a",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{orders, new Byte(hasNextPage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "50a74223e0e47dd1444efc8981b80e8a");
                return;
            }
            // Null becomes an empty list, which is what backs the non-null note on orders.
            this.orders = (orders == null ? new ArrayList<>() : orders);
            this.hasNextPage = hasNextPage;
        }
    }

    public RefundLogUseCase(String tag) {
        super(tag);
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "fb25805f4c1a52e4327cad39beea7f8c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "fb25805f4c1a52e4327cad39beea7f8c");
        }
    }

    /**
     * 获取请求Observable
     *
     * @param request 请求数据
     * @return 返回观察者
     */
    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The cast requires a RefundLogRequest, while null passes through and makes fetchRefundLog
        // return null without a request.
        return fetchRefundLog((RefundLogRequest) request);
    }

    /**
     * 转换服务器返回数据
     *
     * @param response 服务器数据
     * @return 返回处理结果
     */
    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        // The raw response is passed on unchecked, and its data is expected to be a
        // RetailRefundLogOrderListResponse.
        return parseResponse(response);
    }

    /**
     * 解析服务返回数据
     *
     * @param response 服务返回数据
     * @return 返回解析后的结果
     */
    @Nullable
    private RefundLogResult parseResponse(@NonNull BaseResponse<RetailRefundLogOrderListResponse> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "7ed62a1afff5fb89def16a8892e31e51", 4611686018427387904L)) {
            return (RefundLogResult) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "7ed62a1afff5fb89def16a8892e31e51");
        }
        // Example: data with orderList null and hasNextPage true gives an empty list and true. A
        // null response or null data gives an empty list and false.
        return response == null || null == response.data ? new RefundLogResult(null, false) : new RefundLogResult(response.data.orderList, response.data.hasNextPage);
    }

    /**
     * 查询退款记录接口
     *
     * @param request 请求
     * @return 返回观察者
     */
    @Nullable
    private Observable<BaseResponse<RetailRefundLogOrderListResponse>> fetchRefundLog(@Nullable RefundLogRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "0c5282f8b04b74e708fdb167952ce320", 4611686018427387904L)) {
            return (Observable<BaseResponse<RetailRefundLogOrderListResponse>>) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "0c5282f8b04b74e708fdb167952ce320");
        }
        if (request == null) {
            // 如果请求为null,不需要网络请求
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(request.pageNum));
        // Page size is fixed at 20 whatever the request holds, so pageNum 2 sends pageNum=2 and
        // pageSize=20.
        params.put("pageSize", "20");
        return WMNetwork.getService(WorkbenchService.class).refundLog(params);
    }
}
