/*
 * Lists the string names of node types, such as native, web, rn, flutter, ai and cal, as
 * constants.
 */
package com.sankuai.wme.asg.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class NodeType {
    /**
     * The names are lower-case, and nothing here checks or compares them.
     */
    public static final String NODE_TYPE_NATIVE = "native";
    public static final String NODE_TYPE_AI = "ai";
    public static final String NODE_TYPE_WEB = "web";
    public static final String NODE_TYPE_RN = "rn";
    public static final String NODE_TYPE_FLUTTER = "flutter";
    public static final String NODE_TYPE_CAL = "cal";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7579734023093062215L);
    }
}
