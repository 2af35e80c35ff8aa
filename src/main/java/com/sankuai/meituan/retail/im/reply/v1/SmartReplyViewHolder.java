/*
 * Holds one smart reply item whose root view is cast straight to a TextView. The item layout's
 * root must therefore be a TextView, or the cast throws ClassCastException. The adapter binds the
 * reply text and click listener to it.
 */
package com.sankuai.meituan.retail.im.reply.v1;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class SmartReplyViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView textView;

    static {
        Paladin.record(-8654113394519543708L);
    }
    public SmartReplyViewHolder(@NonNull View itemView) {
        super(itemView);
        this.textView = (TextView) itemView;
    }
}
