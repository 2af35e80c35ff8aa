/*
 * Fetches the third-party logistics platforms for the code given at construction, stores them in
 * the shared app info as "code,name" strings, and reports them to the presenter callback.
 * onRequest starts the call through OrderRefundHelper, and the result arrives in the anonymous
 * subscriber. On success the app info is updated when data is present, and then onResult receives
 * a LogisticsPlatformResponse. On error the base error handling runs first and the callback gets
 * only onComplete, so a listener waiting just on onResult never hears about failures.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailAppInfo;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.order.modules.order.logistics.domain.LogisticsPlatform;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

public final class FetchLogisticsPlatformUseCase extends BasePresenter3 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5775123068916909795L);
    }

    public static final class LogisticsPlatformResponse implements Response2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Null when the server sent no data; it is filled directly from the response, without
         * copying or filtering.
         */
        @Nullable
        public List<LogisticsPlatform> platforms;

        @Nullable
        private List<LogisticsPlatform> getPlatforms() {
            return platforms;
        }

        private void setPlatforms(@Nullable List<LogisticsPlatform> platforms) {
            this.platforms = platforms;
        }
    }

    /**
     * Set once in the constructor and read on every onRequest; it stays null if the constructor
     * takes the patch path.
     */
    public String logisticsCode;

    public FetchLogisticsPlatformUseCase(String code) {
        Object[] objArr = {code};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "570e528ed996d4290e124d8afd982161", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "570e528ed996d4290e124d8afd982161");
            return;
        }
        this.logisticsCode = code;
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // The request is cast to EmptyRequest only to pass it on to the patch check; its contents
        // are never read, and a request of another type throws ClassCastException.
        Object[] objArr = {(EmptyRequest) request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "476155b27272c0b7b2649eb6bbd541c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "476155b27272c0b7b2649eb6bbd541c2");
            return;
        }

        // A new helper is created for each request, and the platform code is the only input the
        // server call receives.
        new OrderRefundHelper().get3rdLogisticsPlatform2(logisticsCode, new ResponseSubscriber<BaseResponse<List<LogisticsPlatform>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<List<LogisticsPlatform>> baseResponse) {
                Object[] objArr2 = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "756db3d7ac47c2193059f1c32f4c8518", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "756db3d7ac47c2193059f1c32f4c8518");
                    return;
                }
                // The cached list is replaced only when data is non-null; an empty list still gets
                // through, and toStringList turns it into null, so the stored value becomes null.
                if (baseResponse.data != null) {
                    // The app info is read, changed and then passed back through setAppInfo, so
                    // the new platform list is written back with the rest of that info.
                    RetailAppInfo info = RetailInfoHelper.getAppInfo();
                    info.setThirdLogisticsPlatform(LogisticsPlatform.toStringList(baseResponse.data));
                    RetailInfoHelper.setAppInfo(info);
                }
                // Callback is inherited from BasePresenter3; with no callback registered the fetch
                // still updates the cache but reports nothing.
                if (callback != null) {
                    LogisticsPlatformResponse response = new LogisticsPlatformResponse();
                    // May be null, because this line runs even when the server returned no data.
                    response.platforms = baseResponse.data;
                    callback.onResult(response);
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<List<LogisticsPlatform>>> errorWrapper) {
                Object[] objArr2 = {errorWrapper};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "28d137da2bf3c5c094711547838cb200", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "28d137da2bf3c5c094711547838cb200");
                    return;
                }
                // The base handling runs before onComplete, and this path never calls onResult, so
                // callers must treat onComplete without a result as failure.
                super.handleError(errorWrapper);
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }
}
