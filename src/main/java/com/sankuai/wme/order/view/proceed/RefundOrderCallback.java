/*
 * Receives the applyRefund response for one RefundOrderTask and ends that page load. On success it
 * posts the response to the ORDER thread as a RefundOrderRunnable and then, without waiting for
 * it, marks the load done, asks the fragment to reload and reports success to the paging loader.
 * On error it lets the base callback handle the error and then takes the same steps but reports
 * failure.
 */
package com.sankuai.wme.order.view.proceed;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.thread.ThreadManager;

import org.json.JSONObject;

final class RefundOrderCallback extends ResponseCallback<BaseResponse<JSONObject>> {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Supplies the fragment, context and load type used by both outcomes and read again by
     * RefundOrderRunnable.
     */
    protected final RefundOrderTask task;

    RefundOrderCallback(RefundOrderTask task, NetworkErrorAlertType alertType) {
        super(alertType);
        this.task = task;
    }

    @Override
    public final void onSuccess(BaseResponse<JSONObject> objectBaseResponse) {
        if (PatchProxy.isSupport(new Object[]{objectBaseResponse}, this, quickRedirect, false, "80a4cd7bbdd06432ba069571d8b50c57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{objectBaseResponse}, this, quickRedirect, false, "80a4cd7bbdd06432ba069571d8b50c57");
            return;
        }
        int code = objectBaseResponse.code;
        // Order changes are applied on the ORDER thread, apart from this callback; the steps below
        // run right after the post.
        ThreadManager.getInstance().post(ThreadManager.ThreadType.ORDER, new RefundOrderRunnable(this, code, objectBaseResponse));
        task.fragment.setLoadDone(true);
        task.fragment.reloadList();
        task.fragment.getPagingLoader().onLoadFinished(task.type, true);
    }

    @Override
    public final void onError(@NonNull ResponseError<BaseResponse<JSONObject>> t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, quickRedirect, false, "af334d3cebfe3ae2398ae095e5211f06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, quickRedirect, false, "af334d3cebfe3ae2398ae095e5211f06");
            return;
        }
        // Base handling of the error comes first, with the ALERT type given by RefundOrderTask.
        super.onError(t);
        task.fragment.setLoadDone(true);
        task.fragment.reloadList();
        task.fragment.getPagingLoader().onLoadFinished(task.type, false);
    }
}
