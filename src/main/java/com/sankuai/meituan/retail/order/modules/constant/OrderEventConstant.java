/*
 * Holds string keys for event tracking and the name of one broadcast action; a static initializer
 * passes a fixed identifier to Paladin.record on class load.
 */
package com.sankuai.meituan.retail.order.modules.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class OrderEventConstant {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7081363335454722729L);
    }

    //云店打印提示Cid
    public static final String CID_ULSCM8US = "c_ulscm8us";

    //MP交接班
    public static final String KEY_UPGRADE_DELIVERY_TIPS = "key_upgrade_delivery_tips";

    public static final String CID_4C6DO3SS = "c_4c6do3ss";

    public static final String CID_6G3DZYEE = "c_6g3dzyee";

    /**
     * The pieces joined with + form a constant expression, so javac merges them into one string
     * ending in .action_online_changed.
     */
    public static final String ONLINE_CHANGED_ACTION = "com.sankuai.meituan.meituanwaimaibusiness" + ".action_" +
            "online_changed";
}
