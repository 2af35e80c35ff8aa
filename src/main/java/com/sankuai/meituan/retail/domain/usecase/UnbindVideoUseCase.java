/*
 * Sends a request to unbind a video from a product and reports the server's reply. onRequest casts
 * the incoming request to UnbindParam, builds a body from spuId and videoId, and hands it to
 * ProductVideoHelperModel.requestUnbindVideo together with the param's tag. UnbindCallback takes
 * the presenter callback that was set when the request started. On success it passes the server
 * code and message on as an UnbindResult. On error it signals only onComplete. A null request
 * sends nothing.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.ProductVideoHelperModel;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.HashMap;

public final class UnbindVideoUseCase extends BasePresenter3 {
    
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copies the use case's callback when it is constructed, so each request reports to the
     * listener that was set when it was issued.
     */
    private final class UnbindCallback extends ResponseSubscriber<BaseResponse> {

        public static ChangeQuickRedirect changeQuickRedirect;
        public PresenterCallback<UnbindResult> callback;

        private UnbindCallback() {
            if (PatchProxy.isSupport(new Object[]{UnbindVideoUseCase.this}, this, changeQuickRedirect, false, "4f19499d59242c3aa1f96a9ba2f10498", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{UnbindVideoUseCase.this}, this, changeQuickRedirect, false, "4f19499d59242c3aa1f96a9ba2f10498");
            } else {
                this.callback = UnbindVideoUseCase.this.callback;
            }
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse baseRetailResponse) {
            if (this.callback != null) {
                this.callback.onResult(new UnbindResult(baseRetailResponse.code, baseRetailResponse.msg));
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse> responseWrapper) {
            super.handleError(responseWrapper);
            if (this.callback != null) {
                this.callback.onComplete();
            }
        }
    }

    public static final class UnbindParam implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String tag;
        public long videoId;
        public long spuId;

        /**
         * Only spuId and videoId go into the body, boxed as Long; tag is passed to the model as a
         * separate argument. For example, spuId 12 and videoId 34 give {spuId=12, videoId=34}.
         */
        private HashMap<String, Object> toMap() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52ac0a653bb6c2dda74f2500703c4669", 4611686018427387904L)) {
                return (HashMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52ac0a653bb6c2dda74f2500703c4669");
            }
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("spuId", Long.valueOf(this.spuId));
            hashMap.put("videoId", Long.valueOf(this.videoId));
            return hashMap;
        }
    }

    public static final class UnbindResult implements Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;
        public String msg;

        public UnbindResult(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    static {
        Paladin.record(6442887953773044579L);
    }

    /**
     * Performs the same steps as onRequest but takes an UnbindParam directly. A null param sends
     * nothing.
     */
    private void unbindVideo(@Nullable UnbindParam unbindParam) {
        if (PatchProxy.isSupport(new Object[]{unbindParam}, this, changeQuickRedirect, false, "400f83d316b3d660b0eb51bd2730f52d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{unbindParam}, this, changeQuickRedirect, false, "400f83d316b3d660b0eb51bd2730f52d");
        } else if (unbindParam != null) {
            ProductVideoHelperModel.getInstance().requestUnbindVideo(unbindParam.toMap(), unbindParam.tag, new UnbindCallback());
        }
    }

    @Override 
    public final void onRequest(@Nullable Request2 request) {
        // A Request2 of any other type throws ClassCastException here. A null request passes the
        // cast and is ignored below.
        UnbindParam unbindParam = (UnbindParam) request;
        if (PatchProxy.isSupport(new Object[]{unbindParam}, this, changeQuickRedirect, false, "400f83d316b3d660b0eb51bd2730f52d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{unbindParam}, this, changeQuickRedirect, false, "400f83d316b3d660b0eb51bd2730f52d");
        } else if (unbindParam != null) {
            ProductVideoHelperModel.getInstance().requestUnbindVideo(unbindParam.toMap(), unbindParam.tag, new UnbindCallback());
        }
    }
}
