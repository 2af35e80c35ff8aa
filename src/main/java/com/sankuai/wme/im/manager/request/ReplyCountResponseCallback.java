/*
 * Adapts the network response for the reply-count request to a ReplyApi.ReplyCountCallback,
 * keeping the caller's log tag for log lines. A response with data is reported as success with
 * that data. A response without data and any network error are both reported as failure with null
 * data, so this class never reports success with a null payload.
 */
package com.sankuai.wme.im.manager.request;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.im.manager.bean.ReplyCountData;
import com.sankuai.wme.utils.LogUtils2;

import pnf.this_.object.does.not.Exist;

final class ReplyCountResponseCallback extends ResponseCallback<BaseResponse<ReplyCountData>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gets one result for each onSuccess or onError call that runs the local body.
     */
    public final ReplyApi.ReplyCountCallback callback;
    public final String logTag;

    ReplyCountResponseCallback(ReplyApi.ReplyCountCallback replyCountCallback, String str) {
        this.callback = replyCountCallback;
        this.logTag = str;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse<ReplyCountData> response) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "fa4df6fb90176b67c412d66bea8468d6", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
            StringBuilder message;
            // onSuccess can still carry no data; treating that as failure keeps a true result tied
            // to non-null data.
            if (response.data == null) {
                this.callback.onCountResult(false, null);
                return;
            }
            message = new StringBuilder("requestUnReplySessionCount success:");
            // The log line pairs the returned customerCount with the caller's logTag.
            message.append(response.data.customerCount);
            message.append(",logTag:");
            message.append(this.logTag);
            LogUtils2.log("ReplyApi", message.toString());
            this.callback.onCountResult(true, response.data);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "fa4df6fb90176b67c412d66bea8468d6", new Class[]{BaseResponse.class}, Void.TYPE);
    }

    @Override
    public final void onError(@NonNull ResponseError<BaseResponse<ReplyCountData>> responseError) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "e23cfcf00d4126a4e1104806c1b0e9a5", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
            // The base class handles the error first; the callback is told afterwards, with false
            // and null.
            super.onError(responseError);
            this.callback.onCountResult(false, null);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "e23cfcf00d4126a4e1104806c1b0e9a5", new Class[]{ResponseError.class}, Void.TYPE);
    }
}
