/*
 * Click listener that launches CommentReportDetailActivity for the captured comment's id. It uses
 * the clicked view's own context rather than the adapter's activity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment;

public final class CommentAdapter$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiComment.PoiCommentItem item;
    public final CommentAdapter adapter;

    public CommentAdapter$7(CommentAdapter commentAdapter, PoiComment.PoiCommentItem poiCommentItem) {
        this.adapter = commentAdapter;
        this.item = poiCommentItem;
    }

    @Override
    public final void onClick(View view) {
        CommentReportDetailActivity.launch(view.getContext(), item.id);
    }
}
