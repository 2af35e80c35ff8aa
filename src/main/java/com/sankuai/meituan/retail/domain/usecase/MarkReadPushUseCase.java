/*
 * Sends one mark-as-read call for a push message and wraps the reply. The static markRead builds a
 * fresh use case and hands handleRequest a MarkReadRequest. The overridden createObservable casts
 * it, and requestMarkRead turns its id and type into an IMService markReadPush call. Every method
 * of the outer class first asks PatchProxy.isSupport and, when that returns true, hands the call
 * to PatchProxy.accessDispatch instead of running its own body.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Response2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class MarkReadPushUseCase extends UseCaseWithResponse {
    /**
     * Passed to each PatchProxy call below; being static, one value serves all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Carries the two values that requestMarkRead forwards to markReadPush; the constructor takes
     * pushId before pushType.
     */
    public static final class MarkReadRequest implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int pushType;
        public long pushId;

        public MarkReadRequest(long pushId, int pushType) {
            this.pushType = pushType;
            this.pushId = pushId;
        }
    }

    /**
     * Its constructor ignores the argument, so a ReadResult carries nothing beyond the fact that a
     * reply was wrapped.
     */
    public static final class ReadResult implements Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ReadResult(Object obj) {
        }
    }

    static {
        Paladin.record(454371884117197504L);
    }

    @Override
    @Nullable
    public final Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = new Object[]{baseResponse};
        ChangeQuickRedirect changeQuickRedirect = MarkReadPushUseCase.changeQuickRedirect;
        // Reply handling goes to wrapResult unless the patch check claims the call, in which case
        // the dispatched value is cast to ReadResult.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "41cfaa4f39feaa2ee951bf1d680a1edb", 4611686018427387904L) ? (ReadResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "41cfaa4f39feaa2ee951bf1d680a1edb") : wrapResult(baseResponse);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable Request2 request2) {
        // The cast needs a MarkReadRequest: any other Request2 throws ClassCastException here, and
        // null passes the cast but fails on field access in requestMarkRead unless the call is
        // dispatched.
        MarkReadRequest markReadRequest = (MarkReadRequest) request2;
        Object[] objArr = new Object[]{markReadRequest};
        ChangeQuickRedirect changeQuickRedirect = MarkReadPushUseCase.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2d1fb7902c516fe088db6dc81b063642", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2d1fb7902c516fe088db6dc81b063642") : requestMarkRead(markReadRequest);
    }

    // Reports the given push message as read to the server.
    public static void markRead(String str, long pushId, int pushType) {
        // The primitives are boxed to fit the Object[] given to PatchProxy, and a dispatched call
        // returns before any request is built.
        Object[] objArr = new Object[]{str, new Long(pushId), new Integer(pushType)};
        ChangeQuickRedirect changeQuickRedirect = MarkReadPushUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9e83d567bc415b529468e44dbff208aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9e83d567bc415b529468e44dbff208aa");
            return;
        }
        // A new instance is made per call, so reports share no instance state; the string goes to
        // the UseCaseWithResponse constructor.
        new MarkReadPushUseCase(str).handleRequest(new MarkReadRequest(pushId, pushType));
    }

    private MarkReadPushUseCase(String str) {
        // Java requires super first, so the base class is always built with str before the patch
        // check, and a dispatch cannot skip it.
        super(str);
        Object[] objArr = new Object[]{str};
        ChangeQuickRedirect changeQuickRedirect = MarkReadPushUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "588914d30c74b2c536b54a1d41f10990", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "588914d30c74b2c536b54a1d41f10990");
        }
    }

    @Nullable
    private ReadResult wrapResult(@NonNull BaseResponse<Object> baseResponse) {
        Object[] objArr = new Object[]{baseResponse};
        ChangeQuickRedirect changeQuickRedirect = MarkReadPushUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "41cfaa4f39feaa2ee951bf1d680a1edb", 4611686018427387904L)) {
            return (ReadResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "41cfaa4f39feaa2ee951bf1d680a1edb");
        }
        return new ReadResult(baseResponse.data);
    }

    @Nullable
    private Observable<BaseResponse<Object>> requestMarkRead(@Nullable MarkReadRequest markReadRequest) {
        Object[] objArr = new Object[]{markReadRequest};
        ChangeQuickRedirect changeQuickRedirect = MarkReadPushUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2d1fb7902c516fe088db6dc81b063642", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2d1fb7902c516fe088db6dc81b063642");
        }
        // For example, new MarkReadRequest(42L, 3) becomes markReadPush(42L, 3); the service is
        // looked up through WMNetwork.a on each call.
        return WMNetwork.a(IMService.class).markReadPush(markReadRequest.pushId, markReadRequest.pushType);
    }
}
