package com.dianping.shield.node.cellnode;

/** A row of a Shield list section; sectionParent is the section it belongs to. */
public class ShieldRow {
    public ShieldSection sectionParent;
}
