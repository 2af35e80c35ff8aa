/*
 * Confirms that an order is being sent: createObservable turns a ConfirmSendRequest carrying an
 * order id into a confirmSend call on RetailOrderService obtained from WMNetwork, and transform
 * wraps the data of the resulting BaseResponse in a ConfirmSendResponse. The tag given to the
 * constructor is only passed to the base class. A null request produces a null observable, not an
 * error, and the response data is treated as an optional JSONObject.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.order.modules.order.server.RetailOrderService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

import rx.Observable;

public final class ConfirmSendUseCase extends UseCaseWithResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7957137539607611406L);
    }

    public static final class ConfirmSendRequest implements BasePresenter3.Request2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The only value sent to the server; it is passed unchanged to confirmSend.
         */
        public String orderId;

        public ConfirmSendRequest(String orderId) {
            this.orderId = orderId;
        }
    }

    public static final class ConfirmSendResponse implements BasePresenter3.Response2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Null when the server returned no data.
         */
        @Nullable
        public JSONObject data;

        public ConfirmSendResponse(@Nullable JSONObject data) {
            this.data = data;
        }

        @Nullable
        private JSONObject getData() {
            return data;
        }
    }

    public ConfirmSendUseCase(String tag) {
        // The super call has to come before the patch check because a Java constructor must call
        // super first, so the base class is initialised with the tag even on the patch path.
        super(tag);
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed327f1796d494e94b030d726d18a154", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed327f1796d494e94b030d726d18a154");
            return;
        }
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The cast runs before anything else, so a Request2 of any other type throws
        // ClassCastException here; a null request casts without error.
        ConfirmSendRequest convertRequest = (ConfirmSendRequest) request;
        Object[] objArr = {convertRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f49cb7a476e90768514de45464a9186", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f49cb7a476e90768514de45464a9186");
        }
        // Returns null for a null request instead of issuing a network call.
        return convertRequest == null ? null : WMNetwork.getService(RetailOrderService.class).confirmSend(convertRequest.orderId);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "119cd337d676a44a6f57a60d0240fb35", 4611686018427387904L)) {
            return (ConfirmSendResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "119cd337d676a44a6f57a60d0240fb35");
        }
        // Casts data straight to JSONObject: null data yields a response whose data is null, and
        // data of another type throws ClassCastException.
        return new ConfirmSendResponse((JSONObject) baseResponse.data);
    }
}
