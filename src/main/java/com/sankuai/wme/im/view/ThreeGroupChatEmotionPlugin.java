/*
 * An emotion plugin for the chat input panel whose icon depends on GrayStrategyManager. When
 * isGrayEnabled() returns true, it uses the xm_three_group_sdk_chat_smiley_btn drawable; otherwise
 * it uses EmotionPlugin's own icon.
 */
package com.sankuai.wme.im.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.xm.imui.common.panel.plugin.EmotionPlugin;

public class ThreeGroupChatEmotionPlugin extends EmotionPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2620260213968731482L);
    }

    public ThreeGroupChatEmotionPlugin(Context context) {
        super(context);
    }

    public ThreeGroupChatEmotionPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeGroupChatEmotionPlugin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getPluginIcon() {
        // The switch is checked on every call, so the icon follows its state at the time of the
        // call, not at construction.
        return GrayStrategyManager.getInstance().isGrayEnabled() ?
                Paladin.trace(R.drawable.xm_three_group_sdk_chat_smiley_btn) : super.getPluginIcon();
    }
}
