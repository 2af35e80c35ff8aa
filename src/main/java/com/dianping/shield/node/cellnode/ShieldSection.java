package com.dianping.shield.node.cellnode;

/** A section of a Shield module; cellParent is the module cell it belongs to. */
public class ShieldSection {
    public ShieldViewCell cellParent;
}
