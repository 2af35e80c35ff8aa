package com.sankuai.xm.imui.common.panel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.xm.imui.common.panel.plugin.Plugin;

/**
 * Builds the send panel of a conversation screen: its input bar (a layout of plugins) and what
 * happens on the plugins' events.
 */
public interface ISendPanelAdapter {

    void init(Context context);

    /**
     * The panel's view, put into parent by the caller.
     */
    View createView(Context context, ViewGroup parent);

    /**
     * The layout of the input bar, made of plugins.
     */
    int getInputBarLayout(Context context);

    /**
     * The layout shown instead of the input bar while sending is forbidden; 0 for none.
     */
    int getForbiddenLayout(Context context);

    /**
     * An event of a plugin of the panel; true when consumed.
     */
    boolean onPluginEvent(Plugin plugin, int event, Object data);

    void release();
}
