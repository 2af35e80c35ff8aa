/*
 * A send button plugin for the chat input panel. It keeps SendPlugin's behaviour and only replaces
 * the button background with the bg_im_corner_yellow drawable, passed through Paladin.trace.
 */
package com.sankuai.wme.im.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.imui.common.panel.plugin.SendPlugin;

/**
 * 输入框右边的发送按钮
 */
public class MySendPlugin extends SendPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6788890900762311310L);
    }

    public MySendPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getSendBtnBackgroundResource() {
        return Paladin.trace(R.drawable.bg_im_corner_yellow);
    }
}
