/*
 * Asks the category repository whether a category needs audit and hands the answer to the
 * presenter's callback. onRequest casts the incoming request and passes its category id, together
 * with this presenter's tag, to the repository. The reply's data is boxed in ResponseValue for
 * onResult. A failure only signals onComplete.
 */
package com.sankuai.meituan.retail.usecase;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.CategoryRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class CategoryNeedAuditUseCase extends TaggedPresenter {
    static {
        Paladin.record(-1486895623254260176L);
    }
    
    public CategoryNeedAuditUseCase(String tag) {
        super(tag);
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // The request must be an AuditRequest or null; any other Request2 type throws
        // ClassCastException here, and null falls through to the early return below.
        requestCateNeedAudit((AuditRequest) request);
    }

    public static final class AuditRequest implements BasePresenter3.Request2 {

        public AuditRequest(Long cateId) {
            this.cateId = cateId;
        }

        /**
         * May be null, since it is a boxed Long that is passed to the repository unchanged.
         */
        public Long cateId;

        private Long getCateId() {
            return cateId;
        }

        private void setCateId(Long cateId) {
            this.cateId = cateId;
        }
    }

    @Keep
    public static class ResponseValue implements BasePresenter3.Response2 {
        public ResponseBean value;

        public ResponseBean getValue() {
            return value;
        }

        public void setValue(ResponseBean value) {
            this.value = value;
        }
    }

    @Keep
    public static class ResponseBean {
        /**
         * The three fields are filled from the reply's data field.
         */
        public boolean needAudit;
        public int bizAuditType;
        public int odinAuditType;
    }

    private void requestCateNeedAudit(@Nullable AuditRequest request) {
        if (request == null) {
            return;
        }
        // The tag ties this call to the presenter.
        CategoryRepository.getInstance().loadCategoryNeedAudit(tag, request.getCateId(),
                new ResponseSubscriber<RetailBaseResponse<ResponseBean>>() {
                    @Override
                    public final void onSuccess(@NonNull RetailBaseResponse<ResponseBean> response) {
                        // The callback is checked on each reply because none may be set.
                        if (callback != null) {
                            // On success only onResult is called, never onComplete.
                            ResponseValue value = new ResponseValue();
                            value.setValue(response.data);
                            callback.onResult(value);
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper w) {
                        // The base handler runs first, then the callback gets onComplete with no
                        // result, so listeners cannot tell the error from an empty finish by this
                        // call alone.
                        super.handleError(w);
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });
    }
}
