/*
 * Collects shared signal-protocol codes as compile-time constants: short encryption filter types
 * numbered 0 to 3, extra-field type keys, and int bridge types.
 */
package com.sankuai.xm.proto;

import com.meituan.robust.ChangeQuickRedirect;

public class SignalConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 加密方式
    public static final short FILTER_TYPE_NONE = 0;                      //不加密
    public static final short FILTER_TYPE_AES = 1;                       //aes加密
    public static final short FILTER_TYPE_RSA = 2;                       //rsa加密
    public static final short FILTER_TYPE_RC4 = 3;                       //RC4加密

    // extra type
    public static final int EXTRA_PUSH_PORT = 100;
    public static final int EXTRA_BRIDGE_TYPE = 200;

    // bridge type
    public static final int BRIDGE_TYPE_DEFAULT = 0;
    /**
     * Bridge types have no constant for 2, and the catch-all others value, 100001, sits far above
     * the small codes before it.
     */
    public static final int BRIDGE_TYPE_IM = 1;
    public static final int BRIDGE_TYPE_PUB = 3;
    public static final int BRIDGE_TYPE_CHATROOM = 4;
    public static final int BRIDGE_TYPE_OTHERS = 100001;
}
