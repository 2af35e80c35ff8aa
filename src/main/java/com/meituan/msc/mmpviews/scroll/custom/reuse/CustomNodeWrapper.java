package com.meituan.msc.mmpviews.scroll.custom.reuse;

import com.meituan.msc.mmpviews.perflist.node.ListNode;

import java.util.Map;

/**
 * The recorded node tree of one custom scroll item, kept so a later item of the same type can
 * reuse its views.
 */
public class CustomNodeWrapper {
    public ListNode rootNode;
    /** The type key of the item the tree was recorded from. */
    public String nodeName;
    /** Every node of the tree by tag. */
    public Map<Integer, ListNode> nodes;
    public boolean isMounted;
    public boolean isDetached;
}
