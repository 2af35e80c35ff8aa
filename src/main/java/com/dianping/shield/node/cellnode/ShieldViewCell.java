package com.dianping.shield.node.cellnode;

/** A Shield module's cell; key is the module's key. */
public class ShieldViewCell {
    public String key;
}
