/*
 * Deletes an IM session through IMRepository and reports back to the presenter callback on the UI
 * thread. onRequest casts the request to SessionParams2 and passes its session id and enabled flag
 * on with a SessionCallback. Success delivers an empty SessionResult. Failure only calls
 * onComplete and drops the error code and reason.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.IMRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.xm.im.UICallback;
import com.sankuai.xm.im.session.SessionId;

/**
 * 会话更新UseCase
 */

public final class SessionUpdateUseCase extends BasePresenter3 {

    @Override
    public final void onRequest(@Nullable Request2 request) {
        updateSession((SessionParams2) request);
    }

    private void updateSession(@Nullable SessionParams2 params) {
        // A null request does nothing, so the callback is never called.
        if (params == null) {
            return;
        }
        IMRepository.getInstance().deleteSession(params.sessionId, params.enabled, new SessionCallback());
    }

    private final class SessionCallback extends UICallback {
        public PresenterCallback<SessionResult> callback;

        public SessionCallback() {
            // Takes the presenter's callback at construction, which happens when the request is
            // sent.
            callback = SessionUpdateUseCase.this.callback;
        }

        @Override
        public final void onSuccessOnUIThread(Object data) {
            if (callback == null) {
                return;
            }
            callback.onResult(new SessionResult());
        }

        @Override
        public final void onFailureOnUIThread(int errorCode, String reason) {
            if (callback == null) {
                return;
            }
            callback.onComplete();
        }
    }

    /**
     * Carries no data; its arrival alone signals success.
     */
    public static final class SessionResult implements Response2 {

    }

    public static final class SessionParams2 implements Request2 {
        public SessionId sessionId;
        public boolean enabled;

        public SessionParams2(SessionId sessionId, boolean enabled) {
            this.sessionId = sessionId;
            this.enabled = enabled;
        }
    }
}
