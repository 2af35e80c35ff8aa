/*
 * Callback that opens a ReportReasonDialog for the captured comment item in the adapter's activity
 * once its request succeeds.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.dialog.ReportReasonDialog;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;

public final class CommentAdapter$9 extends ResponseCallback<BaseResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiComment.PoiCommentItem item;
    public final CommentAdapter adapter;

    public CommentAdapter$9(CommentAdapter commentAdapter, PoiComment.PoiCommentItem poiCommentItem) {
        this.adapter = commentAdapter;
        this.item = poiCommentItem;
    }

    @Override
    public final void onSuccess(BaseResponse baseResponse) {
        // Showing a dialog on a null or finishing activity would fail, so the dialog is skipped
        // then and the success passes silently.
        if (CommentAdapter.getActivity(this.adapter) != null && !CommentAdapter.getActivity(this.adapter).isFinishing()) {
            new ReportReasonDialog(CommentAdapter.getActivity(this.adapter), this.item).show();
        }
    }
}
