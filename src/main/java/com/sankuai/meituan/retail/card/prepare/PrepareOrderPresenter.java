/*
 * Sends the prepare-done call for an order and turns the reply into a result object for the
 * presenter layer. createObservable builds the network call from a PrepareOrderRequest, transform
 * wraps the reply's data in a PrepareOrderResult, and onFailure shows a toast. The toast uses the
 * server message or a built-in default text. The private toResult and createPrepareDoneObservable
 * repeat the transform and createObservable logic with typed signatures.
 */
package com.sankuai.meituan.retail.card.prepare;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.ToastUtils2;

import rx.Observable;

public final class PrepareOrderPresenter extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * orderId is sent as its decimal string, e.g. 12345 becomes "12345"; reason is passed through
     * unchanged.
     */
    public static final class PrepareOrderRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long orderId;
        public String reason;
    }

    /**
     * Carries the reply's data unchanged; a reply without data gives a result whose data is null.
     */
    public static final class PrepareOrderResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RetailSendPrepareOrderData data;

        public PrepareOrderResult(RetailSendPrepareOrderData data) {
            Object[] objArr = new Object[]{data};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy reports a patch for this constructor, the patched body runs and the
            // field is left unset.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e971c2004ead0c21198ceca7df67ece3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e971c2004ead0c21198ceca7df67ece3");
                return;
            }
            this.data = data;
        }
    }

    static {
        Paladin.record(5935405568401337145L);
    }

    public PrepareOrderPresenter(String tag) {
        // super(tag) runs before the patch check, so the tag is set even when a patch replaces the
        // rest.
        super(tag);
        Object[] objArr = new Object[]{tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a36339419f7e55e5b1ec9df0f2295a47", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a36339419f7e55e5b1ec9df0f2295a47");
            return;
        }
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The cast throws ClassCastException for any other Request2 type; a null request passes
        // the cast and yields no observable.
        PrepareOrderRequest request2 = (PrepareOrderRequest) request;
        Object[] objArr = new Object[]{request2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered patch supplies the observable instead of the network call.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40837750e088ca73462780bad8806396", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40837750e088ca73462780bad8806396");
        } else if (request2 == null) {
            return null;
        } else {
            // Builds the prepareDone call from RetailCardService through WMNetwork with the
            // stringified order id and the reason.
            return WMNetwork.getService(RetailCardService.class).prepareDone(String.valueOf(request2.orderId), request2.reason);
        }
    }

    @Nullable
    private PrepareOrderResult toResult(@NonNull BaseResponse<RetailSendPrepareOrderData> response) {
        Object[] objArr = new Object[]{response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32e4b4282becf31e7dcbaa4a240dec6f", 4611686018427387904L)) {
            return (PrepareOrderResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32e4b4282becf31e7dcbaa4a240dec6f");
        }
        // Wraps the typed reply's data without checking it.
        return new PrepareOrderResult(response.data);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        PrepareOrderResult toResult;
        Object[] objArr = new Object[]{response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32e4b4282becf31e7dcbaa4a240dec6f", 4611686018427387904L)) {
            toResult = (PrepareOrderResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32e4b4282becf31e7dcbaa4a240dec6f");
        } else {
            // The raw response's data is cast, so a reply carrying another data type throws
            // ClassCastException here.
            toResult = new PrepareOrderResult((RetailSendPrepareOrderData) response.data);
        }
        return toResult;
    }

    @Override
    public final void onFailure(@NonNull ResponseWrapper wrapper) {
        Object[] objArr = new Object[]{wrapper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b071f38b25a654ca61fc96a5fce2dcb9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b071f38b25a654ca61fc96a5fce2dcb9");
            return;
        }
        // Base failure handling runs before the toast.
        super.onFailure(wrapper);
        String msg = "系统开小差啦，请重新尝试";
        // The server's msg is used only when the response object exists and its msg is non-empty;
        // a null response or an empty msg keeps the default text.
        if (!(wrapper.response == null || TextUtils.isEmpty(wrapper.response.msg))) {
            msg = wrapper.response.msg;
        }
        ToastUtils2.showToast(msg);
    }

    @Nullable
    private Observable<BaseResponse<RetailSendPrepareOrderData>> createPrepareDoneObservable(@Nullable PrepareOrderRequest request) {
        Object[] objArr = new Object[]{request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40837750e088ca73462780bad8806396", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40837750e088ca73462780bad8806396");
        }
        // A null request gives no observable, as in createObservable.
        if (request == null) {
            return null;
        }
        return WMNetwork.getService(RetailCardService.class).prepareDone(String.valueOf(request.orderId), request.reason);
    }
}
