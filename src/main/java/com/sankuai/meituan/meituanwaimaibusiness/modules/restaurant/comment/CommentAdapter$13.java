/*
 * Dialog button listener whose only action is to dismiss the dialog that delivered the click. The
 * adapter and the comment list are left untouched.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class CommentAdapter$13 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CommentAdapter adapter;

    public CommentAdapter$13(CommentAdapter commentAdapter) {
        this.adapter = commentAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
