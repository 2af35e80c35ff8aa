/*
 * Replaces the chat send button's background with a drawable resource and keeps the rest of
 * SendPlugin. Only the (Context, AttributeSet) constructor exists, so callers must supply both.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.imui.common.panel.plugin.SendPlugin;

public class RetailSendPlugin extends SendPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5211357768125118874L);
    }

    public RetailSendPlugin(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public int getSendBtnBackgroundResource() {
        // Same drawable as the group send button.
        return Paladin.trace(R.drawable.retail_bg_im_corner_yellow);
    }
}
