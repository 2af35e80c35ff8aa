/*
 * Customizes the chat panel's send button by supplying its own background drawable; everything
 * else, including the open behavior, comes from SendPlugin.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.imui.common.panel.plugin.SendPlugin;

public class RetailGroupSendPlugin extends SendPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3509372420721038212L);
    }

    public RetailGroupSendPlugin(Context context) {
        super(context);
    }

    public RetailGroupSendPlugin(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public int getSendBtnBackgroundResource() {
        return Paladin.trace(R.drawable.retail_bg_im_corner_yellow);
    }

    @Override
    public void onOpen() {
        // Delegates straight to SendPlugin, so opening behaves exactly as in the parent.
        super.onOpen();
    }
}
