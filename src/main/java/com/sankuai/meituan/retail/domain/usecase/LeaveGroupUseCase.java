/*
 * Calls IMService.leaveGroup for a group id and reports the server's code and message to the
 * presenter's callback. onRequest expects LeaveGroupParams and takes the group id from it. Unless
 * the IMRepository method checked there is redirected, it passes the leaveGroup call, a new
 * LeaveGroupCallback and the presenter's tag to WMNetwork.a. Both overrides of LeaveGroupCallback
 * produce a LeaveGroupResult rather than an error, so callers tell outcomes apart by the code. A
 * null request sends nothing and reports nothing.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public final class LeaveGroupUseCase extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Mutable holder whose code and message come straight from the server response or from the
     * fixed fallback in LeaveGroupCallback.
     */
    public static final class LeaveGroupResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;
        public String message;

        public LeaveGroupResult(int i, String str) {
            this.code = i;
            this.message = str;
        }
    }

    /**
     * Keeps no callback of its own; it reads LeaveGroupUseCase.this.callback at delivery time, so
     * a callback set or cleared after the request started is the one used.
     */
    private final class LeaveGroupCallback extends com.sankuai.meituan.wmnetwork.response.c<BaseResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Private, so only this use case creates it; beyond the patch check the constructor does
         * nothing.
         */
        private LeaveGroupCallback() {
            Object[] objArr = {LeaveGroupUseCase.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "92cacbfdfafb75bd28551c99edfc4076", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "92cacbfdfafb75bd28551c99edfc4076");
            }
        }

        @Override
        public final void a(@NonNull BaseResponse baseResponse) {
            // Copies code and msg from the response unchanged; nothing here checks whether the
            // code means success.
            if (LeaveGroupUseCase.this.callback != null) {
                LeaveGroupUseCase.this.callback.onResult(new LeaveGroupResult(baseResponse.code, baseResponse.msg));
            }
        }

        @Override
        public final void a(@NonNull com.sankuai.meituan.wmnetwork.response.b<BaseResponse> responseWrapper) {
            if (LeaveGroupUseCase.this.callback != null) {
                // A wrapper holding a response is reported with that response's code and msg.
                // Without one, the fixed code 5008 and a fixed network-error message are reported,
                // so a non-null callback gets a result on both paths.
                if (responseWrapper.b != null) {
                    LeaveGroupUseCase.this.callback.onResult(new LeaveGroupResult(responseWrapper.b.code, responseWrapper.b.msg));
                } else {
                    LeaveGroupUseCase.this.callback.onResult(new LeaveGroupResult(5008, "网络异常"));
                }
            }
        }
    }

    /**
     * The only request type onRequest accepts; groupId is passed unchanged to
     * IMService.leaveGroup.
     */
    public static final class LeaveGroupParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long groupId;

        public LeaveGroupParams(long j) {
            this.groupId = j;
        }
    }

    static {
        Paladin.record(-1663793435647998267L);
    }

    /**
     * The superclass constructor receives the tag before the patch check, so it runs even when a
     * replacement constructor body is dispatched.
     */
    public LeaveGroupUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7470691c72c16284fe7669c4a32ec7db", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7470691c72c16284fe7669c4a32ec7db");
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request2) {
        // The cast comes first, so a Request2 of another type throws ClassCastException before the
        // patch check. A null request passes the cast, is skipped by the null check below, and the
        // callback hears nothing.
        LeaveGroupParams leaveGroupParams = (LeaveGroupParams) request2;
        Object[] objArr = {leaveGroupParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c7bf9cfc3b74928946ae13fb869bbc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c7bf9cfc3b74928946ae13fb869bbc4");
        } else if (leaveGroupParams != null) {
            IMRepository instance = IMRepository.getInstance();
            String str = this.tag;
            LeaveGroupCallback leaveGroupCallback = new LeaveGroupCallback();
            long j = leaveGroupParams.groupId;
            // groupId is boxed to a Long because patch arguments travel as an Object array.
            Object[] objArr2 = {str, leaveGroupCallback, new Long(j)};
            ChangeQuickRedirect changeQuickRedirect3 = IMRepository.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, instance, changeQuickRedirect3, false, "a5ede89f4b971fec66e793ebcff38423", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, instance, changeQuickRedirect3, false, "a5ede89f4b971fec66e793ebcff38423");
            } else {
                // The leaveGroup(j) call goes out with the callback and tag, and both outcomes
                // come back through LeaveGroupCallback as a LeaveGroupResult.
                WMNetwork.a(WMNetwork.a(IMService.class).leaveGroup(j), leaveGroupCallback, str);
            }
        }
    }

    private void leaveGroup(@Nullable LeaveGroupParams leaveGroupParams) {
        Object[] objArr = {leaveGroupParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c7bf9cfc3b74928946ae13fb869bbc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c7bf9cfc3b74928946ae13fb869bbc4");
        } else if (leaveGroupParams != null) {
            IMRepository instance = IMRepository.getInstance();
            String str = this.tag;
            LeaveGroupCallback leaveGroupCallback = new LeaveGroupCallback();
            long j = leaveGroupParams.groupId;
            Object[] objArr2 = {str, leaveGroupCallback, new Long(j)};
            ChangeQuickRedirect changeQuickRedirect3 = IMRepository.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, instance, changeQuickRedirect3, false, "a5ede89f4b971fec66e793ebcff38423", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, instance, changeQuickRedirect3, false, "a5ede89f4b971fec66e793ebcff38423");
                return;
            }
            WMNetwork.a(WMNetwork.a(IMService.class).leaveGroup(j), leaveGroupCallback, str);
        }
    }
}
