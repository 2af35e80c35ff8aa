/*
 * Holds one row of the quick-reply group list; QuickReplyGroupAdapter inflates the row and casts
 * itemView to a TextView, so the holder keeps no view references of its own.
 */
package com.sankuai.meituan.retail.im.plugin.quick_reply.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class GroupViewHolder extends RecyclerView.ViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4503789509508554647L);
    }

    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
