/*
 * Two-step task behind one need-refund page load. runInBackground builds the order list string
 * from RefundOrderCounter using the stored context. onResult takes that string, wraps it as the
 * single form field orderList and sends it through NeedRefundOrdersService under the fragment's
 * request tag. A RefundOrderCallback ends the load.
 */
package com.sankuai.wme.order.view.proceed;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.modules.pay.controller.RefundOrderCounter;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.thread.ThreadManager;

import java.util.HashMap;

import org.json.JSONObject;

import rx.Observable;

final class RefundOrderTask extends ThreadManager.ThreadTask<Void, String> {

    public static ChangeQuickRedirect quickRedirect;

    /**
     * These fields are read by RefundOrderCallback and RefundOrderRunnable, so the same fragment,
     * context and load type follow the request to its end.
     */
    protected final NeedRefundFragment fragment;
    protected final Context context;
    protected final PagingLoader.PagingLoadType type;

    RefundOrderTask(NeedRefundFragment page, Context context, PagingLoader.PagingLoadType type) {
        this.fragment = page;
        this.context = context;
        this.type = type;
    }

    @Override
    public final void onResult(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, quickRedirect, false, "1dd545ada0938547ca09b4edcee222b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, quickRedirect, false, "1dd545ada0938547ca09b4edcee222b2");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("orderList", s);
        // ALERT is the error-alert type that the callback passes to its base class.
        RefundOrderCallback callback = new RefundOrderCallback(this, NetworkErrorAlertType.ALERT);
        Observable<BaseResponse<JSONObject>> observable = WMNetwork.getService(NeedRefundFragment.NeedRefundOrdersService.class).request(params);
        WMNetwork.sendRequest(observable, callback, fragment.getRequestTag());
    }

    @Override
    public final String runInBackground(Void aVoid) {
        if (PatchProxy.isSupport(new Object[]{aVoid}, this, quickRedirect, false, "75e580e69cb63686e566f8c4eb7c76c8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{aVoid}, this, quickRedirect, false, "75e580e69cb63686e566f8c4eb7c76c8");
        }
        // The returned string is put into the request map unchanged as the orderList value.
        return RefundOrderCounter.getOrderListJson(context);
    }

}
