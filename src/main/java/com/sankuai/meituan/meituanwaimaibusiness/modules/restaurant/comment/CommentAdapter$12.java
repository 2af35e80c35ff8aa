/*
 * Click listener that starts a reply to one comment. It holds the adapter, a text, the comment
 * item and the item's list position. On click it notifies the adapter of the reply click, then
 * opens the reply dialog with null as the existing-reply argument.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment;

public final class CommentAdapter$12 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int position;
    public final CommentAdapter adapter;
    public final String text;
    public final PoiComment.PoiCommentItem item;

    public CommentAdapter$12(CommentAdapter commentAdapter, String str, PoiComment.PoiCommentItem poiCommentItem, int i) {
        this.adapter = commentAdapter;
        this.text = str;
        this.item = poiCommentItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // This runs before the dialog opens, so the adapter is notified on every click, even if
        // the dialog is later cancelled.
        CommentAdapter.onReplyClick(this.adapter);
        CommentAdapter.showReplyDialog(this.adapter, this.text, this.item, null, this.position);
    }
}
