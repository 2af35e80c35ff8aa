/*
 * Receives the asynchronous result of the channel-wide session query started by loadSessions. It
 * hands the result to the UI thread, where IMBdChatListFragment$2$1 filters, stores and displays
 * it.
 */
package com.sankuai.wme.im.chat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.entry.Session;

import java.util.List;

public final class IMBdChatListFragment$2 extends IMClient.OperationCallback<List<Session>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMBdChatListFragment fragment;

    public IMBdChatListFragment$2(IMBdChatListFragment iMBdChatListFragment) {
        this.fragment = iMBdChatListFragment;
    }

    @Override // com.sankuai.xm.im.IMClient.OperationCallback
    public final void onResult(List<Session> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "51af7f56f990a2da34a700f046e6f897", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "51af7f56f990a2da34a700f046e6f897", new Class[]{List.class}, Void.TYPE);
        } else if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new IMBdChatListFragment$2$1(this, list));
        }
    }
}
