/*
 * Fetches the kaNoSpu status from the server and reports it as a boolean to the presenter's
 * callback. onRequest creates a KaStatusCallback, which copies the presenter's callback. Unless
 * the repository method is redirected, it then hands the getKAProductStatusDialog() call, that
 * callback and the presenter's tag to WMNetwork.a. The callback's a(BaseResponse) override turns
 * the response data into a KaStatusResult. The result is true only when data is present and
 * isKaNoSpu() returns true, while the override taking the response wrapper reports only
 * onComplete. The request argument carries no input for the call.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.RecommendProductsRequester;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.KASpuStatusBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.service.RecommendProductsService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

/**
 * 判断用户是否属于ka无spu用户的逻辑
 */

public final class KaStatusUseCase extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3261948986064673054L);
    }

    /**
     * super(str) runs before the patch check, as Java requires the superclass call first, so a
     * registered replacement can add behaviour but cannot skip it.
     */
    public KaStatusUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bb06d0f3acfed954fd9ac24b8d862472", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bb06d0f3acfed954fd9ac24b8d862472");
        }
    }

    /**
     * Static and immutable once built; a false kaNoSpu covers both a server answer of false and a
     * response without data.
     */
    public static final class KaStatusResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final boolean kaNoSpu;

        public KaStatusResult(boolean z) {
            this.kaNoSpu = z;
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request2) {
        Object[] objArr = {request2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // request2 is never read except as a patch argument, so null and EmptyRequest behave the
        // same.
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c3b40237f079a3f41476bb1152679134", 4611686018427387904L)) {
            // The repository instance serves only as the target of its own patch check; the
            // default path below reaches RecommendProductsService through WMNetwork without using
            // it.
            RecommendProductsRequester repository = RecommendProductsRequester.getInstance();
            String str = this.tag;
            KaStatusCallback kaStatusCallback = new KaStatusCallback();
            Object[] objArr2 = {str, kaStatusCallback};
            ChangeQuickRedirect changeQuickRedirect3 = RecommendProductsRequester.changeQuickRedirect;
            // Checked against RecommendProductsRequester's own redirect, so a replacement for
            // that repository method runs instead of the call written out below.
            if (PatchProxy.isSupport(objArr2, repository, changeQuickRedirect3, false, "ed02a6a26547cbd720e3a030199eafb5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, repository, changeQuickRedirect3, false, "ed02a6a26547cbd720e3a030199eafb5");
            } else {
                // Builds the request from RecommendProductsService.getKAProductStatusDialog() and
                // passes it with the new callback and the presenter's tag.
                WMNetwork.a(WMNetwork.a(RecommendProductsService.class).getKAProductStatusDialog(), kaStatusCallback, str);
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c3b40237f079a3f41476bb1152679134");
        }
    }

    /**
     * Raw subclass, so the overrides receive untyped responses and a(BaseResponse) must cast to
     * RetailBaseResponse itself.
     */
    public final class KaStatusCallback extends com.sankuai.meituan.wmnetwork.response.c {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Copied from the presenter at construction, so it is fixed for this request; when it is
         * null, both overrides do nothing.
         */
        public BasePresenter3.PresenterCallback<KaStatusResult> callback;

        public KaStatusCallback() {
            Object[] objArr = {KaStatusUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18f7ffbbe591ab48ef8ff1929a340115", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18f7ffbbe591ab48ef8ff1929a340115");
                return;
            }
            this.callback = KaStatusUseCase.this.callback;
        }

        private void handleResponse(@NonNull RetailBaseResponse<KASpuStatusBean> retailBaseResponse) {
            boolean z;
            Object[] objArr = {retailBaseResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b0736409f4a5ff1a62790ca40a411d0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b0736409f4a5ff1a62790ca40a411d0");
            } else if (this.callback != null) {
                if (retailBaseResponse.data == null || !retailBaseResponse.data.isKaNoSpu()) {
                    z = false;
                } else {
                    z = true;
                }
                this.callback.onResult(new KaStatusResult(z));
            }
        }

        /**
         * This overload produces no KaStatusResult; the wrapper's contents are ignored and the
         * callback only gets onComplete.
         */
        @Override
        public final void a(@NonNull com.sankuai.meituan.wmnetwork.response.b responseWrapper) {
            Object[] objArr = {responseWrapper};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1aa77154e5af330aacddfb17848319a5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1aa77154e5af330aacddfb17848319a5");
            } else if (this.callback != null) {
                this.callback.onComplete();
            }
        }

        @Override
        public final void a(@NonNull BaseResponse baseResponse) {
            // The cast runs before the patch check, so a BaseResponse that is not a
            // RetailBaseResponse throws ClassCastException even when a replacement is registered.
            RetailBaseResponse retailBaseResponse = (RetailBaseResponse) baseResponse;
            // Starts true and is cleared when data is missing or reports false. A response with
            // null data gives false, and data whose isKaNoSpu() returns true keeps true.
            boolean z = true;
            Object[] objArr = {retailBaseResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b0736409f4a5ff1a62790ca40a411d0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b0736409f4a5ff1a62790ca40a411d0");
            } else if (this.callback != null) {
                if (retailBaseResponse.data == null || !((KASpuStatusBean) retailBaseResponse.data).isKaNoSpu()) {
                    z = false;
                }
                // Exactly one result per response, and onComplete is not called afterwards on this
                // path.
                this.callback.onResult(new KaStatusResult(z));
            }
        }
    }

    private void requestKaStatus(@Nullable EmptyRequest emptyRequest) {
        Object[] objArr = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c3b40237f079a3f41476bb1152679134", 4611686018427387904L)) {
            RecommendProductsRequester repository = RecommendProductsRequester.getInstance();
            String str = this.tag;
            KaStatusCallback kaStatusCallback = new KaStatusCallback();
            Object[] objArr2 = {str, kaStatusCallback};
            ChangeQuickRedirect changeQuickRedirect3 = RecommendProductsRequester.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, repository, changeQuickRedirect3, false, "ed02a6a26547cbd720e3a030199eafb5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, repository, changeQuickRedirect3, false, "ed02a6a26547cbd720e3a030199eafb5");
            } else {
                WMNetwork.a(WMNetwork.a(RecommendProductsService.class).getKAProductStatusDialog(), kaStatusCallback, str);
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c3b40237f079a3f41476bb1152679134");
        }
    }
}
