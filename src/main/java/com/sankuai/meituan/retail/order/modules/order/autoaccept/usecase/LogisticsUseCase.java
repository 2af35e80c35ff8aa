/*
 * Requests an auto-delivery time for one order and reports the outcome through the presenter
 * callback. onRequest casts the incoming request to LogisticsRequest and passes it to
 * loadLogistics, which sends the order id as text to the retail logistics helper together with a
 * subscriber. On success the subscriber wraps the returned string in a LogisticsResponse and
 * delivers it; on error it runs the default error handling and then calls onComplete. In both
 * cases nothing reaches the presenter when no callback is attached.
 */
package com.sankuai.meituan.retail.order.modules.order.autoaccept.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

public final class LogisticsUseCase extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7975675486175645053L);
    }

    public LogisticsUseCase(final String tag) {
        super(tag);
        // When a patch is registered for this constructor, the call is dispatched to it and the
        // rest of the body is skipped; the same check heads the other patched methods.
        if (PatchProxy.isSupport(new Object[]{tag}, this, LogisticsUseCase.changeQuickRedirect, false, "b61029bc1bcbbcd113b94f5f7a50e566", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, LogisticsUseCase.changeQuickRedirect, false, "b61029bc1bcbbcd113b94f5f7a50e566");
            return;
        }
    }


    @Override
    public void onRequest(@Nullable final BasePresenter3.Request2 request2) {
        // The cast assumes callers pass a LogisticsRequest; any other Request2 type throws
        // ClassCastException here.
        final LogisticsRequest request = (LogisticsRequest) request2;
        loadLogistics(request);
    }

    private void loadLogistics(@Nullable final LogisticsRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, LogisticsUseCase.changeQuickRedirect, false, "0796459b32c92a73b7f59f56cae8b1c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, LogisticsUseCase.changeQuickRedirect, false, "0796459b32c92a73b7f59f56cae8b1c7");
            return;
        }
        final ResponseSubscriber<StringResponse> subscriber = new ResponseSubscriber<StringResponse>() {
            @Override
            public void onSuccess(@NonNull final StringResponse response) {
                if (LogisticsUseCase.this.callback != null) {
                    LogisticsUseCase.this.deliver(new LogisticsResponse(response.data));
                }
            }

            @Override
            public void handleError(@NonNull final ResponseWrapper responseWrapper) {
                super.handleError(responseWrapper);
                if (LogisticsUseCase.this.callback != null) {
                    LogisticsUseCase.this.callback.onComplete();
                }
            }
        };
        // Without a logistics instance the method returns before any request is sent, so the
        // callback receives neither a response nor onComplete.
        if (LogisticsStatusHelper.getRetailLogistics() == null) {
            return;
        }
        // The order id is sent as decimal text, so 1024 becomes "1024", and the tag is passed
        // along with it.
        LogisticsStatusHelper.getRetailLogistics().setAutoDeliveryTime2(this.tag, String.valueOf(request.orderId), subscriber);
    }

    public static final class LogisticsResponse implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Raw string data of the successful response, which may be null.
         */
        public String content;

        public LogisticsResponse(@Nullable final String content) {
            this.content = content;
        }
    }

    public static final class LogisticsRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int orderId;

        public LogisticsRequest(final int orderId) {
            this.orderId = orderId;
        }
    }
}
