/*
 * Callback for a comment reply request. On success it casts the response to CommentReplyResponse
 * and tells the adapter the request finished. It then writes the returned data into the row at the
 * captured position, refreshes the list and reports a load success to ChainMonitor. On error it
 * runs the base handling, gives the same finish notice and reports a failure with the error text.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.commentApi.CommentReplyResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.chainmonitor.ChainMonitor;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;

public final class CommentAdapter$3 extends ResponseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int position;
    public final CommentAdapter adapter;

    public CommentAdapter$3(CommentAdapter commentAdapter, int i) {
        this.adapter = commentAdapter;
        this.position = i;
    }

    @Override
    public final void onSuccess(BaseResponse baseResponse) {
        // Hotfix dispatch
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "18ed8ee4c92c1cd041e09a99861a6b20", 4611686018427387904L)) {
            // When the patch check claims the call, the body below is skipped, including
            // onRequestFinished.
            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "18ed8ee4c92c1cd041e09a99861a6b20");
            return;
        }
        CommentReplyResponse commentReplyResponse = (CommentReplyResponse) baseResponse;
        // This is called on both the success and the error path, so the adapter learns the request
        // ended whichever way it completes.
        CommentAdapter.onRequestFinished(this.adapter);
        CommentAdapter.updateComment(this.adapter, commentReplyResponse.data, this.position);
        // A full data-set refresh rebinds every visible row, not only the updated position.
        this.adapter.notifyDataSetChanged();
        ChainMonitor.reportSuccess(new ChainCompleteReportInfo("business_me", "modules_comment_reply", "type_load_success", null));
    }

    @Override
    public final void onError(@NonNull ErrorResponse errorResponse) {
        if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "51d0ed09a13fde96a78c7b0253e77dc3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "51d0ed09a13fde96a78c7b0253e77dc3");
            return;
        }
        // The shared ResponseCallback error handling runs before the adapter-specific cleanup.
        super.onError(errorResponse);
        CommentAdapter.onRequestFinished(this.adapter);
        // The failure report carries errorResponse.toString() as its detail.
        ChainMonitor.reportFailure(new ChainCompleteReportInfo("business_me", "modules_comment_reply", "type_load_fail", errorResponse.toString()));
    }
}
