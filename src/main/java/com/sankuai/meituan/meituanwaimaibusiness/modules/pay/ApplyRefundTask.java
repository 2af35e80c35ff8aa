/*
 * Two-stage job that builds and sends the refund-application request. First, doInBackground reads
 * the order list JSON from RefundOrderCounter on a background thread. Then onCallback receives
 * that string and posts it as the "orderList" field to the applyRefund endpoint, with an
 * ApplyRefundListener bound to this task. The fragment, context and notifyIfNoChanges flag stay on
 * the task so the listener and the result task can reach them after the reply.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.pay;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.meituanwaimaibusiness.modules.pay.controller.RefundOrderCounter;

public final class ApplyRefundTask extends ThreadManager.BackgroundTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final NeedRefundFragment fragment;
    /**
     * NeedRefundFragment sets this to true from loadMore and to false from refresh and onStart. An
     * empty reply can send the no-update broadcast only when it is true.
     */
    public final boolean notifyIfNoChanges;

    public ApplyRefundTask(NeedRefundFragment needRefundFragment, Context context2, boolean z) {
        this.fragment = needRefundFragment;
        this.context = context2;
        this.notifyIfNoChanges = z;
    }

    @Override
    public final Object doInBackground(Object obj) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{(Void) obj}, this, changeQuickRedirect, false, "cbb3ed3b37deca17ca2239b326abb5ef", 4611686018427387904L, new Class[]{Void.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{(Void) obj}, this, changeQuickRedirect, false, "cbb3ed3b37deca17ca2239b326abb5ef", new Class[]{Void.class}, String.class);
        }
        // The string returned here becomes the obj handed to onCallback.
        return RefundOrderCounter.getOrderListJson(this.context);
    }

    @Override
    public final void onCallback(Object obj) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        String str = (String) obj;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "9ad8377c971f250a3b0bd89bd9a65b20", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "9ad8377c971f250a3b0bd89bd9a65b20", new Class[]{String.class}, Void.TYPE);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("orderList", str);
        // The fragment's request tag is attached to the request. The URL is the base URL with the
        // fixed path appended and no separator added, so the base URL must end with a slash for
        // the path to join correctly.
        UserStatsPostRequest userStatsPostRequest = new UserStatsPostRequest(NeedRefundFragment.requestTagOf(this.fragment), ApiUrls.getBaseUrl() + "api/order/supplement/applyRefund", hashMap, new ApplyRefundListener(this));
        userStatsPostRequest.setNetworkErrorAlertType(NetworkErrorAlertType.ALERT);
        // addRequest only queues the request and returns. The reply comes back later through
        // ApplyRefundListener.
        NetRequestManager.getInstance().addRequest(userStatsPostRequest);
    }
}
