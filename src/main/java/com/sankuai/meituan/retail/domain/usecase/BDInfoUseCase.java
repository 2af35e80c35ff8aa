/*
 * Presenter-style use case that fetches BD info and reports it through the callback inherited from
 * its presenter base. onRequest expects an EmptyRequest and creates a BDInfoCallback bound to this
 * use case. It then hands the IMService.queryBDInfo call to WMNetwork.request together with the
 * presenter's tag field. The reply goes to that BDInfoCallback, which either wraps the data in a
 * BDInfoResult for callback.onResult or calls callback.onComplete on error. Each call makes its
 * own callback object, so replies to separate requests never share state beyond this use case.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMGroupRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.IMBDInfoBean;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;

public final class BDInfoUseCase extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(937528287088609523L);
    }

    /**
     * The tag goes to TaggedPresenter before the redirect check, so the base constructor runs even
     * when a redirect takes over; the body has nothing else to do.
     */
    public BDInfoUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f50e06ccef3236111655d098f1716c6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f50e06ccef3236111655d098f1716c6");
        }
    }

    /**
     * The request is cast before any check, so a Request2 of another type throws
     * ClassCastException. A null request passes the cast and ends the method without a network
     * call.
     */
    @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3
    public final void onRequest(@Nullable BasePresenter3.Request2 request2) {
        EmptyRequest emptyRequest = (EmptyRequest) request2;
        Object[] objArr = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "611d781fd7a0e66d5d8e4fd8621acc86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "611d781fd7a0e66d5d8e4fd8621acc86");
        } else if (emptyRequest != null) {
            IMGroupRepository repository = IMGroupRepository.getInstance();
            String requestTag = this.tag;
            // A new callback per request ties that reply to this use case.
            BDInfoCallback bdInfoCallback = new BDInfoCallback(this);
            Object[] objArr2 = {requestTag, bdInfoCallback};
            // The send step is checked against the repository's own redirect field, with the
            // repository instance as target. If a redirect applies there, it takes the request
            // over and WMNetwork.request is not called.
            ChangeQuickRedirect changeQuickRedirect3 = IMGroupRepository.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, repository, changeQuickRedirect3, false, "f3570364ae699c24919bf608dd839eb7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, repository, changeQuickRedirect3, false, "f3570364ae699c24919bf608dd839eb7");
            } else {
                // The call built from the IMService interface goes out with the callback and the
                // tag, and the reply comes back through onSuccess or handleError.
                WMNetwork.request(WMNetwork.getService(IMService.class).queryBDInfo(), bdInfoCallback, requestTag);
            }
        }
    }

    /**
     * Runs the same steps as onRequest for a request that is already an EmptyRequest. A null
     * request returns at once; anything else sends queryBDInfo with a fresh BDInfoCallback under
     * the tag.
     */
    private void loadBdInfo(@Nullable EmptyRequest emptyRequest) {
        Object[] objArr = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "611d781fd7a0e66d5d8e4fd8621acc86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "611d781fd7a0e66d5d8e4fd8621acc86");
        } else if (emptyRequest == null) {
        } else {
            IMGroupRepository repository = IMGroupRepository.getInstance();
            String requestTag = this.tag;
            BDInfoCallback bdInfoCallback = new BDInfoCallback(this);
            Object[] objArr2 = {requestTag, bdInfoCallback};
            ChangeQuickRedirect changeQuickRedirect3 = IMGroupRepository.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, repository, changeQuickRedirect3, false, "f3570364ae699c24919bf608dd839eb7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, repository, changeQuickRedirect3, false, "f3570364ae699c24919bf608dd839eb7");
            } else {
                WMNetwork.request(WMNetwork.getService(IMService.class).queryBDInfo(), bdInfoCallback, requestTag);
            }
        }
    }

    /**
     * Response2 carrying the BD info. BDInfoCallback builds it from baseResponse.data, so bdInfo
     * may be null. It is a static nested class, so it keeps no reference to a use case.
     */
    public static final class BDInfoResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public IMBDInfoBean bdInfo;

        public BDInfoResult(IMBDInfoBean iMBDInfoBean) {
            Object[] objArr = {iMBDInfoBean};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // bdInfo is set only when no redirect applies; on a redirect the constructor
            // dispatches and leaves the field null.
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "67445d2086a6b3715fc883bd1caddc95", 6917529027641081856L)) {
                this.bdInfo = iMBDInfoBean;
                return;
            }
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "67445d2086a6b3715fc883bd1caddc95");
        }
    }
}
