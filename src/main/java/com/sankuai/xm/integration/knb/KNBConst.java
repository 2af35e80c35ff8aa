/*
 * Extends BridgeConst and its nested Method and Event classes without adding constants, so code
 * here reaches the inherited values through KNBConst names.
 */
package com.sankuai.xm.integration.knb;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.im.bridge.BridgeConst;

public class KNBConst extends BridgeConst {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("dc2f197d004c495b0f43df4133593b24");
    }

    public static class Method extends BridgeConst.Method {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static class Event extends BridgeConst.Event {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
