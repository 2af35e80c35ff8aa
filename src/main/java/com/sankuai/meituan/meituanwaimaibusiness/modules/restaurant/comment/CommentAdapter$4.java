/*
 * Callback for a comment edit request. On success it casts the response to
 * CommentService.CommentEditResponse and tells the adapter the request finished. Only when both
 * the response and its data are present does it write the data into the row at the captured
 * position and refresh the list. On error it runs the base handling and the same finish notice.
 * Each method first gives a patch dispatch the chance to take over.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.api.CommentService;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;

public final class CommentAdapter$4 extends ResponseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int position;
    public final CommentAdapter adapter;

    public CommentAdapter$4(CommentAdapter commentAdapter, int i) {
        this.adapter = commentAdapter;
        this.position = i;
    }

    @Override
    public final void onSuccess(BaseResponse baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "05e9b63d9b9bbfc7fef4ce02c1834524", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "05e9b63d9b9bbfc7fef4ce02c1834524");
            return;
        }
        CommentService.CommentEditResponse commentEditResponse = (CommentService.CommentEditResponse) baseResponse;
        CommentAdapter.onRequestFinished(this.adapter);
        // A null response or null data still counts as finished but leaves the list as it was.
        if (!(commentEditResponse == null || commentEditResponse.data == null)) {
            CommentAdapter.updateComment(this.adapter, commentEditResponse.data, this.position);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onError(@NonNull ErrorResponse errorResponse) {
        if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "7ab84de44ff8fa171c2394d33071231a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "7ab84de44ff8fa171c2394d33071231a");
            return;
        }
        super.onError(errorResponse);
        // The finish notice is sent here too, so the adapter is not left waiting after a failed
        // edit.
        CommentAdapter.onRequestFinished(this.adapter);
    }
}
