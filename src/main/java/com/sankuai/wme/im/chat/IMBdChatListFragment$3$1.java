/*
 * Handles a successful complaint-check response for the placeholder BD entry. It passes the
 * fragment's activity, its current BD condition and the response data to
 * IMCore.handleComplainCheck.
 */
package com.sankuai.wme.im.chat;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.im.IMCore;
import com.sankuai.wme.im.model.CheckComplainResult;

public final class IMBdChatListFragment$3$1 extends ResponseCallback<BaseResponse<CheckComplainResult>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMBdChatListFragment$3 listener;

    public IMBdChatListFragment$3$1(IMBdChatListFragment$3 anonymousClass3) {
        this.listener = anonymousClass3;
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
    public final void onSuccess(@NonNull BaseResponse<CheckComplainResult> baseResponse) {
        BaseResponse<CheckComplainResult> baseResponse2 = baseResponse;
        if (PatchProxy.isSupport(new Object[]{baseResponse2}, this, changeQuickRedirect, false, "4b3730bd3a9fdb02c1048eaa7efb4af7", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseResponse2}, this, changeQuickRedirect, false, "4b3730bd3a9fdb02c1048eaa7efb4af7", new Class[]{BaseResponse.class}, Void.TYPE);
            return;
        }
        // The BD condition is read when the response arrives, not when the entry was clicked, so
        // it reflects any update made to the fragment in between. getActivity returns null if the
        // fragment has detached by then.
        IMCore.getInstance().handleComplainCheck(this.listener.fragment.getActivity(), IMBdChatListFragment.getConditionBd(this.listener.fragment), baseResponse2.data);
    }
}
