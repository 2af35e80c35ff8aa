/*
 * Asks the product list service for a list of CreateProductWayVo entries and hands it back through
 * the presenter's callback. A caller posts a CreateProductWayRequest to onRequest, which passes
 * its type to WMNetwork along with a new CreateProductWayCallback. On success that callback wraps
 * the list in a CreateProductWayResult and calls onResult; on error it lets the base subscriber
 * handle the error, then calls onComplete. The callback object is read from the presenter when the
 * subscriber is built, so it has to be set before onRequest is called.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.api.ProductListService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.model.CreateProductWayVo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

/**
 * Uses the raw BasePresenter3 type, so Request2 and PresenterCallback arrive unparameterized from
 * the base class.
 */
public final class CreateProductWayPresenter extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6280708969255611100L);
    }

    @Override
    public final void onRequest(@Nullable Request2 values) {
        // The cast runs before any check, so a Request2 of another type throws ClassCastException
        // here; null passes the cast and is dropped in requestCreateProductWay.
        CreateProductWayRequest request = (CreateProductWayRequest) values;
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false,"3ecc01a248475489d38c4262b9929bd0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false,"3ecc01a248475489d38c4262b9929bd0");
            return;
        }

        requestCreateProductWay(request);
    }

    private void requestCreateProductWay(@Nullable CreateProductWayRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false,"3ecc01a248475489d38c4262b9929bd0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false,"3ecc01a248475489d38c4262b9929bd0");
            return;
        }

        // A null request sends nothing and never reaches the callback.
        if (request == null) {
            return;
        }
        // The service call is made on each request; WMNetwork runs it and delivers the outcome to
        // the new subscriber.
        WMNetwork.request(
                WMNetwork.getService(ProductListService.class).getCreateProductWay(),
                new CreateProductWayCallback(),
                request.type
        );
    }

    // definition of params, result and callback class

    public static final class CreateProductWayRequest implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final String type;

        public CreateProductWayRequest(String type) {
            this.type = type;
        }
    }

    /**
     * Wraps the data list of a successful response; the list may be null if the response carries
     * none.
     */
    public static final class CreateProductWayResult implements Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public List<CreateProductWayVo> ways;

        public CreateProductWayResult(List<CreateProductWayVo> ways) {
            if (PatchProxy.isSupport(new Object[]{ways}, this, CreateProductWayResult.changeQuickRedirect, false,"25223af7bde1d89b0708f589eed4b274", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ways}, this, CreateProductWayResult.changeQuickRedirect, false,"25223af7bde1d89b0708f589eed4b274");
                return;
            }

            this.ways = ways;
        }
    }

    /**
     * One instance is made per request; its callback field is fixed when it is built.
     */
    public final class CreateProductWayCallback extends ResponseSubscriber<BaseResponse<List<CreateProductWayVo>>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PresenterCallback<CreateProductWayResult> callback;

        public CreateProductWayCallback() {
            if (PatchProxy.isSupport(new Object[]{CreateProductWayPresenter.this}, this, changeQuickRedirect, false,"dedc2708aba1bc5d69fa4291facc580e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CreateProductWayPresenter.this}, this, changeQuickRedirect, false,"dedc2708aba1bc5d69fa4291facc580e");
                return;
            }

            // Copies the presenter's callback reference now, so a callback set or replaced after
            // the request starts is not reached by this subscriber.
            callback = CreateProductWayPresenter.this.callback;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<List<CreateProductWayVo>> response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false,"a7f5b23d8ccf9e77f2da9e84da88aceb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false,"a7f5b23d8ccf9e77f2da9e84da88aceb");
                return;
            }

            // With no callback set, a successful response is dropped without notice.
            if (callback == null) {
                return;
            }
            // Success only calls onResult; onComplete is called only from the error path.
            callback.onResult(new CreateProductWayResult(response.data));
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<List<CreateProductWayVo>>> wrapper) {
            if (PatchProxy.isSupport(new Object[]{wrapper}, this, changeQuickRedirect, false,"525f8e873ac2b016fc918e52a0419e14", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{wrapper}, this, changeQuickRedirect, false,"525f8e873ac2b016fc918e52a0419e14");
                return;
            }

            // The base class handles the error first; the callback is told of it only through
            // onComplete, with no result object.
            super.handleError(wrapper);

            if (callback == null) {
                return;
            }
            callback.onComplete();
        }
    }
}
