/*
 * Customizes the library camera plugin for the retail chat panel: it swaps in a retail icon and a
 * fixed label, and after the parent's own open handling it records an open event through
 * IMOceanHelper.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.xm.imui.common.panel.plugin.CameraPlugin;

/**
 * 拍照面板
 */
public class RetailCameraPlugin extends CameraPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6762400202789559734L);
    }

    public RetailCameraPlugin(Context context) {
        super(context);
    }

    public RetailCameraPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RetailCameraPlugin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getPluginIcon() {
        return Paladin.trace(R.drawable.retail_im_panel_camera_plugin_icon);
    }

    @Override
    public void onOpen() {
        // The parent's open logic runs first, so the event is recorded only after it returns
        // normally; if it throws, nothing is recorded.
        super.onOpen();
        IMOceanHelper.onCameraPluginOpen(getContext());
    }

    @Override
    public String getPluginName() {
        return "拍照";
    }

}
