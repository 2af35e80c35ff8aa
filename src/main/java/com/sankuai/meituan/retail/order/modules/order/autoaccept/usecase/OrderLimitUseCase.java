/*
 * Loads the order-limit settings list from the network and wraps it for the presenter layer.
 * createObservable builds the request through the OrderLimitService obtained from WMNetwork and
 * ignores its EmptyRequest argument. transform takes a BaseResponse of that shape and packs its
 * data list into an OrderLimitResult. The base class's three type arguments tie these pieces
 * together: an empty request goes in, a list of OrderSettingItem is the response payload, and
 * OrderLimitResult is what is handed on.
 */
package com.sankuai.meituan.retail.order.modules.order.autoaccept.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.order.modules.order.autoaccept.bean.OrderSettingItem;
import com.sankuai.meituan.retail.order.modules.order.autoaccept.service.OrderLimitService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public final class OrderLimitUseCase extends UseCaseWithResponse<EmptyRequest, OrderLimitUseCase.OrderLimitResult, List<OrderSettingItem>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5540350951674302943L);
    }

    public OrderLimitUseCase(final String tag) {
        super(tag);
        // A registered patch takes over construction here, and the remaining body is skipped.
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "79bf07e858238ab68b5c33547ae5114c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "79bf07e858238ab68b5c33547ae5114c");
            return;
        }
    }


    @Nullable
    @Override
    public OrderLimitResult transform(@NonNull BaseResponse<List<OrderSettingItem>> response) {
        // If a patch exists, its return value becomes the result instead of the wrapped response.
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "ef754b92ff5acb05d169744f7db9b89c", 4611686018427387904L)) {
            return (OrderLimitResult) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "ef754b92ff5acb05d169744f7db9b89c");
        }
        // The list is stored as it is, with no copy or null check, so a null or empty data field
        // gives a result holding the same.
        return new OrderLimitResult(response.data);
    }

    @Nullable
    @Override
    public Observable<BaseResponse<List<OrderSettingItem>>> createObservable(@Nullable final EmptyRequest emptyRequest) {
        if (PatchProxy.isSupport(new Object[]{emptyRequest}, this, changeQuickRedirect, false, "cdd847751c65eb7fd591abd932ab3f04", 4611686018427387904L)) {
            return (Observable<BaseResponse<List<OrderSettingItem>>>) PatchProxy.accessDispatch(new Object[]{emptyRequest}, this, changeQuickRedirect, false, "cdd847751c65eb7fd591abd932ab3f04");
        }
        // A new observable is produced on each call, and the request parameter plays no part in
        // it.
        return WMNetwork.getService(OrderLimitService.class).getOrderLimitInfo();
    }

    public static final class OrderLimitResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Items exactly as received in the response data, read directly through this public field.
         */
        public List<OrderSettingItem> orders;

        public OrderLimitResult(final List<OrderSettingItem> orders) {
            if (PatchProxy.isSupport(new Object[]{orders}, this, OrderLimitResult.changeQuickRedirect, false, "3ed64bbd1ad466107b293f7855ee4470", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{orders}, this, OrderLimitResult.changeQuickRedirect, false, "3ed64bbd1ad466107b293f7855ee4470");
                return;
            }
            this.orders = orders;
        }

        private List<OrderSettingItem> getOrders() {
            return this.orders;
        }
    }
}
