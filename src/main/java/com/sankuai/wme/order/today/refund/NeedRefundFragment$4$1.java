/*
 * Network callback for the refund-order request sent by NeedRefundFragment$4. On success it hands
 * the response to a NeedRefundFragment$4$1$1 runnable and reports the load as succeeded; on error
 * it reports the load as failed. Both paths report to the fragment's paging loader with the load
 * type the task captured, so either outcome ends the pending load for that type.
 */
package com.sankuai.wme.order.today.refund;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.thread.ThreadManager;

import org.json.JSONObject;

public final class NeedRefundFragment$4$1 extends ResponseCallback<BaseResponse<JSONObject>> {
    public static ChangeQuickRedirect patchRedirect;
    public final NeedRefundFragment$4 task;

    public NeedRefundFragment$4$1(NeedRefundFragment$4 task, NetworkErrorAlertType networkErrorAlertType) {
        super(networkErrorAlertType);
        this.task = task;
    }

    @Override
    public final void onSuccess(BaseResponse<JSONObject> dataResult) {
        if (PatchProxy.isSupport(new Object[]{dataResult}, this, patchRedirect, false, "80bbea346ada66415b758bd0b579c74a", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataResult}, this, patchRedirect, false, "80bbea346ada66415b758bd0b579c74a", new Class[]{BaseResponse.class}, Void.TYPE);
            return;
        }
        int bizStatus = dataResult.code;
        // The result is processed on the ORDER thread rather than here. onLoadFinished below runs
        // right after the runnable is queued and does not wait for the stored orders to be
        // updated.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.ORDER, new NeedRefundFragment$4$1$1(this, bizStatus, dataResult));
        this.task.fragment.getPagingLoader().onLoadFinished(this.task.type, true);
    }

    @Override
    public final void onError(@NonNull ResponseError<BaseResponse<JSONObject>> responseError) {
        if (PatchProxy.isSupport(new Object[]{responseError}, this, patchRedirect, false, "591d3958e4b5319203630782c81bbb14", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{responseError}, this, patchRedirect, false, "591d3958e4b5319203630782c81bbb14", new Class[]{ResponseError.class}, Void.TYPE);
            return;
        }
        // The base class handles the error first; then the load is marked as not successful for
        // the same load type.
        super.onError(responseError);
        this.task.fragment.getPagingLoader().onLoadFinished(this.task.type, false);
    }
}
