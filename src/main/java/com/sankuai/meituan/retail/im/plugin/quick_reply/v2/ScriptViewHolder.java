/*
 * Holds one quick-reply script row; QuickReplyScriptAdapter inflates it, casts itemView to a
 * TextView, and sets the text and tap handler on it directly.
 */
package com.sankuai.meituan.retail.im.plugin.quick_reply.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 快捷回复话术ViewHolder
 */
public final class ScriptViewHolder extends RecyclerView.ViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3521092893846191355L);
    }

    public ScriptViewHolder(View itemView) {
        super(itemView);
    }
}
