/*
 * Runs once a card has rendered. It sets the placeholder's height to the card's rendered height,
 * then has the view holder record that size for the message, so a later rebind reserves the same
 * height.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.view.ViewGroup;

import com.sankuai.waimai.mach.node.RenderNode;
import com.sankuai.wme.im.mach.DynamicCardRenderListener;

/**
 * 渲染后回调
 */
public final class MachRenderListener implements DynamicCardRenderListener.NodeRenderListener {

    final private MachLoadCallback loadCallback;

    public MachRenderListener(MachLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onRender(RenderNode rootNode) {
        // Does nothing when rendering gave no root node or there is no placeholder.
        if (rootNode == null || loadCallback.view == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = loadCallback.view.getLayoutParams();
        // This is the same height that recordLayoutSize stores as the pair's first value.
        layoutParams.height = rootNode.getLayoutHeight();
        loadCallback.view.setLayoutParams(layoutParams);

        loadCallback.viewHolder.recordLayoutSize(rootNode, loadCallback.machData, loadCallback.platform.templateId, loadCallback.msgId);
    }
}
