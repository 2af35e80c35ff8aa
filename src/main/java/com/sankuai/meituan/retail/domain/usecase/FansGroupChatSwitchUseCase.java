/*
 * Sends a request to turn the fans group chat switch on or off and reports the outcome to the
 * presenter's callback. onRequest casts the incoming request and passes it to execute, which asks
 * the shared repository instance to update the switch under this presenter's tag. The subscriber
 * turns a successful reply into callback.onResult with an empty response. A failure goes through
 * the base error handling and then callback.onComplete, so a caller tells success from failure by
 * which call it receives.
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
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;

public final class FansGroupChatSwitchUseCase extends TaggedPresenter {
    // Hot-patch hook: when a loaded patch supports a method, the call is handed to the patch.
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class FansGroupChatSwitchParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean enabled;

        public FansGroupChatSwitchParams(boolean enabled) {
            // The boolean is boxed as a Byte, 1 for true and 0 for false, because the patch proxy
            // receives all arguments as one Object array.
            Object[] args = new Object[]{new Byte(enabled ? (byte) 1 : 0)};
            String methodNumber = "";
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, methodNumber, 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, methodNumber);
                // When a patch handles construction the method returns before the assignment, so
                // enabled keeps its default false unless the patch sets it.
                return;
            }
            this.enabled = enabled;
        }
    }

    static {
        Paladin.record(3546342919415319482L);
    }

    public FansGroupChatSwitchUseCase(String tag) {
        super(tag);
        Object[] args = new Object[]{tag};
        String methodNumber = "";
        // super(tag) has already run before this check, so the superclass gets the tag whether or
        // not a patch takes over.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, methodNumber, 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, methodNumber);
            return;
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // A request of any other Request2 type throws ClassCastException here; a null request
        // passes the cast and execute then does nothing.
        FansGroupChatSwitchParams fansGroupChatSwitchParams = (FansGroupChatSwitchParams) request;
        execute(fansGroupChatSwitchParams);
    }

    private void execute(@Nullable FansGroupChatSwitchParams fansGroupChatSwitchParams) {
        Object[] args = new Object[]{fansGroupChatSwitchParams};
        String methodNumber = "";
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, methodNumber, 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, methodNumber);
        } else if (fansGroupChatSwitchParams != null) {
            IMRepository.getInstance().updateFansGroupChatSwitch(this.tag, fansGroupChatSwitchParams.enabled, new ResponseSubscriber<StringResponse>() {
                @Override
                public final void onSuccess(@NonNull StringResponse stringResponse) {
                    handleSuccess(stringResponse);
                }

                // The reply body is never inspected, so any successful reply counts as the switch
                // having been updated.
                private void handleSuccess(@NonNull StringResponse stringResponse) {
                    // With no callback set, the outcome is dropped silently.
                    if (FansGroupChatSwitchUseCase.this.callback != null) {
                        FansGroupChatSwitchUseCase.this.callback.onResult(new EmptyResponse2());
                    }
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper<StringResponse> responseWrapper) {
                    // Base error handling runs first; the callback then gets only onComplete and
                    // no result.
                    super.handleError(responseWrapper);
                    if (FansGroupChatSwitchUseCase.this.callback != null) {
                        FansGroupChatSwitchUseCase.this.callback.onComplete();
                    }
                }
            });
        }
    }
}
