/*
 * Video recording entry for the chat input panel that reports a click tagged by the current
 * session's channel before handing over to PTRecordPlugin's own open behavior. The constructors
 * forward unchanged, and the icon is a drawable resource.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.video.plugin.PTRecordPlugin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.xm.imui.SessionCenter;

public class RetailVideoPlugin extends PTRecordPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4133257497816533275L);
    }

    public RetailVideoPlugin(Context context) {
        super(context);
    }

    public RetailVideoPlugin(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RetailVideoPlugin(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void onOpen() {
        // Reads the channel from SessionCenter's current session at tap time, not at construction.
        short channel = SessionCenter.getInstance().getSessionId().getChannel();
        // Channel 1029 reports true and 1001 reports false; any other channel skips the report but
        // still opens.
        if (channel == 1029) {
            IMOceanHelper.reportUseSelectionClick(true);
        } else if (channel == 1001) {
            IMOceanHelper.reportUseSelectionClick(false);
        }
        // Runs after the report on every path.
        super.onOpen();
    }

    @Override
    public int getPluginIcon() {
        return Paladin.trace(R.drawable.retail_im_panel_video_plugin_icon);
    }
}
