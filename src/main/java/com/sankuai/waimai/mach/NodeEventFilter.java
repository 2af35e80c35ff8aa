package com.sankuai.waimai.mach;

import android.view.View;

import com.sankuai.waimai.mach.node.RenderNode;

/**
 * Lets the host stop an event or an action raised at a node. Both methods get the source view and
 * its node.
 */
public interface NodeEventFilter {
    /**
     * 对事件进行拦截
     *
     * @param eventName  事件的名字
     * @param sourceView 事件发起的view
     * @param node       事件发起的位置对应的node
     * @return 是否拦截
     */
    boolean interceptEvent(String eventName, View sourceView, RenderNode node);

    /**
     * 对action进行拦截
     *
     * @param action     action
     * @param sourceView 事件发起的view
     * @param node       事件发起的位置对应的node
     * @return 是否拦截
     */
    boolean interceptAction(String action, View sourceView, RenderNode node);
}
