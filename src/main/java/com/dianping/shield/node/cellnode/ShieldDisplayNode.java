package com.dianping.shield.node.cellnode;

/** A displayed item of a Shield list; rowParent is the row it belongs to. */
public class ShieldDisplayNode {
    public ShieldRow rowParent;
}
