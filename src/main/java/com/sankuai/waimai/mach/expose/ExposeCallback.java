/*
 * Callback contract for exposure reporting on RenderNode trees: report a node alone or with its
 * event through an ActionDispatcher, reset its exposure state, and list its exposed children.
 */
package com.sankuai.waimai.mach.expose;

import android.support.annotation.NonNull;

import com.sankuai.waimai.mach.ActionDispatcher;
import com.sankuai.waimai.mach.node.RenderNode;

import java.util.List;

public interface ExposeCallback {
    /**
     * 上报泛光事件
     */
    void exposeNodeWithEvent(@NonNull RenderNode node, ActionDispatcher disPatcher);

    /***
     * 上报节点泛光
     */
    void exposeNode(RenderNode node);

    /***
     * 重置泛化状态
     */
    void resetExposure(@NonNull RenderNode node);

    /***
     * 获取子节点泛光状态
     */
    List<RenderNode> getExposedChildren(RenderNode node);
}
