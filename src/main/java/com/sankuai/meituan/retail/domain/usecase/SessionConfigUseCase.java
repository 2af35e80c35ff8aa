/*
 * Loads the configuration of one session and reports it to the callback held by TaggedPresenter.
 * The load runs through the repository rather than through an Observable. onRequest passes the
 * presenter's tag, a fresh SessionConfigCallback and the session id to IMGroupRepository. The
 * callback later translates the repository's answer into callback.onResult or callback.onComplete.
 * The outer callback field is read when the answer arrives, not when the request is made, so the
 * callback attached at that moment is the one notified.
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
import com.sankuai.meituan.retail.domain.bean.SessionConfig;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class SessionConfigUseCase extends TaggedPresenter<SessionConfigUseCase.SessionConfigRequest, SessionConfigUseCase.SessionConfigResult> {
    /**
     * Static redirect checked through PatchProxy.isSupport at the start of each guarded method and
     * constructor here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Declared as an inner class rather than a static one so it can reach the enclosing use case's
     * callback field. Each instance therefore holds a reference to the SessionConfigUseCase that
     * created it.
     */
    private final class SessionConfigCallback extends ResponseSubscriber<BaseResponse<SessionConfig>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SessionConfigCallback() {
            // The enclosing instance is the hidden argument of an inner-class constructor, so it
            // is the one value passed to the patch check.
            Object[] objArr = {SessionConfigUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a3eee4ecc956c0e03b64d5216b7fb42c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a3eee4ecc956c0e03b64d5216b7fb42c");
            }
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<SessionConfig>> responseWrapper) {
            Object[] objArr = {responseWrapper};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "297e321cf6cd0ef410eb0d119eaeb1a1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "297e321cf6cd0ef410eb0d119eaeb1a1");
                return;
            }
            // Base error handling runs first, then the callback gets onComplete. The callback sees an
            // error the same way as an empty result.
            super.handleError(responseWrapper);
            // With no callback attached, the error is handled only by the base handling and nobody
            // else is told.
            if (SessionConfigUseCase.this.callback != null) {
                SessionConfigUseCase.this.callback.onComplete();
            }
        }

        @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
        public final void onSuccess(@NonNull BaseResponse<SessionConfig> baseResponse) {
            Object[] objArr = {baseResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12114825954104d3827952b15a947a50", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12114825954104d3827952b15a947a50");
                return;
            }
            // When no callback is attached, the response is dropped before its data is even looked
            // at.
            if (SessionConfigUseCase.this.callback == null) {
                return;
            }
            // A missing body becomes onComplete instead of a result with a null config. Because of
            // this, onResult always carries non-null data.
            if (baseResponse.data == null) {
                SessionConfigUseCase.this.callback.onComplete();
            } else {
                SessionConfigUseCase.this.callback.onResult(new SessionConfigResult(baseResponse.data));
            }
        }
    }

    /**
     * Carries the single argument onRequest needs. sessionId is public and mutable until onRequest
     * reads it.
     */
    public static final class SessionConfigRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int sessionId;

        public SessionConfigRequest(int sessionId) {
            this.sessionId = sessionId;
        }
    }

    /**
     * Holds the loaded config. Because onSuccess only builds one when data is present, config is
     * non-null on that path.
     */
    public static final class SessionConfigResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public SessionConfig config;

        public SessionConfigResult(SessionConfig sessionConfig) {
            this.config = sessionConfig;
        }
    }

    static {
        Paladin.record(2752594670374150498L);
    }

    /**
     * The string goes to TaggedPresenter unchanged. The patch check runs after super(str), which
     * Java requires to come first.
     */
    public SessionConfigUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = SessionConfigUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "21bcc9843ef0975516f6988d64afb5ca", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "21bcc9843ef0975516f6988d64afb5ca");
        }
    }

    private void requestSessionConfig(@Nullable SessionConfigRequest sessionConfigRequest) {
        Object[] objArr = {sessionConfigRequest};
        ChangeQuickRedirect changeQuickRedirect = SessionConfigUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "10aa3f6f3086005c4c18da725c85b65a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "10aa3f6f3086005c4c18da725c85b65a");
            return;
        }
        if (sessionConfigRequest == null) {
            return;
        }
        IMGroupRepository.getInstance().getSessionConfig(this.tag, new SessionConfigCallback(), sessionConfigRequest.sessionId);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter
    public final void onRequest(@Nullable SessionConfigRequest sessionConfigRequest) {
        Object[] objArr = {sessionConfigRequest};
        ChangeQuickRedirect changeQuickRedirect = SessionConfigUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "10aa3f6f3086005c4c18da725c85b65a", 4611686018427387904L)) {
            // An installed patch replaces the whole request, and in that case the repository is
            // not called here.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "10aa3f6f3086005c4c18da725c85b65a");
        } else if (sessionConfigRequest != null) {
            // A new SessionConfigCallback is created for each request. Overlapping requests each
            // report on their own, in whatever order their answers arrive.
            IMGroupRepository.getInstance().getSessionConfig(this.tag, new SessionConfigCallback(), sessionConfigRequest.sessionId);
        }
    }
}
