/*
 * Fetches a sales description for a given date and status from WorkbenchService and exposes it as
 * the string in an OrderAmountResult. A caller builds an OrderAmountRequest, createObservable
 * casts to it, and requestOrderAmount turns its two fields into a string map for getOrderAmount.
 * transform then pulls dayOrderSalesDesc out of the DayOrderSales payload. A null request or null
 * response data yields null instead of a result object, so callers must handle null from both
 * hooks. Each method gives PatchProxy the first chance to dispatch to a patch.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.workbench2.model.DayOrderSales;
import com.sankuai.meituan.retail.workbench2.service.WorkbenchService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public final class OrderAmountUseCase extends com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2169902506131606800L);
    }

    public OrderAmountUseCase(final String s) {
        super(s);
        if (PatchProxy.isSupport(new Object[] { s }, this, OrderAmountUseCase.changeQuickRedirect, false, "62479f791e282a428b45f7ea1f4c774e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[] { s }, this, OrderAmountUseCase.changeQuickRedirect, false, "62479f791e282a428b45f7ea1f4c774e");
            return;
        }
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull final BaseResponse baseResponse) {
        return this.wrapResponse(baseResponse);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable final BasePresenter3.Request2 arg) {
        // The cast expects an OrderAmountRequest; another Request2 type throws ClassCastException
        // here.
        return this.requestOrderAmount((OrderAmountRequest)arg);
    }

    @Nullable
    private OrderAmountResult wrapResponse(@NonNull final BaseResponse<DayOrderSales> arg) {
        if (PatchProxy.isSupport(new Object[] { arg }, this, OrderAmountUseCase.changeQuickRedirect, false, "117bda5502ff336cecb13b4cbf445bd8", 4611686018427387904L)) {
            return (OrderAmountResult)PatchProxy.accessDispatch(new Object[] { arg }, this, OrderAmountUseCase.changeQuickRedirect, false, "117bda5502ff336cecb13b4cbf445bd8");
        }
        // Missing data returns null, while present data with a null dayOrderSalesDesc still
        // returns an OrderAmountResult whose value is null.
        if (arg.data == null) {
            return null;
        }
        return new OrderAmountResult(arg.data.dayOrderSalesDesc);
    }

    @Nullable
    private Observable<BaseResponse<DayOrderSales>> requestOrderAmount(@Nullable final OrderAmountRequest orderAmountRequest) {
        if (PatchProxy.isSupport(new Object[] { orderAmountRequest }, this, OrderAmountUseCase.changeQuickRedirect, false, "1d7eef475340997c534f58ebf3f8b80f", 4611686018427387904L)) {
            return (Observable<BaseResponse<DayOrderSales>>)PatchProxy.accessDispatch(new Object[] { orderAmountRequest }, this, OrderAmountUseCase.changeQuickRedirect, false, "1d7eef475340997c534f58ebf3f8b80f");
        }
        // A null request gives a null Observable rather than an error emission.
        if (orderAmountRequest == null) {
            return null;
        }
        final Map<String, String> map = new HashMap<String, String>();
        // A new SimpleDateFormat is created on each call, so no formatter instance is shared
        // between threads. Output is zero-padded year-month-day in the default time zone, so the
        // fifth day of the third month gives "-03-05" after the year.
        map.put("date", new SimpleDateFormat("yyyy-MM-dd").format(orderAmountRequest.date));
        // Status is sent as its decimal text, so status 2 becomes "2".
        map.put("status", String.valueOf(orderAmountRequest.status));
        return WMNetwork.a(WorkbenchService.class).getOrderAmount(map);
    }

    /**
     * Holds only the sales description string; value is null when the payload had data but no
     * description.
     */
    public static final class OrderAmountResult implements BasePresenter3.Response2
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Nullable
        public String value;
        public OrderAmountResult(@Nullable final String value) {
            this.value = value;
        }
    }

    /**
     * Plain input for requestOrderAmount; its fields are public and mutable, and date must be
     * non-null by the time the request is built, because it is formatted.
     */
    public static final class OrderAmountRequest implements BasePresenter3.Request2
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int status;
        public Date date;

        public OrderAmountRequest(final Date date, final int status) {
            // If a patch handles this constructor, the fields are never assigned and keep their
            // defaults: status 0 and date null.
            if (PatchProxy.isSupport(new Object[] { date, status }, this, OrderAmountRequest.changeQuickRedirect, false, "6c55b8f7a10ef140ecb96dbf3aad1941", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[] { date, status }, this, OrderAmountRequest.changeQuickRedirect, false, "6c55b8f7a10ef140ecb96dbf3aad1941");
                return;
            }
            this.date = date;
            this.status = status;
        }
    }
}
