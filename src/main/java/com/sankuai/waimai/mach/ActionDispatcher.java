/*
 * Contract for forwarding an action from a render node, with its code, integer value and data map,
 * to a handler.
 */
package com.sankuai.waimai.mach;

import com.sankuai.waimai.mach.node.RenderNode;

import java.util.Map;

public interface ActionDispatcher {

    int TYPE_ONE = 1;

    int TYPE_TWO = 2;

    String CHANNEL_LX = "lx";
    String CHANNEL_SH = "sh";

    void dispatchEvent(String action, String code, int value, Map<String, Object> data, RenderNode node);
}
