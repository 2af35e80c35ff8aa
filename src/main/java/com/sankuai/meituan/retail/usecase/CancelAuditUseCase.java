/*
 * Sends a cancel-audit request for one audit id through CategoryRepository, tagged with this use
 * case's tag, and reports the outcome to the callback. On success, the response data is wrapped in
 * a ResponseValue and passed to onResult. On error, the default error handling runs first and then
 * onComplete is called with no result. RequestValue carries the id in, and ResponseBean carries
 * the result code and message out.
 */
package com.sankuai.meituan.retail.usecase;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.CategoryRepository;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * 撤销审核
 */
public final class CancelAuditUseCase extends TaggedPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3526062392496093891L);
    }

    public CancelAuditUseCase(String tag) {
        // The tag given here is the one onRequest later passes to cancelAudit.
        super(tag);
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "e54a403619ac643518bb6974c7cd6b13", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "e54a403619ac643518bb6974c7cd6b13");
            return;
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // The cast runs before any check, so a Request2 of another type throws ClassCastException,
        // while a null request casts without error and is dropped below.
        RequestValue requestValue = (RequestValue) request;
        if (PatchProxy.isSupport(new Object[]{requestValue}, this, changeQuickRedirect, false, "d2dc0b8da4404b5c8534e240b4fd7463", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestValue}, this, changeQuickRedirect, false, "d2dc0b8da4404b5c8534e240b4fd7463");
            return;
        }
        if (requestValue == null) {
            return;
        }
        // auditId is a boxed Long that can be null, and it is passed on unchanged.
        CategoryRepository.getInstance().cancelAudit(tag, requestValue.auditId, new ResponseSubscriber<RetailBaseResponse<ResponseBean>>() {
            @Override
            public final void onSuccess(@NonNull RetailBaseResponse<ResponseBean> retailBaseResponse) {
                if (PatchProxy.isSupport(new Object[]{retailBaseResponse}, this, changeQuickRedirect, false, "278b4d016662b18d76d81b16d6673199", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{retailBaseResponse}, this, changeQuickRedirect, false, "278b4d016662b18d76d81b16d6673199");
                    return;
                }
                // With no callback, the response is discarded; on success only onResult is called,
                // not onComplete.
                if (callback != null) {
                    ResponseValue responseValue = new ResponseValue();
                    // Reaching onSuccess does not by itself mean the cancel worked; the result is
                    // read from isCancelSuccess on the wrapped bean, which may be null if data was
                    // null.
                    responseValue.setValue(retailBaseResponse.data);
                    callback.onResult(responseValue);
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "4ba7f15dad6ccd5d3e84c0afcff4bcf5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "4ba7f15dad6ccd5d3e84c0afcff4bcf5");
                    return;
                }
                // After the default handling, only onComplete is called, so callers tell a failure
                // from a success by which callback method fires.
                super.handleError(responseWrapper);
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    public static final class RequestValue implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Long auditId;

        public RequestValue(Long auditId) {
            this.auditId = auditId;
        }

        private Long getAuditId() {
            return auditId;
        }

        private void setAuditId(Long auditId) {
            this.auditId = auditId;
        }

    }

    @Keep
    public static class ResponseValue implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ResponseBean value;

        public ResponseValue() {
        }

        public ResponseBean getValue() {
            return value;
        }

        public void setValue(ResponseBean value) {
            this.value = value;
        }
    }

    @Keep
    public static class ResponseBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * auditCode 0 means the cancel succeeded; auditMsg is carried with it but is not read in
         * this class.
         */
        public int auditCode;
        public String auditMsg;

        /**
         * 是否取消审核成功，auditCode 为 0 时表示成功
         */
        public boolean isCancelSuccess() {
            // Any nonzero code, negative ones included, counts as a failure.
            return auditCode == 0;
        }
    }
}
