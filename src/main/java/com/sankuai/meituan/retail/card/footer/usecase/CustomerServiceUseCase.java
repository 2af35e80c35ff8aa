/*
 * Asks RetailCardService for customer-service info about an order and reduces the reply to a link
 * and a visibility flag. The caller fills a CustomerServiceRequest with service type, order id and
 * source, and createObservable passes these to getCS unchanged. transform copies url and
 * showCustomerService from the CustomerResponse into a CustomerServiceResult. When the reply has
 * no data, transform logs the fact through ErrorLogger and returns null instead of a result.
 */
package com.sankuai.meituan.retail.card.footer.usecase;

import com.sankuai.meituan.retail.common.quality.ErrorLogger;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.footer.bean.CustomerResponse;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class CustomerServiceUseCase extends UseCaseWithResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String CODE_0 = "0";
    public static final String CODE_1 = "1";
    public static final java.lang.String CODE_2 = "2";

    static {
        Paladin.record(-6260723944531089099L);
    }

    public CustomerServiceUseCase(final String tag) {
        super(tag);
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "309650447010525f3a5893ac516390ab", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "309650447010525f3a5893ac516390ab");
        }
    }

    @Nullable
    @Override
    public Observable createObservable(@Nullable final BasePresenter3.Request2 request) {
        // The cast comes before the patch check, so a request that is not a CustomerServiceRequest
        // throws ClassCastException; null passes.
        CustomerServiceRequest customerServiceRequest = (CustomerServiceRequest) request;
        if (PatchProxy.isSupport(new Object[]{customerServiceRequest}, this, changeQuickRedirect, false, "ab1cb64bb5b0b0e9287d38a279ee5cab", 4611686018427387904L)) {
            return (Observable<BaseResponse<CustomerResponse>>) PatchProxy.accessDispatch(new Object[]{customerServiceRequest}, this, changeQuickRedirect, false, "ab1cb64bb5b0b0e9287d38a279ee5cab");
        }
        // A null request yields a null Observable; the three fields are not checked, so null
        // fields are handed to getCS as they are.
        return customerServiceRequest == null ? null : WMNetwork.getService(RetailCardService.class).getCS(customerServiceRequest.serviceType, customerServiceRequest.orderId, customerServiceRequest.source);
    }

    @Nullable
    @Override
    public BasePresenter3.Response2 transform(@NonNull final BaseResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "a7784a796ea25ca158cc9b3ab9eed0ee", 4611686018427387904L)) {
            return (CustomerServiceResult) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "a7784a796ea25ca158cc9b3ab9eed0ee");
        } else if (response.data == null) {
            // The error is logged with this class and method name, and null is returned, so
            // callers must handle a null result as well as a null Observable.
            ErrorLogger.logError(CustomerServiceUseCase.class, "transform", "data is null");
            return null;
        } else {
            CustomerServiceResult customerServiceResult = new CustomerServiceResult();
            // Both fields are read from the same CustomerResponse; url is copied even when
            // showCustomerService is false.
            customerServiceResult.url = ((CustomerResponse) response.data).url;
            customerServiceResult.showCustomerService = ((CustomerResponse) response.data).showCustomerService;
            return customerServiceResult;
        }
    }

    public static final class CustomerServiceResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String url;
        /**
         * False unless the response sets it, since transform copies it straight from
         * CustomerResponse.
         */
        public boolean showCustomerService;
    }

    /**
     * Fields are passed to getCS in the order serviceType, orderId, source; all three stay null
     * until the caller sets them.
     */
    public static final class CustomerServiceRequest implements BasePresenter3.Request2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String serviceType;

        public String orderId;

        public String source;
    }
}
