/*
 * Loads one page of compensation orders, current or history, through the
 * createObservable/transform pair of UseCaseWithResponse. createObservable turns a
 * CompensateRequest into form parameters and asks WorkbenchService for the page. transform maps
 * the reply into a CompensateResult holding the orders and the server's page number. The use case
 * keeps no paging state, so each request must carry its own pageNum and history flag. Several
 * methods first let PatchProxy run a replacement from changeQuickRedirect and then skip their own
 * body.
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
import com.sankuai.meituan.retail.workbench2.model.RetailOrderCompensateBean;
import com.sankuai.meituan.retail.workbench2.service.WorkbenchService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

/**
 * Description  赔付UseCase
 */
public final class OrderCompensateUseCase extends UseCaseWithResponse {
    /**
     * Patch hook passed to the PatchProxy checks of the outer class; each nested class holds its
     * own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        //noinspection deprecation
        Paladin.record(-2343739537058846434L);
    }

    /**
     * 请求数据
     */
    public static final class CompensateRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 是否是历史赔付数据
         */
        public boolean history;
        /**
         * 页码
         */
        public int pageNum;

        private int getPageNum() {
            return pageNum;
        }

        private void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        private void setHistory(boolean history) {
            this.history = history;
        }
    }

    /**
     * 返回数据
     */
    public static final class CompensateResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 赔付订单列表
         */
        @NonNull
        public ArrayList<Order> orders;
        /**
         * 页码
         */
        public int pageNum;

        private void setOrders(ArrayList<Order> orders) {
            if (PatchProxy.isSupport(new Object[]{orders}, this, changeQuickRedirect, false, "a02306f857b581f248b4f3c0958d7c8e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{orders}, this, changeQuickRedirect, false, "a02306f857b581f248b4f3c0958d7c8e");
                return;
            }
            // A null list from the server becomes an empty one, which keeps the @NonNull promise
            // on orders once this setter has run.
            this.orders = (orders == null ? new ArrayList<>() : orders);
        }

        private void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public OrderCompensateUseCase(String tag) {
        super(tag);
        // The check runs after super(tag), so the base class always receives the tag, even when a
        // patch takes over the rest of construction.
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "9c203bffae47fbca584e1c521c51110e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "9c203bffae47fbca584e1c521c51110e");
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
        // The cast requires a CompensateRequest, and any other Request2 type throws
        // ClassCastException. A null request passes the cast and makes fetchOrderCompensate return
        // null without any network call.
        return fetchOrderCompensate((CompensateRequest) request);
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
        // The raw response is handed on unchecked, and its data is expected to be a
        // RetailOrderCompensateBean when cansunList is read.
        return parseResponse(response);
    }

    /**
     * 解析服务返回数据
     *
     * @param response 服务返回数据
     * @return 返回解析后的结果
     */
    @Nullable
    private CompensateResult parseResponse(@NonNull BaseResponse<RetailOrderCompensateBean> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "e337abf92d64e491fce45297f96fcb16", 4611686018427387904L)) {
            return (CompensateResult) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "e337abf92d64e491fce45297f96fcb16");
        }
        CompensateResult result = new CompensateResult();
        // Without data, a result is still returned, but neither setter runs, so pageNum stays 0.
        if (response.data != null) {
            ArrayList<Order> orders = response.data.cansunList;
            result.setOrders(orders);
            // The page number comes from the server reply, not from the request.
            result.setPageNum(response.data.pageNum);
        }
        return result;
    }

    /**
     * 查询赔付接口
     *
     * @param request 请求
     * @return 返回观察者
     */
    @Nullable
    private Observable<BaseResponse<RetailOrderCompensateBean>> fetchOrderCompensate(@Nullable CompensateRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "dd1b69be043f749d2cb07f38a28ea88d", 4611686018427387904L)) {
            return (Observable<BaseResponse<RetailOrderCompensateBean>>) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "dd1b69be043f749d2cb07f38a28ea88d");
        }
        if (request == null) {
            // 如果请求为null,不需要网络请求
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        // Example: history true and pageNum 3 send isHistory=1, pageNum=3 and pageSize=20. The
        // page size is fixed here and never taken from the request.
        params.put("isHistory", request.history ? "1" : "0");
        params.put("pageNum", String.valueOf(request.pageNum));
        params.put("pageSize", "20");
        return WMNetwork.getService(WorkbenchService.class).getOrderCompensate(params);
    }
}
