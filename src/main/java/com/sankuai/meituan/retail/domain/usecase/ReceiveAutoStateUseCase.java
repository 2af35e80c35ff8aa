/*
 * Sends the automatic receive state to the server and reports the outcome to the presenter's
 * callback. onRequest casts the request to ReceiveAutoStateParams and hands it to execute. execute
 * calls the shared repository with this presenter's tag and the flag converted to an int. A
 * successful reply yields callback.onResult with an empty response. A failure runs the base error
 * handling and then callback.onComplete only.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.IMRepository;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;

public final class ReceiveAutoStateUseCase extends TaggedPresenter {
    // Hot-patch hook: when a loaded patch supports a method, the call is handed to the patch.
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class ReceiveAutoStateParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final boolean enabled;

        /**
         * This constructor has no patch check, and enabled is final, so the value is fixed once
         * the object is built.
         */
        public ReceiveAutoStateParams(boolean enabled) {
            this.enabled = enabled;
        }
    }

    static {
        Paladin.record(571790205377738080L);
    }

    public ReceiveAutoStateUseCase(String tag) {
        super(tag);
        Object[] args = new Object[]{tag};
        String methodNumber = "";
        // The patch check comes after super(tag), so the tag is passed on even when a patch takes
        // over.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, methodNumber, 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, methodNumber);
            return;
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // Passing another Request2 type throws ClassCastException; null survives the cast and is
        // ignored by execute.
        ReceiveAutoStateParams receiveAutoStateParams = (ReceiveAutoStateParams) request;
        execute(receiveAutoStateParams);
    }

    private void execute(@Nullable ReceiveAutoStateParams receiveAutoStateParams) {
        Object[] args = new Object[]{receiveAutoStateParams};
        String methodNumber = "";
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, methodNumber, 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, methodNumber);
        } else if (receiveAutoStateParams != null) {
            // The repository takes the state as an int, so true is sent as 1 and false as 0.
            IMRepository.getInstance().setReceiveAutoState(this.tag, receiveAutoStateParams.enabled ? 1 : 0, new ResponseSubscriber<StringResponse>() {
                @Override
                public final void onSuccess(@NonNull StringResponse stringResponse) {
                    handleSuccess(stringResponse);
                }

                // The reply content is not read; without a callback the success is discarded.
                private void handleSuccess(@NonNull StringResponse stringResponse) {
                    if (ReceiveAutoStateUseCase.this.callback != null) {
                        ReceiveAutoStateUseCase.this.callback.onResult(new EmptyResponse2());
                    }
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper<StringResponse> responseWrapper) {
                    // After the base error handling, only onComplete reaches the callback, which
                    // is how a failed update shows to the caller.
                    super.handleError(responseWrapper);
                    if (ReceiveAutoStateUseCase.this.callback != null) {
                        ReceiveAutoStateUseCase.this.callback.onComplete();
                    }
                }
            });
        }
    }
}
