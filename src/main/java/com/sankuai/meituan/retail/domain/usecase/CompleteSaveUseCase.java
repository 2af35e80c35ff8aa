/*
 * Turns the server's reply to a save request into a CompleteSaveResponseBean for the presenter
 * callback, on both the success and the error path. CompleteSaveSubscriber is an inner class, so
 * it reads the enclosing presenter's callback at the moment each reply arrives instead of keeping
 * its own copy. Successful replies go to callback.onResult with value, code and message copied
 * across. Error replies go there as well when their code is one of the four CODE_SAVE values or
 * they carry a non-empty message. Any other error goes to notifyFailure, which hands the whole
 * wrapper to a LifecycleResponseCallback or else just calls onComplete.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.CompleteSaveResponseBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * 保存请求的结果处理
 */
public abstract class CompleteSaveUseCase<Q extends BasePresenter3.Request2> extends TaggedPresenter<Q, CompleteSaveResponseBean> {
    /**
     * Error codes that handleError still delivers through onResult, whatever the message. For
     * example, a reply with code 5103 and an empty msg reaches onResult, not notifyFailure.
     */
    public static final int CODE_SAVE_1 = 5101;
    public static final int CODE_SAVE_2 = 5102;
    public static final int CODE_SAVE_3 = 5103;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CODE_SAVE_4 = 5104;

    /**
     * The tag reaches TaggedPresenter before the patch check, as Java requires super first, so a
     * patched constructor can add to the setup but cannot skip it.
     */
    public CompleteSaveUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ddc9fad591111622f9eee00fec363f8a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ddc9fad591111622f9eee00fec363f8a");
        }
    }

    /**
     * Each subscriber is bound to one CompleteSaveUseCase and reads its callback field only when a
     * reply is delivered. A callback that is set or cleared after the request starts is therefore
     * still honoured.
     */
    public final class CompleteSaveSubscriber extends ResponseSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Builds the same bean as onSuccess, but from an already typed response, and returns
         * quietly when no callback is set. It shares its patch key with onSuccess, so one patch
         * for that key replaces both.
         */
        private void handleStringResponse(@NonNull RetailBaseResponse<String> retailBaseResponse) {
            Object[] objArr = {retailBaseResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5b4dbb5578dccd1a101a23a39a2b0630", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5b4dbb5578dccd1a101a23a39a2b0630");
            } else if (CompleteSaveUseCase.this.callback == null) {
                return;
            } else {
                CompleteSaveResponseBean completeSaveResponseBean = new CompleteSaveResponseBean();
                completeSaveResponseBean.setValue(retailBaseResponse.data);
                completeSaveResponseBean.setCode(retailBaseResponse.code);
                completeSaveResponseBean.setMsg(retailBaseResponse.msg);
                CompleteSaveUseCase.this.callback.onResult(completeSaveResponseBean);
            }
        }

        /**
         * A LifecycleResponseCallback receives the whole wrapper so it can apply its own error
         * handling. A plain callback only learns through onComplete that the call ended. With no
         * callback neither branch runs and nothing is reported.
         */
        private void notifyFailure(@NonNull ResponseWrapper<RetailBaseResponse<String>> responseWrapper) {
            Object[] objArr = {responseWrapper};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68cedbc5e4e898d64366000bf939f1d4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68cedbc5e4e898d64366000bf939f1d4");
            } else if (CompleteSaveUseCase.this.callback instanceof LifecycleResponseCallback) {
                ((LifecycleResponseCallback) CompleteSaveUseCase.this.callback).dispatchResponse(responseWrapper);
            } else if (CompleteSaveUseCase.this.callback != null) {
                CompleteSaveUseCase.this.callback.onComplete();
            }
        }

        public CompleteSaveSubscriber() {
            Object[] objArr = {CompleteSaveUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea5c2cd89dea2cf26e5b5f65c03a0795", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ea5c2cd89dea2cf26e5b5f65c03a0795");
            }
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse baseResponse) {
            // Both this cast and the later cast of data to String require a RetailBaseResponse
            // carrying a string payload. Either mismatch throws ClassCastException.
            RetailBaseResponse retailResponse = (RetailBaseResponse) baseResponse;
            Object[] objArr = {retailResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5b4dbb5578dccd1a101a23a39a2b0630", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5b4dbb5578dccd1a101a23a39a2b0630");
            } else if (CompleteSaveUseCase.this.callback != null) {
                CompleteSaveResponseBean completeSaveResponseBean = new CompleteSaveResponseBean();
                completeSaveResponseBean.setValue((String) retailResponse.data);
                completeSaveResponseBean.setCode(retailResponse.code);
                completeSaveResponseBean.setMsg(retailResponse.msg);
                CompleteSaveUseCase.this.callback.onResult(completeSaveResponseBean);
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
            Object[] objArr = {responseWrapper};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68e41d2ce1122e24ee9208e751e86b49", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68e41d2ce1122e24ee9208e751e86b49");
                return;
            }
            // The base ResponseSubscriber error handling runs first, before any callback is told
            // about the error.
            super.handleError(responseWrapper);
            // A missing callback and a reply with no body both go to notifyFailure. With a null
            // callback that call does nothing.
            if (CompleteSaveUseCase.this.callback == null || responseWrapper.response == null) {
                notifyFailure(responseWrapper);
                return;
            }
            // Like the success path, this requires the body to be a RetailBaseResponse with String
            // data.
            RetailBaseResponse<String> retailBaseResponse = (RetailBaseResponse<String>) responseWrapper.response;
            switch (retailBaseResponse.code) {
                case CompleteSaveUseCase.CODE_SAVE_1:
                case CompleteSaveUseCase.CODE_SAVE_2:
                case CompleteSaveUseCase.CODE_SAVE_3:
                case CompleteSaveUseCase.CODE_SAVE_4:
                    CompleteSaveResponseBean completeSaveResponseBean = new CompleteSaveResponseBean();
                    completeSaveResponseBean.setValue(retailBaseResponse.data);
                    completeSaveResponseBean.setCode(retailBaseResponse.code);
                    completeSaveResponseBean.setMsg(retailBaseResponse.msg);
                    CompleteSaveUseCase.this.callback.onResult(completeSaveResponseBean);
                    return;
                // Any other code counts as a result only when the server sent a message. Code 400
                // with msg "Name taken" reaches onResult with code 400, while code 400 with an
                // empty or null msg goes to notifyFailure.
                default:
                    if (TextUtils.isEmpty(retailBaseResponse.msg)) {
                        notifyFailure(responseWrapper);
                        return;
                    }
                    CompleteSaveResponseBean completeSaveResponseBean2 = new CompleteSaveResponseBean();
                    completeSaveResponseBean2.setValue(retailBaseResponse.data);
                    completeSaveResponseBean2.setCode(retailBaseResponse.code);
                    completeSaveResponseBean2.setMsg(retailBaseResponse.msg);
                    CompleteSaveUseCase.this.callback.onResult(completeSaveResponseBean2);
                    return;
            }
        }
    }
}
