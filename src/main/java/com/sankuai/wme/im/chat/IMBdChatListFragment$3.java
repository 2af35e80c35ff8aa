/*
 * Click listener for the placeholder BD entry that refreshView shows when there are no sessions.
 * On a click it records the entry click and sends the checkComplaint request of ComplainBDRequest,
 * and IMBdChatListFragment$3$1 receives the answer.
 */
package com.sankuai.wme.im.chat;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.im.request.ComplainBDRequest;
import com.sankuai.wme.imapi.util.IMUtils;
import com.sankuai.wme.utils.NetworkTagUtils;

public final class IMBdChatListFragment$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMBdChatListFragment fragment;

    public IMBdChatListFragment$3(IMBdChatListFragment iMBdChatListFragment) {
        this.fragment = iMBdChatListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1e4f14a8844188f6c9b8e740149c0d63", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1e4f14a8844188f6c9b8e740149c0d63", new Class[]{View.class}, Void.TYPE);
        } else if (IMBdChatListFragment.getConditionBd(this.fragment) != null) {
            IMUtils.onEntryClick(this.fragment.getActivity());
            WMNetwork.request(WMNetwork.getService(ComplainBDRequest.class).checkComplaint(), new IMBdChatListFragment$3$1(this), NetworkTagUtils.getNetworkTag(this.fragment.getActivity()));
        }
    }
}
