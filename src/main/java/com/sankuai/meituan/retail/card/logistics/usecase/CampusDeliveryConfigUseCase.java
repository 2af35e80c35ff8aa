/*
 * Sends a campus delivery config change for one store to RetailCardService and reports the outcome
 * to the presenter's callback. onRequest casts the incoming request to CampusDeliveryConfigParams
 * and hands it to commitConfig, which issues the call with the poi id as a string and the config
 * type as an int. On success the anonymous subscriber stores the pair through OrderCodeCache and
 * then sends an empty response to the callback. On error it either falls back to the default
 * subscriber handling or forwards the wrapped error to a lifecycle-aware callback. The constructor
 * and both methods first ask PatchProxy.isSupport and, when it is true, dispatch through
 * PatchProxy instead of running their own body.
 */
package com.sankuai.meituan.retail.card.logistics.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.logistics.OrderCodeCache;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public final class CampusDeliveryConfigUseCase extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(865056847317889213L);
    }

    /**
     * The string is passed unchanged to the TaggedPresenter constructor; apart from the PatchProxy
     * check nothing else is set up here.
     */
    public CampusDeliveryConfigUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae3481b023d6ac8c0d5af3946bb211e8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae3481b023d6ac8c0d5af3946bb211e8");
            return;
        }
    }

    /**
     * A null params object makes this a no-op: no request is sent and the callback is never
     * invoked from here, so a caller waiting for a result gets none.
     */
    private void commitConfig(@Nullable final CampusDeliveryConfigParams campusDeliveryConfigParams) {
        Object[] objArr = {campusDeliveryConfigParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2924ed822b9f210ab8e4e98b89e24655", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2924ed822b9f210ab8e4e98b89e24655");
        } else if (campusDeliveryConfigParams != null) {
            // poiId is sent as its decimal string, for example 10086 becomes "10086", while
            // configType goes as the int it holds; the inherited tag is passed last to
            // WMNetwork.request together with the subscriber.
            WMNetwork.request(WMNetwork.getService(RetailCardService.class).commitCampusDeliveryConfig(String.valueOf(campusDeliveryConfigParams.poiId), campusDeliveryConfigParams.configType), new ResponseSubscriber() {
                private void handleStringResponse(@NonNull StringResponse stringResponse) {
                    // The cache is written before the callback is told, so code run from onResult
                    // can already read the new poiId and configType pair.
                    OrderCodeCache.putOrderCode(campusDeliveryConfigParams.poiId, campusDeliveryConfigParams.configType);
                    callback.onResult(new EmptyResponse2());
                }

                @Override
                public void onSuccess(@NonNull BaseResponse response) {
                    // Requires the success body to be a StringResponse, as the cast shows; the
                    // body itself is not read, only its arrival matters.
                    handleStringResponse((StringResponse) response);
                }

                @Override
                public void handleError(@NonNull ResponseWrapper responseWrapper) {
                    // A missing response, or a StringResponse whose msg is null or empty (for
                    // example ""), takes the default ResponseSubscriber error path; only an error
                    // that carries message text is routed to the callback below.
                    if (responseWrapper.response == null || TextHighlightUtils.isEmptyOrNullText(((StringResponse) responseWrapper.response).msg)) {
                        super.handleError(responseWrapper);
                        return;
                    }
                    // When the callback is not a LifecycleResponseCallback, a message-bearing
                    // error goes nowhere further from this method.
                    if (callback instanceof LifecycleResponseCallback) {
                        ((LifecycleResponseCallback) callback).dispatchResponse(responseWrapper);
                    }
                }
            }, tag);
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request2) {
        Object[] objArr = {(CampusDeliveryConfigParams) request2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2924ed822b9f210ab8e4e98b89e24655", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2924ed822b9f210ab8e4e98b89e24655");
        } else {
            commitConfig((CampusDeliveryConfigParams) request2);
        }
    }

    /**
     * Request payload for onRequest: poiId selects the store and configType the value to commit;
     * both are primitives, so a field the caller never sets is sent as 0.
     */
    public static final class CampusDeliveryConfigParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int configType;
        public long poiId;
    }
}
