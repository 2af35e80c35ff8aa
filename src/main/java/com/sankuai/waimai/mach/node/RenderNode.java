// Stand-in for the Mach render tree node (engine not rebuilt): holds the tree links and layout size only.
package com.sankuai.waimai.mach.node;

import com.sankuai.waimai.mach.Mach;

import java.util.ArrayList;
import java.util.List;

public class RenderNode<T> {

    private final String uuid = java.util.UUID.randomUUID().toString();
    private Mach mach;
    private RenderNode<?> parent;
    private final List<RenderNode> children = new ArrayList<>();
    private int layoutWidth;
    private int layoutHeight;
    private Object machComponent;

    public String getUUID() {
        return uuid;
    }

    public Mach getMach() {
        return mach;
    }

    public RenderNode<?> getParent() {
        return parent;
    }

    public List<RenderNode> getChildren() {
        return children;
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    /** The component drawn for this node, or null when none is attached. */
    public Object getMachComponent() {
        return machComponent;
    }
}
