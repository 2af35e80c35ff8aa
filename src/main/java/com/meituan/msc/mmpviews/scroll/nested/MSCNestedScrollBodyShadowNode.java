package com.meituan.msc.mmpviews.scroll.nested;

import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;

/**
 * Node of a nested-scroll body: the part of a page whose scroll views scroll together with an
 * enclosing list. offset is where, in px, the nested scroll views inside it take over.
 */
public class MSCNestedScrollBodyShadowNode extends MPLayoutShadowNode {
    public double offset;
}
