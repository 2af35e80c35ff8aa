/*
 * Button handler of the reply dialog. It checks the typed text and shows a toast when the text is
 * empty or longer than 300 characters. Otherwise it passes the trimmed text, the item id as a
 * string and the row position to the adapter. It edits the reply when a reply object was captured
 * and sends a new one when none was.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment;
import com.sankuai.wme.utils.ToastUtils;

public final class CommentAdapter$2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiComment.PoiCommentItem item;
    public final PoiComment.PoiCommentItem.PoiCommentReply reply;
    public final EditText input;
    public final int position;
    public final String content;
    public final CommentAdapter adapter;

    public CommentAdapter$2(CommentAdapter commentAdapter, EditText editText, PoiComment.PoiCommentItem.PoiCommentReply poiCommentReply, String str, PoiComment.PoiCommentItem poiCommentItem, int i) {
        this.adapter = commentAdapter;
        this.input = editText;
        this.reply = poiCommentReply;
        this.content = str;
        this.item = poiCommentItem;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CharSequence editText = this.input.getText();
        // The toasts need the activity as their context, so with no activity the click does
        // nothing at all.
        if (CommentAdapter.getActivity(this.adapter) != null) {
            // Length is measured before trimming, so three spaces count as length 3 and pass, then
            // reach the adapter as an empty string after trim.
            if (editText == null || editText.length() < 1) {
                ToastUtils.show((Context) CommentAdapter.getActivity(this.adapter), CommentAdapter.getActivity(this.adapter).getString(R.string.should_enter_poi_reply_comment));
            } else if (editText != null && editText.length() > 300) {
                ToastUtils.show((Context) CommentAdapter.getActivity(this.adapter), CommentAdapter.getActivity(this.adapter).getString(R.string.poi_reply_comment_cannot_exceed_300));
            } else {
                String trim = editText.toString().trim();
                // An existing reply is edited, otherwise a new one is sent
                if (this.reply != null) {
                    // The position goes along so the response callback can update the same row of
                    // the list.
                    CommentAdapter.editReply(this.adapter, this.content, String.valueOf(this.item.id), trim, this.position);
                } else {
                    CommentAdapter.sendReply(this.adapter, this.content, String.valueOf(this.item.id), trim, this.position);
                }
            }
        }
    }
}
