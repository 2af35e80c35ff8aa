package com.sankuai.xm.imui.common.panel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sankuai.xm.imui.common.panel.plugin.ExtraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.IPlugin;
import com.sankuai.xm.imui.common.panel.plugin.InputEditorPlugin;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;
import com.sankuai.xm.imui.common.panel.plugin.SendPlugin;

/**
 * The send panel as a column: the input bar of {@link #getInputBarLayout} and, under it, the
 * option view of the plugin now open. Every plugin of the input bar reports its events to
 * {@link #onPluginEvent}.
 */
public class DefaultSendPanelAdapter implements ISendPanelAdapter {

    /** The event a plugin dispatches when its icon is clicked. */
    private static final int EVENT_PLUGIN_CLICK = 0x10000;

    private Context mContext;
    private FrameLayout mOptionContainer;
    private Plugin mOptionPlugin;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int layout = getInputBarLayout(context);
        if (layout != 0) {
            View inputBar = LayoutInflater.from(context).inflate(layout, panel, false);
            panel.addView(inputBar);
        } else {
            panel.addView(createDefaultInputBar(context));
        }
        mOptionContainer = new FrameLayout(context);
        mOptionContainer.setVisibility(View.GONE);
        panel.addView(mOptionContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listenPlugins(panel);
        return panel;
    }

    private void listenPlugins(View view) {
        if (view instanceof Plugin) {
            ((Plugin) view).addEventListener(new IPlugin.EventListener() {
                @Override
                public boolean onEvent(Plugin plugin, int event, Object data) {
                    if (onPluginEvent(plugin, event, data)) {
                        return true;
                    }
                    if (event == EVENT_PLUGIN_CLICK) {
                        toggleOptionView(plugin);
                    }
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                listenPlugins(group.getChildAt(i));
            }
        }
    }

    /**
     * The input bar without a layout: the text input, the "more" button and the send button in a
     * row.
     */
    private View createDefaultInputBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.addView(new InputEditorPlugin(context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(new ExtraPlugin(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(new SendPlugin(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    /**
     * Shows the option view of the clicked plugin under the input bar, or hides it when it is
     * the one shown.
     */
    private void toggleOptionView(Plugin plugin) {
        if (mOptionContainer == null) {
            return;
        }
        mOptionContainer.removeAllViews();
        if (mOptionPlugin == plugin) {
            mOptionPlugin = null;
            mOptionContainer.setVisibility(View.GONE);
            return;
        }
        View optionView = plugin.onCreateOptionView(LayoutInflater.from(mOptionContainer.getContext()), mOptionContainer);
        if (optionView == null) {
            mOptionPlugin = null;
            mOptionContainer.setVisibility(View.GONE);
            return;
        }
        if (optionView.getParent() == null) {
            mOptionContainer.addView(optionView);
        }
        mOptionPlugin = plugin;
        mOptionContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The layout of the input bar; 0 (the default) for the text input, "more" and send buttons.
     */
    @Override
    public int getInputBarLayout(Context context) {
        return 0;
    }

    @Override
    public int getForbiddenLayout(Context context) {
        return 0;
    }

    @Override
    public boolean onPluginEvent(Plugin plugin, int event, Object data) {
        return false;
    }

    @Override
    public void release() {
        mContext = null;
        mOptionContainer = null;
        mOptionPlugin = null;
    }
}
