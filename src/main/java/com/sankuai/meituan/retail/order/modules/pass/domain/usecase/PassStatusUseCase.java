/*
 * Loads one page of pass orders from the server and hands it to the presenter callback. onRequest
 * takes a PassStatusParams, or a default one when the request is null. It passes the params'
 * passed filter, date, page number, page size, show-all flag and tag to
 * OrderRefundHelper.queryPassList with a PassListSubscriber. On success the subscriber stamps the
 * page with the request's passed flag and delivers it wrapped in a PassStatusResult; on error it
 * calls onComplete instead. Both callbacks do nothing once the use case has no callback.
 */
package com.sankuai.meituan.retail.order.modules.pass.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrderPage;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class PassStatusUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2754431772127208969L);
    }

    @Override
    public final void onRequest(@Nullable final BasePresenter3.Request2 request) {
        Object[] args = {request};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4e0fdc26210cdb11cea4bb5bcc55e98a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4e0fdc26210cdb11cea4bb5bcc55e98a");
            return;
        }
        // A request of any other Request2 type throws a ClassCastException. A null one becomes
        // defaults: passed false, date and tag null, page 0, size 100, and showAll taken from the
        // current store info.
        PassStatusParams passStatusParams = (PassStatusParams) request;
        if (passStatusParams == null) {
            passStatusParams = new PassStatusParams();
        }
        new OrderRefundHelper().queryPassList(passStatusParams.getPassed(), passStatusParams.getDate(), passStatusParams.getPageNum(), passStatusParams.getPageSize(), passStatusParams.showAll, passStatusParams.getTag(), new PassListSubscriber(this, passStatusParams));
    }

    public static final class PassListSubscriber extends ResponseSubscriber<BaseResponse<PassOrderPage>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PassStatusUseCase useCase;
        public final PassStatusParams params;

        public PassListSubscriber(PassStatusUseCase useCase, PassStatusParams params) {
            this.useCase = useCase;
            this.params = params;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<PassOrderPage> baseResponse) {
            Object[] args = {baseResponse};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "fc7fd6151b68be6f402c75676db23cf5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "fc7fd6151b68be6f402c75676db23cf5");
            } else if (useCase.callback != null) {
                // A page with no data is still delivered, as a PassStatusResult whose data is
                // null. Only non-null pages get setAllPass, and its value comes from the request's
                // passed flag, not from the server's reply.
                if (baseResponse.data != null) {
                    baseResponse.data.setAllPass(params.getPassed());
                }
                useCase.callback.onResult(new PassStatusResult(baseResponse.data));
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<PassOrderPage>> responseWrapper) {
            Object[] args = {responseWrapper};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "ebca7eae7de486dfae07cc64d3d330b2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "ebca7eae7de486dfae07cc64d3d330b2");
                return;
            }
            // The base class handles the error first, then onComplete lets the caller stop
            // waiting, with no result delivered.
            super.handleError(responseWrapper);
            if (useCase.callback != null) {
                useCase.callback.onComplete();
            }
        }
    }

    /**
     * Query arguments for onRequest. The private accessors are reached from the enclosing class,
     * which Java allows for nested types.
     */
    public static final class PassStatusParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String date;
        public String tag;
        public boolean passed;
        public int pageNum;
        /**
         * Each query asks for 100 entries unless pageSize is changed, and pageNum starts at 0.
         */
        public int pageSize = 100;
        /**
         * Read once when the params object is built, so a change to the store info made after that
         * is not seen by this request.
         */
        public boolean showAll = RestaurantManager.getRetailPoiInfo().getShowAll();

        private boolean getPassed() {
            return this.passed;
        }

        private void setPassed(boolean passed) {
            this.passed = passed;
        }

        private String getDate() {
            return this.date;
        }

        private void setDate(String date) {
            this.date = date;
        }

        private int getPageNum() {
            return this.pageNum;
        }

        private void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        private int getPageSize() {
            return this.pageSize;
        }

        private void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        private String getTag() {
            return this.tag;
        }

        private void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Carries the fetched page to the callback; data is null when the server sent no page body.
     */
    public static final class PassStatusResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Nullable
        public PassOrderPage data;

        public PassStatusResult(@Nullable PassOrderPage passOrderPage) {
            Object[] args = {passOrderPage};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // When a patch is registered for this constructor it runs instead, and data is not
            // assigned here.
            if (PatchProxy.isSupport(args, this, redirect, false, "23a25c6ed23c17ea09de86254613b62d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "23a25c6ed23c17ea09de86254613b62d");
            } else {
                this.data = passOrderPage;
            }
        }

        @Nullable
        private PassOrderPage getData() {
            return this.data;
        }

        private void setData(@Nullable PassOrderPage passOrderPage) {
            this.data = passOrderPage;
        }
    }
}
