/*
 * Background task that NeedRefundFragment.fetchOrders starts on the ORDER thread. doInBackground
 * reads the locally counted refund order list as a JSON string. onResult takes that string, posts
 * it to the applyRefund endpoint as the form field "orderList", and routes the reply to
 * NeedRefundFragment$4$1. The fragment, context and load type passed in are kept so that the
 * callback and the result handler can reach them.
 */
package com.sankuai.wme.order.today.refund;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.modules.pay.controller.RefundOrderCounter;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.thread.ThreadManager;

import java.util.HashMap;

import org.json.JSONObject;

public final class NeedRefundFragment$4 extends ThreadManager.ThreadTask<Void, String> {
    public static ChangeQuickRedirect patchRedirect;
    public final Context context;
    public final NeedRefundFragment fragment;
    public final PagingLoader.PagingLoadType type;

    public NeedRefundFragment$4(NeedRefundFragment fragment, Context context, PagingLoader.PagingLoadType pagingLoadType) {
        this.fragment = fragment;
        this.context = context;
        this.type = pagingLoadType;
    }

    @Override
    public final void onResult(String rspString) {
        if (PatchProxy.isSupport(new Object[]{rspString}, this, patchRedirect, false, "3f1f3fda73d18a43101bf5db161abcee", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rspString}, this, patchRedirect, false, "3f1f3fda73d18a43101bf5db161abcee", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The request has a single form field here. NeedRefundOrdersService.request sends each
        // entry of this map as a URL-encoded field, so the server receives orderList set to the
        // JSON string.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderList", rspString);
        ResponseCallback<BaseResponse<JSONObject>> callback = new NeedRefundFragment$4$1(this, NetworkErrorAlertType.ALERT);
        // The request carries the fragment's network tag, the same tag that handleOrdersResult
        // passes to the repository.
        WMNetwork.sendRequest(WMNetwork.getService(NeedRefundFragment.NeedRefundOrdersService.class).request(params), callback, NeedRefundFragment.netWorkTagOf(this.fragment));
    }

    @Override
    public final String doInBackground(Void param) {
        if (PatchProxy.isSupport(new Object[]{param}, this, patchRedirect, false, "1c35ddd31508e7ecf82186e2807eea59", 4611686018427387904L, new Class[]{Void.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{param}, this, patchRedirect, false, "1c35ddd31508e7ecf82186e2807eea59", new Class[]{Void.class}, String.class);
        }
        // The returned string is the value that onResult sends as orderList.
        return RefundOrderCounter.getOrderListJson(this.context);
    }
}
