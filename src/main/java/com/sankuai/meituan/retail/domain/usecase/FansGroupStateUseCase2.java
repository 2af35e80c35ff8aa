/*
 * Looks up a fans group's state for one user through IMGroupRepository and reports it to the
 * presenter's callback. A caller builds FansGroupStateParams and passes it to onRequest. onRequest
 * hands the tag, a fresh FansGroupStateSubscriber and the two ids to the repository. The
 * subscriber then turns the response into a FansGroupStateResult via callback.onResult, or ends
 * with callback.onComplete when data is missing or the request fails. Each method first asks
 * PatchProxy.isSupport whether a redirect is registered on changeQuickRedirect, and if so it runs
 * accessDispatch in place of its own body.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMGroupRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.IMFansGroupStateBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class FansGroupStateUseCase2 extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1665098170699991174L);
    }

    public static final class FansGroupStateParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Both ids are stored as given; no range or zero check is made here.
         */
        public long groupId;
        public long userId;

        public FansGroupStateParams(long groupId, long userId) {
            this.groupId = groupId;
            this.userId = userId;
        }
    }

    public static final class FansGroupStateResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public IMFansGroupStateBean state;

        public FansGroupStateResult(IMFansGroupStateBean iMFansGroupStateBean) {
            Object[] args = {iMFansGroupStateBean};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (!PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "282893bb5fe0e6a613fd525fc1760a09", 6917529027641081856L)) {
                this.state = iMFansGroupStateBean;
                return;
            }
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "282893bb5fe0e6a613fd525fc1760a09");
        }
    }

    /**
     * Java requires super(tag) to run first, so the base constructor always runs even when
     * accessDispatch is invoked afterwards.
     */
    public FansGroupStateUseCase2(String tag) {
        super(tag);
        Object[] args = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "38e10b3ff65c93aa0383a952b264b0be", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "38e10b3ff65c93aa0383a952b264b0be");
        }
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3
    public final void onRequest(@Nullable BasePresenter3.Request2 request2) {
        // A non-null request of any other type throws ClassCastException at this cast; null
        // passes, and below it is dropped with no callback fired.
        FansGroupStateParams fansGroupStateParams = (FansGroupStateParams) request2;
        Object[] args = {fansGroupStateParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "3416317cfb553b4eff2377670f111f71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "3416317cfb553b4eff2377670f111f71");
        } else if (fansGroupStateParams != null) {
            // The repository takes userId before groupId, the reverse of the FansGroupStateParams
            // constructor order; for example, params built as (groupId 7, userId 3) are passed as
            // 3, then 7.
            IMGroupRepository.getInstance().queryFansGroupState(this.tag, new FansGroupStateSubscriber(), fansGroupStateParams.userId, fansGroupStateParams.groupId);
        }
    }

    /**
     * Performs the same null check and repository query as onRequest, under the same redirect key.
     */
    private void fetchFansGroupState(@Nullable FansGroupStateParams fansGroupStateParams) {
        Object[] args = {fansGroupStateParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "3416317cfb553b4eff2377670f111f71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "3416317cfb553b4eff2377670f111f71");
        } else if (fansGroupStateParams != null) {
            IMGroupRepository.getInstance().queryFansGroupState(this.tag, new FansGroupStateSubscriber(), fansGroupStateParams.userId, fansGroupStateParams.groupId);
        }
    }

    /**
     * This is an inner, non-static class so it can reach the enclosing use case's callback.
     * callback is read on each event, so if it is cleared before the response arrives, the
     * response is dropped.
     */
    private final class FansGroupStateSubscriber extends ResponseSubscriber<BaseResponse<IMFansGroupStateBean>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private FansGroupStateSubscriber() {
            Object[] args = {FansGroupStateUseCase2.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "88d3d1bdfc502845ecb9a0757e6d44a2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "88d3d1bdfc502845ecb9a0757e6d44a2");
            }
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
        public final void onSuccess(@NonNull BaseResponse<IMFansGroupStateBean> baseResponse) {
            Object[] args = {baseResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "28a9ba0b3a4bd84fa5d9bd56d9612338", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "28a9ba0b3a4bd84fa5d9bd56d9612338");
            } else if (FansGroupStateUseCase2.this.callback != null) {
                // A successful response with null data is reported as onComplete without onResult,
                // so listeners must not expect a result on every success.
                if (baseResponse.data == null) {
                    FansGroupStateUseCase2.this.callback.onComplete();
                } else {
                    FansGroupStateUseCase2.this.callback.onResult(new FansGroupStateResult(baseResponse.data));
                }
            }
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMFansGroupStateBean>> responseWrapper) {
            Object[] args = {responseWrapper};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "9d2635c3a7f0c1981b2769576390e29f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "9d2635c3a7f0c1981b2769576390e29f");
                return;
            }
            // The base handling runs first and onComplete follows, so callers get onComplete on
            // failure just as on an empty success; no onResult is sent.
            super.handleError(responseWrapper);
            if (FansGroupStateUseCase2.this.callback != null) {
                FansGroupStateUseCase2.this.callback.onComplete();
            }
        }
    }
}
