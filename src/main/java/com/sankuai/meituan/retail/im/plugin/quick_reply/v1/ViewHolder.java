/*
 * Holds a row's reply TextView so that QuickReplyAdapter can rebind recycled rows without looking
 * the view up again.
 */
package com.sankuai.meituan.retail.im.plugin.quick_reply.v1;

import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2788637149434046780L);
    }

    public TextView contentView;
}
