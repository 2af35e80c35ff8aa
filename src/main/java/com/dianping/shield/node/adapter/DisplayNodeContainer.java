package com.dianping.shield.node.adapter;

import com.dianping.shield.node.cellnode.ShieldDisplayNode;

/** A view that shows a Shield display node and hands it out. */
public interface DisplayNodeContainer {
    ShieldDisplayNode getNode();
}
