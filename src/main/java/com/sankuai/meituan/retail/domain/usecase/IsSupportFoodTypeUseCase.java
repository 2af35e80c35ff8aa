/*
 * Queries IMFoodSelectService's isSupportFoodTypeMessage endpoint for one commodity and reports
 * the server's sendCommoditySupport flag as a SupportResult. onRequest reads the commodity id and
 * tag from a SupportRequest and creates a SupportCallback. If a patch covers the repository call,
 * that patch runs; otherwise the request is sent through WMNetwork. SupportCallback copies the
 * presenter's callback when it is created. It reports success or failure to ProductSelectSniffer
 * and delivers a result only when the reply has data and a callback was set.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.RetailApiRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Response2;
import com.sankuai.meituan.retail.domain.service.IMFoodSelectService;
import com.sankuai.meituan.retail.util.sniffer.ProductSelectSniffer;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * Results reach the callback field inherited from BasePresenter3 through the copy each
 * SupportCallback keeps.
 */
public final class IsSupportFoodTypeUseCase extends
        BasePresenter3<IsSupportFoodTypeUseCase.SupportRequest, IsSupportFoodTypeUseCase.SupportResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7456469282310093259L);
    }

    /**
     * request is used without a null check, so callers must pass a non-null SupportRequest or this
     * throws NullPointerException.
     */
    @Override
    public final void onRequest(@Nullable final SupportRequest request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect = IsSupportFoodTypeUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cab589eb19728a57da3c4f9775f7dd25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cab589eb19728a57da3c4f9775f7dd25");
            return;
        }
        RetailApiRepository repository = RetailApiRepository.getInstance();
        long commodityId = request.commodityId;
        // The tag travels in the request object, so each call can tag its own network request.
        String requestTag = request.requestTag;
        // Each request gets a fresh callback that copies the presenter's current callback.
        // Replacing the presenter's callback later does not change where replies to earlier
        // requests go.
        SupportCallback supportCallback = new SupportCallback();
        // Argument array for the repository's patch check, in the order id, tag, handler.
        Object[] repositoryArgs = {new Long(commodityId), requestTag, supportCallback};
        ChangeQuickRedirect repositoryRedirect = RetailApiRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(repositoryArgs, repository, repositoryRedirect, false, "6d8b402f14fa4a1d2b52362d56339a00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(repositoryArgs, repository, repositoryRedirect, false, "6d8b402f14fa4a1d2b52362d56339a00");
        } else {
            // With no patch, the service call is built for the commodity id and sent with the
            // callback and the request's tag.
            WMNetwork.request(WMNetwork.getService(IMFoodSelectService.class).isSupportFoodTypeMessage(commodityId),
                    supportCallback, requestTag);
        }
    }

    /**
     * Runs the same flow as onRequest and also uses supportRequest without a null check.
     */
    private void runSupportCheck(@Nullable SupportRequest supportRequest) {
        Object[] objArr = {supportRequest};
        ChangeQuickRedirect changeQuickRedirect = IsSupportFoodTypeUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cab589eb19728a57da3c4f9775f7dd25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cab589eb19728a57da3c4f9775f7dd25");
            return;
        }
        RetailApiRepository repository = RetailApiRepository.getInstance();
        long commodityId = supportRequest.commodityId;
        String requestTag = supportRequest.requestTag;
        SupportCallback supportCallback = new SupportCallback();
        Object[] repositoryArgs = {new Long(commodityId), requestTag, supportCallback};
        ChangeQuickRedirect repositoryRedirect = RetailApiRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(repositoryArgs, repository, repositoryRedirect, false, "6d8b402f14fa4a1d2b52362d56339a00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(repositoryArgs, repository, repositoryRedirect, false, "6d8b402f14fa4a1d2b52362d56339a00");
        } else {
            WMNetwork.request(WMNetwork.getService(IMFoodSelectService.class).isSupportFoodTypeMessage(commodityId),
                    supportCallback, requestTag);
        }
    }


    /**
     * A non-static inner class, so its constructor can read the enclosing presenter's callback. It
     * also keeps a reference to the enclosing use case for as long as the request holds it.
     */
    private final class SupportCallback extends ResponseSubscriber<BaseResponse<IMSupportFoodMessage>> {
        /**
         * Copy of the presenter's callback taken at construction; later changes to the presenter's
         * field are not seen here.
         */
        public PresenterCallback<SupportResult> callback;

        public static ChangeQuickRedirect changeQuickRedirect;

        private SupportCallback() {
            Object[] objArr = {IsSupportFoodTypeUseCase.this};
            ChangeQuickRedirect changeQuickRedirect = SupportCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "432b731b8417b26ff2fd5de882604a84", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "432b731b8417b26ff2fd5de882604a84");
                return;
            }
            // Skipped when the constructor is patched. Unless the patch sets it, callback then
            // stays null and replies are dropped.
            callback = IsSupportFoodTypeUseCase.this.callback;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<IMSupportFoodMessage> response) {
            Object[] objArr = {response};
            ChangeQuickRedirect changeQuickRedirect = SupportCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2ee2902b1f37abb168a3c39260e73a5f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2ee2902b1f37abb168a3c39260e73a5f");
                return;
            }
            // Success is reported before the data check, so a reply with null data counts as a
            // successful request yet produces no result.
            ProductSelectSniffer.reportRequestSuccess();
            // With a null callback or null data, no SupportResult is delivered and the flag is not
            // reported. For example, data whose sendCommoditySupport is true yields
            // SupportResult(true).
            if (callback != null && response.data != null) {
                ProductSelectSniffer.reportSendSupport(response.data.sendCommoditySupport);
                callback.onResult(new SupportResult(response.data.sendCommoditySupport));
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMSupportFoodMessage>> wrapper) {
            Object[] objArr = {wrapper};
            ChangeQuickRedirect changeQuickRedirect = SupportCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8a6621756032d426b8bd15a0eda1d2e8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8a6621756032d426b8bd15a0eda1d2e8");
                return;
            }
            // The base class handles the error first and the sniffer report follows. The presenter
            // callback receives nothing on failure.
            super.handleError(wrapper);
            ProductSelectSniffer.reportRequestError();
        }
    }

    /**
     * Created only through create, because the constructor is private.
     */
    public static final class SupportRequest implements Request2 {
        public long commodityId;
        public String requestTag;

        public static ChangeQuickRedirect changeQuickRedirect;

        private SupportRequest(long commodityId, String requestTag) {
            this.commodityId = commodityId;
            this.requestTag = requestTag;
        }

        /**
         * Static factory; the patch check passes null as the target because no instance exists
         * yet.
         */
        public static SupportRequest create(long commodityId, String requestTag) {
            Object[] objArr = {new Long(commodityId), requestTag};
            ChangeQuickRedirect changeQuickRedirect = SupportRequest.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "98ad03b5da2fb937c4b2bba709de8090", 4611686018427387904L)) {
                return (SupportRequest) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "98ad03b5da2fb937c4b2bba709de8090");
            }
            return new SupportRequest(commodityId, requestTag);
        }
    }

    /**
     * supported mirrors the sendCommoditySupport flag from the server reply.
     */
    public static final class SupportResult implements Response2 {
        public boolean supported;

        public static ChangeQuickRedirect changeQuickRedirect;
        public SupportResult(boolean supported) {
            this.supported = supported;
        }
    }

}
